/*
 * Keeps the selected AppTheme in private SharedPreferences, tells registered listeners when it
 * changes, and builds gradient and ring drawables from a palette. Every theme read goes to
 * preferences, so there is no cached copy to refresh. setTheme writes the palette id and then runs
 * each listener on the calling thread.
 */
package com.lannorel.mcjl.theme

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.GradientDrawable

import androidx.core.content.edit

object ThemeManager {

    private const val PREFS = "app_theme_prefs"
    private const val KEY_THEME_ID = "theme_id"

    /**
     * A set, so adding the same lambda instance twice registers it once, and removal needs that
     * same instance.
     */
    private val listeners = mutableSetOf<() -> Unit>()

    fun init(context: Context) {
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun getCurrentTheme(context: Context): AppTheme =
        AppTheme.fromId(prefs(context).getString(KEY_THEME_ID, null))

    fun getCurrentPalette(context: Context): AppThemePalette =
        getCurrentTheme(context).palette

    fun setTheme(context: Context, theme: AppTheme) {
        prefs(context).edit {
            // edit applies asynchronously by default, but the in-memory value changes at once, so
            // listeners run by notifyChanged already read the new theme.
            putString(KEY_THEME_ID, theme.palette.id)
        }
        notifyChanged()
    }

    fun addOnThemeChangedListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun removeOnThemeChangedListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    private fun notifyChanged() {
        listeners.forEach { it() }
    }

    fun createHorizontalGradient(
        palette: AppThemePalette,
        cornerRadiusPx: Float,
    ): GradientDrawable = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(palette.gradientStart, palette.gradientEnd),
    ).apply {
        cornerRadius = cornerRadiusPx
    }

    fun createSelectionRing(
        palette: AppThemePalette,
        cornerRadiusPx: Float,
    ): GradientDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // Fully transparent white fill
        setColor(0x00FFFFFF)
        // Stroke is a fifth of the radius but at least 4px: radius 40 gives 8, and radius 10 gives
        // 2, which is raised to 4.
        val strokePx = (4 * cornerRadiusPx / 20f).toInt().coerceAtLeast(4)
        setStroke(strokePx, palette.selectionRing)
        cornerRadius = cornerRadiusPx
    }
}
