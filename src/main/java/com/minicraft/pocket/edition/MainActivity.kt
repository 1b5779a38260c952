package com.minicraft.pocket.edition

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.config.RemoteConfig
import app.config.StartDialog
import app.dialog.CallbackDialog
import app.lifecycle.maybeShowRatePrompt
import app.util.hideSystemUi
import com.google.adsbase.waterfall.WaterfallBannerAdView

// The game's screen: its banner, and at start the start message or else the rate prompt.
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        hideSystemUi(this)
        // The !! fails at once if the layout has no banner view under this id.
        findViewById<WaterfallBannerAdView>(R.id.banner)!!.apply {
            setAdmobPlacementId(RemoteConfig.bannerId)
            setPanglePlacementId(RemoteConfig.pangleBannerId)
        }
        // At most one dialog opens at start: the rate prompt only when no start message was shown.
        if (!StartDialog.showStartMessage(this)) {
            maybeShowRatePrompt(this)
        }
    }

    // Back leaves the game only once the user confirms.
    override fun onBackPressed() {
        // The dialog's callback finishes the activity; dismissing the dialog keeps the game open.
        CallbackDialog(this) { finish() }.show()
    }
}
