/*
 * Binds guide article cards into the same card layout as the discover articles. Text and cover
 * come from the item and colours from the current theme palette. Tags become rounded chips created
 * in code, and a tap passes the item to onArticleClick.
 */
package com.lannorel.mcjl.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.lannorel.mcjl.databinding.ItemDiscoverArticleBinding
import com.lannorel.mcjl.model.GuideArticle
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.util.DrawableUtil

/**
 * 养宠攻略文章卡片，复用 [ItemDiscoverArticleBinding]。
 */
class GuideArticleAdapter(
    private val onArticleClick: (GuideArticle) -> Unit
) : BaseBindingAdapter<GuideArticle, ItemDiscoverArticleBinding>() {

    override fun convert(
        binding: ItemDiscoverArticleBinding,
        item: GuideArticle,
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

        // Chips left from the item this recycled holder showed before are removed; otherwise tags
        // would pile up across binds.
        binding.layoutTags.removeAllViews()
        // Pixel sizes are truncated; density 2 gives 24 px at the sides, 8 px at top and bottom,
        // and 16 px between chips.
        val tagPaddingH = (12 * density).toInt()
        val tagPaddingV = (4 * density).toInt()
        val tagMargin = (8 * density).toInt()
        for (tag in item.tagList()) {
            val tv = TextView(ctx).apply {
                text = tag
                textSize = 10f
                setTextColor(p.gradientStart)
                gravity = Gravity.CENTER
                setPadding(tagPaddingH, tagPaddingV, tagPaddingH, tagPaddingV)
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    // The oversized radius turns each chip into a pill at any text height.
                    cornerRadius = 999f * density
                    setColor(p.tabSelectedBg)
                }
            }
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { marginEnd = tagMargin }
            binding.layoutTags.addView(tv, lp)
        }

        // The listener is set anew on each bind so the click reports the current item.
        binding.root.setOnClickListener { onArticleClick(item) }
    }
}
