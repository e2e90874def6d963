/*
 * Lists hot articles from DiscoverRepository, ordered by DrawableUtil.sortImageFirst using each
 * article's imageName and sortOrder. Tapping an article opens ArticleDetailActivity, identified
 * only by its sortOrder. Seed articles are ensured before the first load. The list is reloaded and
 * the theme reapplied on every resume.
 */
package com.lannorel.mcjl.ui.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannorel.mcjl.data.DiscoverRepository
import com.lannorel.mcjl.databinding.ActivityRecipeBinding
import com.lannorel.mcjl.model.HotArticle
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.adapter.DiscoverArticleAdapter
import com.lannorel.mcjl.ui.base.BaseActivity
import com.lannorel.mcjl.util.DrawableUtil

class RecipeActivity : BaseActivity<ActivityRecipeBinding>() {

    /**
     * Assigned in initView; applyThemeColors checks isInitialized so it can run before this
     * assignment without throwing.
     */
    private lateinit var recipeAdapter: DiscoverArticleAdapter

    override fun initView() {
        // Runs before loadHotArticles, so the first list is built after the seed articles are in
        // place.
        DiscoverRepository.ensureSeedArticles()
        recipeAdapter = DiscoverArticleAdapter { article -> openArticleDetail(article) }
        binding.btnBack.setOnClickListener { finish() }
        binding.rvRecipes.layoutManager = LinearLayoutManager(this)
        binding.rvRecipes.adapter = recipeAdapter
        recipeAdapter.submitList(
            DrawableUtil.sortImageFirst(
                this,
                DiscoverRepository.loadHotArticles(),
                { it.imageName },
                { it.sortOrder }
            )
        )
        applyThemeColors()
    }

    override fun initData() {}

    override fun onResume() {
        super.onResume()
        // Reloads and re-sorts the repository data on every resume, replacing the list submitted
        // in initView.
        recipeAdapter.submitList(
            DrawableUtil.sortImageFirst(
                this,
                DiscoverRepository.loadHotArticles(),
                { it.imageName },
                { it.sortOrder }
            )
        )
        applyThemeColors()
    }

    override fun applyAppTheme() {
        super.applyAppTheme()
        applyThemeColors()
    }

    private fun openArticleDetail(article: HotArticle) {
        startActivity(
            Intent(this, ArticleDetailActivity::class.java)
                .putExtra("article_sort_order", article.sortOrder)
        )
    }

    private fun applyThemeColors() {
        val palette = ThemeManager.getCurrentPalette(this)
        ThemeApplier.applyPageBackground(binding.recipeRoot)
        binding.tvTitle.setTextColor(palette.textPrimary)
        if (::recipeAdapter.isInitialized) {
            // Rebinds every row so that the rows are redrawn after a theme change.
            recipeAdapter.notifyDataSetChanged()
        }
    }
}
