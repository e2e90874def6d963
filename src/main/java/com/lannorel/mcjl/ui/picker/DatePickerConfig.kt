/*
 * Date picker settings: starting date, optional min and max bounds, and clear and today button
 * visibility. hideDay gives a year-month picker: the day grid is hidden and tapping the month title
 * returns the first day of the shown month.
 */
package com.lannorel.mcjl.ui.picker

import java.time.LocalDate

data class DatePickerConfig(
    val initialDate: LocalDate = LocalDate.now(),
    val minDate: LocalDate? = null,
    val maxDate: LocalDate? = null,
    val showClearButton: Boolean = true,
    val showTodayButton: Boolean = true,
    val hideDay: Boolean = false
)
