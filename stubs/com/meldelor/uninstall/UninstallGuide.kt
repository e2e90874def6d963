/*
 * Stand-in for the maker's uninstall-retention module (com.meldelor.uninstall): no retention page
 * ever asks to skip the splash, so the splash flow always runs.
 */
package com.meldelor.uninstall

object UninstallGuide {
    @JvmStatic
    fun consumeSuppressMainSplash(): Boolean = false
}
