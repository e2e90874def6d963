/*
 * Stores and reads dated pet care events in LitePal. addEvent builds a RecordEvent with a title,
 * emoji and colour from PetReminderRepository and places it after that day's existing events. The
 * load methods return events in order and fill a blank pet name from PetRepository.
 * clearLegacySeedDataIfNeeded deletes every RecordEvent until its preferences flag is set, so it
 * must run before any addEvent whose rows should survive.
 */
package com.lannorel.mcjl.data

import android.content.Context
import com.lannorel.mcjl.model.RecordEvent
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import org.litepal.LitePal

object RecordRepository {

    private const val PREFS_MIGRATIONS = "mcjl_migrations"
    private const val KEY_LEGACY_SEED_CLEARED = "record_seed_cleared_v1"

    fun clearLegacySeedDataIfNeeded(context: Context) {
        val prefs = context.getSharedPreferences(PREFS_MIGRATIONS, Context.MODE_PRIVATE)
        // The flag is written only after deleteAll, so an interrupted run deletes again on the
        // next call; once the flag is set, later calls return here.
        if (prefs.getBoolean(KEY_LEGACY_SEED_CLEARED, false)) return
        LitePal.deleteAll(RecordEvent::class.java)
        prefs.edit().putBoolean(KEY_LEGACY_SEED_CLEARED, true).apply()
    }

    fun addEvent(
        petId: Long,
        petName: String,
        eventType: String,
        dateYmd: String,
        timeText: String,
        note: String,
    ): Long {
        // A non-positive pet id or a blank date gives -1, the same result as a failed save.
        if (petId <= 0L || dateYmd.isBlank()) return -1L
        val type = PetReminderRepository.findEventType(eventType)
        // A known type supplies its label; otherwise the raw type becomes the title, and a blank
        // type becomes 其他.
        val title = type?.label ?: eventType.ifBlank { "其他" }
        val emoji = type?.emoji ?: PetReminderRepository.eventEmoji(eventType)
        val iconBgColor = PetReminderRepository.eventBgColorHex(eventType)
        val displayTime = buildDisplayTime(timeText, note)
        // The count of rows already on that date becomes the new sortOrder, so a day with 3 events
        // gives 3; loaders break equal sortOrder values by createdAtMillis.
        val nextSort = LitePal.where("dateYmd = ?", dateYmd).count(RecordEvent::class.java)
        val saved = RecordEvent().apply {
            this.dateYmd = dateYmd
            this.petId = petId
            this.petName = petName
            this.eventType = eventType
            this.title = title
            this.timeText = displayTime
            this.note = note.trim()
            this.emoji = emoji
            this.iconBgColor = iconBgColor
            this.sortOrder = nextSort
            this.createdAtMillis = System.currentTimeMillis()
        }
        return if (saved.save()) saved.recordId() else -1L
    }

    /**
     * Joins the untrimmed time and the trimmed note with a space, so "08:00" and " walk " give
     * "08:00 walk"; if either is blank, only the other is returned.
     */
    private fun buildDisplayTime(timeText: String, note: String): String {
        val cleanNote = note.trim()
        return when {
            timeText.isBlank() -> cleanNote
            cleanNote.isBlank() -> timeText
            else -> "$timeText $cleanNote"
        }
    }

    fun loadEventsForDate(date: LocalDate): List<RecordEvent> {
        val ymd = date.format(ymdFormatter)
        return LitePal.where("dateYmd = ?", ymd)
            .order("sortOrder asc, createdAtMillis asc")
            .find(RecordEvent::class.java)
            .map { resolvePetName(it) }
    }

    fun loadRecentEvents(limit: Int = 5): List<RecordEvent> {
        return LitePal.order("dateYmd desc, createdAtMillis desc, sortOrder asc")
            .limit(limit)
            .find(RecordEvent::class.java)
            .map { resolvePetName(it) }
    }

    /**
     * A dateYmd that fails to parse is dropped instead of failing the whole set.
     */
    fun datesWithEvents(): Set<LocalDate> {
        return LitePal.findAll(RecordEvent::class.java)
            .mapNotNull { runCatching { LocalDate.parse(it.dateYmd, ymdFormatter) }.getOrNull() }
            .toSet()
    }

    /**
     * Changes the event in place only; the looked-up name is not saved back.
     */
    private fun resolvePetName(event: RecordEvent): RecordEvent {
        if (event.petName.isBlank() && event.petId > 0L) {
            PetRepository.findById(event.petId)?.let { event.petName = it.name }
        }
        return event
    }

    fun formatDisplayDate(date: LocalDate): String =
        "${date.year}年${date.monthValue}月${date.dayOfMonth}日"

    fun formatMonthTitle(yearMonth: YearMonth): String =
        "${yearMonth.year}年${yearMonth.monthValue}月"

    private val ymdFormatter = DateTimeFormatter.ISO_LOCAL_DATE
}
