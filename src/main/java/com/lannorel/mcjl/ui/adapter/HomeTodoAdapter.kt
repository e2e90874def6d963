/*
 * Binds home reminder rows: a title and a time text built from the date and time, theme text
 * colours, and a round icon. The icon's fill and fallback emoji come from the reminder's event
 * type.
 */
package com.lannorel.mcjl.ui.adapter

import android.graphics.drawable.GradientDrawable
import com.lannorel.mcjl.data.PetReminderRepository
import com.lannorel.mcjl.databinding.ItemHomeTodoBinding
import com.lannorel.mcjl.model.PetReminder
import com.lannorel.mcjl.theme.ThemeManager

/**
 * 首页待办提醒摘要。
 */
class HomeTodoAdapter : BaseBindingAdapter<PetReminder, ItemHomeTodoBinding>() {

    override fun convert(binding: ItemHomeTodoBinding, item: PetReminder, position: Int) {
        val ctx = binding.root.context
        val p = ThemeManager.getCurrentPalette(ctx)

        binding.tvTitle.text = item.title
        // Date and time are combined by the repository rather than formatted here.
        binding.tvTime.text = PetReminderRepository.formatHomeTimeText(item.dateYmd, item.timeText)
        binding.tvTitle.setTextColor(p.textPrimary)
        binding.tvTime.setTextColor(p.textSecondary)

        val bg = PetReminderRepository.eventBgColor(item.eventType)
        binding.flIcon.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(bg)
        }
        // A blank or whitespace-only emoji falls back to the event type's default emoji.
        binding.tvEmoji.text = item.emoji.takeIf { it.isNotBlank() }
            ?: PetReminderRepository.eventEmoji(item.eventType)
    }
}
