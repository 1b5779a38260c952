/*
 * Decides when to ask for a rating and routes the answer. maybeShowRatePrompt shows the dialog
 * once the stored nextStarTime has passed and the app has started at least twice. Any real rating
 * sets nextStarTime to Long.MAX_VALUE so the prompt stops, while a dismissal pushes it one day
 * ahead.
 */
package app.lifecycle

import android.content.Context
import android.text.format.DateUtils
import app.dialog.RateDialog
import app.dialog.RateListener
import app.config.AppStore
import app.util.openPlayStore
import app.util.sendEmail

fun showRatePrompt(context: Context) {

    val listener = object : RateListener {

        override fun onRate(stars: Int) {
            when {
                stars >= 4 -> {
                    AppStore.nextStarTime = Long.MAX_VALUE
                    openPlayStore()
                }
                stars > 0 -> {
                    AppStore.nextStarTime = Long.MAX_VALUE
                    sendRateFeedback(stars)
                }
                else -> {
                    // Dismissed without rating: ask again in one day.
                    AppStore.nextStarTime = System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS
                }
            }
        }
    }
    RateDialog(context, "Minicraft", listener).show()
}

fun sendRateFeedback(stars: Int) {

    // The listener only passes 1 to 3 here, so the else branch handles 3.
    val rate = when (stars) {
        1 -> {
            "\u2605\u2606\u2606\u2606\u2606"
        }
        2 -> {
            "\u2605\u2605\u2606\u2606\u2606"
        }
        else -> {
            "\u2605\u2605\u2605\u2606\u2606"
        }
    }
    // Sends with an empty body and the rating string in the subject.
    sendEmail("feedback@studio.example", "[RATE] $rate", "")
}

fun maybeShowRatePrompt(context: Context): Boolean {

    val now = System.currentTimeMillis()
    return if (now > AppStore.nextStarTime && AppStore.appStartCount >= 2) {
        showRatePrompt(context)
        true
    } else {
        false
    }
}
