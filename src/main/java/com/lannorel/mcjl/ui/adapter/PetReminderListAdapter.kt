/*
 * Binds reminder rows: the title, a time line that names the pet when PetRepository finds it, and
 * an emoji in a circle tinted by event type. The card is then styled with the current palette.
 */
package com.lannorel.mcjl.ui.adapter

import android.graphics.drawable.GradientDrawable
import com.lannorel.mcjl.data.PetReminderRepository
import com.lannorel.mcjl.data.PetRepository
import com.lannorel.mcjl.databinding.ItemReminderRowBinding
import com.lannorel.mcjl.model.PetReminder
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager

class PetReminderListAdapter : BaseBindingAdapter<PetReminder, ItemReminderRowBinding>() {

    override fun convert(binding: ItemReminderRowBinding, item: PetReminder, position: Int) {
        val context = binding.root.context
        val pal = ThemeManager.getCurrentPalette(context)
        // findById can return null, and the subtitle below then falls back to the bare timeText.
        val pet = PetRepository.findById(item.petId)

        binding.tvTitle.text = item.title
        binding.tvTitle.setTextColor(pal.textPrimary)
        binding.tvSubtitle.text = if (pet != null) {
            PetReminderRepository.petTimeLine(pet, item.timeText)
        } else {
            item.timeText
        }
        // The subtitle takes the palette's buttonSolid color rather than a text color, so it
        // follows the theme's button color.
        binding.tvSubtitle.setTextColor(pal.buttonSolid)

        // An empty or whitespace-only emoji falls back to the event type's default. The circle
        // color below always comes from the event type, even when a custom emoji is shown.
        binding.tvEmoji.text = item.emoji.ifBlank {
            PetReminderRepository.eventEmoji(item.eventType)
        }
        val emojiBg = PetReminderRepository.eventBgColor(item.eventType)
        binding.tvEmoji.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(emojiBg)
        }

        ThemeApplier.applyReminderListCard(binding.itemRoot, pal)
    }
}
