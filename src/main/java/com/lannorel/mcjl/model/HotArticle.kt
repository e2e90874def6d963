/*
 * LitePal-stored article with GuideArticle's fields; tagList splits tags the same way, so "
 * cat,,dog " gives [cat, dog].
 */
package com.lannorel.mcjl.model

import org.litepal.crud.LitePalSupport

/** 本地资讯文章。 */
class HotArticle : LitePalSupport() {
    var sortOrder: Int = 0
    var title: String = ""
    var summary: String = ""
    var tags: String = ""
    var imageName: String = ""
    var body: String = ""

    fun tagList(): List<String> =
        tags.split(",").map { it.trim() }.filter { it.isNotEmpty() }
}
