/*
 * Creates a new diary entry or, when a positive diary id arrives in the intent, loads that entry
 * so its title and content can be edited. initView reads the pet id, diary id and date from the
 * intent, lets a stored entry override them, and shows the entry's date and time. saveDiary checks
 * the title, then either updates the existing entry or adds a new one under a resolved pet. When
 * no pet id is known and several pets exist, resolvePetId asks the user to pick one and presses
 * the save button again, so saveDiary reruns with the chosen id.
 */
package com.lannorel.mcjl.ui.activity

import android.app.Activity
import android.graphics.Color
import androidx.appcompat.app.AlertDialog
import com.lannorel.mcjl.R
import com.lannorel.mcjl.data.PetDiaryRepository
import com.lannorel.mcjl.data.PetRepository
import com.lannorel.mcjl.databinding.ActivityAddDiaryBinding
import com.lannorel.mcjl.model.PetDiaryEntry
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.base.BaseActivity

/** 新增或编辑日记：填写内容，可选择宠物 */
class AddDiaryActivity : BaseActivity<ActivityAddDiaryBinding>() {

    companion object {
        const val EXTRA_DATE_YMD = "date_ymd"
        const val EXTRA_DIARY_ID = "diary_id"
        private const val INVALID_PET_ID = -1L
        private const val INVALID_DIARY_ID = -1L
    }

    /**
     * Stays INVALID_PET_ID (-1) until it comes from the intent, an edited entry, the only stored
     * pet, or the picker dialog; any value <= 0 is treated as unset.
     */
    private var petId: Long = INVALID_PET_ID
    /**
     * Both default to the moment the screen opens; a date extra replaces dateYmd, and an edited
     * entry replaces both.
     */
    private var dateYmd: String = PetDiaryRepository.todayYmd()
    private var timeText: String = PetDiaryRepository.nowTimeText()
    private var diaryId: Long = INVALID_DIARY_ID
    private var editingEntry: PetDiaryEntry? = null

    override fun initView() {
        petId = intent.getLongExtra("pet_id", INVALID_PET_ID)
        diaryId = intent.getLongExtra(EXTRA_DIARY_ID, INVALID_DIARY_ID)
        intent.getStringExtra(EXTRA_DATE_YMD)?.let { dateYmd = it }

        // Only positive ids switch to edit mode; an id that no longer resolves to an entry closes
        // the screen instead of showing an empty form.
        if (diaryId > 0) {
            val entry = PetDiaryRepository.findById(diaryId)
            editingEntry = entry
            if (entry == null) {
                finish()
                return
            }
            petId = entry.petId
            dateYmd = entry.dateYmd
            timeText = entry.timeText
            binding.etTitle.setText(entry.title)
            binding.etContent.setText(entry.content)
            binding.tvTitle.setText(R.string.diary_edit_title)
        }
        // With exactly one pet the choice is made up front, so saving never has to ask; with zero
        // or several pets petId stays unset until resolvePetId runs.
        if (petId <= 0) {
            val pets = PetRepository.listAll()
            if (pets.size == 1) petId = pets.first().recordId()
        }

        binding.btnBack.setOnClickListener { finish() }
        binding.btnSave.setOnClickListener { saveDiary() }

        binding.tvDatetime.text = PetDiaryRepository.formatEntryTime(dateYmd, timeText)
        applyThemeColors()
    }

    override fun applyAppTheme() {
        super.applyAppTheme()
        applyThemeColors()
    }

    override fun initData() = Unit

    private fun saveDiary() {
        val title = binding.etTitle.text?.toString()?.trim().orEmpty()
        if (title.isBlank()) {
            showToast(R.string.diary_title_required)
            return
        }
        val content = binding.etContent.text?.toString()?.trim().orEmpty()
        // Edit mode changes only title and content; the entry's pet, date and time are left as
        // they were. A failed update keeps the screen open with no message.
        if (diaryId > 0L) {
            if (PetDiaryRepository.updateEntry(diaryId, title, content)) {
                showToast(R.string.diary_saved, 1500)
                setResult(Activity.RESULT_OK)
                finish()
            }
            return
        }
        // A null result means either the screen is closing or a picker dialog is waiting for a
        // choice, so nothing is saved on this pass.
        val resolvedPetId = resolvePetId() ?: return
        if (PetDiaryRepository.addEntry(resolvedPetId, title, content, dateYmd, timeText) > 0L) {
            showToast(R.string.diary_saved, 1500)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * Returns an id only when one is already known or exactly one pet exists; otherwise it closes
     * the screen (no pets) or opens a picker, and returns null in both cases.
     */
    private fun resolvePetId(): Long? {
        if (petId > 0) return petId
        val pets = PetRepository.listAll()
        if (pets.isEmpty()) {
            showToast(R.string.diary_need_pet)
            finish()
            return null
        }
        if (pets.size == 1) return pets.first().recordId()
        val names = pets.map { "${PetDiaryRepository.petEmoji(it)} ${it.name}" }
        // After a pet is picked, saving is retried with the chosen id
        AlertDialog.Builder(this)
            .setTitle(R.string.diary_select_pet)
            .setItems(names.toTypedArray()) { _, which ->
                petId = pets[which].recordId()
                // Going through the button runs the title check again, and because petId is now
                // positive, resolvePetId returns at its first check.
                binding.btnSave.performClick()
            }
            .show()
        return null
    }

    /**
     * Runs from initView and again on every theme reapply, so each color is read from the current
     * palette each time.
     */
    private fun applyThemeColors() {
        val palette = ThemeManager.getCurrentPalette(this)
        ThemeApplier.applyPageBackground(binding.addDiaryRoot)
        binding.tvTitle.setTextColor(palette.textPrimary)
        binding.tvDatetime.setTextColor(Color.parseColor("#9B9B9B"))
        ThemeApplier.applyDiaryContentCard(binding.cardContent)
        binding.etTitle.setTextColor(Color.parseColor("#1F2937"))
        binding.etTitle.setHintTextColor(Color.parseColor("#1F2937"))
        ThemeApplier.applyAddPetHint(binding.etContent, palette)
        ThemeApplier.applyPrimaryPillButton(binding.btnSave, palette)
    }
}
