/*
 * Shows a pet's avatar: clips the image view to a circle and loads the avatar file saved under
 * filesDir. A blank or missing path leaves the image empty, so the view's own background shows.
 */
package com.lannorel.mcjl.util

import android.graphics.BitmapFactory
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import java.io.File

object PetAvatarUi {

    fun applyCircleClip(view: ImageView) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setOval(0, 0, v.width, v.height)
            }
        }
        view.clipToOutline = true
    }

    fun load(view: ImageView, path: String?) {
        val bitmap = path?.takeIf { it.isNotBlank() && File(it).isFile }
            ?.let { BitmapFactory.decodeFile(it) }
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        view.setImageBitmap(bitmap)
    }
}
