/*
 * Styles activity windows and individual views from an AppThemePalette, building GradientDrawable
 * backgrounds in code instead of using drawable resources. Sizes are given in dp and multiplied by
 * the display density of the view being styled, at the moment of the call. A few methods fetch the
 * current palette from ThemeManager themselves; the rest use the palette passed in or fixed
 * colors. Methods that set a background replace the existing drawable, so a later call overrides
 * an earlier one. Two private helpers derive translucent and blended colors from palette values.
 */
package com.lannorel.mcjl.theme

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.WindowCompat

import com.lannorel.mcjl.R

object ThemeApplier {

    /**
     * Looks up the stored theme's palette at call time, so calling it again after
     * ThemeManager.setTheme repaints the window with the new colors.
     */
    fun applyToActivity(activity: Activity) {
        applyPaletteToWindow(activity, ThemeManager.getCurrentPalette(activity))
    }

    fun applyPaletteToWindow(activity: Activity, palette: AppThemePalette) {
        activity.window.statusBarColor = palette.pageBg
        // The navigation bar stays white whatever the palette, while the status bar takes the page
        // background.
        activity.window.navigationBarColor = Color.WHITE
        // Light-appearance flags ask the system to draw dark icons on both bars, which suits the
        // white navigation bar.
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).apply {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
        // Both the content frame and the decor view are painted, so parts of the window the
        // content frame doesn't cover also show the page color; the safe call covers a null lookup
        // result.
        activity.findViewById<View>(android.R.id.content)?.setBackgroundColor(palette.pageBg)
        activity.window.decorView.setBackgroundColor(palette.pageBg)
    }

    fun tintNavTitle(textView: TextView) {
        textView.setTextColor(ThemeManager.getCurrentPalette(textView.context).textPrimary)
    }

    fun applyTabSelectedBackground(tabContainer: LinearLayout, selected: Boolean) {
        val context = tabContainer.context
        val palette = ThemeManager.getCurrentPalette(context)
        // 999dp far exceeds any tab height, and GradientDrawable limits the radius to half the
        // shorter side when drawing, so the selected background renders as a pill.
        val radiusPx = context.resources.displayMetrics.density * 999f
        if (selected) {
            tabContainer.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(palette.tabSelectedBg)
                cornerRadius = radiusPx
            }
            // Selected state is set in both branches, so it always matches the background just
            // applied.
            tabContainer.isSelected = true
        } else {
            tabContainer.setBackgroundResource(R.drawable.bg_bottom_nav_tab_item)
            tabContainer.isSelected = false
        }
    }

    fun applyPrimaryButton(button: View, palette: AppThemePalette) {
        val radiusPx = button.context.resources.displayMetrics.density * 20f
        button.background = ThemeManager.createHorizontalGradient(palette, radiusPx)
        // Only TextView-based buttons get a text color; other views just get the gradient.
        if (button is TextView) {
            button.setTextColor(palette.textOnGradientPreview)
        }
    }

    /**
     * Unlike applyPrimaryButton, the gradient goes on the container and fixed white text goes on a
     * separate label, so both views must belong to the same button.
     */
    fun applyGradientButtonWhiteText(
        container: View,
        label: TextView,
        palette: AppThemePalette,
        cornerDp: Float = 32f,
    ) {
        container.background = ThemeManager.createHorizontalGradient(
            palette,
            container.context.resources.displayMetrics.density * cornerDp,
        )
        label.setTextColor(Color.WHITE)
    }

    fun applyHomeHeaderAccent(view: View, palette: AppThemePalette) {
        view.setBackgroundColor(palette.gradientStart)
        if (view is TextView) {
            view.setTextColor(palette.textOnAccent)
        }
    }

    fun applyPageBackground(view: View) {
        view.setBackgroundColor(ThemeManager.getCurrentPalette(view.context).pageBg)
    }

    fun applyAddPetCard(view: View, palette: AppThemePalette) {
        val context = view.context
        val density = context.resources.displayMetrics.density
        val radiusPx = 32f * density
        // Stroke is 1dp truncated to whole pixels but never below 1: density 2.75 gives 2px, and
        // density 0.75 gives 0, which is raised to 1.
        val strokePx = (1f * density).toInt().coerceAtLeast(1)
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.WHITE)
            cornerRadius = radiusPx
            // Border is buttonSolid at 8 percent opacity: 0.08 × 255 = 20.4, truncated to alpha
            // 20.
            setStroke(strokePx, withAlpha(palette.buttonSolid, 0.08f))
        }
        view.elevation = 8f * density
    }

    fun applyAddPetInputBackground(view: View, palette: AppThemePalette) {
        val radiusPx = view.context.resources.displayMetrics.density * 32f
        // Fill mixes 35 percent of the page background into white; a pageBg channel of 100 gives
        // 255 × 0.65 + 100 × 0.35 = 200.75, truncated to 200.
        val fill = blendColors(Color.WHITE, palette.pageBg, 0.35f)
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(fill)
            cornerRadius = radiusPx
        }
    }

    fun applyAddPetOptionButton(view: TextView, selected: Boolean, palette: AppThemePalette) {
        val context = view.context
        val density = context.resources.displayMetrics.density
        val radiusPx = 32f * density
        // Minimum here is 2px, not 1: density 1.5 gives 3px, and density 0.75 gives 1, which is
        // raised to 2.
        val strokePx = (2f * density).toInt().coerceAtLeast(2)
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radiusPx
            if (selected) {
                // Selected fill is buttonSolid at alpha 51 (0.2 × 255), with opaque buttonSolid as
                // both the border and the text color.
                setColor(withAlpha(palette.buttonSolid, 0.2f))
                setStroke(strokePx, palette.buttonSolid)
            } else {
                setColor(blendColors(Color.WHITE, palette.pageBg, 0.35f))
                // Unselected keeps a transparent stroke of the same width, so the shape's outline
                // geometry doesn't shift when selection toggles.
                setStroke(strokePx, Color.TRANSPARENT)
            }
        }
        view.background = drawable
        view.setTextColor(if (selected) palette.buttonSolid else palette.textSecondary)
    }

    fun applyAddPetFieldLabel(label: TextView, palette: AppThemePalette) {
        label.setTextColor(Color.parseColor("#564244"))
    }

    fun applyAddPetHint(editText: EditText, palette: AppThemePalette) {
        editText.setHintTextColor(Color.parseColor("#DCC0C2"))
        editText.setTextColor(palette.textPrimary)
    }

    fun applyAddPetAccentText(textView: TextView, palette: AppThemePalette) {
        textView.setTextColor(palette.buttonSolid)
    }

    fun applyBackupCard(view: View, palette: AppThemePalette) {
        // applyRecordCard sets a 6dp elevation; this override must come after that call, or the
        // card keeps 6dp.
        applyRecordCard(view, palette, 24f)
        view.elevation = 2f * view.context.resources.displayMetrics.density
    }

    fun applyBackupSectionTitle(textView: TextView) {
        textView.setTextColor(Color.parseColor("#374151"))
    }

    fun applyBackupMutedLabel(textView: TextView) {
        textView.setTextColor(Color.parseColor("#999999"))
    }

    fun applyBackupValueText(textView: TextView) {
        textView.setTextColor(Color.parseColor("#4B5563"))
    }

    fun applyBackupStatusOk(textView: TextView) {
        textView.setTextColor(Color.parseColor("#52C41A"))
    }

    fun applyBackupActionButton(container: View, label: TextView, palette: AppThemePalette) {
        val density = container.context.resources.displayMetrics.density
        container.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(palette.buttonSolid)
            cornerRadius = 16f * density
        }
        container.elevation = 4f * density
        label.setTextColor(Color.WHITE)
    }

    fun applyFormCard(view: View) {
        val density = view.context.resources.displayMetrics.density
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.WHITE)
            cornerRadius = 24f * density
            setStroke((1f * density).toInt().coerceAtLeast(1), Color.parseColor("#F0F0F0"))
        }
        view.elevation = 2f * density
    }

    fun applyFormLabel(label: TextView) {
        label.setTextColor(Color.parseColor("#999999"))
    }

    fun applyFormFieldText(field: TextView) {
        field.setTextColor(Color.parseColor("#4B5563"))
    }

    fun applyFormSubmitButton(view: TextView, palette: AppThemePalette) {
        val density = view.context.resources.displayMetrics.density
        view.background = ThemeManager.createHorizontalGradient(palette, 32f * density)
        view.setTextColor(Color.WHITE)
    }

    /**
     * Shared card style of white fill, a 1dp border of at least 1px and 6dp elevation; callers
     * such as applyBackupCard and applyReminderListCard choose the corner radius.
     */
    fun applyRecordCard(view: View, palette: AppThemePalette, cornerDp: Float = 24f) {
        val context = view.context
        val density = context.resources.displayMetrics.density
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.WHITE)
            cornerRadius = cornerDp * density
            setStroke((1f * density).toInt().coerceAtLeast(1), Color.parseColor("#FDF2F8"))
        }
        view.elevation = 6f * density
    }

    fun applyStatAccentValue(textView: TextView, palette: AppThemePalette) {
        textView.setTextColor(palette.buttonSolid)
    }

    fun applyPrimaryPillButton(view: TextView, palette: AppThemePalette) {
        val density = view.context.resources.displayMetrics.density
        // 999dp corners give a pill for any realistic height; the text uses textOnAccent, not the
        // fixed white of applyFormSubmitButton.
        view.background = ThemeManager.createHorizontalGradient(palette, 999f * density)
        view.setTextColor(palette.textOnAccent)
    }

    fun applyPetAvatarGradientRing(container: View, palette: AppThemePalette) {
        val density = container.context.resources.displayMetrics.density
        // Gives the drawable a 96dp intrinsic size, e.g. 288px at density 3; the oval with its
        // diagonal gradient still fills whatever bounds the view actually has.
        val sizePx = (96 * density).toInt()
        container.background = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(palette.gradientStart, palette.gradientEnd),
        ).apply {
            shape = GradientDrawable.OVAL
            setSize(sizePx, sizePx)
        }
    }

    fun applyFeedingDoneBadge(textView: TextView) {
        val density = textView.context.resources.displayMetrics.density
        textView.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.parseColor("#DCFCE7"))
            cornerRadius = 999f * density
        }
        textView.setTextColor(Color.parseColor("#16A34A"))
    }

    fun applyDiaryListCard(view: View, palette: AppThemePalette) {
        val density = view.context.resources.displayMetrics.density
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // Alpha 153 of 255 makes the white fill 60 percent opaque, so whatever lies behind the
            // card shows through.
            setColor(Color.argb(153, 255, 255, 255))
            cornerRadius = 24f * density
            setStroke((1f * density).toInt().coerceAtLeast(1), Color.parseColor("#FDF2F8"))
        }
    }

    fun applyDiaryContentCard(view: View, topRadiusDp: Float = 40f) {
        val density = view.context.resources.displayMetrics.density
        val r = topRadiusDp * density
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.WHITE)
            // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the top corners are rounded; 40dp at density 2 gives 80px.
            cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
        }
        view.elevation = 4f * density
    }

    fun applyDiaryViewCard(view: View) {
        val density = view.context.resources.displayMetrics.density
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.WHITE)
            cornerRadius = 40f * density
        }
        view.elevation = 4f * density
    }

    /**
     * The caller supplies the fill color; 999dp corners give a pill shape, and the text is always
     * white.
     */
    fun applyDiaryActionButton(view: TextView, color: Int) {
        val density = view.context.resources.displayMetrics.density
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            cornerRadius = 999f * density
        }
        view.setTextColor(Color.WHITE)
    }

    fun applyReminderListCard(view: View, palette: AppThemePalette) {
        // Same as a record card but with 32dp corners; elevation stays at applyRecordCard's 6dp.
        applyRecordCard(view, palette, 32f)
    }

    fun applyReminderConfirmCard(view: View) {
        val density = view.context.resources.displayMetrics.density
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.WHITE)
            cornerRadius = 32f * density
        }
        view.elevation = 8f * density
    }

    /**
     * Replaces the color's alpha with a 0–1 fraction scaled to 0–255, truncated and clamped, and
     * discards the original alpha; 0.08 gives 20.
     */
    private fun withAlpha(color: Int, alpha: Float): Int {
        val a = (alpha * 255).toInt().coerceIn(0, 255)
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color))
    }

    /**
     * Mixes each RGB channel linearly, with the ratio clamped to 0–1: 0 returns color1 and 1
     * returns color2; fractions are truncated, and the result is always fully opaque.
     */
    private fun blendColors(color1: Int, color2: Int, ratio: Float): Int {
        val r = ratio.coerceIn(0f, 1f)
        val inv = 1f - r
        return Color.rgb(
            (Color.red(color1) * inv + Color.red(color2) * r).toInt(),
            (Color.green(color1) * inv + Color.green(color2) * r).toInt(),
            (Color.blue(color1) * inv + Color.blue(color2) * r).toInt(),
        )
    }
}
