/*
 * Builds a discovery screen from DiscoverRepository: a three-column grid of entry tiles above a
 * vertical list of hot articles. initView seeds the articles, creates the article adapter and sets
 * up both lists, then loads articles and colours the screen. onResume repeats the article load and
 * the colouring, so changes made in other screens appear when the user returns. Entry taps are
 * routed by the tile's title text, and article taps pass the article's sortOrder to the detail
 * screen.
 */
package com.lannorel.mcjl.ui.fragment

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannorel.mcjl.R
import com.lannorel.mcjl.data.DiscoverRepository
import com.lannorel.mcjl.databinding.FragmentFm3Binding
import com.lannorel.mcjl.model.HotArticle
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.activity.ArticleDetailActivity
import com.lannorel.mcjl.ui.activity.FeedingAmountActivity
import com.lannorel.mcjl.ui.activity.FoodRankActivity
import com.lannorel.mcjl.ui.activity.IngredientActivity
import com.lannorel.mcjl.ui.activity.RecipeActivity
import com.lannorel.mcjl.ui.activity.SupplementActivity
import com.lannorel.mcjl.ui.activity.VetDrugActivity
import com.lannorel.mcjl.ui.adapter.DiscoverArticleAdapter
import com.lannorel.mcjl.ui.adapter.DiscoverEntryAdapter
import com.lannorel.mcjl.ui.base.BaseFragment
import com.lannorel.mcjl.ui.decoration.GridSpacingItemDecoration
import com.lannorel.mcjl.util.DrawableUtil

class Fm3Fragment : BaseFragment<FragmentFm3Binding>() {
    private val entryAdapter = DiscoverEntryAdapter()
    /**
     * Created in initView rather than here because its click callback calls openArticleDetail;
     * loadArticles and applyThemeColors need it to be assigned first.
     */
    private lateinit var articleAdapter: DiscoverArticleAdapter

    override fun initView() {
        // Runs before the first loadArticles call so that the load sees whatever this seeding
        // writes.
        DiscoverRepository.ensureSeedArticles()

        articleAdapter = DiscoverArticleAdapter { article -> openArticleDetail(article) }

        // Converts 12dp to pixels, truncating: a density of 3.0 gives 36px and 1.5 gives 18px.
        val spacingPx = (12 * resources.displayMetrics.density).toInt()
        binding.rvEntries.layoutManager = GridLayoutManager(mContext, 3)
        // The span count 3 passed here must match the GridLayoutManager's 3 above, or the spacing
        // is computed for the wrong column layout.
        binding.rvEntries.addItemDecoration(GridSpacingItemDecoration(3, spacingPx, false))
        binding.rvEntries.adapter = entryAdapter
        binding.rvEntries.isNestedScrollingEnabled = false
        entryAdapter.submitList(DiscoverRepository.defaultEntries())
        entryAdapter.setOnItemClickListener { _, _, position ->
            val item = entryAdapter.getItem(position) ?: return@setOnItemClickListener
            // Routing depends on the exact title strings from defaultEntries, so renaming a tile
            // there sends its taps to the toast branch below.
            when (item.title) {
                "食材库" -> startActivity(Intent(mContext, IngredientActivity::class.java))
                "营养剂库" -> startActivity(Intent(mContext, SupplementActivity::class.java))
                "兽药查询" -> startActivity(Intent(mContext, VetDrugActivity::class.java))
                "红黑榜" -> startActivity(Intent(mContext, FoodRankActivity::class.java))
                "食谱大全" -> startActivity(Intent(mContext, RecipeActivity::class.java))
                "喂食计算" -> startActivity(Intent(mContext, FeedingAmountActivity::class.java))
                else -> showToast(R.string.discover_entry_toast)
            }
        }

        binding.rvArticles.layoutManager = LinearLayoutManager(mContext)
        binding.rvArticles.adapter = articleAdapter
        binding.rvArticles.isNestedScrollingEnabled = false
        loadArticles()

        applyThemeColors()
    }

    override fun onResume() {
        super.onResume()
        // Returns early when there is no view, because applyThemeColors reads views through
        // binding.
        if (view == null) {
            return
        }
        loadArticles()
        applyThemeColors()
    }

    private fun loadArticles() {
        // The articles are reordered by DrawableUtil.sortImageFirst before they are submitted.
        // Each article's imageName and sortOrder are passed as the keys.
        articleAdapter.submitList(
            DrawableUtil.sortImageFirst(
                mContext,
                DiscoverRepository.loadHotArticles(),
                { it.imageName },
                { it.sortOrder },
            ),
        )
    }

    private fun openArticleDetail(article: HotArticle) {
        // The detail screen receives only the sortOrder, under "article_sort_order". The receiving
        // activity must read that same key to find the article.
        val intent = Intent(mContext, ArticleDetailActivity::class.java)
            .putExtra(
                "article_sort_order",
                article.sortOrder,
            )
        startActivity(intent)
    }

    private fun applyThemeColors() {
        val palette = ThemeManager.getCurrentPalette(mContext)
        binding.tvHotSection.setTextColor(palette.textPrimary)
        // Both adapters are told to rebind every item so that the views pick up the current
        // palette; the list contents stay the same.
        entryAdapter.notifyDataSetChanged()
        articleAdapter.notifyDataSetChanged()
    }
}
