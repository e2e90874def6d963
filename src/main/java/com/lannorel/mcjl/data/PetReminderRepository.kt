/*
 * Stores, queries and counts pet reminder records through LitePal, and maps event-type ids to
 * display labels, emojis and colors. Dates are kept as "yyyy-MM-dd" strings and times as "HH:mm"
 * or the all-day marker "全天". Queries compare these strings directly, while the date filters parse
 * them and skip any row that fails to parse. After a successful save, addReminder and
 * markCompleted recompute the owning pet's reminderCount through refreshPetReminderCount. Each
 * record stores epoch millis from computeTriggerMillis, and listPendingAlarms compares that value
 * against the current clock.
 */
package com.lannorel.mcjl.data

import com.lannorel.mcjl.model.MyPet
import com.lannorel.mcjl.model.PetReminder
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import org.litepal.LitePal

/**
 * 宠物事件提醒仓储
 */
object PetReminderRepository {

    /**
     * Display metadata for one reminder category, matched against the eventType id stored on
     * records.
     */
    data class ReminderEventType(
        val id: String,
        val label: String,
        val emoji: String,
        val bgColor: Int
    )

    /**
     * Fixed set of accepted event types; addReminder rejects ids not listed here, and the lookup
     * helpers below fall back to defaults for them.
     */
    val eventTypes: List<ReminderEventType> = listOf(
        ReminderEventType("vaccine", "疫苗", "💉", 0xFFE8F8F5.toInt()),
        ReminderEventType("deworming", "驱虫", "🧴", 0xFFFFF3E0.toInt()),
        ReminderEventType("exam", "体检", "🏥", 0xFFE3F2FD.toInt()),
        ReminderEventType("birthday", "生日", "🎂", 0xFFFCE7F3.toInt()),
        ReminderEventType("other", "其他", "📌", 0xFFF3E5F5.toInt())
    )

    /**
     * Must match the stored dateYmd format, because every parse and query below relies on it.
     */
    private val dateFmt = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    private val timeFmt = DateTimeFormatter.ofPattern("HH:mm")
    private val displayDateFmt = DateTimeFormatter.ofPattern("yyyy/M/d")

    fun findEventType(id: String): ReminderEventType? =
        eventTypes.find { it.id == id }

    fun eventTypeLabel(id: String): String =
        findEventType(id)?.label ?: id

    fun eventEmoji(id: String): String =
        findEventType(id)?.emoji ?: "📌"

    fun eventBgColor(id: String): Int =
        findEventType(id)?.bgColor ?: 0xFFF9FAFB.toInt()

    /** Background color as a "#RRGGBB" string */
    fun eventBgColorHex(id: String): String =
        String.format("#%06X", eventBgColor(id) and 0xFFFFFF)

    fun findById(id: Long): PetReminder? {
        // Non-positive ids are treated as absent without querying the database.
        if (id <= 0) return null
        return LitePal.find(PetReminder::class.java, id)
    }

    /**
     * A petId of zero or less (the default -1) lists active reminders for all pets; "active" means
     * completed is stored as "0".
     */
    fun listActive(petId: Long = -1): List<PetReminder> {
        val q = if (petId > 0) {
            LitePal.where("petId = ? and completed = ?", petId.toString(), "0")
        } else {
            LitePal.where("completed = ?", "0")
        }
        return q.order("dateYmd asc, timeText asc").find(PetReminder::class.java)
    }

    /**
     * Returns only incomplete reminders whose dateYmd string equals the formatted date, ordered by
     * time text.
     */
    fun listByDate(date: LocalDate, petId: Long = -1): List<PetReminder> {
        val ymd = date.format(dateFmt)
        val q = if (petId > 0) {
            LitePal.where("dateYmd = ? and petId = ? and completed = ?", ymd, petId.toString(), "0")
        } else {
            LitePal.where("dateYmd = ? and completed = ?", ymd, "0")
        }
        return q.order("timeText asc").find(PetReminder::class.java)
    }

    fun listToday(petId: Long = -1): List<PetReminder> =
        listByDate(LocalDate.now(), petId)

    fun listTomorrow(petId: Long = -1): List<PetReminder> =
        listByDate(LocalDate.now().plusDays(1), petId)

    fun listUpcomingForHome(limit: Int = 20): List<PetReminder> {
        val today = LocalDate.now()
        return listActive()
            .filter {
                // Drops rows whose date is unparseable or earlier than today, so reminders for
                // today are kept.
                runCatching { LocalDate.parse(it.dateYmd, dateFmt) }
                    .getOrNull()
                    ?.let { d -> !d.isBefore(today) } == true
            }
            .sortedWith(compareBy({ it.dateYmd }, { it.timeText }))
            .take(limit)
    }

    fun formatHomeTimeText(dateYmd: String, timeText: String): String {
        // If the date cannot be parsed, the raw time text is returned unchanged.
        val date = runCatching { LocalDate.parse(dateYmd, dateFmt) }.getOrElse { return timeText }
        val today = LocalDate.now()
        val dayLabel = when {
            date == today -> "今天"
            date == today.plusDays(1) -> "明天"
            else -> when (date.dayOfWeek) {
                DayOfWeek.MONDAY -> "周一"
                DayOfWeek.TUESDAY -> "周二"
                DayOfWeek.WEDNESDAY -> "周三"
                DayOfWeek.THURSDAY -> "周四"
                DayOfWeek.FRIDAY -> "周五"
                DayOfWeek.SATURDAY -> "周六"
                DayOfWeek.SUNDAY -> "周日"
            }.let { weekLabel ->
                if (date.isAfter(today.plusDays(6))) {
                    date.format(DateTimeFormatter.ofPattern("M月d日"))
                } else {
                    weekLabel
                }
            }
        }
        // The all-day marker and blank times show only the day label, e.g. "明天" rather than "明天
        // 全天".
        return if (timeText.isBlank() || timeText == "全天") {
            dayLabel
        } else {
            "$dayLabel $timeText"
        }
    }

    fun countToday(petId: Long = -1): Int =
        listToday(petId).size

    fun countThisWeek(petId: Long = -1): Int {
        // Counts the Monday-to-Sunday week containing today; on a Sunday, previousOrSame goes back
        // six days to that week's Monday.
        val monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        val sunday = monday.plusDays(6)
        return listActive(petId).count {
            val d = runCatching { LocalDate.parse(it.dateYmd, dateFmt) }.getOrNull() ?: return@count false
            !d.isBefore(monday) && !d.isAfter(sunday)
        }
    }

    fun countThisMonth(petId: Long = -1): Int {
        val ym = YearMonth.now()
        return listActive(petId).count {
            // Unparseable dates give null, which never equals the current month, so those rows are
            // not counted.
            runCatching { YearMonth.from(LocalDate.parse(it.dateYmd, dateFmt)) }.getOrNull() == ym
        }
    }

    fun petEmoji(pet: MyPet): String = if (pet.gender == 1) "🐶" else "🐱"

    fun petTimeLine(pet: MyPet, timeText: String): String =
        "${petEmoji(pet)} ${pet.name} · $timeText"

    fun formatDisplayDate(dateYmd: String): String {
        if (dateYmd.isBlank()) return ""
        return runCatching {
            LocalDate.parse(dateYmd, dateFmt).format(displayDateFmt)
        }.getOrDefault(dateYmd)
    }

    fun computeTriggerMillis(dateYmd: String, timeText: String, isAllDay: Boolean): Long {
        // A bad date yields 0, and listPendingAlarms excludes records with a trigger of 0.
        val date = runCatching { LocalDate.parse(dateYmd, dateFmt) }.getOrNull() ?: return 0L
        val time = if (isAllDay) {
            LocalTime.of(9, 0)
        } else {
            // All-day reminders, and times that do not parse as HH:mm, fire at 09:00 in the
            // device's default time zone.
            runCatching { LocalTime.parse(timeText, timeFmt) }.getOrDefault(LocalTime.of(9, 0))
        }
        val zdt = LocalDateTime.of(date, time).atZone(ZoneId.systemDefault())
        return zdt.toInstant().toEpochMilli()
    }

    fun addReminder(
        petId: Long,
        eventType: String,
        dateYmd: String,
        timeText: String,
        isAllDay: Boolean,
        note: String,
        customTitle: String = ""
    ): Long {
        // Returns -1 when the pet id, event type or date is missing, when the type is unknown, or
        // when the save fails; otherwise returns the new record's id.
        if (petId <= 0 || eventType.isBlank() || dateYmd.isBlank()) return -1L
        val et = findEventType(eventType) ?: return -1L
        val title = if (customTitle.isBlank()) et.label else customTitle
        // All-day records store "全天" as their time text, and a blank time defaults to "09:00", so
        // the stored text and the trigger agree.
        val tt = if (isAllDay) "全天" else timeText.ifBlank { "09:00" }
        val trigger = computeTriggerMillis(dateYmd, tt, isAllDay)
        val now = System.currentTimeMillis()
        val record = PetReminder().apply {
            this.petId = petId
            this.eventType = eventType
            this.title = title
            this.emoji = et.emoji
            this.dateYmd = dateYmd
            this.timeText = tt
            this.isAllDay = isAllDay
            this.note = note.trim()
            this.enabled = true
            this.completed = false
            this.triggerAtMillis = trigger
            this.createdAtMillis = now
        }
        if (!record.save()) return -1L
        // The pet's count is refreshed only after the record has been saved, so the new row is
        // included.
        refreshPetReminderCount(petId)
        return record.recordId()
    }

    fun markCompleted(id: Long): Boolean {
        val r = findById(id) ?: return false
        r.completed = true
        // Disabling the record also removes it from listPendingAlarms.
        r.enabled = false
        val ok = r.save()
        if (ok) refreshPetReminderCount(r.petId)
        return ok
    }

    fun refreshPetReminderCount(petId: Long) {
        // Counts all incomplete reminders for the pet, whatever their enabled flag or date;
        // nothing happens if the pet is not found.
        val c = LitePal.where("petId = ? and completed = ?", petId.toString(), "0")
            .count(PetReminder::class.java)
        PetRepository.findById(petId)?.apply {
            reminderCount = c
            save()
        }
    }

    fun refreshAllReminderCounts() {
        // Recomputes the stored count for every pet, one query per pet.
        PetRepository.listAll().forEach { refreshPetReminderCount(it.recordId()) }
    }

    fun listPendingAlarms(): List<PetReminder> {
        // The database filter removes completed, disabled and zero-trigger rows. The remaining
        // rows are then filtered in memory to keep only future trigger times.
        return LitePal.where(
            "completed = ? and enabled = ? and triggerAtMillis > ?",
            "0", "1", "0"
        ).find(PetReminder::class.java)
            .filter { it.triggerAtMillis > System.currentTimeMillis() }
    }
}
