package com.lannorel.mcjl.ui.picker

import java.time.LocalTime

/** 时间滚轮配置。 */
data class TimePickerConfig(
    val initialTime: LocalTime = LocalTime.now(),
    val is24HourView: Boolean = true,
    val showClearButton: Boolean = true,
)
