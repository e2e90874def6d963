/*
 * Builds and shows a themed hour/minute wheel dialog and reports the picked time through
 * callbacks. The public entry point inflates the layout, sets picker ranges from the config, and
 * styles the wheels and selection bars from the current palette. It then wires the buttons and
 * creates and shows the window through PickerDialogWindow. A local finished flag decides the
 * outcome: confirm, or cancel when clearing is enabled, reports through onResult, and any other
 * dismissal reports through onCancel. NumberPicker rebuilds its child text views on each value
 * change, so styling is reapplied after every scroll.
 */
package com.lannorel.mcjl.ui.picker

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.lannorel.mcjl.R
import com.lannorel.mcjl.theme.AppThemePalette
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.util.findFragmentActivity

import java.time.LocalTime

object AppTimePickerDialog {
    private const val UNSELECTED_TEXT_COLOR = "#94A3B8"

    @JvmStatic
    @JvmOverloads
    fun show(context: Context, config: TimePickerConfig = TimePickerConfig(), onResult: OnTimePickerResult, onCancel: OnPickerCancel? = null) {
        // If no FragmentActivity can be resolved from the context, nothing is shown and neither
        // callback fires.
        val activity = context.findFragmentActivity() ?: return
        show(activity, config, onResult, onCancel)
    }

    @JvmStatic
    @JvmOverloads
    fun show(activity: FragmentActivity, config: TimePickerConfig = TimePickerConfig(), onResult: OnTimePickerResult, onCancel: OnPickerCancel? = null) {
        // A finishing or destroyed activity gets no dialog and no callback.
        if (activity.isFinishing || activity.isDestroyed) return
        val palette = ThemeManager.getCurrentPalette(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_time_picker, null, false)
        var finished = false
        // Assigned only after the views are wired; finishWith and the click handlers read it only
        // when clicked, after create has run.
        lateinit var dialog: Dialog

        // Sets finished before dismissing so the dismiss listener sees it and skips onCancel,
        // giving exactly one callback per outcome.
        fun finishWith(time: LocalTime?) {
            finished = true
            dialog.dismiss()
            onResult.onResult(time)
        }

        val hourPicker = view.findViewById<NumberPicker>(R.id.picker_hour)
        val minutePicker = view.findViewById<NumberPicker>(R.id.picker_minute)
        val selectionBgHour = view.findViewById<View>(R.id.view_selection_bg_hour)
        val selectionBgMinute = view.findViewById<View>(R.id.view_selection_bg_minute)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val btnCancel = view.findViewById<TextView>(R.id.btn_cancel)
        val btnConfirm = view.findViewById<TextView>(R.id.btn_confirm)

        val maxHour = if (config.is24HourView) 23 else 12
        val minHour = if (config.is24HourView) 0 else 1
        hourPicker.minValue = minHour
        hourPicker.maxValue = maxHour
        hourPicker.wrapSelectorWheel = true
        // In 12-hour mode the hour is converted to the wheel's 1..12, so 0 becomes 12 and 15
        // becomes 3; in 24-hour mode the hour passes unchanged.
        val initialHour = if (config.is24HourView) config.initialTime.hour else (config.initialTime.hour + 11) % 12 + 1
        hourPicker.value = initialHour

        minutePicker.minValue = 0
        minutePicker.maxValue = 59
        minutePicker.wrapSelectorWheel = true
        minutePicker.value = config.initialTime.minute

        // Zero-pads to two digits, so 5 is shown as "05".
        val formatter = NumberPicker.Formatter { value ->
            String.format("%02d", value)
        }
        hourPicker.setFormatter(formatter)
        minutePicker.setFormatter(formatter)

        applySelectionBackgrounds(selectionBgHour, selectionBgMinute, palette)
        bindSelectionBarWidth(view, selectionBgHour, selectionBgMinute)
        hideNumberPickerDivider(hourPicker)
        hideNumberPickerDivider(minutePicker)
        styleHourPicker(hourPicker, palette)
        styleMinutePicker(minutePicker, palette)

        // NumberPicker recreates its child text views while scrolling, so restyle after each change.
        val refresh = {
            hourPicker.post {
                styleHourPicker(hourPicker, palette)
                styleMinutePicker(minutePicker, palette)
            }
        }
        hourPicker.setOnValueChangedListener { _, _, _ -> refresh() }
        minutePicker.setOnValueChangedListener { _, _, _ -> refresh() }
        // Runs once up front so the first frame is styled before any scroll.
        refresh()

        btnCancel.setOnClickListener {
            // With clearing enabled, Cancel reports a null time through onResult; otherwise it
            // dismisses, which reaches onCancel.
            if (config.showClearButton) finishWith(null) else dialog.dismiss()
        }
        btnConfirm.setOnClickListener {
            // With no AM/PM wheel, a 12-hour pick stays in the initial time's half of the day.
            val hour = if (config.is24HourView) hourPicker.value else hourPicker.value % 12 + config.initialTime.hour / 12 * 12
            finishWith(LocalTime.of(hour, minutePicker.value))
        }

        applyTheme(tvTitle, btnCancel, btnConfirm, palette)

        dialog = PickerDialogWindow.create(activity, view)

        // Tapping the backdrop dismisses without a result, so it counts as a cancel.
        view.findViewById<View>(R.id.picker_root).setOnClickListener {
            dialog.dismiss()
        }

        // The empty listener makes the card consume its own taps so they do not reach the
        // backdrop's dismiss handler.
        view.findViewById<View>(R.id.card_container).setOnClickListener { }

        dialog.setOnDismissListener {
            if (!finished) onCancel?.onCancel()
        }

        PickerDialogWindow.show(dialog)
    }

    private fun bindSelectionBarWidth(
        content: View,
        selectionBgHour: View,
        selectionBgMinute: View
    ) {
        // Registers a one-shot layout listener; it removes itself first because changing layout
        // params triggers another layout pass.
        val pickerArea = selectionBgHour.parent as? View ?: return
        pickerArea.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                pickerArea.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Each bar spans half the picker area, so a 300-pixel area gives two 150-pixel
                // bars.
                val halfWidth = pickerArea.width / 2
                selectionBgHour.layoutParams = selectionBgHour.layoutParams.apply { width = halfWidth }
                selectionBgMinute.layoutParams = selectionBgMinute.layoutParams.apply { width = halfWidth }
                selectionBgHour.requestLayout()
                selectionBgMinute.requestLayout()
            }
        })
    }

    private fun applySelectionBackgrounds(hourBg: View, minuteBg: View, palette: AppThemePalette) {
        // Scales 12 dp to pixels, so at density 3 the corner radius is 36 pixels.
        val radius = hourBg.context.resources.displayMetrics.density * 12f
        hourBg.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
            // The hour bar is solid accent, which is why styleHourPicker draws its selected text
            // in textOnAccent.
            setColor(palette.buttonSolid)
        }
        minuteBg.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
            // The minute bar is a faint accent tint, so styleMinutePicker draws its selected text
            // in the accent itself.
            setColor(withAlpha(palette.buttonSolid, 0.12f))
        }
    }

    private fun applyTheme(tvTitle: TextView, btnCancel: TextView, btnConfirm: TextView, palette: AppThemePalette) {
        tvTitle.setTextColor(Color.parseColor("#374151"))
        btnCancel.setTextColor(palette.buttonSolid)
        btnConfirm.setTextColor(palette.buttonSolid)
    }

    // Clears the picker's private divider fields via reflection; failures are ignored.
    private fun hideNumberPickerDivider(picker: NumberPicker) {
        try {
            NumberPicker::class.java.declaredFields.forEach { field ->
                when (field.name) {
                    "mSelectionDivider" -> {
                        field.isAccessible = true
                        field.set(picker, ColorDrawable(Color.TRANSPARENT))
                    }
                    "mSelectionDividerHeight" -> {
                        field.isAccessible = true
                        field.setInt(picker, 0)
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    private fun styleHourPicker(picker: NumberPicker, palette: AppThemePalette) {
        // NumberPicker.setTextColor exists only from API 29; older devices rely on the per-child
        // styling below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(Color.parseColor(UNSELECTED_TEXT_COLOR))
        }
        stylePickerChildren(picker, palette.textOnAccent, Color.parseColor(UNSELECTED_TEXT_COLOR))
    }

    private fun styleMinutePicker(picker: NumberPicker, palette: AppThemePalette) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(Color.parseColor(UNSELECTED_TEXT_COLOR))
        }
        stylePickerChildren(picker, palette.buttonSolid, Color.parseColor(UNSELECTED_TEXT_COLOR))
    }

    /**
     * The EditText holds the selected value and the other TextViews show neighbouring values.
     * EditText must be matched first because it is also a TextView. Exceptions are swallowed, so a
     * layout without these children is left unstyled.
     */
    private fun stylePickerChildren(picker: NumberPicker, selectedColor: Int, unselectedColor: Int) {
        try {
            val count = picker.childCount
            for (i in 0 until count) {
                when (val child = picker.getChildAt(i)) {
                    is EditText -> {
                        child.setTextColor(selectedColor)
                        child.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                        child.setTypeface(Typeface.DEFAULT_BOLD)
                        child.gravity = Gravity.CENTER
                    }
                    is TextView -> {
                        child.setTextColor(unselectedColor)
                        child.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                        child.gravity = Gravity.CENTER
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    private fun withAlpha(color: Int, alpha: Float): Int {
        // Maps a 0..1 fraction to an alpha byte, truncating: 0.12 gives 30.6, stored as 30. Values
        // outside the range are clamped to 0 or 255.
        val a = (255 * alpha).toInt().coerceIn(0, 255)
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        return Color.argb(a, r, g, b)
    }
}
