/*
 * Draws discover entries as rounded tiles filled with each entry's own colour, with a
 * theme-coloured title and subtitle and a small shadow. No click handling is set here.
 */
package com.lannorel.mcjl.ui.adapter

import android.graphics.drawable.GradientDrawable
import com.lannorel.mcjl.data.DiscoverEntry
import com.lannorel.mcjl.databinding.ItemDiscoverEntryBinding
import com.lannorel.mcjl.theme.ThemeManager

/**
 * 发现页入口：根据 [DiscoverEntry.bgColor] 与主题文字颜色渲染。
 */
class DiscoverEntryAdapter : BaseBindingAdapter<DiscoverEntry, ItemDiscoverEntryBinding>() {

    override fun convert(binding: ItemDiscoverEntryBinding, item: DiscoverEntry, position: Int) {
        val p = ThemeManager.getCurrentPalette(binding.root.context)
        // 24 dp of corner radius, so density 2 gives 48 px.
        val cornerPx = 24f * binding.root.resources.displayMetrics.density

        binding.rootEntry.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(item.bgColor)
            cornerRadius = cornerPx
        }
        // 给色块加一点阴影
        binding.rootEntry.elevation = 2f * binding.root.resources.displayMetrics.density

        binding.tvEmoji.text = item.emoji
        binding.tvTitle.text = item.title
        binding.tvSubtitle.text = item.subtitle
        binding.tvTitle.setTextColor(p.textPrimary)
        binding.tvSubtitle.setTextColor(p.textSecondary)
    }
}
