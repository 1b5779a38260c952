/*
 * Posts a local notification that opens MainActivity carrying optional string extras.
 * createNotificationChannel registers the channel with id default that showNotification's builder
 * targets. On API level O and later it must be called before a notification can appear.
 */
package app.lifecycle

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import app.util.getColor2
import com.minicraft.pocket.edition.MainActivity
import com.minicraft.pocket.edition.R

fun createNotificationChannel(context: Context) {
    // Channels exist only from API level O; below it the builder's own sound setting applies.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val manager = context.getSystemService(NotificationManager::class.java)
        val channel = NotificationChannel("default", "default", NotificationManager.IMPORTANCE_DEFAULT)
        channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT)
        if (manager != null) {
            manager.createNotificationChannel(channel)
        }
    }
}

fun showNotification(context: Context, title: String?, text: String?, extras: Map<String, String>?) {

    val intent = Intent(context, MainActivity::class.java)
    intent.setPackage(context.packageName)
    extras?.forEach { intent.putExtra(it.key, it.value) }

    // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent, overwriting its
    // extras with those of the latest call.
    val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

    val builder = NotificationCompat.Builder(context, "default")
        .setContentTitle(title)
        .setContentText(text)
        .setSmallIcon(R.drawable.ic_tip)
        .setColor(getColor2(android.R.color.holo_red_dark))
        .setAutoCancel(true)
        .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
        .setContentIntent(pendingIntent)

    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Fixed id 0, so each call replaces the notification shown before.
    manager.notify(0, builder.build())
}
