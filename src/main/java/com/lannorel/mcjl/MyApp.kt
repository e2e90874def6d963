/*
 * The application: opens the LitePal database and the theme preferences before any screen runs,
 * writes the local backup when the auto-backup switch is on, and re-arms pending reminder alarms,
 * which a device restart clears, refreshing each pet's reminder count.
 */
package com.lannorel.mcjl

import android.app.Application
import com.lannorel.mcjl.data.DataBackupRepository
import com.lannorel.mcjl.data.PetReminderRepository
import com.lannorel.mcjl.reminder.ReminderScheduler
import com.lannorel.mcjl.theme.ThemeManager
import org.litepal.LitePal

class MyApp : Application() {
    override fun onCreate() {
        super.onCreate()
        LitePal.initialize(this)
        ThemeManager.init(this)
        if (DataBackupRepository.isAutoBackupEnabled(this)) DataBackupRepository.saveToLocal(this)
        PetReminderRepository.listPendingAlarms().forEach { ReminderScheduler.schedule(this, it) }
        PetReminderRepository.refreshAllReminderCounts()
    }
}
