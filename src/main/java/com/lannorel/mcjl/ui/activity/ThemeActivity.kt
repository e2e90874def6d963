/*
 * Lets the user preview themes in a two-column grid and saves one only on Apply. pendingTheme
 * holds the previewed choice and starts as the stored theme. A grid tap replaces it, and
 * refreshThemePreview repaints the window, header, preview circle, button and grid highlight from
 * pendingTheme's palette, not the stored one. Apply writes pendingTheme through ThemeManager,
 * returns RESULT_OK and closes, while Back closes without saving. The activity returns false from
 * shouldRecreateOnThemeChange, and its applyAppTheme repaints from pendingTheme.
 */
package com.lannorel.mcjl.ui.activity

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.GridLayoutManager
import com.lannorel.mcjl.databinding.ActivityThemeBinding
import com.lannorel.mcjl.theme.AppTheme
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.adapter.ThemeGridAdapter
import com.lannorel.mcjl.ui.base.BaseActivity

class ThemeActivity : BaseActivity<ActivityThemeBinding>() {

    /**
     * Stays null until initView runs; applyAppTheme uses that null to tell whether setup has
     * happened.
     */
    private var gridAdapter: ThemeGridAdapter? = null
    /**
     * DEFAULT holds only until initView reads the stored theme.
     */
    private var pendingTheme = AppTheme.DEFAULT

    override fun initView() {
        pendingTheme = ThemeManager.getCurrentTheme(this)
        gridAdapter = ThemeGridAdapter { theme ->
            pendingTheme = theme
            refreshThemePreview()
        }.also {
            // Marks the starting selection before the entries are submitted.
            it.selectedTheme = pendingTheme
        }
        binding.recyclerThemes.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerThemes.adapter = gridAdapter
        // Lists every AppTheme entry in declaration order.
        gridAdapter?.submitList(AppTheme.entries)
        binding.btnBack.setOnClickListener { finish() }
        binding.btnApply.setOnClickListener { applyAndFinish() }
        refreshThemePreview()
    }

    /**
     * Does not call super; after setup it repaints from pendingTheme, so an unsaved preview choice
     * survives a theme refresh.
     */
    override fun applyAppTheme() {
        // Before initView has run, fall back to the stored theme
        if (gridAdapter == null) {
            pendingTheme = ThemeManager.getCurrentTheme(this)
        }
        refreshThemePreview()
    }

    private fun refreshThemePreview() {
        val palette = pendingTheme.palette
        // The preview size passed below is 24 times density, for example 48 on a 2.0-density
        // screen.
        val density = resources.displayMetrics.density
        ThemeApplier.applyPaletteToWindow(this, palette)
        binding.themeRoot.setBackgroundColor(palette.pageBg)
        binding.tvTitle.setTextColor(palette.textPrimary)
        binding.tvCurrentName.text = palette.displayName
        binding.tvCurrentSubtitle.text = palette.subtitle
        binding.tvCurrentName.setTextColor(palette.textPrimary)
        binding.tvCurrentSubtitle.setTextColor(palette.textSecondary)
        // The gradient is created first and then its shape is set to OVAL.
        binding.viewCurrentPreview.background = ThemeManager.createHorizontalGradient(palette, 24 * density).apply {
            shape = GradientDrawable.OVAL
        }
        ThemeApplier.applyPrimaryButton(binding.btnApply, palette)
        // When this runs from applyAppTheme before initView, gridAdapter is null and the highlight
        // step is skipped.
        gridAdapter?.selectedTheme = pendingTheme
    }

    private fun applyAndFinish() {
        // The theme is stored before setResult and finish, so the caller already sees it when it
        // handles the result.
        ThemeManager.setTheme(this, pendingTheme)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun initData() {}

    override fun shouldRecreateOnThemeChange(): Boolean = false
}
