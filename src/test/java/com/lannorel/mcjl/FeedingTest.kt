/*
 * Feeding and weight: a feeding is recorded with meal, time and amount; the feeding record shows
 * today's log and the schedule; the feeding amount and recipe pages list their articles; weights
 * are added and listed; the pickers return what is picked. Then the rules these rest on: an
 * empty amount or weight is refused, overfeeding is flagged, growth compares with last month, and
 * the year-month date picker returns the first day of the shown month.
 */
package com.lannorel.mcjl

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lannorel.mcjl.data.DiscoverRepository
import com.lannorel.mcjl.data.GuideArticleRepository
import com.lannorel.mcjl.data.PetFeedingRepository
import com.lannorel.mcjl.data.PetRepository
import com.lannorel.mcjl.data.PetWeightRepository
import com.lannorel.mcjl.model.MyPet
import com.lannorel.mcjl.model.PetWeightRecord
import com.lannorel.mcjl.ui.activity.ArticleDetailActivity
import com.lannorel.mcjl.ui.activity.FeedingAmountActivity
import com.lannorel.mcjl.ui.activity.FeedingRecordActivity
import com.lannorel.mcjl.ui.activity.RecipeActivity
import com.lannorel.mcjl.ui.activity.RecordFeedingActivity
import com.lannorel.mcjl.ui.activity.WeightRecordActivity
import com.lannorel.mcjl.ui.picker.AppDatePickerDialog
import com.lannorel.mcjl.ui.picker.AppTimePickerDialog
import com.lannorel.mcjl.ui.picker.AppUnitPickerDialog
import com.lannorel.mcjl.ui.picker.DatePickerConfig
import com.lannorel.mcjl.ui.picker.TimePickerConfig
import com.lannorel.mcjl.ui.picker.UnitPickerConfig
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FeedingTest {

    private fun dialogView(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * The breed defaults to 柯基, whose adult daily range is the 55-95g used by the status and
     * schedule checks below.
     */
    private fun newPet(breed: String = "柯基"): Long =
        MyPet().apply { name = "豆豆"; this.breed = breed }.also { PetRepository.save(it) }.recordId()

    /**
     * The pet id is passed as a Long extra under pet_id only when given; otherwise the screen
     * starts without it.
     */
    private fun <T : Activity> start(type: Class<T>, petId: Long? = null): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        if (petId != null) intent.putExtra("pet_id", petId)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun type(activity: Activity, id: Int, text: String) =
        activity.findViewById<EditText>(id).setText(text)

    /**
     * Opens the meal chooser and picks by its position in the list.
     */
    private fun pickMeal(page: Activity, index: Int) {
        click(page, R.id.layout_meal)
        pickFromDialog(index)
    }

    @Test
    fun recordFeedingSavesMealTimeAndAmount() {
        val petId = newPet()
        val page = start(RecordFeedingActivity::class.java, petId)
        // Index 1 is 午餐, as the saved meal shows below.
        pickMeal(page, 1)
        click(page, R.id.layout_time)
        dialogView().findViewById<NumberPicker>(R.id.picker_hour).value = 7
        dialogView().findViewById<NumberPicker>(R.id.picker_minute).value = 5
        dialogView().findViewById<View>(R.id.btn_confirm).performClick()
        idle()
        // Hour 7 and minute 5 are shown zero-padded as 07:05.
        assertEquals("07:05", page.findViewById<TextView>(R.id.tv_time).text.toString())
        // The surrounding spaces are there to show the amount is trimmed before parsing: 60 is
        // saved.
        type(page, R.id.et_amount, " 60 ")
        type(page, R.id.et_note, "换新粮")
        click(page, R.id.btn_save)
        val saved = PetFeedingRepository.listToday(petId).single()
        assertEquals(listOf("午餐", "07:05", "换新粮"), listOf(saved.mealType, saved.timeText, saved.note))
        assertEquals(60, saved.amountGram)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertTrue(page.isFinishing)
    }

    @Test
    fun feedingRecordShowsTodayLogAndScheduleAndOpensRecording() {
        val petId = newPet()
        PetFeedingRepository.addRecord(petId, "早餐", "狗粮", 60, "08:00", "")
        val page = start(FeedingRecordActivity::class.java, petId)
        assertEquals("60g", page.findViewById<TextView>(R.id.tv_total).text.toString())
        assertEquals("1次", page.findViewById<TextView>(R.id.tv_count).text.toString())
        // 60g falls inside 55-95g, so the status reads 正常.
        assertEquals("正常", page.findViewById<TextView>(R.id.tv_status).text.toString())
        val log = page.findViewById<RecyclerView>(R.id.rv_today)
        assertEquals(listOf("早餐", "08:00 · 狗粮", "60g", "已完成"), texts(log.getChildAt(0)))
        // The schedule lists three meals with their times, then the breed's daily recommended
        // range.
        assertEquals(
            listOf("早餐", "08:00", "午餐", "12:00", "晚餐", "18:00", "每日推荐量", "55-95g"),
            texts(page.findViewById(R.id.layout_schedule_rows)),
        )
        click(page, R.id.btn_record_feeding)
        val next = shadowOf(page).nextStartedActivity
        assertEquals(RecordFeedingActivity::class.java.name, next.component?.className)
        // The record screen gets the same pet id; −1L appears only if the extra is missing.
        assertEquals(petId, next.getLongExtra("pet_id", -1L))
    }

    @Test
    fun feedingAmountListsFeedingGuidesAndOpensOne() {
        val page = start(FeedingAmountActivity::class.java, newPet())
        val list = page.findViewById<RecyclerView>(R.id.rv_guides)
        val guides = GuideArticleRepository.list(GuideArticleRepository.Category.FEEDING)
        assertTrue(guides.isNotEmpty())
        val others = titlesElsewhere(GuideArticleRepository.Category.FEEDING)
        // No feeding guide title occurs among the titles titlesElsewhere gathers for the other
        // categories.
        assertTrue(guides.none { it.title in others })
        assertEquals(guides.size, list.adapter!!.itemCount)
        list.getChildAt(0).performClick()
        idle()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, next.component?.className)
        // The detail screen is told the category under the raw key article_category.
        assertEquals("FEEDING", next.getStringExtra("article_category"))
    }

    @Test
    fun recipesListHotArticlesAndOpenOne() {
        val page = start(RecipeActivity::class.java, newPet())
        val list = page.findViewById<RecyclerView>(R.id.rv_recipes)
        assertEquals(DiscoverRepository.loadHotArticles().size, list.adapter!!.itemCount)
        // Guards against the count comparison above passing with both lists empty.
        assertTrue(list.adapter!!.itemCount > 0)
        list.getChildAt(0).performClick()
        idle()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, next.component?.className)
        assertTrue(next.hasExtra("article_sort_order"))
    }

    @Test
    fun weightRecordAddsWeightAndListsHistory() {
        val petId = newPet()
        val page = start(WeightRecordActivity::class.java, petId)
        // With no weights yet, the empty message is visible.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_empty).visibility)
        type(page, R.id.et_weight, "4.5")
        click(page, R.id.btn_add_weight)
        assertEquals(listOf(4.5f), PetWeightRepository.listByPet(petId).map { it.weightKg })
        assertEquals("4.5", page.findViewById<TextView>(R.id.tv_current).text.toString())
        assertEquals("4.5", page.findViewById<TextView>(R.id.tv_min).text.toString())
        // Growth reads - because there is no weight from last month to compare with.
        assertEquals("-", page.findViewById<TextView>(R.id.tv_growth).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.tv_empty).visibility)
        val row = page.findViewById<RecyclerView>(R.id.rv_history).getChildAt(0)
        val today = LocalDate.now()
        // History rows show the weight with kg and the date unpadded in 年月日 form.
        assertEquals(listOf("4.5 kg", "${today.year}年${today.monthValue}月${today.dayOfMonth}日"), texts(row))
    }

    @Test
    fun pickersReturnWhatIsPicked() {
        val page = start(WeightRecordActivity::class.java, newPet())
        // LocalDate.MIN is a starting value that no pick returns, so the next assertion proves the
        // callback ran.
        var date: LocalDate? = LocalDate.MIN
        AppDatePickerDialog.show(page, DatePickerConfig(initialDate = LocalDate.of(2026, 3, 10)), onResult = { date = it })
        idle()
        // The today button returns the current date, whatever the initial date was.
        dialogView().findViewById<View>(R.id.btn_today).performClick()
        assertEquals(LocalDate.now(), date)
        var time: LocalTime? = null
        AppTimePickerDialog.show(page, TimePickerConfig(LocalTime.of(9, 30)), { time = it })
        idle()
        dialogView().findViewById<NumberPicker>(R.id.picker_minute).value = 45
        dialogView().findViewById<View>(R.id.btn_confirm).performClick()
        // Only the minute changed, so the hour stays at the initial 9.
        assertEquals(LocalTime.of(9, 45), time)
        AppTimePickerDialog.show(page, TimePickerConfig(LocalTime.of(15, 30), is24HourView = false), { time = it })
        idle()
        // In the 12-hour view 15:30 shows hour 3; confirming still returns 15:30, so the afternoon
        // half is kept.
        assertEquals(3, dialogView().findViewById<NumberPicker>(R.id.picker_hour).value)
        dialogView().findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals(LocalTime.of(15, 30), time)
        var unit = ""
        AppUnitPickerDialog.show(page, UnitPickerConfig("罐"), { unit = it })
        idle()
        // Confirming without changing anything returns the initial unit unchanged.
        dialogView().findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("罐", unit)
    }

    @Test
    fun emptyAmountIsRefusedAndNothingSaved() {
        val petId = newPet()
        val page = start(RecordFeedingActivity::class.java, petId)
        pickMeal(page, 0)
        click(page, R.id.btn_save)
        // A meal is chosen but the amount is empty, so saving is refused in a dialog, nothing is
        // stored and the screen stays open.
        assertTrue("请选择餐次并输入有效的喂食量" in texts(dialogView()))
        assertTrue(PetFeedingRepository.listByPet(petId).isEmpty())
        assertFalse(page.isFinishing)
    }

    @Test
    fun zeroWeightIsRefused() {
        val petId = newPet()
        val page = start(WeightRecordActivity::class.java, petId)
        type(page, R.id.et_weight, "0")
        click(page, R.id.btn_add_weight)
        // A weight of 0 is refused like an empty one, and nothing is stored.
        assertTrue("请输入有效的体重" in texts(dialogView()))
        assertTrue(PetWeightRepository.listByPet(petId).isEmpty())
    }

    @Test
    fun feedingAboveTheRelaxedRangeReadsTooMuch() {
        // 柯基 adult: 55-95g, relaxed upper bound 114g.
        val petId = newPet()
        // 115g is one gram over the relaxed bound; amounts are whole grams, so it is the smallest
        // amount that reads 偏多.
        PetFeedingRepository.addRecord(petId, "早餐", "", 115, "08:00", "")
        val page = start(FeedingRecordActivity::class.java, petId)
        assertEquals("偏多", page.findViewById<TextView>(R.id.tv_status).text.toString())
    }

    @Test
    fun growthComparesWithLastMonthsLatestWeight() {
        val petId = newPet()
        // Saved straight through the model with a timestamp one month back, so it counts as last
        // month's latest weight.
        PetWeightRecord().apply {
            this.petId = petId
            weightKg = 4.2f
            recordedAtMillis = ZonedDateTime.now().minusMonths(1).toInstant().toEpochMilli()
        }.save()
        val page = start(WeightRecordActivity::class.java, petId)
        type(page, R.id.et_weight, "4.6")
        click(page, R.id.btn_add_weight)
        // Growth is the new weight minus last month's, 4.6 − 4.2 = 0.4, shown with a sign and one
        // decimal.
        assertEquals("+0.4", page.findViewById<TextView>(R.id.tv_growth).text.toString())
        // The minimum covers every record for the pet, so last month's 4.2 beats today's 4.6.
        assertEquals("4.2", page.findViewById<TextView>(R.id.tv_min).text.toString())
    }

    @Test
    fun yearMonthPickerReturnsFirstDayOfTheShownMonth() {
        val page = start(WeightRecordActivity::class.java, newPet())
        var date: LocalDate? = null
        AppDatePickerDialog.show(page, DatePickerConfig(LocalDate.of(2026, 3, 10), hideDay = true), onResult = { date = it })
        idle()
        // hideDay hides the day calendar, leaving a year-month picker.
        assertEquals(View.GONE, dialogView().findViewById<View>(R.id.calendar_view).visibility)
        dialogView().findViewById<View>(R.id.btn_next_month).performClick()
        dialogView().findViewById<View>(R.id.tv_month).performClick()
        // Next month moves March 2026 to April, and tapping the month label returns its first day,
        // 2026-04-01.
        assertEquals(LocalDate.of(2026, 4, 1), date)
    }
}
