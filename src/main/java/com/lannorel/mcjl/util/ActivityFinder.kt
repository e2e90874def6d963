/*
 * Walks the chain of ContextWrapper base contexts to the first FragmentActivity, or returns null
 * once the chain reaches a context that is not a wrapper.
 */
package com.lannorel.mcjl.util

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

/** 从 Context 向上查找 FragmentActivity（滚轮弹窗等场景）。 */
fun Context.findFragmentActivity(): FragmentActivity? {
    var ctx: Context? = this
    while (ctx is ContextWrapper) {
        if (ctx is FragmentActivity) return ctx
        ctx = ctx.baseContext
    }
    return null
}
