/*
 * Binds recent record rows: the title, then a subtitle that joins the pet name and a friendly
 * date. The stored date string is parsed before formatting and is shown as-is if parsing fails.
 */
package com.lannorel.mcjl.ui.adapter

import com.lannorel.mcjl.data.RecordRepository
import com.lannorel.mcjl.databinding.ItemRecordRecentEventBinding
import com.lannorel.mcjl.model.RecordEvent
import com.lannorel.mcjl.theme.ThemeManager
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** 最近记录条目 */
class RecordRecentEventAdapter : BaseBindingAdapter<RecordEvent, ItemRecordRecentEventBinding>() {

    /**
     * ISO_LOCAL_DATE accepts only a four-digit year, month and day joined by hyphens; any other
     * shape fails to parse.
     */
    private val ymdFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    override fun convert(binding: ItemRecordRecentEventBinding, item: RecordEvent, position: Int) {
        val palette = ThemeManager.getCurrentPalette(binding.root.context)

        binding.tvTitle.text = item.title
        binding.tvTitle.setTextColor(palette.textPrimary)

        // If parsing or formatting throws, the label becomes the raw dateYmd text unchanged.
        val dateLabel = runCatching {
            RecordRepository.formatDisplayDate(LocalDate.parse(item.dateYmd, ymdFormatter))
        }.getOrDefault(item.dateYmd)
        // A blank or whitespace-only petName drops both the name and the " · " separator.
        binding.tvSubtitle.text = if (item.petName.isNotBlank()) {
            "${item.petName} · $dateLabel"
        } else {
            dateLabel
        }
        binding.tvSubtitle.setTextColor(palette.textSecondary)
    }
}
