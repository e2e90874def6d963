/*
 * Reminders and the record calendar tab as the app joins them: Home → ReminderActivity lists the
 * day's reminders; ReminderActivity → AddReminderActivity saves one and sets its alarm; the alarm
 * opens ReminderConfirmActivity, which rings until confirming cancels the alarm; the record tab
 * adds an event through AddReminderActivity and marks its day, lists it and lists it as recent;
 * the app's start re-arms pending alarms.
 * Then the rules those rest on: a pet is required, a missing reminder closes the alert, a past
 * time gets no alarm, the record tab needs a pet, another day shows its own empty list.
 */
package com.lannorel.mcjl

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lannorel.mcjl.data.PetReminderRepository
import com.lannorel.mcjl.data.PetRepository
import com.lannorel.mcjl.data.RecordRepository
import com.lannorel.mcjl.model.MyPet
import com.lannorel.mcjl.model.PetReminder
import com.lannorel.mcjl.reminder.ReminderScheduler
import com.lannorel.mcjl.ui.activity.AddReminderActivity
import com.lannorel.mcjl.ui.activity.ReminderActivity
import com.lannorel.mcjl.ui.activity.ReminderConfirmActivity
import com.lannorel.mcjl.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.LocalDate

/**
 * Robolectric runs each activity, alarm and media player below through its shadows, so the tests
 * drive lifecycles and inspect scheduled alarms and started intents from the test thread.
 */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {

    /**
     * The cast fails the whole class if the test application is not MyApp;
     * appStartReArmsPendingAlarmsAndRefreshesTheCount calls its onCreate directly.
     */
    private val app = RuntimeEnvironment.getApplication() as MyApp
    /**
     * A getter rather than a stored value, so each read asks the shadow AlarmManager for the
     * alarms set up to that moment.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    /**
     * LocalDate.toString gives the ISO year-month-day form that the repositories take as a date
     * string; tomorrow's reminders fall in listTomorrow and their times are in the future.
     */
    private val tomorrow = LocalDate.now().plusDays(1).toString()

    /**
     * Runs setup (create, start, resume, visible) and then drains the main looper, so work the
     * activity posts during startup is done before the caller asserts.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent) =
        Robolectric.buildActivity(type, intent).setup().also { idle() }.get()

    /**
     * The name 豆豆 is what later assertions look for in the views' texts.
     */
    private fun savePet(): MyPet =
        MyPet().apply { name = "豆豆"; breed = "柯基" }.also { PetRepository.save(it) }

    /**
     * addReminder returns an id that findById reads back; the !! fails the test if nothing is
     * stored under it. The note 带上疫苗本 is what the alert test expects on screen.
     */
    private fun saveReminder(pet: MyPet, date: String, time: String): PetReminder =
        PetReminderRepository.findById(
            PetReminderRepository.addReminder(pet.recordId(), "vaccine", date, time, false, "带上疫苗本"),
        )!!

    /**
     * Assumes a dialog has been shown: with none, getLatestDialog gives nothing to read and the
     * call throws.
     */
    private fun dialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun homeOpensTheReminderListWithTodaysReminder() {
        val pet = savePet()
        // 23:59 is the last minute of today, so the reminder is dated today with a time later than
        // almost any moment the test runs.
        saveReminder(pet, LocalDate.now().toString(), "23:59")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Only laid-out children are searched; first throws if no tile's texts contain 提醒, which
        // fails the test.
        val features = main.findViewById<RecyclerView>(R.id.rv_features)
        (0 until features.childCount).map { features.getChildAt(it) }
            .first { "提醒" in texts(it) }.performClick()
        // nextStartedActivity removes the intent from the shadow's queue, so it can be read only
        // once.
        val open = shadowOf(main).nextStartedActivity
        assertEquals(ReminderActivity::class.java.name, open.component?.className)

        val list = start(ReminderActivity::class.java, open)
        val today = list.findViewById<RecyclerView>(R.id.rv_today)
        assertEquals(1, today.adapter!!.itemCount)
        // The row shows 疫苗 for the "vaccine" type and the pet line that petTimeLine builds from
        // the pet and 23:59.
        assertTrue(texts(today.getChildAt(0)).containsAll(
            listOf("疫苗", PetReminderRepository.petTimeLine(pet, "23:59"))))
        assertEquals("1", list.findViewById<TextView>(R.id.tv_today_count).text.toString())
        // Nothing is saved for tomorrow, so tomorrow's section shows its empty view.
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.tv_empty_tomorrow).visibility)
    }

    @Test
    fun addReminderSavesItAndSetsItsAlarm() {
        val pet = savePet()
        // The permission is granted before the list opens; the test then expects the alarm to be
        // set.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val list = start(ReminderActivity::class.java,
            Intent().putExtra(ReminderActivity.EXTRA_PET_ID, pet.recordId()))
        list.findViewById<View>(R.id.btn_add_reminder).performClick()
        // The add screen is opened for a result, so the intent is read from
        // nextStartedActivityForResult.
        val open = shadowOf(list).nextStartedActivityForResult.intent
        assertEquals(AddReminderActivity::class.java.name, open.component?.className)

        // Intent(open) keeps the pet id the list put in, and adds tomorrow as the initial date;
        // nothing else is entered, so the saved time 10:00 is the screen's default.
        val add = start(AddReminderActivity::class.java,
            Intent(open).putExtra(AddReminderActivity.EXTRA_INITIAL_DATE, tomorrow))
        add.findViewById<View>(R.id.btn_save).performClick()
        idle()

        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // single() fails if the save stored no reminder or more than one.
        val saved = PetReminderRepository.listTomorrow(pet.recordId()).single()
        assertEquals("10:00", saved.timeText)
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(saved.triggerAtMillis, alarm.triggerAtTime)
        // The PendingIntent's saved intent has to target the alert and carry the reminder's id;
        // the -1 default would fail the comparison if the extra were missing.
        val fires = shadowOf(alarm.operation).savedIntent
        assertEquals(ReminderConfirmActivity::class.java.name, fires.component?.className)
        assertEquals(saved.recordId(), fires.getLongExtra(ReminderConfirmActivity.EXTRA_REMINDER_ID, -1))
    }

    @Test
    fun alarmOpensTheAlertWhichRingsUntilConfirmed() {
        val reminder = saveReminder(savePet(), tomorrow, "08:30")
        ReminderScheduler.schedule(app, reminder)
        // Sending the alarm's PendingIntent stands in for the alarm going off; the resulting
        // activity start is recorded on the application's shadow.
        alarms.scheduledAlarms.single().operation!!.send()
        val fired = shadowOf(app).nextStartedActivity
        assertEquals(ReminderConfirmActivity::class.java.name, fired.component?.className)

        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        // ShadowMediaPlayer has to know a data source before a player can use it; this registers
        // the default alarm sound with a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, alarmSound),
            ShadowMediaPlayer.MediaInfo(1000, 0))
        val players = mutableListOf<MediaPlayer>()
        // Every player created from here on is collected, so the test can check that exactly one
        // was made.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        // The controller is kept so the lifecycle can be driven through pause, stop and destroy
        // after confirming.
        val alert = Robolectric.buildActivity(ReminderConfirmActivity::class.java, fired).setup()
        idle()
        assertTrue(texts(alert.get().window.decorView).containsAll(listOf("疫苗", "带上疫苗本")))
        assertTrue(players.single().isPlaying)

        alert.get().findViewById<View>(R.id.btn_confirm).performClick()
        alert.pause().stop().destroy()
        // Confirming must cancel the alarm, mark the reminder completed and leave the single
        // player in END, the state the shadow reaches once the player is released.
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertTrue(PetReminderRepository.findById(reminder.recordId())!!.completed)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.single()).state)
    }

    @Test
    fun recordTabAddsAnEventAndMarksItsDay() {
        savePet()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<View>(R.id.nav_tab_fm2).performClick()
        idle()
        main.findViewById<View>(R.id.btn_add_event).performClick()
        val open = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(AddReminderActivity::class.java.name, open.component?.className)

        // The intent carries no initial date, so the event goes on today, the day the later
        // assertions expect.
        val add = start(AddReminderActivity::class.java, open)
        add.findViewById<TextView>(R.id.et_note).text = "打第一针"
        add.findViewById<View>(R.id.btn_save).performClick()
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // Hands RESULT_OK back to the main activity as if the add screen had returned, which is
        // what lets the record tab show the new event.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, null)
        idle()

        val dayEvents = main.findViewById<RecyclerView>(R.id.rv_today_events)
        // The day's row shows "name - type" (疫苗 for vaccine) and "time note".
        assertTrue(texts(dayEvents.getChildAt(0)).containsAll(listOf("豆豆 - 疫苗", "10:00 打第一针")))
        val recent = main.findViewById<RecyclerView>(R.id.rv_recent_events)
        // The second text of the first recent row is the pet's name joined by " · " to today's
        // date in formatDisplayDate's form.
        assertEquals(RecordRepository.formatDisplayDate(LocalDate.now()).let { "豆豆 · $it" },
            texts(recent.getChildAt(0))[1])
        // Only today's cell has its dot visible.
        assertEquals(listOf(LocalDate.now().dayOfMonth.toString()), markedDays(main))
    }

    @Test
    fun anotherDayShowsItsOwnEmptyList() {
        val pet = savePet()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idle()
        main.findViewById<View>(R.id.nav_tab_fm2).performClick()
        idle()
        // The event is written straight to the repository, bypassing the UI; the pause and resume
        // that follow are what make the tab pick it up in this test.
        RecordRepository.addEvent(pet.recordId(), pet.name, "exam", LocalDate.now().toString(), "09:00", "")
        controller.pause().resume()
        idle()
        // Picks a day other than today: 16, or 17 when today is the 16th. Both numbers exist in
        // every month.
        val day = if (LocalDate.now().dayOfMonth == 16) 17 else 16
        // Takes the first cell whose day number matches the chosen day.
        dayCells(main).first { it.findViewById<TextView>(R.id.tv_day).text.toString() == day.toString() }
            .performClick()
        idle()

        val month = LocalDate.now().monthValue
        // The section header switches to the chosen day, formatted from the month and day, e.g.
        // month 3 and day 16.
        assertEquals(main.getString(R.string.record_events_on_date, month, day),
            main.findViewById<TextView>(R.id.tv_today_section).text.toString())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tv_today_empty).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.rv_today_events).visibility)
        // The dot stays on today only, since the chosen day has no event.
        assertEquals(listOf(LocalDate.now().dayOfMonth.toString()), markedDays(main))
    }

    @Test
    fun recordTabWithoutAPetOpensNothing() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<View>(R.id.nav_tab_fm2).performClick()
        idle()
        main.findViewById<View>(R.id.btn_add_event).performClick()
        idle()
        // Without a pet the add screen is never started; a dialog shows reminder_need_pet instead.
        assertNull(shadowOf(main).nextStartedActivityForResult)
        assertTrue(main.getString(R.string.reminder_need_pet) in dialogTexts())
    }

    @Test
    fun savingWithoutAPetIsRefused() {
        // Two pets are saved and the intent has no pet id; the assertions expect the save to be
        // refused.
        savePet()
        savePet()
        val add = start(AddReminderActivity::class.java, Intent())
        add.findViewById<View>(R.id.btn_save).performClick()
        idle()
        // The screen stays open, shows the select-pet hint and stores no reminder.
        assertFalse(add.isFinishing)
        assertTrue(add.getString(R.string.reminder_select_pet_hint) in dialogTexts())
        assertTrue(PetReminderRepository.listActive().isEmpty())
    }

    @Test
    fun appStartReArmsPendingAlarmsAndRefreshesTheCount() {
        val pet = savePet()
        val pending = saveReminder(pet, tomorrow, "08:30")
        // A reminder for yesterday, whose time has already passed.
        saveReminder(pet, LocalDate.now().minusDays(1).toString(), "08:00")
        // The count is zeroed and saved so the assertion below can show that start-up recomputes
        // it.
        pet.apply { reminderCount = 0 }.save()
        app.onCreate()
        // Only tomorrow's reminder is re-armed, yet the count below is 2, so yesterday's reminder
        // is counted as well.
        assertEquals(pending.triggerAtMillis, alarms.scheduledAlarms.single().triggerAtTime)
        assertEquals(2, PetRepository.findById(pet.recordId())!!.reminderCount)
    }

    @Test
    fun aPastReminderGetsNoAlarm() {
        val reminder = saveReminder(savePet(), LocalDate.now().minusDays(1).toString(), "08:00")
        // A time already past gets no alarm at all.
        ReminderScheduler.schedule(app, reminder)
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun alertForAMissingReminderClosesWithoutRinging() {
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        // The id points at no saved reminder; the alert must finish during setup and create no
        // player.
        val alert = start(ReminderConfirmActivity::class.java,
            Intent().putExtra(ReminderConfirmActivity.EXTRA_REMINDER_ID, 42L))
        assertTrue(alert.isFinishing)
        assertTrue(players.isEmpty())
    }

    private fun dayCells(main: Activity): List<View> {
        val cells = mutableListOf<View>()
        fun walk(v: View) {
            // A day cell holds an event dot, is not the calendar itself, and is the direct parent
            // of a tv_day. findViewById also matches descendants, so the parent check stops a week
            // row that contains several cells from counting as one cell.
            if (v.findViewById<View>(R.id.view_event_dot) != null && v.id != R.id.calendar_view &&
                v.findViewById<View>(R.id.tv_day)?.parent === v) cells += v
            else if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(main.findViewById(R.id.calendar_view))
        // Fails if no cells were found, so the filters and lookups that follow cannot pass on an
        // empty list.
        assertNotNull(cells.firstOrNull())
        return cells
    }

    /**
     * Returns the day numbers, in layout order, of the cells whose event dot is visible.
     */
    private fun markedDays(main: Activity): List<String> = dayCells(main)
        .filter { it.findViewById<View>(R.id.view_event_dot).visibility == View.VISIBLE }
        .map { it.findViewById<TextView>(R.id.tv_day).text.toString() }
}
