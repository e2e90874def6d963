/*
 * Single-method callback receiving a chosen LocalTime; usable as a lambda.
 */
package com.lannorel.mcjl.ui.picker

import java.time.LocalTime

fun interface OnTimePickerResult {
    fun onResult(time: LocalTime?)
}
