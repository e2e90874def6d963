/*
 * Shows the health-category guide articles as a vertical list and opens ArticleDetailActivity for
 * a tapped one. The list is ordered through DrawableUtil.sortImageFirst and resubmitted on every
 * resume. Theme colours are reapplied at setup, on resume and whenever applyAppTheme runs.
 */
package com.lannorel.mcjl.ui.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannorel.mcjl.R
import com.lannorel.mcjl.data.GuideArticleRepository
import com.lannorel.mcjl.databinding.ActivityGuideListBinding
import com.lannorel.mcjl.model.GuideArticle
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.adapter.GuideArticleAdapter
import com.lannorel.mcjl.ui.base.BaseActivity
import com.lannorel.mcjl.util.DrawableUtil

/**
 * 健康指南列表页：点击文章进入详情。
 */
class HealthActivity : BaseActivity<ActivityGuideListBinding>() {

    private lateinit var adapter: GuideArticleAdapter

    /**
     * Fixed category used both to load the list and as the detail screen's category extra, so the
     * two always agree.
     */
    private val category = GuideArticleRepository.Category.HEALTH


    override fun initView() {
        adapter = GuideArticleAdapter { article ->
            openDetail(article)
        }
        binding.tvTitle.setText(R.string.health_title)
        binding.btnBack.setOnClickListener { finish() }
        binding.rvGuides.layoutManager = LinearLayoutManager(this)
        binding.rvGuides.adapter = adapter
        adapter.submitList(sortedArticles())
        applyThemeColors()
    }

    override fun initData() = Unit

    override fun onResume() {
        super.onResume()
        adapter.submitList(sortedArticles())
        applyThemeColors()
    }

    override fun applyAppTheme() {
        super.applyAppTheme()
        applyThemeColors()
    }

    private fun sortedArticles(): List<GuideArticle> =
        DrawableUtil.sortImageFirst(this, GuideArticleRepository.list(category), GuideArticle::imageName, GuideArticle::sortOrder)

    /**
     * Only the category name and sortOrder are passed, so this pair is the only key the detail
     * screen receives for the article.
     */
    private fun openDetail(article: GuideArticle) {
        startActivity(
            Intent(this, ArticleDetailActivity::class.java)
                .putExtra("article_category", category.name)
                .putExtra("article_sort_order", article.sortOrder)
        )
    }

    private fun applyThemeColors() {
        val palette = ThemeManager.getCurrentPalette(this)
        ThemeApplier.applyPageBackground(binding.guideRoot)
        binding.tvTitle.setTextColor(palette.textPrimary)
        // If this runs before initView assigns the lateinit adapter, the check skips the rebind
        // instead of throwing UninitializedPropertyAccessException.
        if (::adapter.isInitialized) {
            // Rebinds every row so row views are redrawn after a palette change.
            adapter.notifyDataSetChanged()
        }
    }
}
