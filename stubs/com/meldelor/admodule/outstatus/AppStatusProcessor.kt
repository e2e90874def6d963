/*
 * Stand-in for the maker's ad module (com.meldelor.admodule): the home screen's status reports
 * (enter, stop, new intent). It keeps the policy callback and shows nothing.
 */
package com.meldelor.admodule.outstatus

import android.app.Activity
import com.meldelor.admodule.IEnterHomeCallback

object AppStatusProcessor {
    private var callback: IEnterHomeCallback? = null

    @JvmStatic
    fun statusEnterHome(activity: Activity, callback: IEnterHomeCallback) {
        this.callback = callback
    }

    @JvmStatic
    fun statusStopHome() {}

    @JvmStatic
    fun statusOnIntentHome(activity: Activity) {}
}
