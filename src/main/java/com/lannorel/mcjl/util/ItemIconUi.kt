/*
 * Fills an item icon slot with the stored photo when its path names an existing file, and
 * otherwise with an emoji. The container is always painted as a rounded rectangle in the item's
 * background color. Blank emoji or color fields fall back to PetItemRepository picks based on
 * category and name.
 */
package com.lannorel.mcjl.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.lannorel.mcjl.data.PetItemRepository
import com.lannorel.mcjl.model.PetItem
import java.io.File

/** 物品图标：有真实照片用照片，否则用 Emoji 与背景色。 */
object ItemIconUi {

    fun bind(
        iconContainer: View,
        emojiView: TextView,
        photoView: ImageView,
        item: PetItem,
    ) {
        // A non-blank path whose file no longer exists falls back to the emoji view.
        val hasPhoto = item.photoPath.isNotBlank() && File(item.photoPath).exists()
        photoView.isVisible = hasPhoto
        emojiView.isVisible = !hasPhoto
        if (hasPhoto) {
            photoView.setImageURI(Uri.fromFile(File(item.photoPath)))
        } else {
            emojiView.text = item.iconEmoji.ifBlank {
                PetItemRepository.pickIconEmoji(item.category, item.name)
            }
        }
        val colorHex = item.iconBgColor.ifBlank {
            PetItemRepository.pickIconBgColor(item.name)
        }
        // A 12dp corner radius converted to pixels: at density 2.0 it becomes 24px.
        val radiusPx = 12f * iconContainer.context.resources.displayMetrics.density
        iconContainer.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radiusPx
            setColor(parseColorSafe(colorHex, Color.parseColor("#FEE2E2")))
        }
    }

    /**
     * Any string that Color.parseColor rejects yields the fallback instead of an exception.
     */
    private fun parseColorSafe(hex: String, fallback: Int): Int =
        runCatching { Color.parseColor(hex) }.getOrDefault(fallback)
}
