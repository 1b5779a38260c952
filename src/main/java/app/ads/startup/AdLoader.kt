package app.ads.startup

import ads.mediator.AdMediator
import app.config.RemoteConfig
import com.google.adsbase.AdsInitProvider

// Holds the app's rewarded placement, AdMob first and Pangle behind it.
class AdLoader private constructor() {

    companion object {
        val instance = AdLoader()
    }

    /**
     * Reading this before load() throws UninitializedPropertyAccessException.
     */
    lateinit var rewardAd: AdMediator

    fun load() {
        // Each call builds a new mediator and replaces the previous one.
        rewardAd = AdMediator(AdsInitProvider.application).apply {
            loadAdmob(RemoteConfig.rewardId)
            loadPangle(RemoteConfig.pangleRewardId)
            load()
        }
    }
}
