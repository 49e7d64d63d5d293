/*
 * Draws the home screen: a Scaffold with a title bar and a snackbar host fed by the view model's
 * snackbarHostState, and a scrollable column holding a text field bound to model.tileText and a
 * button that calls model.updateTileText. Both composables get their model through default
 * viewModel() calls, so under the same owner they share one HomeScreenViewModel. The column draws
 * nothing until model.initialised is true.
 */
package dev.galvotix.customtiles

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import dev.galvotix.customtiles.util.logd

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(model: HomeScreenViewModel = viewModel()) {
  Scaffold(
    topBar = { TopAppBar(title = { Text("Custom Tiles") }) },
    snackbarHost = {
      SnackbarHost(hostState = model.snackbarHostState, snackbar = { snackbarData ->
        Snackbar(snackbarData)
      })
    },
    content = { paddingValues -> HomeScreenContent(paddingValues) },
  )
}

@Composable
fun HomeScreenContent(paddingValues: PaddingValues, model: HomeScreenViewModel = viewModel()) {
  val context = LocalContext.current
  // Returns early, drawing an empty area inside the scaffold, while the model reports it is not
  // initialised, so the field is never shown before its text is set.
  if (!model.initialised.value) {
    return
  }
  val manager = LocalFocusManager.current
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
    modifier = Modifier
      .padding(paddingValues)
      .fillMaxSize()
      .verticalScroll(rememberScrollState())
      .pointerInput(Unit) {
        // A tap anywhere on the column outside the field clears focus from the text field.
        detectTapGestures {
          manager.clearFocus()
        }
      }

  ) {
    // Each edit goes straight into model.tileText. Nothing is saved until the button below is
    // pressed.
    OutlinedTextField(
      value = model.tileText.value,
      onValueChange = { newText ->
        model.tileText.value = newText
      },
      modifier = Modifier
        .fillMaxWidth()
        .padding(20.dp)
        .height(300.dp),
      label = { Text("Tile Text") }
    )
    // Clears focus first, then passes the current context to updateTileText to save the edited
    // text.
    Button(onClick = {
      logd("Set Tile Text")
      manager.clearFocus()
      model.updateTileText(context)
    }) {
      Text("Set Tile Text")
    }
    Spacer(Modifier.height(30.dp))
    Text("note: Tap Tile to refresh text")
    Spacer(Modifier.height(20.dp))
  }
}
