/*
 * The discover tab (MainActivity → Fm3Fragment): its entry grid opens each entry's screen, its
 * article list opens ArticleDetailActivity on the chosen article, and the detail screen's lookup
 * rules (guide categories, unknown sort order) and the seeding that fills the list.
 */
package com.lannorel.mcjl

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannorel.mcjl.data.DiscoverRepository
import com.lannorel.mcjl.data.GuideArticleRepository
import com.lannorel.mcjl.ui.activity.ArticleDetailActivity
import com.lannorel.mcjl.ui.activity.FeedingAmountActivity
import com.lannorel.mcjl.ui.activity.FoodRankActivity
import com.lannorel.mcjl.ui.activity.IngredientActivity
import com.lannorel.mcjl.ui.activity.RecipeActivity
import com.lannorel.mcjl.ui.activity.SupplementActivity
import com.lannorel.mcjl.ui.activity.VetDrugActivity
import com.lannorel.mcjl.ui.activity.main.MainActivity
import com.lannorel.mcjl.ui.decoration.GridSpacingItemDecoration
import com.lannorel.mcjl.ui.fragment.Fm3Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiscoverTest {

    /**
     * Returns both the activity, for reading started intents, and the discover fragment's root
     * view; first throws if no Fm3Fragment is attached after the tab click.
     */
    private fun discoverTab(): Pair<MainActivity, View> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<View>(R.id.nav_tab_fm3).performClick()
        idle()
        val fragment = main.supportFragmentManager.fragments.first { it is Fm3Fragment }
        return main to fragment.requireView()
    }

    @Test
    fun gridShowsTheEntriesInThreeSpacedColumnsAndEachOpensItsScreen() {
        val (main, view) = discoverTab()
        val grid = view.findViewById<RecyclerView>(R.id.rv_entries)
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(6, grid.adapter!!.itemCount)
        val decoration = grid.getItemDecorationAt(0) as GridSpacingItemDecoration
        // Twelve dp turned into pixels and truncated; at density 1 this is 12.
        val spacing = (12 * main.resources.displayMetrics.density).toInt()
        // Child 1 is the middle column of the first row; child 3 is the first cell of the second
        // row.
        val middle = Rect().also { decoration.getItemOffsets(it, grid.getChildAt(1), grid, RecyclerView.State()) }
        val secondRow = Rect().also { decoration.getItemOffsets(it, grid.getChildAt(3), grid, RecyclerView.State()) }
        // These values match the decoration's branch without edge spacing: with spacing 12 and
        // three columns, the middle cell gets left 1·12/3 = 4 and right 12 − 2·12/3 = 4.
        assertEquals(spacing / 3, middle.left)
        assertEquals(spacing - 2 * spacing / 3, middle.right)
        // Position 3 is not below spanCount 3, so the second row gets the full spacing on top.
        assertEquals(spacing, secondRow.top)

        val expected = mapOf(
            "食材库" to IngredientActivity::class.java, "营养剂库" to SupplementActivity::class.java,
            "红黑榜" to FoodRankActivity::class.java, "食谱大全" to RecipeActivity::class.java,
            "兽药查询" to VetDrugActivity::class.java, "喂食计算" to FeedingAmountActivity::class.java,
        )
        // Only tiles laid out as children are clicked; getValue fails the test if a tile's title
        // is missing from the map.
        for (i in 0 until grid.childCount) {
            val tile = grid.getChildAt(i)
            val title = tile.findViewById<TextView>(R.id.tv_title).text.toString()
            tile.performClick()
            idle()
            assertEquals(expected.getValue(title).name, shadowOf(main).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun articleListOpensTheDetailOfTheChosenArticle() {
        val (main, view) = discoverTab()
        val list = view.findViewById<RecyclerView>(R.id.rv_articles)
        // Fourteen cards match the seeded sort orders 0 to 13 checked in the seeding test.
        assertEquals(14, list.adapter!!.itemCount)
        val card = list.getChildAt(1)
        val title = card.findViewById<TextView>(R.id.tv_title).text.toString()
        card.performClick()
        idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, intent.component?.className)

        val detail = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        // The list passes the article's sort order; −1 is returned only when the extra is missing,
        // and the !! fails the test if no article has that order.
        val article = DiscoverRepository.findArticleBySortOrder(intent.getIntExtra(ArticleDetailActivity.EXTRA_SORT_ORDER, -1))!!
        assertEquals(title, article.title)
        assertEquals(title, detail.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(article.body, detail.findViewById<TextView>(R.id.tv_body).text.toString())
        assertFalse(detail.isFinishing)
    }

    /**
     * With a category extra, the detail screen shows the article found under that category and
     * sort order, and its toolbar title matches it.
     */
    @Test
    fun detailReadsGuideCategoriesFromTheGuideRepository() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity::class.java)
            .putExtra(ArticleDetailActivity.EXTRA_CATEGORY, "HEALTH")
            .putExtra(ArticleDetailActivity.EXTRA_SORT_ORDER, 2)
        val detail = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        val article = GuideArticleRepository.find(GuideArticleRepository.Category.HEALTH, 2)!!
        assertEquals(article.title, detail.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
    }

    @Test
    fun detailClosesWhenNoArticleHasTheSortOrder() {
        // First checks that FEEDING has no article 99, so the finishing check below is about a
        // missing article.
        assertNull(GuideArticleRepository.find(GuideArticleRepository.Category.FEEDING, 99))
        val intent = Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity::class.java)
            .putExtra(ArticleDetailActivity.EXTRA_CATEGORY, "FEEDING")
            .putExtra(ArticleDetailActivity.EXTRA_SORT_ORDER, 99)
        val detail = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun seedingTwiceStoresEachBuiltInArticleOnce() {
        DiscoverRepository.ensureSeedArticles()
        DiscoverRepository.ensureSeedArticles()
        // After two seeding calls each sort order from 0 to 13 appears exactly once and in order.
        assertEquals((0..13).toList(), DiscoverRepository.loadHotArticles().map { it.sortOrder })
    }
}
