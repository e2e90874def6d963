/*
 * Lists the guide articles in the repository's FEEDING category and opens ArticleDetailActivity
 * for the tapped one. Articles are ordered by DrawableUtil.sortImageFirst, which is given each
 * article's imageName and sortOrder as selectors. The list is built in initView and rebuilt on
 * every onResume, so repository changes appear after returning from another screen. The detail
 * screen receives the category name and sortOrder instead of the article itself.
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
 * 喂食量科普文章列表。
 */
class FeedingAmountActivity : BaseActivity<ActivityGuideListBinding>() {

    /**
     * Fixed for this screen. It selects the list and is also sent to the detail screen to identify
     * the article.
     */
    private val category = GuideArticleRepository.Category.FEEDING
    private lateinit var adapter: GuideArticleAdapter

    override fun initView() {
        // Set before any other use. The isInitialized check in applyThemeColors covers theme calls
        // that arrive before this assignment.
        adapter = GuideArticleAdapter { article -> openDetail(article) }
        binding.tvTitle.setText(R.string.feeding_amount_title)
        binding.btnBack.setOnClickListener { finish() }
        binding.rvGuides.layoutManager = LinearLayoutManager(this)
        binding.rvGuides.adapter = adapter
        adapter.submitList(
            DrawableUtil.sortImageFirst(
                this,
                GuideArticleRepository.list(category),
                { it.imageName },
                { it.sortOrder },
            ),
        )
        applyThemeColors()
    }

    override fun onResume() {
        super.onResume()
        // Same query and ordering as in initView, repeated so the list reflects current repository
        // contents.
        adapter.submitList(
            DrawableUtil.sortImageFirst(
                this,
                GuideArticleRepository.list(category),
                { it.imageName },
                { it.sortOrder },
            ),
        )
        applyThemeColors()
    }

    override fun applyAppTheme() {
        super.applyAppTheme()
        applyThemeColors()
    }

    /**
     * The detail screen locates the article by category name plus sortOrder, so sortOrder must be
     * unique within a category for the tapped article to open.
     */
    private fun openDetail(article: GuideArticle) {
        startActivity(
            Intent(this, ArticleDetailActivity::class.java)
                .putExtra("article_category", category.name)
                .putExtra("article_sort_order", article.sortOrder),
        )
    }

    override fun initData() {}

    private fun applyThemeColors() {
        val p = ThemeManager.getCurrentPalette(this)
        ThemeApplier.applyPageBackground(binding.guideRoot)
        binding.tvTitle.setTextColor(p.textPrimary)
        // Reading an unset lateinit property would throw. The full rebind lets rows pick up the
        // new palette.
        if (::adapter.isInitialized) {
            adapter.notifyDataSetChanged()
        }
    }
}
