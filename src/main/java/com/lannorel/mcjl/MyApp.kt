/*
 * The application: opens the LitePal database and the theme preferences before any screen runs.
 */
package com.lannorel.mcjl

import android.app.Application
import com.lannorel.mcjl.theme.ThemeManager
import org.litepal.LitePal

class MyApp : Application() {
    override fun onCreate() {
        super.onCreate()
        LitePal.initialize(this)
        ThemeManager.init(this)
    }
}
