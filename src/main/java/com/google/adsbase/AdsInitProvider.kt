/*
 * Stores the application in a static field and then starts components in a fixed order. It
 * registers AdSettings.instance for activity lifecycle events, initializes AdsSdk with the
 * context, runs AdInitializer and then starts loading through AdLoader.
 */
package com.google.adsbase

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.ads.lifecycle.AdSettings
import app.ads.sdk.AdsSdk
import app.ads.startup.AdInitializer
import app.ads.startup.AdLoader

// Runs the startup setup when the app process is created; all provider queries are no-ops.
class AdsInitProvider : ContentProvider() {

    companion object {

        /**
         * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var application: Application
    }

    override fun onCreate(): Boolean {

        // The cast and the later context!! both throw if the provider has no context when onCreate
        // runs.
        application = context?.applicationContext as Application
        application.registerActivityLifecycleCallbacks(AdSettings.instance)

        AdsSdk.initialize(context!!)

        AdInitializer.instance.initialize()
        AdLoader.instance.load()
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }
}
