/*
 * Shows one article chosen by a category string and a sort-order index passed in the launching
 * intent, and closes itself when nothing matches. initView reads both extras and hands them to
 * resolveArticle, which picks the source repository by category. Both repositories' results are
 * mapped into the private ArticleContent holder, so one set of views serves either source. Theme
 * colors are applied after the views are filled and again on every resume.
 */
package com.lannorel.mcjl.ui.activity

import com.lannorel.mcjl.data.DiscoverRepository
import com.lannorel.mcjl.data.GuideArticleRepository
import com.lannorel.mcjl.databinding.ActivityArticleDetailBinding
import com.lannorel.mcjl.model.GuideArticle
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.base.BaseActivity
import com.lannorel.mcjl.util.DrawableUtil

class ArticleDetailActivity : BaseActivity<ActivityArticleDetailBinding>() {

    private data class ArticleContent(
        val title: String,
        val body: String,
        val imageName: String
    )

    override fun initData() {}

    override fun initView() {
        val category = intent.getStringExtra(EXTRA_CATEGORY)
        // -1 marks a missing extra; resolveArticle rejects any negative value, so an intent
        // without a sort order ends in finish().
        val sortOrder = intent.getIntExtra(EXTRA_SORT_ORDER, -1)
        val article = resolveArticle(category, sortOrder)
        // The early return after finish() keeps the null article from reaching the bindings below.
        if (article == null) {
            finish()
            return
        }

        binding.btnBack.setOnClickListener { finish() }
        binding.tvToolbarTitle.text = article.title
        binding.tvTitle.text = article.title
        binding.tvBody.text = article.body
        // DrawableUtil.resolve turns the stored image name into the resource id that
        // setImageResource needs.
        binding.ivCover.setImageResource(DrawableUtil.resolve(this, article.imageName))
        applyThemeColors()
    }

    override fun onResume() {
        super.onResume()
        // Re-applied here so a palette change made while this screen was in the background shows
        // when the user returns.
        applyThemeColors()
    }

    // Guide categories come from the guide repository; anything else is a discover article.
    private fun resolveArticle(category: String?, sortOrder: Int): ArticleContent? {
        if (sortOrder < 0) return null
        // Matching is on exact strings, so null, a lowercase "health" or any other value falls to
        // the discover lookup; for example "FEEDING" with 2 calls find(FEEDING, 2).
        return when (category) {
            "HEALTH" -> GuideArticleRepository
                .find(GuideArticleRepository.Category.HEALTH, sortOrder)
                ?.toContent()
            "FEEDING" -> GuideArticleRepository
                .find(GuideArticleRepository.Category.FEEDING, sortOrder)
                ?.toContent()
            else -> DiscoverRepository.findArticleBySortOrder(sortOrder)?.let {
                ArticleContent(it.title, it.body, it.imageName)
            }
        }
    }

    /**
     * Maps a guide article into the same holder the discover branch builds inline.
     */
    private fun GuideArticle.toContent() = ArticleContent(title, body, imageName)

    private fun applyThemeColors() {
        val palette = ThemeManager.getCurrentPalette(this)
        ThemeApplier.applyPageBackground(binding.articleRoot)
        binding.tvToolbarTitle.setTextColor(palette.textPrimary)
        binding.tvTitle.setTextColor(palette.textPrimary)
    }

    companion object {
        const val EXTRA_CATEGORY = "article_category"
        const val EXTRA_SORT_ORDER = "article_sort_order"
    }
}
