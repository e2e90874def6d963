/*
 * Stores and reads per-pet weight entries through LitePal and derives summary figures from them.
 * Every read goes through listByPet, which returns a pet's records newest first. That is why
 * latestWeight simply takes the first element. Records are stamped with the current time when
 * added, and months and dates are resolved in the device's default time zone.
 */
package com.lannorel.mcjl.data

import com.lannorel.mcjl.model.PetWeightRecord
import org.litepal.LitePal
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import kotlin.math.roundToInt

/**
 * 宠物体重记录仓库。
 *
 * 提供体重记录的查询与新增、最低/最新体重查询以及月成长计算。
 */
object PetWeightRepository {

    /**
     * Queries the database anew on each call, ordering newest first by recordedAtMillis.
     */
    fun listByPet(petId: Long): List<PetWeightRecord> =
        LitePal.where("petId = ?", petId.toString())
            .order("recordedAtMillis desc")
            .find(PetWeightRecord::class.java)

    fun addRecord(petId: Long, weightKg: Float): Boolean {
        // Zero or negative weights are rejected without writing. Otherwise the result is whatever
        // save() reports.
        if (weightKg <= 0f) return false
        return PetWeightRecord().apply {
            this.petId = petId
            this.weightKg = weightKg
            this.recordedAtMillis = System.currentTimeMillis()
        }.save()
    }

    fun latestWeight(petId: Long): Float? =
        listByPet(petId).firstOrNull()?.weightKg

    fun minWeight(petId: Long): Float? =
        listByPet(petId).minOfOrNull { it.weightKg }

    /**
     * Compares the latest record of the current calendar month with the latest of the previous
     * month. It returns null when there are fewer than two records overall or either month has
     * none. For example, 4.6 kg now against 4.2 kg last month gives 4 after ×10 and rounding, so
     * the result is 0.4. A loss gives a negative value.
     */
    fun monthGrowth(petId: Long): Float? {
        val all = listByPet(petId)
        if (all.size < 2) return null
        // minusMonths rolls across years, so January compares against the previous December.
        val thisMonth = YearMonth.now()
        val zone = ZoneId.systemDefault()
        val thisMonthRecords = all.filter {
            YearMonth.from(Instant.ofEpochMilli(it.recordedAtMillis).atZone(zone)) == thisMonth
        }
        val lastMonthRecords = all.filter {
            YearMonth.from(Instant.ofEpochMilli(it.recordedAtMillis).atZone(zone)) == thisMonth.minusMonths(1)
        }
        // 各取当月最后一次记录的体重
        val thisMonthLatestWeight = thisMonthRecords.maxByOrNull { it.recordedAtMillis }?.weightKg
        val lastMonthLatestWeight = lastMonthRecords.maxByOrNull { it.recordedAtMillis }?.weightKg
        return if (thisMonthLatestWeight != null && lastMonthLatestWeight != null) {
            (((thisMonthLatestWeight - lastMonthLatestWeight) * 10).roundToInt()) / 10f
        } else null
    }

    fun formatRecordDate(millis: Long): String {
        val date = LocalDate.ofInstant(
            Instant.ofEpochMilli(millis),
            ZoneId.systemDefault()
        )
        // Month and day are written without leading zeros.
        return "${date.year}年${date.monthValue}月${date.dayOfMonth}日"
    }
}
