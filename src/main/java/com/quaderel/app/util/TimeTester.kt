package com.quaderel.app.util

import android.util.Log

/**
 * Logs how long a piece of work took (e.g. drawing a frame of the interactive map).
 */
class TimeTester {

    /**
     * Start and end are System.nanoTime() readings; the log line gives the difference in
     * milliseconds, e.g. "Drawing: 4.2 ms".
     */
    fun logTime(label: String, startTime: Long, endTime: Long) {
        Log.d(TAG, "$label: ${(endTime - startTime) / 1_000_000.0} ms")
    }

    private companion object {
        const val TAG = "TimeTester"
    }
}
