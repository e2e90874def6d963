/*
 * Builds a dialog in the picker theme around a given view, then stretches its window to full
 * screen with a transparent, undimmed background and no decor padding. create sets the content
 * before applying the window settings, and show applies them again after display.
 */
package com.lannorel.mcjl.ui.picker

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.lannorel.mcjl.R

/**
 * 选择器类全屏弹窗工具。
 *
 * Window 铺满全屏、背景透明、不变暗背后内容，并清除 DecorView 内边距。
 */
object PickerDialogWindow {

    fun create(activity: FragmentActivity, content: View): Dialog {
        val dialog = Dialog(activity, R.style.Theme_PickerDialog).apply {
            setContentView(content)
            setCancelable(true)
        }
        applyFullScreen(dialog)
        return dialog
    }

    fun applyFullScreen(dialog: Dialog) {
        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            decorView.setPadding(0, 0, 0, 0)
        }
    }

    fun show(dialog: Dialog) {
        dialog.show()
        // Repeats the window setup after show() so that the full-screen layout still holds once
        // the window has been attached.
        applyFullScreen(dialog)
    }
}
