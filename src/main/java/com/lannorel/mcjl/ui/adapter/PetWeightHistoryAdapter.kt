/*
 * Binds weight history rows, showing the formatted weight and record date with the palette's text
 * colors on a record card with a 16 radius.
 */
package com.lannorel.mcjl.ui.adapter

import com.lannorel.mcjl.R
import com.lannorel.mcjl.data.PetWeightRepository
import com.lannorel.mcjl.databinding.ItemWeightHistoryBinding
import com.lannorel.mcjl.model.PetWeightRecord
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager

class PetWeightHistoryAdapter : BaseBindingAdapter<PetWeightRecord, ItemWeightHistoryBinding>() {

    override fun convert(binding: ItemWeightHistoryBinding, item: PetWeightRecord, position: Int) {
        val context = binding.root.context
        val palette = ThemeManager.getCurrentPalette(context)

        // weightKg is passed as its toString text, so no rounding happens here; for example 4.5
        // arrives as "4.5". The format resource must take a string argument.
        binding.tvWeight.text = context.getString(R.string.weight_format_kg, item.weightKg.toString())
        // Turning the timestamp in milliseconds into a date label is left to PetWeightRepository.
        binding.tvDate.text = PetWeightRepository.formatRecordDate(item.recordedAtMillis)
        binding.tvWeight.setTextColor(palette.textPrimary)
        binding.tvDate.setTextColor(palette.textSecondary)
        ThemeApplier.applyRecordCard(binding.root, palette, 16f)
    }
}
