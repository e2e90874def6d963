/*
 * Diary and expenses: the Home tab's entries open the diary and expense screens; the diary shows
 * the week strip and the chosen day's entries and adds entries, one entry is shown, favorited and
 * edited, expenses are listed with their totals and added with the date picker; an empty title or
 * amount is refused.
 */
package com.lannorel.mcjl

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lannorel.mcjl.data.PetDiaryRepository
import com.lannorel.mcjl.data.PetExpenseRepository
import com.lannorel.mcjl.data.PetRepository
import com.lannorel.mcjl.model.MyPet
import com.lannorel.mcjl.ui.activity.AddDiaryActivity
import com.lannorel.mcjl.ui.activity.AddExpenseActivity
import com.lannorel.mcjl.ui.activity.DiaryActivity
import com.lannorel.mcjl.ui.activity.ExpenseActivity
import com.lannorel.mcjl.ui.activity.ViewDiaryActivity
import com.lannorel.mcjl.ui.activity.main.MainActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DiaryTest {

    private val ymd = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    /**
     * Builds the activity with Robolectric's setup(), which runs it through create, start and
     * resume so its views exist; a null intent lets Robolectric use its default intent for that
     * class.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    /**
     * Collects from the activity's whole window, so any text laid out on the page counts, not only
     * one view.
     */
    private fun shown(activity: Activity) = texts(activity.window.decorView)

    /**
     * Reads the most recent dialog; if none has been shown, or the dialog has no window, the call
     * fails the test instead of returning an empty list.
     */
    private fun dialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /**
     * Gender defaults to 1, the case the tests expect to show with 🐶; passing 2 gives the 🐱 shown
     * for 咪咪 further down.
     */
    private fun savePet(name: String, gender: Int = 1): MyPet =
        MyPet().apply { this.name = name; this.gender = gender }.also { PetRepository.save(it) }

    /**
     * Every click in this class goes through here, so idle() always follows the click before the
     * next assertion reads state.
     */
    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Only fills the field; nothing reads the value until a save button is clicked.
     */
    private fun type(activity: Activity, id: Int, text: String) =
        activity.findViewById<EditText>(id).setText(text)

    @Test
    fun homeEntriesOpenTheDiaryAndExpenseScreens() {
        // A saved pet exists before MainActivity starts.
        savePet("豆豆")
        val main = start(MainActivity::class.java)
        val features = main.findViewById<RecyclerView>(R.id.rv_features)
        // Each title is matched against the texts of the feature tiles currently attached to the
        // list, and the first tile containing it is clicked.
        for ((title, screen) in mapOf("日记" to DiaryActivity::class.java, "花费" to ExpenseActivity::class.java)) {
            (0 until features.childCount).map { features.getChildAt(it) }.first { title in texts(it) }.performClick()
            idle()
            // nextStartedActivity takes the next started intent off the shadow's queue, so each
            // loop pass checks only the screen its own click opened.
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun diaryShowsTheWeekAndTheChosenDaysEntriesAndAddsOne() {
        val pet = savePet("豆豆")
        val today = LocalDate.now()
        // Keeps the second day in the same Monday-first week as today: on a Monday (value 1) it is
        // Tuesday, otherwise the day before; for a Wednesday, other is Tuesday.
        val other = if (today.dayOfWeek.value == 1) today.plusDays(1) else today.minusDays(1)
        PetDiaryRepository.addEntry(pet.recordId(), "散步", "去了公园", today.format(ymd), "08:00")
        PetDiaryRepository.addEntry(pet.recordId(), "洗澡", "", other.format(ymd), "09:00")
        val page = start(DiaryActivity::class.java)
        val week = page.findViewById<RecyclerView>(R.id.rv_week_days)
        // The week strip always has seven cells.
        assertEquals(7, week.adapter!!.itemCount)
        // On entry only the day selected at start is listed, so today's entry shows and the other
        // day's does not.
        assertTrue("散步" in shown(page))
        assertTrue("洗澡" !in shown(page))

        // Cells are placed Monday at 0 through Sunday at 6, so dayOfWeek.value - 1 is the cell's
        // position; scrolling first makes sure its view holder is bound.
        week.scrollToPosition(other.dayOfWeek.value - 1)
        idle()
        // The !! fails the test if that position has no bound view after the scroll.
        val otherCell = week.findViewHolderForAdapterPosition(other.dayOfWeek.value - 1)!!.itemView
        assertTrue(other.dayOfMonth.toString() in texts(otherCell))
        otherCell.performClick()
        idle()
        assertTrue("洗澡" in shown(page))
        // After choosing the other day the list swaps: its entry appears and today's disappears.
        assertTrue("散步" !in shown(page))

        click(page, R.id.btn_add_diary)
        val next = shadowOf(page).nextStartedActivity
        assertEquals(AddDiaryActivity::class.java.name, next.component?.className)
        // The add screen receives the selected day, not today, under the extra date_ymd in
        // yyyy-MM-dd form.
        assertEquals(other.format(ymd), next.getStringExtra("date_ymd"))

        val add = start(AddDiaryActivity::class.java, next)
        type(add, R.id.et_title, "晒太阳")
        type(add, R.id.et_content, "睡了一下午")
        click(add, R.id.btn_save)
        val saved = PetDiaryRepository.listByDate(other.format(ymd), pet.recordId()).first { it.title == "晒太阳" }
        assertEquals("睡了一下午", saved.content)
        // Three counts both entries added through the repository plus the one saved through the
        // screen.
        assertEquals(3, PetRepository.findById(pet.recordId())!!.diaryCount)
        assertTrue(add.isFinishing)
        // The add screen finishes with RESULT_OK so the diary list can react.
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
    }

    @Test
    fun viewDiaryShowsOneEntryTogglesFavoriteAndEdits() {
        val pet = savePet("豆豆")
        // addEntry returns the new entry's id, used below to read the stored entry back.
        val id = PetDiaryRepository.addEntry(pet.recordId(), "散步", "去了公园", PetDiaryRepository.todayYmd(), "08:00")
        val list = start(DiaryActivity::class.java)
        // Opens the first row of the diary list; only one entry exists for today.
        list.findViewById<RecyclerView>(R.id.rv_diaries).getChildAt(0).performClick()
        idle()
        val open = shadowOf(list).nextStartedActivity
        assertEquals(ViewDiaryActivity::class.java.name, open.component?.className)

        val page = start(ViewDiaryActivity::class.java, open)
        // The time line shows today's date as 今天 followed by the entry's time.
        assertTrue(shown(page).containsAll(listOf("散步", "今天 08:00", "去了公园", "收藏")))
        click(page, R.id.btn_favorite)
        assertTrue(PetDiaryRepository.findById(id)!!.favorited)
        // The button label changes from 收藏 to 已收藏 once the entry is favorited.
        assertTrue("已收藏" in shown(page))

        click(page, R.id.btn_edit)
        val edit = shadowOf(page).nextStartedActivity
        assertEquals(AddDiaryActivity::class.java.name, edit.component?.className)
        val editor = start(AddDiaryActivity::class.java, edit)
        assertEquals("散步", editor.findViewById<EditText>(R.id.et_title).text.toString())
        // Opened from the view screen, the add screen is in edit mode: the title is prefilled and
        // the header reads 编辑日记.
        assertTrue("编辑日记" in shown(editor))
        type(editor, R.id.et_title, "公园散步")
        click(editor, R.id.btn_save)
        assertEquals("公园散步", PetDiaryRepository.findById(id)!!.title)
        // Editing changes the entry in place: today still has one entry, not a second copy.
        assertEquals(1, PetDiaryRepository.listByDate(PetDiaryRepository.todayYmd()).size)
    }

    @Test
    fun expensesAreListedWithTotalsAndAddedWithTheDatePicker() {
        val pet = savePet("豆豆")
        val today = LocalDate.now()
        PetExpenseRepository.addExpense(pet.recordId(), "猫粮", "食品", 12.5, today.format(ymd), "")
        val page = start(ExpenseActivity::class.java)
        // The monthly total is shown with a yuan sign and two decimals, so 12.5 reads ¥12.50.
        assertEquals("¥12.50", page.findViewById<TextView>(R.id.tv_monthly).text.toString())
        assertEquals("1", page.findViewById<TextView>(R.id.tv_count).text.toString())
        val row = page.findViewById<RecyclerView>(R.id.rv_expenses).getChildAt(0)
        // Row texts in order: title, pet line with the pet's emoji and an unpadded month and day,
        // the amount as a negative, then the category.
        assertEquals(listOf("猫粮", "🐶 豆豆 · ${today.monthValue}月${today.dayOfMonth}日", "-¥12.50", "食品"), texts(row))
        click(page, R.id.btn_add_expense)
        val next = shadowOf(page).nextStartedActivity
        assertEquals(AddExpenseActivity::class.java.name, next.component?.className)

        val add = start(AddExpenseActivity::class.java, next)
        assertEquals("🐶 豆豆", add.findViewById<TextView>(R.id.tv_pet).text.toString())
        val grid = add.findViewById<ViewGroup>(R.id.grid_category)
        (0 until grid.childCount).map { grid.getChildAt(it) as TextView }.first { it.text.endsWith("医疗") }.performClick()
        type(add, R.id.et_title, "疫苗")
        type(add, R.id.et_amount, "80")
        click(add, R.id.layout_date)
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.btn_today).performClick()
        idle()
        // The date field shows the picked day unpadded as yyyy/M/d, for example 2026/3/10.
        assertEquals(today.format(DateTimeFormatter.ofPattern("yyyy/M/d")), add.findViewById<TextView>(R.id.tv_date).text.toString())
        click(add, R.id.btn_save)
        val saved = PetExpenseRepository.listAll().first { it.title == "疫苗" }
        assertEquals("医疗", saved.category)
        assertEquals(80.0, saved.amountYuan, 0.0)
        assertEquals(today.format(ymd), saved.dateYmd)
        // The month's total is the seeded 12.5 plus the new 80 = 92.5, both dated today.
        assertEquals(92.5, PetExpenseRepository.monthlyTotalYuan(), 0.0)
        assertTrue(add.isFinishing)
    }

    @Test
    fun anEmptyDiaryTitleIsRefused() {
        savePet("豆豆")
        val add = start(AddDiaryActivity::class.java)
        type(add, R.id.et_content, "只有内容")
        click(add, R.id.btn_save)
        // A missing title is reported in a dialog; nothing is stored and the screen stays open.
        assertTrue("请输入日记标题" in dialogTexts())
        assertTrue(PetDiaryRepository.listRecent().isEmpty())
        assertTrue(!add.isFinishing)
    }

    @Test
    fun withSeveralPetsTheDiaryAsksWhichPetAndSavesUnderTheChosenOne() {
        savePet("豆豆")
        val second = savePet("咪咪", gender = 2)
        val add = start(AddDiaryActivity::class.java)
        type(add, R.id.et_title, "第一次见面")
        click(add, R.id.btn_save)
        // With two pets saved, saving asks which pet, listing each with the emoji for its gender.
        assertTrue(listOf("🐶 豆豆", "🐱 咪咪").all { it in dialogTexts() })
        // Index 1 is 咪咪, the second pet listed, as the next assertion checks.
        pickFromDialog(1)
        assertEquals(second.recordId(), PetDiaryRepository.listRecent().single().petId)
    }

    @Test
    fun theExpenseFormRefusesAMissingPetAndAnEmptyOrZeroAmount() {
        savePet("豆豆")
        savePet("咪咪")
        val add = start(AddExpenseActivity::class.java)
        type(add, R.id.et_title, "猫砂")
        type(add, R.id.et_amount, "30")
        click(add, R.id.btn_save)
        // With two pets and none chosen yet, saving is refused with 请选择宠物 before the amount is
        // checked.
        assertTrue("请选择宠物" in dialogTexts())
        click(add, R.id.layout_pet)
        pickFromDialog(0)
        // Both an empty amount and 0 get the same refusal, so only an amount above zero passes.
        for (amount in listOf("", "0")) {
            type(add, R.id.et_amount, amount)
            click(add, R.id.btn_save)
            assertTrue("请填写名称和大于 0 的金额" in dialogTexts())
        }
        assertTrue(PetExpenseRepository.listAll().isEmpty())
        assertTrue(!add.isFinishing)
    }
}
