/*
 * Stand-in for the maker's uninstall-retention module (com.meldelor.uninstall): no exit ad or
 * retention dialog; back on the home tab simply leaves the app.
 */
package com.meldelor.uninstall

import android.app.Activity

object UninstallExitHandler {
    @JvmStatic
    fun isAwaitingExitAd(): Boolean = false

    @JvmStatic
    fun onHomeBackPressed(activity: Activity) {
        activity.finish()
    }
}
