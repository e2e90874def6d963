/*
 * Shows a permission-explanation panel pinned near the top of the screen, with no dim behind it,
 * that the user cannot cancel. Callers use the companion's show, which first closes any tracked
 * panel and then keeps a weak reference to the new one. The dismiss listener clears that reference
 * only while it still points at the dialog being dismissed. This keeps at most one panel tracked,
 * so dismissCurrent can close it from anywhere.
 */
package com.lannorel.mcjl.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.lannorel.mcjl.R
import com.lannorel.mcjl.databinding.DialogPermissionUsageTipBinding
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

/** 权限说明弹窗；保存当前弹窗引用以便关闭 */
class PermissionUsageTipDialog private constructor(
    activity: Activity,
    private val title: String,
    private val message: String,
) : Dialog(activity) {

    private val binding: DialogPermissionUsageTipBinding =
        DialogPermissionUsageTipBinding.inflate(LayoutInflater.from(activity))

    init {
        setContentView(binding.root)
        // Neither a back press nor an outside tap closes it; it closes only through dismiss, for
        // example via dismissCurrent.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // TOP gravity with y set moves the window 40 dp down from the top edge; it uses the
            // full width and wraps its height.
            val lp = attributes
            lp.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            lp.y = dp(40, context)
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = lp
        }

        // A blank title hides the title view instead of leaving an empty line.
        if (title.isBlank()) {
            binding.tvPermissionUsageTitle.visibility = View.GONE
        } else {
            binding.tvPermissionUsageTitle.visibility = View.VISIBLE
            binding.tvPermissionUsageTitle.text = title
        }

        binding.tvMessage.text = message

        setOnDismissListener {
            if (currentDialogRef?.get() === this) {
                currentDialogRef = null
            }
        }
    }

    companion object {
        /**
         * Held weakly, so this static field alone does not keep a dialog, or the activity behind
         * it, reachable.
         */
        private var currentDialogRef: WeakReference<PermissionUsageTipDialog>? = null

        /** 若有已显示的权限说明弹窗则关闭并清除引用 */
        fun dismissCurrent() {
            currentDialogRef?.get()?.let { d ->
                try {
                    if (d.isShowing) d.dismiss()
                } catch (_: Throwable) {
                }
            }
            currentDialogRef = null
        }

        fun show(
            activity: Activity,
            title: String,
            message: String,
        ): PermissionUsageTipDialog {
            dismissCurrent()
            return PermissionUsageTipDialog(activity, title, message).also { dlg ->
                dlg.show()
                // The reference is stored after show(), so it points at a dialog that has already
                // been shown.
                currentDialogRef = WeakReference(dlg)
            }
        }

        /**
         * Fills in the default title string from resources.
         */
        fun show(activity: Activity, message: String): PermissionUsageTipDialog {
            val title = activity.getString(R.string.permission_usage_tip_title)
            return show(activity, title, message)
        }
    }
}

/*
 * Converts dp to pixels by screen density, rounded to the nearest pixel; 40 dp at density 2.75
 * gives 110 px.
 */
internal fun dp(value: Int, context: Context): Int =
    (value * context.resources.displayMetrics.density).roundToInt()
