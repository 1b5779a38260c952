/*
 * Helpers on the application context: resource and package lookups, and manifest meta-data. They
 * also open the Play Store, an email chooser or an intent URI through startIntentSafely, which
 * turns launch failures into false, and hide the system bars.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.minicraft.pocket.edition.MApplication
import com.minicraft.pocket.edition.R

fun getColor2(id: Int) =
    MApplication.context.resources.getColor(id)

fun getString2(id: Int) =
    MApplication.context.getString(id)

fun getPackageInfo(packageName: String): PackageInfo? {
    val pm: PackageManager = MApplication.context.packageManager
    try {
        return pm.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        return null
    }
}

fun getMetaData(key: String, defaultValue: String = ""): String {
    var value = defaultValue
    val ai = MApplication.context.packageManager.getApplicationInfo(
        MApplication.context.packageName, PackageManager.GET_META_DATA
    )
    // Tries the value as a string, then as an int with Int.MIN_VALUE marking a non-int, then falls
    // back to the default. For example, a manifest value of 123 is stored as an int, so getString
    // gives null and the result is "123".
    if (ai.metaData.containsKey(key)) {
        value = ai.metaData.getString(key)
            ?: (ai.metaData.getInt(key, Int.MIN_VALUE).let {
                if (it == Int.MIN_VALUE) null
                else it.toString()
            }) ?: defaultValue
    }
    return value
}

fun openPlayStore() {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + MApplication.context.packageName)
    // Targets the Play Store app when it is installed; otherwise any handler of the https link may
    // open it.
    if (getPackageInfo("com.android.vending") != null) {
        intent.setPackage("com.android.vending")
    }
    startIntentSafely(MApplication.context, intent)
}

fun sendEmail(email: String, subject: String, body: String) {
    var intent = Intent(Intent.ACTION_SEND)
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_TEXT, body)
    // This MIME type narrows the chooser to email apps.
    intent.type = "message/rfc822"
    intent = Intent.createChooser(intent, getString2(R.string.email_chooser))
    startIntentSafely(MApplication.context, intent)
}

// 以robust的方式启动activity
// 返回是否成功
fun startIntentSafely(context: Context, intent: Intent): Boolean {
    try {
        // Application contexts such as MApplication.context can only start an activity in a new
        // task.
        if (context !is Activity) {
            // in activity otherwise throw a exception.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        return true
    }
    catch (ex: Exception) {
        // ActivityNotFoundException, SecurityException, etc.
        // just return.
        return false
    }
}

// 以robust的方式启动activity
// 返回是否成功
fun startUriSafely(context: Context, uriStr: String?): Boolean {
    if (uriStr == null) return false
    try {
        // A plain URI becomes a view intent for that URI; a parse error returns false.
        val intent = Intent.parseUri(uriStr, 0)
        if (intent != null) {
            return startIntentSafely(context, intent)
        }
    }
    catch (ex: Exception) {
        return false
    }
    return false
}

// 隐藏状态栏、导航栏和 ActionBar，进入全屏
fun hideSystemUi(act: Activity) {
    var flags = act.window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN
    // Sticky immersive mode exists only from KitKat, so older versions just hide the bars.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        flags = flags or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
    act.window.decorView.systemUiVisibility = flags
    act.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    act.actionBar?.hide()
    if (act is AppCompatActivity) act.supportActionBar?.hide()
}
