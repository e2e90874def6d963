/*
 * Stand-in for the maker's ad module (com.meldelor.admodule): the interstitial ad check that the
 * app reports screen names to. No ad is shown.
 */
package com.meldelor.admodule.activity

import android.app.Activity

object DataManager {
    @JvmStatic
    fun processName(activity: Activity?, name: String) {}
}
