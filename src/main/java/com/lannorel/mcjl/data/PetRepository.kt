/*
 * Reads and saves MyPet records through LitePal and turns a pet's fields into display text. Saving
 * first refreshes the cached age text and the daily feed recommendation. After a successful write
 * it asks PetFeedingRepository for a default schedule tied to the stored record id. Dates and ages
 * come from epoch millis in the system default time zone, and millis of zero or below mean no
 * birthday.
 */
package com.lannorel.mcjl.data

import com.lannorel.mcjl.model.MyPet
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import kotlin.math.max
import org.litepal.LitePal

object PetRepository {

    fun hasAnyPet(): Boolean = LitePal.count(MyPet::class.java) > 0

    fun listAll(): List<MyPet> =
        LitePal.order("sortOrder asc").find(MyPet::class.java)

    /**
     * An id of zero or below returns null without querying the database.
     */
    fun findById(id: Long): MyPet? =
        if (id <= 0) null else LitePal.find(MyPet::class.java, id)

    fun save(pet: MyPet): Boolean {
        // Without a birthday, any ageText already on the pet is kept as is.
        if (pet.birthdayMillis > 0) {
            pet.ageText = formatAge(pet.birthdayMillis)
        }
        pet.dailyFeedRecommend = PetFeedRecommendHelper.computeDailyRecommend(pet)
        return pet.save().also {
            // The schedule is only ensured after a successful save that produced a positive record
            // id, so a failed save leaves feeding data alone.
            if (it && pet.recordId() > 0) {
                PetFeedingRepository.ensureDefaultSchedule(pet.recordId(), pet.dailyFeedRecommend)
            }
        }
    }

    fun formatBirthday(millis: Long): String {
        if (millis <= 0) return ""
        val date = Instant.ofEpochMilli(millis)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
        return "${date.year}/${date.monthValue}/${date.dayOfMonth}"
    }

    fun buildProfileSubtitle(pet: MyPet): String {
        val breed = pet.breed.ifBlank { "未知品种" }
        // A blank cached age is computed on the fly; blank parts are then dropped before joining,
        // so a pet with no birthday yields just breed and spayed status.
        val age = pet.ageText.ifBlank {
            if (pet.birthdayMillis > 0) formatAge(pet.birthdayMillis) else ""
        }
        val spayed = if (pet.spayed == 1) "已绝育" else "未绝育"
        return listOf(breed, age, spayed)
            .filter { it.isNotBlank() }
            .joinToString(" · ")
    }

    fun formatGenderDetail(pet: MyPet): String =
        if (pet.gender == 1) "♂ 公" else "♀ 母"

    fun formatSpayedDetail(pet: MyPet): String =
        if (pet.spayed == 1) "已绝育" else "未绝育"

    fun formatBirthdayIso(millis: Long): String {
        if (millis <= 0) return "-"
        val date = Instant.ofEpochMilli(millis)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
        return date.toString()
    }

    fun formatAge(birthdayMillis: Long): String {
        if (birthdayMillis <= 0) return ""
        val birthday = Instant.ofEpochMilli(birthdayMillis)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
        // A birthday 1 year 2 months ago gives years=1, shown in years; 2 months 10 days ago gives
        // months=2; a future birthday has negative fields and falls to the last branch.
        val period = Period.between(birthday, LocalDate.now())
        return when {
            period.years > 0 -> "${period.years}岁"
            period.months > 0 -> "${max(1, period.months)}个月"
            else -> "不足1个月"
        }
    }
}
