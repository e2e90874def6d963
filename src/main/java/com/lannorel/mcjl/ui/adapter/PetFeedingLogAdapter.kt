/*
 * Binds each feeding record into a themed card showing meal type, time with an optional food name,
 * grams and a done badge.
 */
package com.lannorel.mcjl.ui.adapter

import android.view.View
import com.lannorel.mcjl.R
import com.lannorel.mcjl.databinding.ItemFeedingLogBinding
import com.lannorel.mcjl.model.PetFeedingRecord
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager

/** 喂食日志行 */
class PetFeedingLogAdapter : BaseBindingAdapter<PetFeedingRecord, ItemFeedingLogBinding>() {

    override fun convert(
        binding: ItemFeedingLogBinding,
        item: PetFeedingRecord,
        position: Int
    ) {
        val ctx = binding.root.context
        val palette = ThemeManager.getCurrentPalette(ctx)

        binding.tvMeal.text = item.mealType
        val food = item.foodName
        // A blank food name drops the separator. For example, time 08:00 with food "Kibble" shows
        // "08:00 · Kibble", while a blank food shows just "08:00".
        binding.tvSubtitle.text = if (food.isBlank()) {
            item.timeText
        } else {
            "${item.timeText} · $food"
        }
        binding.tvAmount.text = ctx.getString(R.string.feeding_format_gram, item.amountGram)

        // Made visible on every bind, so each listed record shows the done badge styled by
        // applyFeedingDoneBadge.
        binding.tvStatus.visibility = View.VISIBLE
        ThemeApplier.applyFeedingDoneBadge(binding.tvStatus)

        binding.tvMeal.setTextColor(palette.textPrimary)
        binding.tvSubtitle.setTextColor(palette.textSecondary)
        binding.tvAmount.setTextColor(palette.buttonSolid)

        ThemeApplier.applyRecordCard(binding.root, palette, 16f)
    }
}
