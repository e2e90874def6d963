/*
 * Callback that receives the date a picker delivers; usable as a lambda.
 */
package com.lannorel.mcjl.ui.picker

import java.time.LocalDate

fun interface OnDatePickerResult {
    fun onResult(date: LocalDate?)
}
