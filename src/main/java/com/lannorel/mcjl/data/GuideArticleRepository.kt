/*
 * Supplies the guide articles that HealthActivity and FeedingAmountActivity list and
 * ArticleDetailActivity opens by category name and sortOrder. The only article text the app holds
 * is DiscoverRepository's built-in set (HotArticle rows with GuideArticle's fields), so both
 * categories read those rows, seeded first, as immutable GuideArticle values.
 */
package com.lannorel.mcjl.data

import com.lannorel.mcjl.model.GuideArticle

object GuideArticleRepository {

    enum class Category { HEALTH, FEEDING }

    /** Articles of [category] in ascending sortOrder. */
    fun list(category: Category): List<GuideArticle> {
        DiscoverRepository.ensureSeedArticles()
        return DiscoverRepository.loadHotArticles().map {
            GuideArticle(it.sortOrder, it.title, it.summary, it.tags, it.imageName, it.body)
        }
    }

    /** The article of [category] with this sortOrder, or null when there is none. */
    fun find(category: Category, sortOrder: Int): GuideArticle? =
        list(category).firstOrNull { it.sortOrder == sortOrder }
}
