/*
 * Opens the preferences file named by the subclass and forwards each change first to listeners
 * stored under "__ALL__", then to those under the changed key.
 */
package app.config

import android.content.Context
import android.content.SharedPreferences
import com.minicraft.pocket.edition.MApplication

abstract class PreferenceStore {

    protected abstract val prefsName: String

    /**
     * Evaluated during base construction, so prefsName must not depend on subclass fields that are
     * not yet initialised; a getter returning a constant, as AppStore uses, works.
     */
    protected val prefs: SharedPreferences =
        MApplication.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    private val listeners: MutableMap<String, MutableList<PrefChangeListener>> = HashMap()

    private val prefsListener: SharedPreferences.OnSharedPreferenceChangeListener = object: SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(prefs: SharedPreferences, key: String) {
            notifyListeners(key)
        }
    }

    init {
        prefs.registerOnSharedPreferenceChangeListener(prefsListener)
    }

    protected fun notifyListeners(eventKey: String) {
        for (l: PrefChangeListener in listeners["__ALL__"] ?: emptyList()) {
            l.onKeyChanged(eventKey)
        }
        for (l: PrefChangeListener in listeners[eventKey] ?: emptyList()) {
            l.onKeyChanged(eventKey)
        }
    }
}
