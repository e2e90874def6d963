/*
 * Binds article cards with a title, a summary and a cover image resolved from the item's image
 * name. Each tag becomes a rounded chip built in code, and all colours come from the current theme
 * palette. A tap passes the item to onArticleClick.
 */
package com.lannorel.mcjl.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lannorel.mcjl.databinding.ItemDiscoverArticleBinding
import com.lannorel.mcjl.model.HotArticle
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.util.DrawableUtil

class DiscoverArticleAdapter(
    private val onArticleClick: (HotArticle) -> Unit
) : BaseBindingAdapter<HotArticle, ItemDiscoverArticleBinding>() {

    override fun convert(
        binding: ItemDiscoverArticleBinding,
        item: HotArticle,
        position: Int
    ) {
        val ctx = binding.root.context
        val p = ThemeManager.getCurrentPalette(ctx)
        val density = ctx.resources.displayMetrics.density

        binding.tvTitle.text = item.title
        binding.tvSummary.text = item.summary
        binding.tvTitle.setTextColor(p.textPrimary)
        binding.tvSummary.setTextColor(p.textSecondary)
        binding.ivCover.setImageResource(DrawableUtil.resolve(ctx, item.imageName))

        // Recycled holders still hold the previous item's chips, so they are cleared before new
        // ones are added.
        binding.layoutTags.removeAllViews()
        // Dp values are converted to pixels and truncated; at density 2.75 this gives 33, 11 and
        // 22 px.
        val tagPaddingH = (12 * density).toInt()
        val tagPaddingV = (4 * density).toInt()
        val tagMargin = (8 * density).toInt()
        for (tag in item.tagList()) {
            val tv = TextView(ctx).apply {
                text = tag
                // A plain float text size is read in sp.
                textSize = 10f
                setTextColor(p.gradientStart)
                gravity = Gravity.CENTER
                setPadding(tagPaddingH, tagPaddingV, tagPaddingH, tagPaddingV)
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 999f * density
                    setColor(p.tabSelectedBg)
                }
            }
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { marginEnd = tagMargin }
            binding.layoutTags.addView(tv, lp)
        }

        // The listener is reassigned on every bind so it captures the item now shown.
        binding.root.setOnClickListener { onArticleClick(item) }
    }
}
