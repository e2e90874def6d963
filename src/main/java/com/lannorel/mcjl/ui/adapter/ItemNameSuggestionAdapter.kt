/*
 * Binds each suggested name into a text row, reading the current palette's primary text color on
 * every bind so recycled rows pick up the active theme.
 */
package com.lannorel.mcjl.ui.adapter

import com.lannorel.mcjl.databinding.ItemNameSuggestionBinding
import com.lannorel.mcjl.theme.ThemeManager

class ItemNameSuggestionAdapter : BaseBindingAdapter<String, ItemNameSuggestionBinding>() {

    override fun convert(binding: ItemNameSuggestionBinding, item: String, position: Int) {
        val ctx = binding.root.context
        val palette = ThemeManager.getCurrentPalette(ctx)
        binding.tvSuggestion.text = item
        binding.tvSuggestion.setTextColor(palette.textPrimary)
    }
}
