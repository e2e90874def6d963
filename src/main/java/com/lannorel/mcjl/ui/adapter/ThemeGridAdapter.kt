/*
 * Shows each AppTheme as a tile drawn with that theme's own palette, so every tile previews its
 * theme rather than the current one. The tile equal to selectedTheme gets a layered double ring. A
 * tap sets selectedTheme, which rebinds every tile, and then reports the theme through
 * onThemeClick.
 */
package com.lannorel.mcjl.ui.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import com.lannorel.mcjl.databinding.ItemThemeBinding
import com.lannorel.mcjl.theme.AppTheme
import com.lannorel.mcjl.theme.ThemeManager

class ThemeGridAdapter(
    private val onThemeClick: (AppTheme) -> Unit
) : BaseBindingAdapter<AppTheme, ItemThemeBinding>() {

    /**
     * Any assignment, even of the same value, calls notifyDataSetChanged, so both the old and the
     * new selected tile are redrawn.
     */
    var selectedTheme: AppTheme = AppTheme.DEFAULT
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(binding: ItemThemeBinding, item: AppTheme, position: Int) {
        val context = binding.root.context
        val palette = item.palette
        val d = context.resources.displayMetrics.density
        // For example, at density 2.5 the corner radius is 50px. The gradient and both rings share
        // it, so their corners line up.
        val cornerPx = 20f * d
        val isSelected = item == selectedTheme

        binding.tvThemeName.text = palette.displayName
        binding.tvThemeName.setTextColor(palette.textPrimary)
        binding.viewGradient.background = ThemeManager.createHorizontalGradient(palette, cornerPx)

        if (isSelected) {
            val outerRing = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.TRANSPARENT)
                // The stroke width is truncated to whole pixels; at density 2.625, 10.5 becomes
                // 10px.
                setStroke((4 * d).toInt(), palette.selectionRing)
                cornerRadius = cornerPx
            }
            val whiteRing = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(Color.TRANSPARENT)
                setStroke((2 * d).toInt(), Color.WHITE)
                cornerRadius = cornerPx
            }
            // LayerDrawable draws later layers on top, so wherever the two strokes overlap, the
            // white one is visible.
            binding.viewSelectionRing.background = LayerDrawable(arrayOf<Drawable>(outerRing, whiteRing))
            binding.viewSelectionRing.visibility = View.VISIBLE
        } else {
            // Hiding the ring is needed because rows are recycled, and a view that once showed the
            // selected theme would otherwise keep its ring.
            binding.viewSelectionRing.visibility = View.GONE
        }

        // The listener is set again on every bind, so a recycled view reports its current item.
        // The selection is updated before the callback runs, so the callback already sees the new
        // selectedTheme.
        binding.root.setOnClickListener {
            selectedTheme = item
            onThemeClick(item)
        }
    }
}
