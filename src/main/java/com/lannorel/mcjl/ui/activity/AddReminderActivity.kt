/*
 * Lets the user create a reminder or, when started with the record-only extra, a dated event
 * record for one pet, choosing the pet, event type, date, time or all-day and a note. The picked
 * values live in the activity's fields, and the labels are refreshed as each picker returns. Chip
 * and field colours are redrawn by applyThemeColors after every change that affects selection or
 * theme. Saving checks that a pet is chosen. Record mode writes straight to RecordRepository.
 * Reminder mode first needs notification permission on newer Android, then stores the reminder,
 * schedules it and finishes with RESULT_OK.
 */
package com.lannorel.mcjl.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.GridLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.lannorel.mcjl.R
import com.lannorel.mcjl.data.PetReminderRepository
import com.lannorel.mcjl.data.PetRepository
import com.lannorel.mcjl.data.RecordRepository
import com.lannorel.mcjl.databinding.ActivityAddReminderBinding
import com.lannorel.mcjl.model.MyPet
import com.lannorel.mcjl.reminder.ReminderScheduler
import com.lannorel.mcjl.theme.AppThemePalette
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.base.BaseActivity
import com.lannorel.mcjl.ui.dialog.PermissionUsageTipDialog
import com.lannorel.mcjl.ui.picker.AppDatePickerDialog
import com.lannorel.mcjl.ui.picker.AppTimePickerDialog
import com.lannorel.mcjl.ui.picker.DatePickerConfig
import com.lannorel.mcjl.ui.picker.TimePickerConfig
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class AddReminderActivity : BaseActivity<ActivityAddReminderBinding>() {

    /**
     * When true, save() writes an event record through RecordRepository and skips the permission
     * check and scheduling. The title and all-day label also switch to the record strings.
     */
    private val recordOnly by lazy { intent.getBooleanExtra(EXTRA_RECORD_ONLY, false) }

    private var selectedPet: MyPet? = null
    /**
     * Starts on the first event type, so a type is always selected even if the user never taps a
     * chip.
     */
    private var selectedEventType: String = PetReminderRepository.eventTypes.first().id
    private var selectedDate: LocalDate = LocalDate.now()
    private var selectedTime: LocalTime = LocalTime.of(10, 0)
    private var isAllDay: Boolean = false
    /**
     * Set only when a save is waiting on the notification permission dialog. The launcher callback
     * clears it whether or not permission was granted, so a later grant cannot trigger a second
     * save.
     */
    private var pendingSaveAfterPermission = false

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Registered as a field initializer because AndroidX requires activity result launchers to be
     * registered before the activity is started. Only a grant that arrives while a save is pending
     * goes on to persistReminder.
     */
    private val notifyPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            dismissPermissionTipDelayed()
            if (granted && pendingSaveAfterPermission) {
                pendingSaveAfterPermission = false
                persistReminder()
            } else {
                pendingSaveAfterPermission = false
            }
        }

    /**
     * The display format has no zero padding for month and day, while the storage format always
     * pads to two digits. Only the storage format is used to parse the incoming initial date and
     * to write to the repositories.
     */
    private val displayDateFmt = DateTimeFormatter.ofPattern("yyyy/M/d")
    private val storageDateFmt = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    private val timeFmt = DateTimeFormatter.ofPattern("HH:mm")

    /**
     * Holds the generated chips in event-type order with chipOther appended last. applyThemeColors
     * relies on this order to match each chip to its type by index.
     */
    private val typeChipViews = mutableListOf<TextView>()

    override fun initView() {
        // Missing extras read as -1, so only a positive id looks up a pet. An unknown id leaves
        // selectedPet null.
        val petId = intent.getLongExtra("pet_id", -1L)
        if (petId > 0L) selectedPet = PetRepository.findById(petId)

        // A missing or unparsable date string is ignored, and the selection stays on today.
        intent.getStringExtra(EXTRA_INITIAL_DATE)?.let {
            runCatching { LocalDate.parse(it, storageDateFmt) }.getOrNull()?.let { d ->
                selectedDate = d
            }
        }

        binding.btnBack.setOnClickListener { finish() }
        binding.layoutPet.setOnClickListener { showPetPicker() }
        binding.layoutDate.setOnClickListener { showDatePicker() }
        binding.layoutTime.setOnClickListener { showTimePicker() }
        // Turning on all-day only dims and disables the time row; selectedTime is kept. Both
        // persist methods write the fixed all-day text instead of the time while the box is
        // checked.
        binding.cbAllDay.setOnCheckedChangeListener { _, checked ->
            isAllDay = checked
            binding.layoutTime.isEnabled = !checked
            binding.layoutTime.alpha = if (checked) 0.5f else 1f
            applyThemeColors()
        }
        binding.btnSave.setOnClickListener { save() }

        buildEventTypeGrid()
        selectEventType(selectedEventType)
        binding.tvDate.text = selectedDate.format(displayDateFmt)
        binding.tvTime.text = selectedTime.format(timeFmt)
        binding.tvTitle.setText(
            if (recordOnly) R.string.record_add_event_title else R.string.reminder_add_title,
        )
        binding.cbAllDay.setText(if (recordOnly) R.string.record_all_day else R.string.reminder_all_day)

        val pets = PetRepository.listAll()
        // When no pet came with the intent and exactly one pet exists, it is preselected so the
        // user can save without opening the picker.
        if (selectedPet == null && pets.size == 1) {
            selectedPet = pets.first()
        }
        updatePetLabel()
        applyThemeColors()
    }

    override fun initData() = Unit

    override fun applyAppTheme() {
        super.applyAppTheme()
        applyThemeColors()
    }

    /**
     * Clears the grid and the chip list first, so calling this again rebuilds the grid without
     * stacking duplicate chips.
     */
    private fun buildEventTypeGrid() {
        binding.gridEventType.removeAllViews()
        typeChipViews.clear()

        val spacingPx = (8 * resources.displayMetrics.density).toInt()
        val rowHeightPx = (48 * resources.displayMetrics.density).toInt()

        PetReminderRepository.eventTypes.forEachIndexed { index, type ->
            // The "other" chip is part of the layout, not the generated grid
            if (type.id == "other") return@forEachIndexed
            val chip = TextView(this).apply {
                text = "${type.emoji} ${type.label}"
                gravity = Gravity.CENTER
                textSize = 12f
                setOnClickListener {
                    selectEventType(type.id)
                    applyThemeColors()
                }
            }
            typeChipViews += chip

            // Cell positions come from the index in the full type list, which still counts the
            // skipped "other" entry. For example, index 5 lands in column 1 of row 1. A width of 0
            // with column weight 1 splits each row into four equal columns.
            val column = index % 4
            val row = index / 4
            val params = GridLayout.LayoutParams().apply {
                width = 0
                height = rowHeightPx
                columnSpec = GridLayout.spec(column, 1, 1f)
                rowSpec = GridLayout.spec(row)
                // Half the spacing on each side gives a full gap between neighbours. A top margin
                // is added only from the second row on.
                setMargins(spacingPx / 2, if (row > 0) spacingPx else 0, spacingPx / 2, 0)
            }
            binding.gridEventType.addView(chip, params)
        }

        binding.chipOther.setOnClickListener {
            selectEventType("other")
            applyThemeColors()
        }
        typeChipViews += binding.chipOther
    }

    /**
     * Only records the id. Callers must run applyThemeColors afterwards for the chip highlight to
     * change.
     */
    private fun selectEventType(typeId: String) {
        selectedEventType = typeId
    }

    private fun updatePetLabel() {
        binding.tvPet.text = selectedPet?.let { "${PetReminderRepository.petEmoji(it)} ${it.name}" }
            ?: getString(R.string.reminder_select_pet_hint)
    }

    private fun showPetPicker() {
        val pets = PetRepository.listAll()
        // With no pets at all there is nothing to attach a reminder to, so the screen shows a
        // message and closes instead of opening an empty dialog.
        if (pets.isEmpty()) {
            showToast(R.string.reminder_need_pet)
            finish()
            return
        }
        val labels = pets.map { "${PetReminderRepository.petEmoji(it)} ${it.name}" }.toTypedArray()
        AlertDialog.Builder(this)
            .setTitle(R.string.reminder_select_pet)
            .setItems(labels) { _, which ->
                selectedPet = pets[which]
                updatePetLabel()
                applyThemeColors()
            }
            .show()
    }

    private fun showDatePicker() {
        AppDatePickerDialog.show(
            this,
            DatePickerConfig(initialDate = selectedDate, showClearButton = false),
            { date ->
                if (date != null) {
                    selectedDate = date
                    binding.tvDate.text = date.format(displayDateFmt)
                }
            },
        )
    }

    private fun showTimePicker() {
        // Ignores taps while all-day is on, in addition to the disabled row.
        if (isAllDay) return
        AppTimePickerDialog.show(
            this,
            TimePickerConfig(initialTime = selectedTime, showClearButton = false),
            { time ->
                if (time != null) {
                    selectedTime = time
                    binding.tvTime.text = time.format(timeFmt)
                }
            },
        )
    }

    /**
     * The order matters: a missing pet stops the save before anything else. Record mode returns
     * before the permission check, so only reminders ever request notification permission.
     */
    private fun save() {
        val pet = selectedPet
        if (pet == null) {
            showToast(R.string.reminder_select_pet_hint)
            return
        }
        if (recordOnly) {
            persistRecordEvent()
            return
        }
        if (!ensureNotifyPermission()) return
        persistReminder()
    }

    private fun persistRecordEvent() {
        val pet = selectedPet ?: return
        val note = binding.etNote.text?.toString()?.trim().orEmpty()
        val eventTime = if (isAllDay) "全天" else selectedTime.format(timeFmt)
        val id = RecordRepository.addEvent(
            petId = pet.recordId(),
            petName = pet.name,
            eventType = selectedEventType,
            dateYmd = selectedDate.format(storageDateFmt),
            timeText = eventTime,
            note = note,
        )
        // The repository signals failure with a non-positive id. In that case the screen stays
        // open so the user can retry.
        if (id <= 0L) {
            showToast(R.string.record_event_save_failed)
            return
        }
        showToast(R.string.record_event_saved, 1500L)
        setResult(RESULT_OK)
        finish()
    }

    private fun persistReminder() {
        val pet = selectedPet ?: return
        val note = binding.etNote.text?.toString()?.trim().orEmpty()
        val reminderTime = if (isAllDay) "全天"
        else selectedTime.format(timeFmt)
        val id = PetReminderRepository.addReminder(
            petId = pet.recordId(),
            eventType = selectedEventType,
            dateYmd = selectedDate.format(storageDateFmt),
            timeText = reminderTime,
            isAllDay = isAllDay,
            note = note,
        )
        if (id <= 0L) {
            showToast(R.string.reminder_save_failed)
            return
        }
        // Reloads the stored reminder by its new id so the scheduler gets the saved row. If the
        // lookup returns null, nothing is scheduled, but the success message and result are still
        // sent.
        PetReminderRepository.findById(id)?.let { ReminderScheduler.schedule(this, it) }
        showToast(R.string.reminder_saved, 1500L)
        setResult(RESULT_OK)
        finish()
    }

    private fun ensureNotifyPermission(): Boolean {
        // Below Android 13 (TIRAMISU), notifications need no runtime permission, so saving
        // continues at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }
        // Returns false so save() stops here. The explanation tip is shown alongside the system
        // prompt, and the launcher callback resumes the save.
        pendingSaveAfterPermission = true
        PermissionUsageTipDialog.show(
            this,
            getString(R.string.permission_usage_tip_title),
            getString(R.string.reminder_permission_notification),
        )
        notifyPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        return false
    }

    private fun dismissPermissionTipDelayed() {
        // Waits PERMISSION_TIP_DISMISS_MS (1000 ms) after the permission result before closing the
        // tip.
        mainHandler.postDelayed({
            PermissionUsageTipDialog.dismissCurrent()
        }, PERMISSION_TIP_DISMISS_MS)
    }

    override fun onDestroy() {
        // Drops the pending delayed dismiss so it cannot run after destroy, then closes any tip
        // still showing.
        mainHandler.removeCallbacksAndMessages(null)
        PermissionUsageTipDialog.dismissCurrent()
        super.onDestroy()
    }

    private fun applyThemeColors() {
        val p = ThemeManager.getCurrentPalette(this)
        ThemeApplier.applyPageBackground(binding.addReminderRoot)
        binding.tvTitle.setTextColor(p.textPrimary)

        ThemeApplier.applyRecordCard(binding.cardForm, p)
        ThemeApplier.applyAddPetInputBackground(binding.layoutPet, p)
        ThemeApplier.applyAddPetInputBackground(binding.layoutDate, p)
        ThemeApplier.applyAddPetInputBackground(binding.layoutTime, p)
        ThemeApplier.applyAddPetInputBackground(binding.etNote, p)
        ThemeApplier.applyAddPetHint(binding.etNote, p)

        // An unselected pet keeps a fixed hint-like colour that does not change with the palette.
        binding.tvPet.setTextColor(
            if (selectedPet != null) p.textPrimary else Color.parseColor("#DCC0C2"),
        )
        binding.tvDate.setTextColor(p.textPrimary)
        binding.tvTime.setTextColor(p.textPrimary)
        binding.cbAllDay.setTextColor(p.textSecondary)

        val visibleTypes = PetReminderRepository.eventTypes.filter { it.id != "other" }
        // Generated chips map to the filtered type list by position, while chipOther is matched by
        // identity. Both lists skip "other", so their indices line up.
        typeChipViews.forEachIndexed { index, chip ->
            val typeId = if (chip === binding.chipOther) "other"
            else visibleTypes.getOrNull(index)?.id ?: "other"
            applyEventChip(chip, typeId == selectedEventType, p)
        }

        ThemeApplier.applyPrimaryPillButton(binding.btnSave, p)
    }

    private fun applyEventChip(chip: TextView, selected: Boolean, p: AppThemePalette) {
        val density = resources.displayMetrics.density
        val cornerPx = 16f * density
        // The stroke is at least one pixel, so on a density of 0.75 the computed 0 becomes 1 and
        // the selected outline stays visible.
        val strokePx = (1f * density).toInt().coerceAtLeast(1)
        val bg = if (selected) COLOR_FFF0F2 else COLOR_F9FAFB
        // A transparent stroke keeps unselected chips the same size as selected ones while showing
        // no outline.
        val stroke = if (selected) p.buttonSolid else Color.TRANSPARENT
        chip.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = cornerPx
            setColor(bg)
            setStroke(strokePx, stroke)
        }
        chip.setTextColor(if (selected) p.buttonSolid else COLOR_6B7280)
    }

    companion object {
        private const val PERMISSION_TIP_DISMISS_MS = 1000L
        const val EXTRA_RECORD_ONLY = "extra_record_only"
        const val EXTRA_INITIAL_DATE = "extra_initial_date"
        private const val COLOR_6B7280 = 0xFF6B7280.toInt()

        private const val COLOR_F9FAFB = 0xFFF9FAFB.toInt()

        private const val COLOR_FFF0F2 = 0xFFFFF0F2.toInt()
    }
}
