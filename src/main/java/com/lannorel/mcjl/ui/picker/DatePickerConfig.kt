/*
 * Date picker settings: starting date, optional min and max bounds, and clear and today button
 * visibility.
 */
package com.lannorel.mcjl.ui.picker

import java.time.LocalDate

data class DatePickerConfig(
    val initialDate: LocalDate = LocalDate.now(),
    val minDate: LocalDate? = null,
    val maxDate: LocalDate? = null,
    val showClearButton: Boolean = true,
    val showTodayButton: Boolean = true
)
