/*
 * Holds an immutable article row; tagList splits the comma-separated tags, trims each one and
 * drops empties, so "a, ,b" gives [a, b].
 */
package com.lannorel.mcjl.model

/** 本地资讯行数据，不依赖 Activity / Adapter。 */
data class GuideArticle(
    val sortOrder: Int,
    val title: String,
    val summary: String,
    val tags: String,
    val imageName: String,
    val body: String,
) {
    fun tagList(): List<String> =
        tags.split(",").map { it.trim() }.filter { it.isNotEmpty() }
}
