/*
 * Stores the tile text under one string preferences key, read as a flow and written by a
 * suspending edit.
 */
package dev.galvotix.customtiles.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.map

private val TILE_TEXT = stringPreferencesKey("tile_text")

class TileTextRepository(private val dataStore: DataStore<Preferences>) {
  // A missing key maps to an empty string, so the flow never emits null.
  val tileText = dataStore.data.map { it[TILE_TEXT] ?: "" }

  suspend fun updateTileText(text: String) {
    dataStore.edit { it[TILE_TEXT] = text }
  }
}
