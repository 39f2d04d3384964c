/*
 * Scrolls a RecyclerView sideways on the main thread with a runnable that posts itself again and
 * moves 3 pixels every 16 ms, which is about 187 pixels per second. Start jumps back to the first
 * item. Pause lets the chain of posts run out, resume posts it again, and stop cancels it.
 */
package com.lenovo.club.app.ai.fragment.util

import android.os.Handler
import android.os.Looper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AutoScrollHelper(private val recyclerView: RecyclerView) {

    private val handler = Handler(Looper.getMainLooper())
    private val scrollStep = 3
    private val delayMillis = 16L

    private var isRunning = false
    private var isPaused = false

    private val scrollRunnable = object : Runnable {
        override fun run() {
            // When paused or stopped, the runnable returns without posting itself again, which
            // ends the chain, so resume has to post it anew.
            if (isPaused || !isRunning) return
            recyclerView.scrollBy(scrollStep, 0)
            handler.postDelayed(this, delayMillis)

        }
    }

    fun startAutoScroll() {
        if (isRunning) return
        isRunning = true
        isPaused = false
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPosition(0)
        handler.post(scrollRunnable)
    }

    fun pauseAutoScroll() {
        isPaused = true
    }

    fun resumeAutoScroll() {
        isPaused = false
        if (isRunning) {
            handler.removeCallbacks(scrollRunnable)
            handler.post(scrollRunnable)
        }
    }

    fun stopAutoScroll() {
        isRunning = false
        isPaused = false
        handler.removeCallbacks(scrollRunnable)
    }
}
