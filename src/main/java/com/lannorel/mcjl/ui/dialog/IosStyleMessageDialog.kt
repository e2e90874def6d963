/*
 * Shows one app-wide message dialog at a time from any context that unwraps to a FragmentActivity,
 * with optional timed dismissal. Each public show overload checks its input, finds the activity,
 * and posts showInternal to the main looper. showInternal closes the previous dialog, inflates the
 * layout and records the new dialog in current. The fields current and autoDismissRunnable are
 * shared by all calls, and they are touched only inside blocks posted to mainHandler or inside
 * dialog callbacks.
 */
package com.lannorel.mcjl.ui.dialog

import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.lannorel.mcjl.R

/**
 * 全 App 统一的 iOS 风格消息弹窗（使用 [androidx.appcompat.app.AlertDialog]）。
 * 可自动消失；点击按钮关闭。
 */
object IosStyleMessageDialog {

    /**
     * Main-looper handler, so callers on any thread can show the dialog; it also runs the
     * auto-dismiss timer.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Dialog now on screen, or null; the dismiss listener clears it only while it still points at
     * that same dialog.
     */
    private var current: AlertDialog? = null
    private var autoDismissRunnable: Runnable? = null

    /**
     * @param context 需能解析到 [FragmentActivity]（Activity 或 ContextWrapper）
     * @param message 弹窗内要显示的文本（为空时不显示）
     * @param autoDismissMs 自动关闭毫秒数；0 表示需点按钮才关闭
     */
    fun show(context: Context, message: CharSequence?, autoDismissMs: Long = 2000L) {
        // Null, empty or whitespace-only text returns before anything is posted, so no dialog
        // appears.
        if (message.isNullOrBlank()) return
        val activity = findFragmentActivity(context) ?: return
        mainHandler.post {
            showInternal(activity, message, autoDismissMs)
        }
    }

    /**
     * Delegates with the 2000 ms default written out.
     */
    fun show(context: Context, messageResId: Int) {
        show(context, messageResId, 2000L)
    }

    fun show(context: Context, messageResId: Int, autoDismissMs: Long = 2000L) {
        val activity = findFragmentActivity(context) ?: return
        // An unknown resource id makes getString throw; that case returns silently and shows
        // nothing.
        val text = try {
            activity.getString(messageResId)
        } catch (_: Exception) {
            return
        }
        show(activity, text, autoDismissMs)
    }

    fun show(context: Context, message: CharSequence?) {
        show(context, message, 2000L)
    }

    /**
     * Posted like show, so a dismiss requested after a show runs after that show's queued block.
     */
    fun dismissCurrent() {
        mainHandler.post {
            cancelAutoDismiss()
            current?.dismiss()
            current = null
        }
    }

    private fun cancelAutoDismiss() {
        autoDismissRunnable?.let { mainHandler.removeCallbacks(it) }
        autoDismissRunnable = null
    }

    private fun showInternal(activity: FragmentActivity, message: CharSequence, autoDismissMs: Long) {
        // The activity's state is checked when the posted block runs, not when show was called.
        if (activity.isFinishing || activity.isDestroyed) return
        // The pending timer is removed and the previous dialog is closed before the new one is
        // built.
        cancelAutoDismiss()
        current?.dismiss()
        val root = LayoutInflater.from(activity).inflate(R.layout.dialog_ios_message, null, false)
        root.findViewById<TextView>(R.id.ios_dialog_message).text = message
        val dialog = AlertDialog.Builder(activity, R.style.Theme_IosMessageDialog)
            .setView(root)
            .setCancelable(true)
            .create()
        root.findViewById<TextView>(R.id.ios_dialog_button).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setOnDismissListener {
            // The identity check stops the late dismiss of an older dialog from clearing current,
            // or cancelling the newer dialog's timer, after that dialog has replaced it.
            if (current === dialog) {
                cancelAutoDismiss()
                current = null
            }
        }
        current = dialog
        dialog.show()
        // A value of 0 or less sets no timer, so the dialog stays until the button or a back press
        // closes it.
        if (autoDismissMs > 0) {
            val r = Runnable {
                // The timer acts only if its own dialog is still current and showing, so a stale
                // timer leaves a newer dialog alone; with the 2000 ms default, the dialog closes 2
                // s after it is shown.
                if (current === dialog && dialog.isShowing) dialog.dismiss()
                autoDismissRunnable = null
            }
            autoDismissRunnable = r
            mainHandler.postDelayed(r, autoDismissMs)
        }
    }

    /**
     * Follows baseContext through ContextWrapper layers until a FragmentActivity turns up; an
     * application context or a chain that ends elsewhere gives null, and the callers then do
     * nothing.
     */
    private fun findFragmentActivity(context: Context): FragmentActivity? {
        var c: Context? = context
        while (c != null) {
            if (c is FragmentActivity) return c
            c = (c as? ContextWrapper)?.baseContext
        }
        return null
    }
}
