/*
 * Stand-in for the maker's uninstall-retention module (com.meldelor.uninstall): it adds no
 * launcher shortcuts.
 */
package com.meldelor.uninstall

import android.app.Activity

object UninstallShortcuts {
    @JvmStatic
    fun setup(activity: Activity) {}
}
