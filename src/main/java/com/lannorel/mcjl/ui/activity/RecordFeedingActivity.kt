/*
 * Lets the user log one feeding for the pet whose id arrives in the "pet_id" extra. The meal comes
 * from a string-array list and the time from the app's picker; the amount and note are typed in.
 * The two pickers write selectedMeal and selectedTime, and saveRecord reads them together with the
 * text fields. On success it hands everything to PetFeedingRepository and returns RESULT_OK to the
 * caller.
 */
package com.lannorel.mcjl.ui.activity

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.lannorel.mcjl.R
import com.lannorel.mcjl.data.PetFeedingRepository
import com.lannorel.mcjl.data.PetRepository
import com.lannorel.mcjl.databinding.ActivityRecordFeedingBinding
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.base.BaseActivity
import com.lannorel.mcjl.ui.picker.AppTimePickerDialog
import com.lannorel.mcjl.ui.picker.TimePickerConfig
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * 记录一次喂食（通过 pet_id 关联宠物）。
 */
class RecordFeedingActivity : BaseActivity<ActivityRecordFeedingBinding>() {

    /**
     * -1 is the value used when the extra is absent, and initView closes the page when no pet
     * matches it.
     */
    private var petId: Long = -1L
    private var selectedMeal = ""
    /**
     * Set to the clock time when the activity object is created, so the time row shows a value
     * before the picker is ever opened.
     */
    private var selectedTime: LocalTime = LocalTime.now()
    private val timeFmt: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    override fun initView() {
        petId = intent.getLongExtra("pet_id", -1L)
        // A missing or unknown id ends the page before any listener is attached, so nothing can be
        // saved for a nonexistent pet.
        if (PetRepository.findById(petId) == null) {
            finish()
            return
        }
        binding.btnBack.setOnClickListener { finish() }
        binding.layoutMeal.setOnClickListener { showMealPicker() }
        binding.layoutTime.setOnClickListener { showTimePicker() }
        binding.btnSave.setOnClickListener { saveRecord() }
        binding.tvTime.text = selectedTime.format(timeFmt)
        applyThemeColors()
    }

    override fun onResume() {
        super.onResume()
        applyThemeColors()
    }

    override fun applyAppTheme() {
        super.applyAppTheme()
        applyThemeColors()
    }

    private fun showMealPicker() {
        val options = resources.getStringArray(R.array.feeding_meal_options)
        AlertDialog.Builder(this)
            .setTitle(R.string.record_feeding_meal)
            .setItems(options) { _, which ->
                selectedMeal = options[which]
                binding.tvMeal.text = selectedMeal
            }
            .show()
    }

    private fun showTimePicker() {
        // A null result is ignored and the previous time is kept, and showClearButton = false also
        // turns off clearing in the picker.
        AppTimePickerDialog.show(this, TimePickerConfig(selectedTime, showClearButton = false), { picked ->
            if (picked != null) {
                selectedTime = picked
                binding.tvTime.text = picked.format(timeFmt)
            }
        })
    }

    private fun saveRecord() {
        if (selectedMeal.isBlank()) {
            showToast(R.string.record_feeding_invalid)
            return
        }
        // The text is trimmed and then parsed as an Int, so " 3 " gives 3. An empty field, "abc",
        // "0" or "-2" all reach the invalid toast below.
        val amount = binding.etAmount.text?.toString()?.trim()?.toIntOrNull()
        if (amount == null || amount <= 0) {
            showToast(R.string.record_feeding_invalid)
            return
        }
        val note = binding.etNote.text?.toString()?.trim().orEmpty()
        // The time is stored as HH:mm text, so 7:05 in the morning becomes "07:05".
        val timeText = selectedTime.format(timeFmt)
        val ok = PetFeedingRepository.addRecord(
            petId = petId,
            mealType = selectedMeal,
            foodName = "",
            amountGram = amount,
            timeText = timeText,
            note = note
        )
        // When addRecord returns false, the page stays open with the entered values and nothing is
        // shown.
        if (ok) {
            showToast(R.string.record_feeding_saved, 1500L)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun applyThemeColors() {
        val p = ThemeManager.getCurrentPalette(this)
        ThemeApplier.applyPageBackground(binding.recordFeedingRoot)
        binding.tvTitle.setTextColor(p.textPrimary)
        ThemeApplier.applyRecordCard(binding.cardForm, p)
        ThemeApplier.applyAddPetInputBackground(binding.layoutMeal, p)
        ThemeApplier.applyAddPetInputBackground(binding.layoutTime, p)
        ThemeApplier.applyAddPetHint(binding.etAmount, p)
        ThemeApplier.applyAddPetHint(binding.etNote, p)
        binding.tvMeal.setTextColor(p.textPrimary)
        binding.tvTime.setTextColor(p.textPrimary)
        ThemeApplier.applyPrimaryPillButton(binding.btnSave, p)
    }

    override fun initData() = Unit
}
