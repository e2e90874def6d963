/*
 * View helpers the tests share: idle runs what is queued on the main looper, texts collects the
 * non-blank texts of the visible TextViews under a view, in layout order.
 */
package com.lannorel.mcjl

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
