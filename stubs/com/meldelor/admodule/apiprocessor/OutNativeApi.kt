/*
 * Stand-in for the maker's ad module (com.meldelor.admodule): native ads. Nothing is shown.
 */
package com.meldelor.admodule.apiprocessor

import android.app.Activity
import android.widget.FrameLayout

object OutNativeApi {
    @JvmStatic
    fun showNativeAd(activity: Activity?, container: FrameLayout?, name: String) {}
}
