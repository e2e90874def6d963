/*
 * Binds record event rows: the display title, the time text, and an emoji on a rounded tile whose
 * color comes from the event's own color string.
 */
package com.lannorel.mcjl.ui.adapter

import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.toColorInt
import com.lannorel.mcjl.databinding.ItemRecordEventBinding
import com.lannorel.mcjl.model.RecordEvent
import com.lannorel.mcjl.theme.ThemeManager

class RecordEventAdapter : BaseBindingAdapter<RecordEvent, ItemRecordEventBinding>() {

    override fun convert(binding: ItemRecordEventBinding, item: RecordEvent, position: Int) {
        val palette = ThemeManager.getCurrentPalette(binding.root.context)

        // Shows displayTitle() rather than the raw title field.
        binding.tvTitle.text = item.displayTitle()
        binding.tvSubtitle.text = item.timeText
        binding.tvEmoji.text = item.emoji

        binding.tvTitle.setTextColor(palette.textPrimary)
        binding.tvSubtitle.setTextColor(palette.textSecondary)

        // iconBgColor is a string parsed at bind time. A malformed value makes toColorInt throw,
        // and runCatching replaces it with the fallback so the bind does not fail.
        val iconBg = runCatching { item.iconBgColor.toColorInt() }
            .getOrElse { "#F0FDF4".toColorInt() }
        binding.flIcon.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // The 16dp radius is scaled to pixels, for example 48px at density 3.
            cornerRadius = binding.root.resources.displayMetrics.density * 16f
            setColor(iconBg)
        }
    }
}
