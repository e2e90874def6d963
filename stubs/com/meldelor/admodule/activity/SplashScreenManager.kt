/*
 * Stand-in for the maker's ad module (com.meldelor.admodule): the splash flow. No ad is shown in
 * the container; start reports progress in steps on the main thread, then opens the home class,
 * reports completion and closes the splash activity.
 */
package com.meldelor.admodule.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

class SplashScreenManager private constructor(private val builder: Builder) {

    interface SplashScreenCallback {
        fun onProgressUpdate(progress: Int)
        fun onComplete()
    }

    interface PolicyClickListener {
        fun onClickUserPolicy()
        fun onClickPrivacyPolicy()
    }

    class Builder(internal val activity: Activity) {
        internal var adContainer: ViewGroup? = null
        internal var homeClass: Class<*>? = null
        internal var callback: SplashScreenCallback? = null
        internal var policyClickListener: PolicyClickListener? = null

        fun setAdContainer(container: ViewGroup) = apply { adContainer = container }
        fun setHomeClass(clazz: Class<*>) = apply { homeClass = clazz }
        fun setCallback(callback: SplashScreenCallback) = apply { this.callback = callback }
        fun setPolicyClickListener(listener: PolicyClickListener) =
            apply { policyClickListener = listener }

        fun build() = SplashScreenManager(this)
    }

    private val handler = Handler(Looper.getMainLooper())

    fun start() = step(0)

    private fun step(progress: Int) {
        val activity = builder.activity
        if (activity.isFinishing) return
        builder.callback?.onProgressUpdate(progress)
        if (progress < 100) {
            handler.postDelayed({ step(progress + STEP) }, STEP_DELAY_MS)
            return
        }
        builder.homeClass?.let { activity.startActivity(Intent(activity, it)) }
        builder.callback?.onComplete()
        activity.finish()
    }

    private companion object {
        const val STEP = 20
        const val STEP_DELAY_MS = 100L
    }
}
