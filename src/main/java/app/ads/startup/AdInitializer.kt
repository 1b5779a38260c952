/*
 * A single shared instance whose initialize() only starts RemoteConfig.
 */
package app.ads.startup

import app.config.RemoteConfig

class AdInitializer private constructor() {

    companion object {
        val instance = AdInitializer()
    }

    fun initialize() {
        RemoteConfig.init()
    }
}
