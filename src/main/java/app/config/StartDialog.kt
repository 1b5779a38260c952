/*
 * Shows the remotely configured start message as a dialog that the user must dismiss with a
 * button.
 */
package app.config

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.util.getString2
import app.util.startUriSafely

object StartDialog {

    // 启动时显示公告信息
    // 显示了message时返回true，否则false
    fun showStartMessage(activity: Activity): Boolean {
        val message = RemoteConfig.startMessage
        if (message != null) {
            // The positive button tries the primary intent URI and falls back to the backup one;
            // if both fail, the dialog simply closes.
            val builder = AlertDialog.Builder(activity)
                .setTitle(message.titleStr)
                .setMessage(message.messageStr)
                .setPositiveButton(
                    message.buttonNameStr ?: getString2(android.R.string.ok)
                ) { dialogInterface, i ->
                    if (startUriSafely(activity, message.primaryIntentStr)) {}
                    else if (startUriSafely(activity, message.backupIntentStr)) {}
                }
            // A cancel button is added only when the message names its own button text.
            if ((message.buttonNameStr?.length ?: 0) > 0) {
                builder.setNegativeButton(android.R.string.cancel, null)
            }
            val dialog = builder.create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.show()
            return true
        }
        return false
    }
}
