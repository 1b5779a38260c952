/*
 * Closes the hosting ad activity when the back key is released. Key events go only to the focused
 * view, so requestKeyFocus must run first.
 */
package com.google.adsbase.bugfix

import android.view.KeyEvent
import android.view.View
import com.google.android.gms.ads.AdActivity

class ExitView(val activity: AdActivity) : View(activity, null, 0) {
    fun requestKeyFocus() {
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish()
            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }
}
