package dev.galvotix.customtiles.util

/**
 * Callers still build the message string even though this discards it.
 */
fun logd(s: String) {
    // Debug logging is disabled; the message is ignored.
}
