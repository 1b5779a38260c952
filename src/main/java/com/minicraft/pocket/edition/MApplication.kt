/*
 * Application class that publishes itself as a static context, registers the activity tracker,
 * creates the notification channel and counts app starts in AppStore.
 */
package com.minicraft.pocket.edition

import android.app.Application
import android.content.Context
import app.config.AppStore
import app.lifecycle.ActivityTracker
import app.lifecycle.createNotificationChannel

class MApplication : Application() {

    companion object {
        lateinit var context: Context
    }

    // Set here because AdsInitProvider, which reads it, starts before onCreate.
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        context = this
    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(ActivityTracker)
        createNotificationChannel(this)
        // Rises by one on each onCreate of the Application.
        AppStore.appStartCount++
    }
}
