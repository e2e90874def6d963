/*
 * Binds home feature entries: a theme-coloured title, an icon image, and a circle behind the icon
 * filled with the item's own colour.
 */
package com.lannorel.mcjl.ui.adapter

import android.graphics.drawable.GradientDrawable
import androidx.core.graphics.drawable.DrawableCompat
import com.lannorel.mcjl.data.HomeFeature
import com.lannorel.mcjl.databinding.ItemHomeFeatureBinding
import com.lannorel.mcjl.theme.ThemeManager

/**
 * 首页功能入口：「圆圈图标 + 文字」。
 * 图标背景色由 [HomeFeature.iconBgColor] 提供，文字跟随主题。
 */
class HomeFeatureAdapter : BaseBindingAdapter<HomeFeature, ItemHomeFeatureBinding>() {

    override fun convert(binding: ItemHomeFeatureBinding, item: HomeFeature, position: Int) {
        val p = ThemeManager.getCurrentPalette(binding.root.context)

        binding.tvTitle.text = item.title
        binding.tvTitle.setTextColor(p.textPrimary)

        // 动态修改 flIcon 背景的 color，保持圆形
        val circle = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(item.iconBgColor)
        }
        binding.flIcon.background = DrawableCompat.wrap(circle)

        binding.ivIcon.setImageResource(item.iconRes)
    }
}
