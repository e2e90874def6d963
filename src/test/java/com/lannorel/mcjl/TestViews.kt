/*
 * View helpers the tests share: idle runs what is queued on the main looper, texts collects the
 * non-blank texts of the visible TextViews under a view, in layout order; titlesElsewhere gives
 * the titles a guide category must not list: the recipes and the other category's guides;
 * pickFromDialog taps a row of the latest list dialog;
 * freshFileProvider drops the folders FileProvider kept from an earlier test, as each test has
 * its own.
 */
package com.lannorel.mcjl

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.lannorel.mcjl.data.DiscoverRepository
import com.lannorel.mcjl.data.GuideArticleRepository
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun pickFromDialog(index: Int) {
    (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, index, 0L)
    idle()
}

fun freshFileProvider() = FileProvider::class.java.getDeclaredField("sCache")
    .apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }

fun titlesElsewhere(category: GuideArticleRepository.Category): List<String> {
    DiscoverRepository.ensureSeedArticles()
    return DiscoverRepository.loadHotArticles().map { it.title } +
        GuideArticleRepository.Category.values().filter { it != category }
            .flatMap { GuideArticleRepository.list(it) }.map { it.title }
}
