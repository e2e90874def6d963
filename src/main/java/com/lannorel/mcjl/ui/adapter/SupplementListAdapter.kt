/*
 * Binds supplement rows with name, emoji and description. The text uses fixed colors, and the
 * current palette only styles the card.
 */
package com.lannorel.mcjl.ui.adapter

import androidx.core.graphics.toColorInt
import com.lannorel.mcjl.databinding.ItemSupplementBinding
import com.lannorel.mcjl.model.PetSupplement
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager

/**
 * 保健品列表：主字 #2D3436 · 副字 #636E72
 */
class SupplementListAdapter : BaseBindingAdapter<PetSupplement, ItemSupplementBinding>() {

    override fun convert(binding: ItemSupplementBinding, item: PetSupplement, position: Int) {
        val palette = ThemeManager.getCurrentPalette(binding.root.context)

        binding.tvName.text = item.name
        binding.tvEmoji.text = item.emoji
        binding.tvDescription.text = item.description

        // The text colors are hard-coded and do not change with the theme.
        binding.tvName.setTextColor("#2D3436".toColorInt())
        binding.tvDescription.setTextColor("#636E72".toColorInt())

        // The 24 radius gives this card rounder corners than the 16 used by the other record
        // cards.
        ThemeApplier.applyRecordCard(binding.root, palette, 24f)
    }
}
