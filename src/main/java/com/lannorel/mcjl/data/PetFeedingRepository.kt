/*
 * Stores and summarises daily feeding records and per-pet feeding schedules in LitePal. Each
 * record is tagged with today's yyyy-MM-dd on insert, so the "today" queries and the status check
 * only see rows written on the current local date. The recommended amount lives in two places: the
 * pet's dailyFeedRecommend field, and the schedule row labelled 每日推荐量, whose timeText holds the
 * range string. syncRecommendForPet and ensureDefaultSchedule both route through updateRecommend
 * to keep that row current.
 */
package com.lannorel.mcjl.data

import com.lannorel.mcjl.model.MyPet
import com.lannorel.mcjl.model.PetFeedingRecord
import com.lannorel.mcjl.model.PetFeedingSchedule
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import org.litepal.LitePal

object PetFeedingRepository {

    private val dateFmt = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    private val timeFmt = DateTimeFormatter.ofPattern("HH:mm")

    private const val STATUS_RELAX_RATIO = 0.2

    fun todayYmd(): String = LocalDate.now().format(dateFmt)

    fun listByPet(petId: Long): List<PetFeedingRecord> =
        LitePal.where("petId = ?", petId.toString())
            .order("recordedAtMillis desc")
            .find(PetFeedingRecord::class.java)

    /**
     * Sorting timeText as text matches time order only for zero-padded HH:mm strings.
     */
    fun listToday(petId: Long): List<PetFeedingRecord> =
        LitePal.where("petId = ? and dateYmd = ?", petId.toString(), todayYmd())
            .order("timeText desc")
            .find(PetFeedingRecord::class.java)

    fun todayTotalGram(petId: Long): Int =
        listToday(petId).sumOf { it.amountGram }

    fun todayCount(petId: Long): Int = listToday(petId).size

    fun dailyRecommend(pet: MyPet): String =
        PetFeedRecommendHelper.computeDailyRecommend(pet)

    /** 更新 MyPet 与喂食计划里的推荐量 */
    fun syncRecommendForPet(pet: MyPet) {
        val recommend = dailyRecommend(pet)
        // The pet is re-saved only when the computed range has changed. The schedule row is
        // updated either way, and nothing happens to it if no schedule exists yet.
        if (pet.dailyFeedRecommend != recommend) {
            pet.dailyFeedRecommend = recommend
            pet.save()
        }
        updateRecommend(pet.recordId(), recommend)
    }

    fun feedingStatus(petId: Long, recommend: String): String {
        val todayGram = todayTotalGram(petId)
        // When no food is logged today, the method returns before parsing, and an unparseable
        // recommendation is reported as normal.
        if (todayGram == 0) return "未记录"
        val range = parseRecommendRange(recommend) ?: return "正常"
        val (minG, maxG) = range
        // With "45-65g" the band widens to 36..78 after truncation, so 30g reads 偏少 and 80g reads
        // 偏多.
        val relaxMin = (minG * (1 - STATUS_RELAX_RATIO)).toInt()
        val relaxMax = (maxG * (1 + STATUS_RELAX_RATIO)).toInt()
        return when {
            todayGram < relaxMin -> "偏少"
            todayGram > relaxMax -> "偏多"
            else -> "正常"
        }
    }

    private fun parseRecommendRange(recommend: String): Pair<Int, Int>? {
        val normalized = recommend.replace("g", "", ignoreCase = true).trim()
        // "45-75g" becomes ["45","75"]; any other number of parts, such as a single value, yields
        // null.
        val parts = normalized.split("-", "～", "~").map { it.trim() }
        if (parts.size != 2) return null
        val min = parts[0].toIntOrNull() ?: return null
        val max = parts[1].toIntOrNull() ?: return null
        return min to max
    }

    fun addRecord(
        petId: Long,
        mealType: String,
        foodName: String,
        amountGram: Int,
        timeText: String,
        note: String,
    ): Boolean {
        if (amountGram <= 0 || mealType.isBlank()) return false
        return PetFeedingRecord().apply {
            this.petId = petId
            this.mealType = mealType
            this.foodName = foodName
            this.amountGram = amountGram
            // A blank time falls back to the current HH:mm, while dateYmd is always today whatever
            // time is passed.
            this.timeText = if (timeText.isBlank()) LocalTime.now().format(timeFmt) else timeText
            this.note = note
            this.dateYmd = todayYmd()
            this.recordedAtMillis = System.currentTimeMillis()
        }.save()
    }

    fun ensureDefaultSchedule(petId: Long, recommend: String = "45-55g") {
        // An existing schedule is never rebuilt; only its recommendation row is refreshed.
        if (LitePal.where("petId = ?", petId.toString())
                .count(PetFeedingSchedule::class.java) > 0
        ) {
            updateRecommend(petId, recommend)
            return
        }
        // The fourth entry stores the recommendation string in timeText. updateRecommend finds it
        // by this label, so renaming the label here stops later updates from reaching it.
        val defaults = listOf(
            Triple("早餐", "08:00", 0),
            Triple("午餐", "12:00", 1),
            Triple("晚餐", "18:00", 2),
            Triple("每日推荐量", recommend, 3),
        )
        defaults.forEach { (label, time, order) ->
            PetFeedingSchedule().apply {
                this.petId = petId
                this.label = label
                this.timeText = time
                this.sortOrder = order
            }.save()
        }
    }

    fun listSchedule(petId: Long): List<PetFeedingSchedule> =
        LitePal.where("petId = ?", petId.toString())
            .order("sortOrder asc")
            .find(PetFeedingSchedule::class.java)

    fun updateRecommend(petId: Long, recommend: String) {
        listSchedule(petId)
            .firstOrNull { it.label == "每日推荐量" }
            ?.apply {
                timeText = recommend
                save()
            }
    }
}
