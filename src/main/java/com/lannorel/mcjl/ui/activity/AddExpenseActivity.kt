/*
 * Collects a pet, category, title, amount, date and note and saves them as one expense record.
 * initView wires the pet picker, date picker and save button, builds one TextView chip per
 * category into a two-column grid, and preselects the first category, today's date, and the pet
 * when only one exists. The selected pet, category and date live in fields that the pickers and
 * chips update and that saveExpense reads after validating the form. applyThemeColors repaints the
 * whole form from the current palette, including which chip looks selected, so it reruns on theme
 * change and after each category click.
 */
package com.lannorel.mcjl.ui.activity

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.widget.GridLayout
import androidx.appcompat.app.AlertDialog
import com.lannorel.mcjl.R
import com.lannorel.mcjl.data.PetExpenseRepository
import com.lannorel.mcjl.data.PetRepository
import com.lannorel.mcjl.databinding.ActivityAddExpenseBinding
import com.lannorel.mcjl.model.MyPet
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.base.BaseActivity
import com.lannorel.mcjl.ui.picker.AppDatePickerDialog
import com.lannorel.mcjl.ui.picker.DatePickerConfig
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import android.widget.TextView

/** 新增爱宠消费 */
class AddExpenseActivity : BaseActivity<ActivityAddExpenseBinding>() {

    /**
     * Null until the user picks a pet or exactly one pet exists; saveExpense refuses to save while
     * it is null.
     */
    private var selectedPet: MyPet? = null
    private var selectedCategory: String = PetExpenseRepository.categories.first()
    private var selectedDate: LocalDate = LocalDate.now()
    /**
     * The display pattern leaves a single-digit month and day unpadded, while the storage pattern
     * pads both to two digits.
     */
    private val displayDateFmt = DateTimeFormatter.ofPattern("yyyy/M/d")
    private val storageDateFmt = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    /**
     * Kept in the same order as PetExpenseRepository.categories, so applyThemeColors can pair each
     * view with its category by index.
     */
    private val categoryViews = mutableListOf<TextView>()

    override fun initView() {
        binding.btnBack.setOnClickListener { finish() }
        binding.layoutPet.setOnClickListener { showPetPicker() }
        binding.layoutDate.setOnClickListener { showDatePicker() }
        binding.btnSave.setOnClickListener { saveExpense() }

        // applyThemeColors at the end of initView indexes categoryViews, so the grid has to be
        // built first.
        buildCategoryGrid()
        selectCategory(selectedCategory)
        binding.tvDate.text = selectedDate.format(displayDateFmt)

        val pets = PetRepository.listAll()
        if (pets.size == 1) {
            selectPet(pets.first())
        }
        applyThemeColors()
    }

    override fun applyAppTheme() {
        super.applyAppTheme()
        applyThemeColors()
    }

    override fun initData() = Unit

    private fun buildCategoryGrid() {
        // Clearing the grid and categoryViews together keeps the two aligned if the grid is
        // rebuilt.
        binding.gridCategory.removeAllViews()
        categoryViews.clear()
        val density = resources.displayMetrics.density
        // Converts dp to pixels: at density 2.0, gap is 16 px and each cell is 96 px high.
        val gap = (8 * density).toInt()
        val cellHeight = (48 * density).toInt()

        PetExpenseRepository.categories.forEachIndexed { index, category ->
            val tv = TextView(this).apply {
                text = PetExpenseRepository.categoryChipLabel(category)
                gravity = Gravity.CENTER
                textSize = 14f
                setOnClickListener {
                    selectCategory(category)
                    applyThemeColors()
                }
            }
            categoryViews.add(tv)

            // "其他" takes a full-width row of its own
            val isFullWidth = category == "其他"
            // Other categories fill two columns in reading order: index 0 goes to row 0, col 0,
            // and index 3 to row 1, col 1. "其他" is always placed on row 2, spanning both columns,
            // whatever its index.
            val row = if (isFullWidth) 2 else index / 2
            val col = if (isFullWidth) 0 else index % 2
            val colSpan = if (isFullWidth) 2 else 1

            val lp = GridLayout.LayoutParams().apply {
                // A width of 0 with column weight 1f makes the two columns share the grid width
                // equally.
                width = 0
                height = cellHeight
                columnSpec = GridLayout.spec(col, colSpan, 1f)
                rowSpec = GridLayout.spec(row)
                // The second column gets a full gap on its left, and every row after the first
                // gets a full gap above, to separate neighbouring cells.
                setMargins(
                    if (col == 1) gap else gap / 2,
                    if (row > 0) gap else 0,
                    gap / 2,
                    0
                )
            }
            binding.gridCategory.addView(tv, lp)
        }
    }

    /**
     * Only records the choice; the chip highlight changes the next time applyThemeColors runs,
     * which the chip click handler triggers right after.
     */
    private fun selectCategory(category: String) {
        selectedCategory = category
    }

    private fun selectPet(pet: MyPet) {
        selectedPet = pet
        binding.tvPet.text = PetExpenseRepository.petLine(pet)
    }

    /**
     * Reads the pet list fresh each time; with no pets an expense cannot be saved, so the screen
     * closes after the toast.
     */
    private fun showPetPicker() {
        val pets = PetRepository.listAll()
        if (pets.isEmpty()) {
            showToast(R.string.expense_need_pet)
            finish()
            return
        }
        val names = pets.map { PetExpenseRepository.petLine(it) }
        AlertDialog.Builder(this)
            .setTitle(R.string.expense_select_pet)
            .setItems(names.toTypedArray()) { _, which ->
                selectPet(pets[which])
                applyThemeColors()
            }
            .show()
    }

    private fun showDatePicker() {
        AppDatePickerDialog.show(
            this,
            DatePickerConfig(initialDate = selectedDate),
            { date ->
                if (date != null) {
                    selectedDate = date
                    binding.tvDate.text = selectedDate.format(displayDateFmt)
                }
            }
        )
    }

    /**
     * Checks pet, then title, then amount, stopping with a toast at the first failure; the record
     * is added only after all three pass.
     */
    private fun saveExpense() {
        val pet = selectedPet
        if (pet == null) {
            showToast(R.string.expense_select_pet_hint)
            return
        }
        val title = binding.etTitle.text?.toString()?.trim().orEmpty()
        if (title.isBlank()) {
            showToast(R.string.expense_invalid)
            return
        }
        // Non-numeric, zero and negative amounts are rejected: "12.5" passes, while "0" and "abc"
        // do not. Title and amount problems share the same message.
        val amount = binding.etAmount.text?.toString()?.trim()?.toDoubleOrNull()
        if (amount == null || amount <= 0) {
            showToast(R.string.expense_invalid)
            return
        }
        val note = binding.etNote.text?.toString()?.trim().orEmpty()
        val dateYmd = selectedDate.format(storageDateFmt)
        // A false result leaves the form open with its input intact.
        if (PetExpenseRepository.addExpense(
                pet.recordId(),
                title,
                selectedCategory,
                amount,
                dateYmd,
                note
            )
        ) {
            showToast(R.string.expense_saved, 1500)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun applyThemeColors() {
        val palette = ThemeManager.getCurrentPalette(this)
        ThemeApplier.applyPageBackground(binding.addExpenseRoot)
        binding.tvTitle.setTextColor(palette.textPrimary)
        ThemeApplier.applyRecordCard(binding.cardForm, palette)

        ThemeApplier.applyAddPetInputBackground(binding.layoutPet, palette)
        ThemeApplier.applyAddPetInputBackground(binding.etTitle, palette)
        ThemeApplier.applyAddPetInputBackground(binding.etAmount, palette)
        ThemeApplier.applyAddPetInputBackground(binding.layoutDate, palette)
        ThemeApplier.applyAddPetInputBackground(binding.etNote, palette)

        ThemeApplier.applyAddPetHint(binding.etTitle, palette)
        ThemeApplier.applyAddPetHint(binding.etAmount, palette)
        ThemeApplier.applyAddPetHint(binding.etNote, palette)

        // The pet row uses the primary text color once a pet is set, and a fixed muted color while
        // it still shows the placeholder.
        binding.tvPet.setTextColor(
            if (selectedPet != null) palette.textPrimary else Color.parseColor("#DCC0C2")
        )
        binding.tvDate.setTextColor(palette.textPrimary)

        // The chip whose category equals selectedCategory is styled as selected and every other
        // chip as unselected.
        categoryViews.forEachIndexed { index, view ->
            val category = PetExpenseRepository.categories[index]
            ThemeApplier.applyAddPetOptionButton(
                view,
                category == selectedCategory,
                palette
            )
        }
        ThemeApplier.applyPrimaryPillButton(binding.btnSave, palette)
    }

}
