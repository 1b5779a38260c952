/*
 * Shows a dialog with a transparent window background that can only be left through the confirm
 * view; tapping it dismisses the dialog and then runs the callback given at construction.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.minicraft.pocket.edition.R

class CallbackDialog(context: Context, private val callback: Runnable) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // Back presses and outside touches do not close it, so the confirm tap is the path that
        // runs the callback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        setContentView(R.layout.dialog_back)

        findViewById<TextView>(R.id.confirm).setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                this@CallbackDialog.dismiss()
                this@CallbackDialog.callback.run()
            }
        })
    }
}
