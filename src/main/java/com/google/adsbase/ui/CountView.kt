/*
 * Shows a countdown as HH:MM:SS in this text view, ticking once a second through an ExitTimer.
 * When zero is reached it falls back to the text the view held before the first start. start sets
 * the count, each tick re-arms the timer while seconds remain, and stop or detaching cancels it.
 */
package com.google.adsbase.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.lifecycle.ExitTimer

class CountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var originalText: String? = null
    private var remainingSeconds: Int = 0
    private var timer: ExitTimer? = null

    private fun padTwoDigits(n: Int): String =
        if (n <= 0) "00" else if (n < 10) "0$n" else "$n"

    /**
     * For 3725 seconds this gives 01:02:05. At zero or below with no saved text, each part pads to
     * 00, so -1 gives 00:00:00.
     */
    private fun formatTime(seconds: Int): String {
        if (seconds <= 0) {
            val text = originalText
            if (!text.isNullOrBlank()) return text
        }
        val hours = seconds / 60 / 60
        val minute = seconds / 60 % 60
        val second = seconds % 60
        return "${padTwoDigits(hours)}:${padTwoDigits(minute)}:${padTwoDigits(second)}"
    }

    fun start(durationMillis: Long, onFinished: (() -> Unit)? = null) {
        // Captured only while empty, so a restart does not save the countdown string as the
        // fallback.
        if (originalText.isNullOrBlank()) {
            originalText = text.toString()
        }
        // Whole seconds, truncated: 2500 ms gives 2, and anything under 1000 ms gives 0, which
        // still runs one tick before onFinished.
        remainingSeconds = (durationMillis / 1000L).toInt()
        text = formatTime(remainingSeconds)

        // A countdown still ticking is cancelled, so only the new one counts.
        timer?.cancel()
        timer = ExitTimer(1000L, Runnable {
            remainingSeconds--
            text = formatTime(remainingSeconds)
            if (remainingSeconds > 0) {
                timer?.start()
            } else {
                onFinished?.invoke()
            }
        }).start()
    }

    /**
     * With clearState false only the ticking stops; the timer and the remaining count are kept.
     */
    fun stop(clearState: Boolean = true) {
        timer?.cancel()
        if (clearState) {
            timer = null
            remainingSeconds = 0
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }
}
