/*
 * Stores and queries pet diary entries through LitePal and builds the labels shown around them.
 * Reads filter by date or pet and return the newest entries first. Writes go through addEntry,
 * updateEntry and toggleFavorite. After a successful save, addEntry recounts that pet's entries
 * into its diaryCount through PetRepository. The date helpers share one yyyy-MM-dd formatter and
 * one HH:mm formatter, so generated dateYmd and timeText values stay zero-padded and sort
 * correctly as text.
 */
package com.lannorel.mcjl.data

import com.lannorel.mcjl.model.MyPet
import com.lannorel.mcjl.model.PetDiaryEntry
import org.litepal.LitePal
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters

object PetDiaryRepository {

    /**
     * Shared by todayYmd, formatEntryTime and the queries, so stored and parsed dates must use
     * this exact pattern.
     */
    private val dateFmt = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    private val timeFmt = DateTimeFormatter.ofPattern("HH:mm")

    /**
     * One cell of a Monday-to-Sunday strip, built by weekDaysContaining.
     */
    data class DiaryWeekDay(
        val date: LocalDate,
        val dayLabel: String,
        val dayNumber: Int
    )

    fun todayYmd(): String = LocalDate.now().format(dateFmt)

    fun nowTimeText(): String = LocalTime.now().format(timeFmt)

    fun findById(id: Long): PetDiaryEntry? {
        // Non-positive ids return null without touching the database.
        if (id <= 0L) return null
        return LitePal.find(PetDiaryEntry::class.java, id)
    }

    /**
     * @param petId 非正数表示查询全部宠物
     */
    fun listByDate(dateYmd: String, petId: Long = -1L): List<PetDiaryEntry> {
        // A blank date returns an empty list instead of querying for blank dateYmd.
        if (dateYmd.isBlank()) return emptyList()
        val q = if (petId > 0L) {
            LitePal.where("dateYmd = ? and petId = ?", dateYmd, petId.toString())
        } else {
            LitePal.where("dateYmd = ?", dateYmd)
        }
        // timeText is ordered as a string; zero-padded HH:mm values from nowTimeText sort in clock
        // order. Entries with equal times fall back to the newest recordedAtMillis.
        return q.order("timeText desc, recordedAtMillis desc")
            .find(PetDiaryEntry::class.java)
    }

    /** 按录入顺序：最近的在前 */
    fun listRecent(petId: Long = -1L, limit: Int = 50): List<PetDiaryEntry> {
        // Both branches end up ordered newest-first by recordedAtMillis and capped at limit; only
        // the pet filter differs.
        val q = if (petId > 0L) {
            LitePal.where("petId = ?", petId.toString())
        } else {
            LitePal.order("recordedAtMillis desc")
        }
        return if (petId > 0L) {
            q.order("recordedAtMillis desc").limit(limit).find(PetDiaryEntry::class.java)
        } else {
            q.limit(limit).find(PetDiaryEntry::class.java)
        }
    }

    /** 本周七天（周一～周日），含每日是否为「今天」 */
    fun weekDaysContaining(date: LocalDate): List<DiaryWeekDay> {
        // previousOrSame keeps a Monday as it is. A Wednesday, for example, moves back two days,
        // so the seven offsets 0 to 6 run from that Monday through the following Sunday.
        val weekStart = date.with(TemporalAdjusters.previousOrSame(java.time.DayOfWeek.MONDAY))
        return (0..6).map { offset ->
            val d = weekStart.plusDays(offset.toLong())
            DiaryWeekDay(
                date = d,
                dayLabel = dayLabelFor(d),
                dayNumber = d.dayOfMonth
            )
        }
    }

    fun dayLabelFor(date: LocalDate): String {
        // The current date wins over its weekday name, so only one cell in the strip reads as
        // today.
        if (date == LocalDate.now()) return "今天"
        return when (date.dayOfWeek) {
            java.time.DayOfWeek.MONDAY -> "周一"
            java.time.DayOfWeek.TUESDAY -> "周二"
            java.time.DayOfWeek.WEDNESDAY -> "周三"
            java.time.DayOfWeek.THURSDAY -> "周四"
            java.time.DayOfWeek.FRIDAY -> "周五"
            java.time.DayOfWeek.SATURDAY -> "周六"
            java.time.DayOfWeek.SUNDAY -> "周日"
        }
    }

    fun formatEntryTime(dateYmd: String, timeText: String): String {
        // A date that does not parse falls back to the raw timeText, which may be blank.
        val d = runCatching { LocalDate.parse(dateYmd, dateFmt) }.getOrNull() ?: return timeText
        val today = LocalDate.now()
        // Checks run in order: today, then yesterday, then same year (month and day only),
        // otherwise the year is included. An entry dated one day back at 09:30 yields "昨天 09:30".
        val dayPart = when {
            d == today -> "今天"
            d == today.minusDays(1) -> "昨天"
            d.year == today.year -> "${d.monthValue}月${d.dayOfMonth}日"
            else -> "${d.year}年${d.monthValue}月${d.dayOfMonth}日"
        }
        return if (timeText.isNotBlank()) "$dayPart $timeText" else dayPart
    }

    /**
     * Gender 1 selects the first string; any other value selects the second.
     */
    fun petEmoji(pet: MyPet): String =
        if (pet.gender == 1) "\uD83D\uDC36" else "\uD83D\uDC31"

    private val avatarBgColors = intArrayOf(
        0xFFFFEDD5.toInt(),
        0xFFDBEAFE.toInt(),
        0xFFDCFCE7.toInt(),
        0xFFFEF9C3.toInt(),
        0xFFFCE7F3.toInt()
    )

    /**
     * Negative ints become 0 before the modulo, keeping the index in 0..4. Id 7, for example,
     * gives 7 % 5 = 2, the third color, so each pet keeps a stable color.
     */
    fun avatarBgColor(pet: MyPet): Int =
        avatarBgColors[(pet.recordId().toInt().coerceAtLeast(0)) % avatarBgColors.size]

    /**
     * @return 新日记 id，失败返回 -1
     */
    fun addEntry(petId: Long, title: String, content: String, dateYmd: String, timeText: String): Long {
        // Returns -1 before saving when the pet id is not positive or the title is blank.
        if (petId <= 0L || title.isBlank()) return -1L
        val now = System.currentTimeMillis()
        val e = PetDiaryEntry().apply {
            this.petId = petId
            this.title = title.trim()
            this.content = content.trim()
            // Blank date or time falls back to the current day or clock time.
            this.dateYmd = if (dateYmd.isBlank()) todayYmd() else dateYmd
            this.timeText = if (timeText.isBlank()) nowTimeText() else timeText
            recordedAtMillis = now
        }
        // The diary count is refreshed only after a successful save, so a failed insert leaves the
        // pet unchanged.
        if (e.save()) {
            refreshPetDiaryCount(petId)
            return e.recordId()
        }
        return -1L
    }

    fun updateEntry(id: Long, title: String, content: String): Boolean {
        // Only title and content change; the date, time and pet stay as stored, so no recount is
        // needed.
        val e = findById(id) ?: return false
        if (title.isBlank()) return false
        e.title = title.trim()
        e.content = content.trim()
        return e.save()
    }

    fun toggleFavorite(id: Long): Boolean {
        val e = findById(id) ?: return false
        e.favorited = !e.favorited
        return e.save()
    }

    fun refreshPetDiaryCount(petId: Long) {
        // The count is rebuilt from scratch rather than incremented, so repeated calls give the
        // same value. A missing pet is skipped.
        val cnt = LitePal.where("petId = ?", petId.toString()).count(PetDiaryEntry::class.java)
        PetRepository.findById(petId)?.let {
            it.diaryCount = cnt
            it.save()
        }
    }

    /**
     * Runs one count query and one pet save for each pet returned by listAll.
     */
    fun refreshAllDiaryCounts() {
        PetRepository.listAll().forEach { refreshPetDiaryCount(it.recordId()) }
    }
}
