/*
 * Exposes the app's preferences DataStore, stored under the name settings, through a function.
 */
package dev.galvotix.customtiles

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

private val Context.tileTextDataStore by preferencesDataStore(name = "settings")

fun getDataStore(context: Context) = context.tileTextDataStore
