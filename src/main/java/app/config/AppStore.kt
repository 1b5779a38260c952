/*
 * Keeps the app start count and two timestamps in the "configurations" preferences file; each
 * getter returns 0 when its key is absent, and each setter writes through the edit extension with
 * apply.
 */
package app.config

import androidx.core.content.edit

object AppStore: PreferenceStore() {

    override val prefsName: String get() = "configurations"

    var appStartCount: Int
        get() = prefs.getInt("app_start_count", 0)
        set(value) {
            prefs.edit { putInt("app_start_count", value) }
        }

    var nextStarTime: Long
        get() = prefs.getLong("next_star_time", 0)
        set(value) {
            prefs.edit { putLong("next_star_time", value) }
        }

        var removeAdStartTime: Long
            get() = prefs.getLong("remove_ad_start_time", 0)
            set(value) {
                prefs.edit { putLong("remove_ad_start_time", value) }
            }
}
