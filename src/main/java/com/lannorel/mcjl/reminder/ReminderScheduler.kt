/*
 * Sets and clears the system alarm of one reminder. The alarm is keyed by the reminder's id and,
 * when it goes off, opens ReminderConfirmActivity with that id. An exact alarm clock is used when
 * the app may set exact alarms; otherwise an inexact alarm that still fires while idle. Reminders
 * whose time has already passed get no alarm.
 */
package com.lannorel.mcjl.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.lannorel.mcjl.model.PetReminder
import com.lannorel.mcjl.ui.activity.ReminderConfirmActivity

object ReminderScheduler {

    fun schedule(context: Context, reminder: PetReminder) {
        val id = reminder.recordId()
        val trigger = reminder.triggerAtMillis
        if (id <= 0L || trigger <= System.currentTimeMillis()) return
        val alarmManager = context.getSystemService(AlarmManager::class.java) ?: return
        val operation = confirmIntent(context, id, PendingIntent.FLAG_UPDATE_CURRENT) ?: return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(trigger, operation), operation)
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, trigger, operation)
        }
    }

    fun cancel(context: Context, id: Long) {
        val operation = confirmIntent(context, id, PendingIntent.FLAG_NO_CREATE) ?: return
        context.getSystemService(AlarmManager::class.java)?.cancel(operation)
        operation.cancel()
    }

    private fun confirmIntent(context: Context, id: Long, flags: Int): PendingIntent? {
        val intent = Intent(context, ReminderConfirmActivity::class.java)
            .putExtra(ReminderConfirmActivity.EXTRA_REMINDER_ID, id)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return PendingIntent.getActivity(
            context,
            id.toInt(),
            intent,
            flags or PendingIntent.FLAG_IMMUTABLE,
        )
    }
}
