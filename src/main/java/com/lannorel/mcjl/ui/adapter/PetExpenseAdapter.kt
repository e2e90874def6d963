/*
 * Binds each expense into a themed record card showing its title, a subtitle built from the pet
 * line and display date, the formatted amount and the category. The pet is looked up by id on
 * every bind and may not be found.
 */
package com.lannorel.mcjl.ui.adapter

import com.lannorel.mcjl.data.PetExpenseRepository
import com.lannorel.mcjl.data.PetRepository
import com.lannorel.mcjl.databinding.ItemExpenseLogBinding
import com.lannorel.mcjl.model.PetExpense
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager

class PetExpenseAdapter : BaseBindingAdapter<PetExpense, ItemExpenseLogBinding>() {

    override fun convert(
        binding: ItemExpenseLogBinding,
        item: PetExpense,
        position: Int
    ) {
        val ctx = binding.root.context
        val palette = ThemeManager.getCurrentPalette(ctx)

        binding.tvTitle.text = item.title
        val petLine = PetRepository.findById(item.petId)?.let { pet ->
            PetExpenseRepository.petLine(pet)
        }.orEmpty()
        val datePart = PetExpenseRepository.formatDisplayDate(item.dateYmd)
        // Joins only non-blank parts. If both are present the result is "pet · date"; a pet line
        // alone is shown by itself; otherwise the date is shown, even if it is blank too. A pet
        // that is not found gives an empty petLine through orEmpty.
        binding.tvSubtitle.text = when {
            petLine.isNotBlank() && datePart.isNotBlank() -> "$petLine · $datePart"
            petLine.isNotBlank() -> petLine
            else -> datePart
        }
        binding.tvAmount.text = PetExpenseRepository.formatExpenseAmount(item.amountYuan)
        binding.tvCategory.text = item.category

        binding.tvTitle.setTextColor(palette.textPrimary)
        binding.tvSubtitle.setTextColor(palette.textSecondary)
        ThemeApplier.applyStatAccentValue(binding.tvAmount, palette)
        binding.tvCategory.setTextColor(palette.textSecondary)

        ThemeApplier.applyRecordCard(binding.root, palette)
    }
}
