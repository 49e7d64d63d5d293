/*
 * Holds the home screen's state: the editable tile text, a flag set once the stored text has
 * loaded, and a snackbar host. Saving writes the text, prompts the tile service to refresh, then
 * confirms.
 */
package dev.galvotix.customtiles

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.service.quicksettings.TileService
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class HomeScreenViewModel(application: Application) : AndroidViewModel(application) {
  private val repository = (application as CustomTilesMobileApplication).tileTextRepository
  val snackbarHostState = SnackbarHostState()
  val initialised = mutableStateOf(false)
  val tileText = mutableStateOf("")

  init {
    viewModelScope.launch {
      tileText.value = repository.tileText.first()
      // Set only after the text is copied in, so a true flag means tileText holds the stored
      // value.
      initialised.value = true
    }
  }

  fun updateTileText(context: Context) {
    viewModelScope.launch {
      repository.updateTileText(tileText.value)
      // Asks the system to bind the tile service so onStartListening reloads the label.
      TileService.requestListeningState(context, ComponentName(context, CustomTileService::class.java))
      snackbarHostState.showSnackbar("Tile text set")
    }
  }
}
