package app.ads.placement

// Events of an ad placement or ad view; a listener overrides only the ones it needs.
interface AdListener {
    fun onAdShown() {}

    fun onAdRequested() {}

    /**
     * The error is typed Any, so a listener can rely on nothing beyond toString.
     */
    fun onAdError(error: Any) {}

    fun onAdClicked() {}

    fun onAdClosed() {}

    fun onAdLoaded() {}
}
