/*
 * Robolectric test that drives the home screen end to end: it enters text, presses the set button,
 * and checks that the text was saved by loading it into a new view model and by clicking a freshly
 * built tile service.
 */
package dev.galvotix.customtiles

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  @get:Rule
  val rule = createAndroidComposeRule<MainActivity>()

  @Test
  fun setTileTextStoresTextAndShowsItOnTile() {
    rule.onNodeWithText("Tile Text").performTextReplacement("Hello tile")
    rule.onNodeWithText("Set Tile Text").performClick()
    // The snackbar is shown only after the edit finishes, so seeing it means the write is done.
    rule.waitUntil(5000) { rule.onAllNodesWithText("Tile text set").fetchSemanticsNodes().isNotEmpty() }
    val app = rule.activity.application as CustomTilesMobileApplication
    // A new model, as at the next start, loads the stored text through the app's repository.
    val next = HomeScreenViewModel(app)
    // Idling the main looper runs the model's launched load; waitUntil repeats this until
    // initialised turns true.
    rule.waitUntil(5000) { shadowOf(Looper.getMainLooper()).idle(); next.initialised.value }
    assertEquals("Hello tile", next.tileText.value)
    val tile = Robolectric.buildService(CustomTileService::class.java).create().get()
    tile.onClick()
    assertEquals("Hello tile", tile.qsTile.label)
  }
}
