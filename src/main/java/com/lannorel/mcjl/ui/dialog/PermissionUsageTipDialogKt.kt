/*
 * Converts dp to pixels by screen density, rounded to the nearest pixel; 40 dp at density 2.75
 * gives 110 px.
 */
@file:JvmName("PermissionUsageTipDialogKt")

package com.lannorel.mcjl.ui.dialog

import android.content.Context
import kotlin.math.roundToInt

internal fun dp(value: Int, context: Context): Int =
    (value * context.resources.displayMetrics.density).roundToInt()
