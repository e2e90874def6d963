/*
 * Shows a modal wheel for choosing one unit string from the repository's list and reports either
 * the choice or a cancellation. The Context overload finds a FragmentActivity and hands off to the
 * activity overload. That overload inflates the layout, fills a NumberPicker with the units as
 * displayed values, themes it with the current palette, and passes the view to PickerDialogWindow
 * to create and show. A local flag, shared by the confirm handler and the dismiss listener, makes
 * each dismissal report a result or a cancel, never both.
 */
package com.lannorel.mcjl.ui.picker

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.lannorel.mcjl.R
import com.lannorel.mcjl.data.PetItemRepository
import com.lannorel.mcjl.theme.AppThemePalette
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.util.findFragmentActivity

object AppUnitPickerDialog {

    /**
     * Gray for the wheel's non-centered entries. It is applied through NumberPicker.setTextColor
     * on API 29+ and directly on plain TextView children.
     */
    private const val UNSELECTED_TEXT_COLOR = "#94A3B8"

    @JvmStatic
    @JvmOverloads
    fun show(
        context: Context,
        config: UnitPickerConfig = UnitPickerConfig(),
        onResult: OnUnitPickerResult,
        onCancel: OnPickerCancel? = null
    ) {
        // If no FragmentActivity can be found, nothing is shown and neither callback fires.
        val activity = context.findFragmentActivity() ?: return
        show(activity, config, onResult, onCancel)
    }

    @JvmStatic
    @JvmOverloads
    fun show(
        activity: FragmentActivity,
        config: UnitPickerConfig = UnitPickerConfig(),
        onResult: OnUnitPickerResult,
        onCancel: OnPickerCancel? = null
    ) {
        // A finishing or destroyed activity cannot host a dialog, so this returns without calling
        // onCancel.
        if (activity.isFinishing || activity.isDestroyed) return

        val units = PetItemRepository.units
        // An empty list would make maxValue -1, so no dialog is shown and no callback runs.
        if (units.isEmpty()) return

        val palette = ThemeManager.getCurrentPalette(activity)
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_unit_picker, null, false)
        // Set once a unit is confirmed, so dismissing afterwards does not count as a cancel.
        var resultCalled = false
        // lateinit because the click and dismiss handlers capture it before
        // PickerDialogWindow.create assigns it. They can only run after the dialog is shown.
        lateinit var dialog: Dialog

        val picker = dialogView.findViewById<NumberPicker>(R.id.picker_unit)
        val viewBg = dialogView.findViewById<View>(R.id.view_selection_bg)
        val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title)
        val btnCancel = dialogView.findViewById<TextView>(R.id.btn_cancel)
        val btnConfirm = dialogView.findViewById<TextView>(R.id.btn_confirm)

        applySelectionBackground(viewBg, palette)

        // The wheel works by index: positions 0..size-1 map to displayedValues, e.g.
        // ["g","kg","ml"] gives min 0 and max 2.
        val values = units.toTypedArray()
        picker.minValue = 0
        picker.maxValue = values.size - 1
        picker.displayedValues = values
        // Stops scrolling at the first and last unit instead of wrapping around.
        picker.wrapSelectorWheel = false
        // indexOf returns -1 when initialUnit is not in the list, so coerceAtLeast(0) falls back
        // to the first unit.
        picker.value = units.indexOf(config.initialUnit).coerceAtLeast(0)
        hideNumberPickerDivider(picker)
        styleNumberPicker(picker, palette)
        // Restyling is posted so it runs after the picker has finished updating its child views
        // for the new value.
        picker.setOnValueChangedListener { _, _, _ ->
            picker.post { styleNumberPicker(picker, palette) }
        }
        // The direct call above styles the first frame; this posted call restyles once the picker
        // has been laid out.
        picker.post { styleNumberPicker(picker, palette) }

        btnCancel.setOnClickListener { dialog.dismiss() }
        btnConfirm.setOnClickListener {
            // Must be set before dismiss so the dismiss listener sees it and skips onCancel.
            resultCalled = true
            dialog.dismiss()
            // The chosen unit is read from the wheel index and delivered after dismissal starts.
            onResult.onResult(values[picker.value])
        }

        applyTheme(tvTitle, btnCancel, btnConfirm, palette)

        dialog = PickerDialogWindow.create(activity, dialogView)
        // Tapping the backdrop outside the card dismisses, which counts as a cancel.
        dialogView.findViewById<View>(R.id.picker_root).setOnClickListener { dialog.dismiss() }
        // The empty listener consumes taps on the card so they do not reach the root and dismiss
        // the dialog.
        dialogView.findViewById<View>(R.id.card_container).setOnClickListener { }
        dialog.setOnDismissListener {
            // Runs for the cancel button, backdrop taps and any other dismissal not preceded by
            // confirm.
            if (!resultCalled) onCancel?.onCancel()
        }
        PickerDialogWindow.show(dialog)
    }

    private fun applySelectionBackground(view: View, palette: AppThemePalette) {
        // The 12dp radius is converted to pixels, e.g. density 3 gives 36px.
        val density = view.context.resources.displayMetrics.density
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 12f * density
            setColor(palette.buttonSolid)
        }
    }

    private fun applyTheme(
        tvTitle: TextView,
        btnCancel: TextView,
        btnConfirm: TextView,
        palette: AppThemePalette
    ) {
        // The title uses the primary text color, and both buttons use the accent buttonSolid
        // color.
        tvTitle.setTextColor(palette.textPrimary)
        btnCancel.setTextColor(palette.buttonSolid)
        btnConfirm.setTextColor(palette.buttonSolid)
    }

    // NumberPicker has no public API for its divider, so its private fields are cleared via reflection.
    private fun hideNumberPickerDivider(picker: NumberPicker) {
        // Any failure, such as a renamed field or denied access, is swallowed and the default
        // divider remains.
        try {
            NumberPicker::class.java.declaredFields.forEach { field ->
                when (field.name) {
                    "mSelectionDivider" -> {
                        field.isAccessible = true
                        field.set(picker, ColorDrawable(Color.TRANSPARENT))
                    }
                    "mSelectionDividerHeight" -> {
                        field.isAccessible = true
                        field.set(picker, 0)
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * On API 29+ all wheel text is first set gray. Then the center EditText is made bold, 24sp, in
     * textOnAccent, and the other TextView children 20sp gray.
     */
    private fun styleNumberPicker(picker: NumberPicker, palette: AppThemePalette) {
        // NumberPicker.setTextColor only exists from API 29 (Q).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(Color.parseColor(UNSELECTED_TEXT_COLOR))
        }

        try {
            for (i in 0 until picker.childCount) {
                val child = picker.getChildAt(i)
                // The EditText branch must come first: EditText is a TextView, so reversing the
                // order would make it unreachable.
                when (child) {
                    is EditText -> {
                        child.setTextColor(palette.textOnAccent)
                        child.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 24f)
                        child.typeface = Typeface.DEFAULT_BOLD
                        child.gravity = Gravity.CENTER
                    }
                    is TextView -> {
                        child.setTextColor(Color.parseColor(UNSELECTED_TEXT_COLOR))
                        child.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 20f)
                        child.gravity = Gravity.CENTER
                    }
                }
            }
        } catch (_: Exception) {
        }
    }
}
