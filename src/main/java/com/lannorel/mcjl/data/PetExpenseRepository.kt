/*
 * Provides the pet-expense queries, totals, validation and display strings over a LitePal-backed
 * PetExpense table. Every query starts from listAll, which loads all rows newest-first by
 * recordedAtMillis. The month and year views then filter in memory by parsing each row's dateYmd,
 * so each total re-reads the whole table. addExpense is the only write path, and it derives
 * recordedAtMillis from the same yyyy-MM-dd date string.
 */
package com.lannorel.mcjl.data

import com.lannorel.mcjl.model.MyPet
import com.lannorel.mcjl.model.PetExpense
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt
import org.litepal.LitePal

object PetExpenseRepository {

    private val dateFmt = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    private val displayDateFmt = DateTimeFormatter.ofPattern("M月d日")

    val categories: List<String> = listOf("食品", "医疗", "用品", "服务", "其他")

    fun categoryEmoji(category: String): String = when (category) {
        "食品" -> "🍗"
        "医疗" -> "🏥"
        "用品" -> "📦"
        "服务" -> "🛁"
        else -> "📌"
    }

    fun categoryChipLabel(category: String): String =
        "${categoryEmoji(category)} $category"

    /**
     * Gender 1 maps to the dog emoji; every other value, including an unset one, gets the cat
     * emoji.
     */
    fun petEmoji(pet: MyPet): String =
        if (pet.gender == 1) "🐶" else "🐱"

    fun petLine(pet: MyPet): String = "${petEmoji(pet)} ${pet.name}"

    fun listAll(): List<PetExpense> =
        LitePal
            .order("recordedAtMillis desc")
            .find(PetExpense::class.java)

    fun listCurrentMonth(): List<PetExpense> {
        val month = YearMonth.now()
        // A row whose dateYmd fails to parse yields null from runCatching and is dropped, not
        // counted.
        return listAll().filter { exp ->
            runCatching {
                val d = LocalDate.parse(exp.dateYmd, dateFmt)
                YearMonth.from(d) == month
            }.getOrNull() == true
        }
    }

    fun monthlyTotalYuan(): Double = listCurrentMonth().sumOf { it.amountYuan }

    fun yearlyTotalYuan(): Double {
        val year = LocalDate.now().year
        return listAll().filter { exp ->
            runCatching {
                LocalDate.parse(exp.dateYmd, dateFmt).year == year
            }.getOrNull() == true
        }.sumOf { it.amountYuan }
    }

    fun monthlyCount(): Int = listCurrentMonth().size

    fun formatYuan(amount: Double): String {
        // Whole amounts drop the decimals: 12.0 gives "¥12", while 12.5 gives "¥12.50".
        val text = if (amount % 1.0 == 0.0) {
            amount.roundToInt().toString()
        } else {
            String.format("%.2f", amount)
        }
        return "¥$text"
    }

    fun formatExpenseAmount(amount: Double): String = "-${formatYuan(amount)}"

    fun formatDisplayDate(dateYmd: String): String {
        if (dateYmd.isBlank()) return ""
        // An unparseable date is returned unchanged instead of throwing.
        return runCatching { LocalDate.parse(dateYmd, dateFmt).format(displayDateFmt) }
            .getOrElse { dateYmd }
    }

    fun addExpense(
        petId: Long,
        title: String,
        category: String,
        amountYuan: Double,
        dateYmd: String,
        note: String,
    ): Boolean {
        // Rejected input returns false without touching the database, which matches the Boolean
        // that save() reports.
        if (petId <= 0L || title.isBlank() || category.isBlank() || amountYuan <= 0.0 || dateYmd.isBlank()) {
            return false
        }
        // The date's local-midnight epoch millis drives listAll's ordering. If parsing fails, the
        // current time is used while dateYmd is still stored as given, so such a row sorts by
        // entry time but never appears in the month or year totals.
        val millis = runCatching {
            LocalDate.parse(dateYmd, dateFmt).atStartOfDay()
                .atZone(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli()
        }.getOrElse { System.currentTimeMillis() }
        return PetExpense().apply {
            this.petId = petId
            this.title = title.trim()
            this.category = category
            this.amountYuan = amountYuan
            this.dateYmd = dateYmd
            this.note = note.trim()
            this.recordedAtMillis = millis
        }.save()
    }
}
