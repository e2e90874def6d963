/*
 * Maps an image name to a drawable id, falling back to the placeholder when the name is blank or
 * unknown, and decides whether a name points to a real bitmap cover. That check tries
 * density-specific loads, then the default load, then the resource file extension. sortImageFirst
 * uses it as the primary descending sort key.
 */
package com.lannorel.mcjl.util

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import com.lannorel.mcjl.R

/**
 * 文章封面图：按 drawable 名解析；无效或空时用占位图。
 */
object DrawableUtil {

    fun resolve(context: Context, imageName: String): Int {
        if (imageName.isBlank()) return R.drawable.img_hot_article_placeholder
        // getIdentifier returns 0 when this package has no drawable with that name.
        val id = context.resources.getIdentifier(imageName, "drawable", context.packageName)
        return if (id != 0) id else R.drawable.img_hot_article_placeholder
    }

    /**
     * 判断 drawable 名是否对应一张位图封面（占位图不算）。
     */
    fun hasCoverImage(context: Context, imageName: String): Boolean {
        if (imageName.isBlank()) return false
        val id = context.resources.getIdentifier(imageName, "drawable", context.packageName)
        // A name that resolves to the placeholder itself counts as having no cover.
        if (id == 0 || id == R.drawable.img_hot_article_placeholder) return false
        if (isBitmapAtAnyDensity(context, id)) return true
        if (AppCompatResources.getDrawable(context, id) is BitmapDrawable) return true
        val value = TypedValue()
        // As a last resort, the resolved resource path is matched case-insensitively against four
        // raster extensions. Any failure while reading the value counts as no cover.
        return try {
            context.resources.getValue(id, value, true)
            val path = value.string?.toString().orEmpty().lowercase()
            path.endsWith(".png") || path.endsWith(".webp") ||
                path.endsWith(".jpg") || path.endsWith(".jpeg")
        } catch (_: Exception) {
            false
        }
    }

    private fun isBitmapAtAnyDensity(context: Context, resId: Int): Boolean {
        // These are the standard density buckets from ldpi to xxxhdpi. The first bucket that
        // yields a BitmapDrawable ends the search, and a bucket that fails to load is skipped.
        val densities =
            intArrayOf(120, 160, 240, 320, 480, 640)
        for (d in densities) {
            try {
                val drawable = context.resources.getDrawableForDensity(resId, d)
                if (drawable is BitmapDrawable) return true
            } catch (_: Exception) {
                // ignore
            }
        }
        return false
    }

    /**
     * 有封面图排在无图之前；同组内按 [sortOrder] 升序。
     */
    fun <T> sortImageFirst(
        context: Context,
        items: List<T>,
        imageName: (T) -> String,
        sortOrder: (T) -> Int,
    ): List<T> =
        items.sortedWith(
            compareByDescending<T> { hasCoverImage(context, imageName(it)) }
                .thenBy(sortOrder),
        )
}
