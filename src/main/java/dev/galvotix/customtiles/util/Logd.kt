/*
 * Writes debug-level messages to Android's log under the fixed tag "CustomTiles".
 */
package dev.galvotix.customtiles.util

import android.util.Log

fun logd(s: String) {
    Log.d("CustomTiles", s)
}
