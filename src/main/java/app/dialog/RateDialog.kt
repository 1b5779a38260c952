/*
 * Presents a rating dialog with a caller-supplied title and a star bar. Back presses and outside
 * touches do not close it. Picking a rating hides the tip text, reveals the rate button and binds
 * the button's click handler to that rating. Tapping the button or the close icon dismisses the
 * dialog and reports a star count to the optional listener.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.minicraft.pocket.edition.R
import com.minicraft.pocket.edition.ui.StarView

class RateDialog(context: Context, private val title: String, private val listener: RateListener?) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        setContentView(R.layout.dialog_star)

        findViewById<TextView>(R.id.title).text = this.title

        findViewById<StarView>(R.id.rate_star).setOnRateSelectedListener(object : StarView.OnRateSelectedListener {

            // Each call replaces the button's click listener, so the button reports the rating
            // from the most recent selection.
            override fun onRateSelected(rating: Int) {

                findViewById<TextView>(R.id.rate_tips).visibility = View.GONE
                findViewById<TextView>(R.id.rate_button).visibility = View.VISIBLE

                if (rating >= 5) {
                    findViewById<TextView>(R.id.rate_button).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            this@RateDialog.dismiss()
                            this@RateDialog.listener?.onRate(rating)
                        }
                    })
                } else {
                    findViewById<TextView>(R.id.rate_button).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            this@RateDialog.dismiss()
                            this@RateDialog.listener?.onRate(rating)
                        }
                    })
                }
            }
        })

        // Reports 0 instead of skipping the listener, so a listener can tell closing apart from a
        // real rating.
        findViewById<ImageView>(R.id.close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                this@RateDialog.dismiss()
                this@RateDialog.listener?.onRate(0)
            }
        })
    }
}
