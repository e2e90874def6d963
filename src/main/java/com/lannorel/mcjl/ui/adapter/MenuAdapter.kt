/*
 * Renders menu rows from MenuItem values with icon, title, subtitle, optional divider and a tinted
 * icon background. A tap on a row passes its bound item to the constructor's callback.
 */
package com.lannorel.mcjl.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.lannorel.mcjl.databinding.ItemMineMenuBinding
import com.lannorel.mcjl.theme.ThemeManager

class MenuAdapter(
    private val onClick: (MenuItem) -> Unit
) : BaseBindingAdapter<MenuItem, ItemMineMenuBinding>() {

    override fun convert(binding: ItemMineMenuBinding, item: MenuItem, position: Int) {
        val ctx = binding.root.context

        binding.ivIcon.setImageResource(item.icon)

        val palette = ThemeManager.getCurrentPalette(ctx)
        binding.tvTitle.text = item.title
        binding.tvSubtitle.text = item.subtitle
        binding.tvTitle.setTextColor(palette.textPrimary)
        binding.tvSubtitle.setTextColor(palette.textSecondary)
        binding.divider.visibility = if (item.showDivider) View.VISIBLE else View.GONE

        // icon bg tint
        val bgDrawable = ContextCompat.getDrawable(ctx, item.iconBgRes)?.mutate()
        if (bgDrawable != null) {
            DrawableCompat.setTint(bgDrawable, ContextCompat.getColor(ctx, item.iconBgTintRes))
            binding.flIconBg.background = bgDrawable
        }

        binding.root.setOnClickListener { onClick(item) }
    }
}
