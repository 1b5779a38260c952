/*
 * Posts to a Handler on the given looper, the main one by default, so exitRunnable runs on that
 * looper's thread; message code 1 is the only message it posts or acts on.
 */
package app.lifecycle

import android.os.Handler
import android.os.Looper
import android.os.Message

// Runs exitRunnable once delayMillis has passed since the last start(), unless cancelled.
class ExitTimer(
    private val delayMillis: Long,
    private val exitRunnable: Runnable,
    looper: Looper = Looper.getMainLooper()
) {

    private val handler = ExitHandler(looper)

    fun cancel() {
        handler.removeMessages(1)
    }

    fun start(): ExitTimer {
        // Removing first restarts the countdown instead of queueing a second run.
        handler.removeMessages(1)
        handler.sendEmptyMessageDelayed(1, delayMillis)
        return this
    }

    inner class ExitHandler(looper: Looper) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                this@ExitTimer.exitRunnable.run()
            }
        }
    }
}
