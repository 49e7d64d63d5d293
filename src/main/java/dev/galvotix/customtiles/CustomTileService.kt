/*
 * Quick Settings tile that shows the stored text as its label, reloading it when the system starts
 * listening and on each click.
 */
package dev.galvotix.customtiles

import android.service.quicksettings.TileService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class CustomTileService : TileService() {
  override fun onStartListening() {
    super.onStartListening()
    showTileText()
  }

  override fun onClick() {
    super.onClick()
    showTileText()
  }

  private fun showTileText() {
    val repository = (application as CustomTilesMobileApplication).tileTextRepository
    // runBlocking waits for the first stored value before setting the label; with nothing stored
    // it is empty.
    qsTile.label = runBlocking { repository.tileText.first() }
    qsTile.updateTile()
  }
}
