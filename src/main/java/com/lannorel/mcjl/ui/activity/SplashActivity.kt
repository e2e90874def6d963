/*
 * Decides at startup whether to run the splash flow. When
 * UninstallGuide.consumeSuppressMainSplash() returns true, it opens MainActivity directly and
 * closes. Otherwise it builds a SplashScreenManager from the ad container, MainActivity as the
 * home class, a progress callback and two policy-link handlers, then starts it. The progress
 * callback fills the progress line and shows OutCommProcessor.ssid whenever that value is
 * non-empty.
 */
package com.lannorel.mcjl.ui.activity

import android.content.Intent
import android.text.TextUtils
import com.meldelor.admodule.activity.SplashScreenManager
import com.meldelor.admodule.apiprocessor.OutCommProcessor
import com.meldelor.uninstall.UninstallGuide
import com.lannorel.mcjl.databinding.ActivitySplashBinding
import com.lannorel.mcjl.ui.activity.main.MainActivity
import com.lannorel.mcjl.ui.base.BaseActivity

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun initView() {
        // On true the manager is never built, so no ad or progress UI runs; finish() drops the
        // splash from the back stack and return skips the rest of initView.
        if (UninstallGuide.consumeSuppressMainSplash()) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            return
        }
        // Every setter runs before build(), and start() is called only on the built manager.
        val screenManager = SplashScreenManager.Builder(this)
            .setAdContainer(binding.adContainer)
            .setHomeClass(MainActivity::class.java)
            .setCallback(object : SplashScreenManager.SplashScreenCallback {
                override fun onProgressUpdate(progress: Int) {
                    // The text is written only when ssid is non-empty, so an ssid that is later
                    // empty leaves the last shown value in place.
                    if (!TextUtils.isEmpty(OutCommProcessor.ssid)) {
                        binding.tvDevInfo.text = OutCommProcessor.ssid
                    }
                    binding.progressLine.progress = progress
                }
                // Left empty, so this activity itself does nothing on completion.
                override fun onComplete() {
                }
            })
            .setPolicyClickListener(object : SplashScreenManager.PolicyClickListener {
                override fun onClickUserPolicy() {
                    // Opens the user agreement page in WebActivity under a fixed title; the
                    // privacy handler below does the same for the privacy page.
                    WebActivity.start(this@SplashActivity, "http://admin.policy.example/xy/user_policy.html?p=YOUR_APP_ID", "\u7528\u6237\u534f\u8bae")
                }

                override fun onClickPrivacyPolicy() {
                    WebActivity.start(this@SplashActivity, "http://admin.policy.example/xy/privacy_policy.html?p=YOUR_APP_ID", "\u9690\u79c1\u653f\u7b56")
                }
            })
            .build()
        screenManager.start()
    }

    override fun initData() {}
}
