package com.lannorel.mcjl.ui.picker

/** 计量单位滚轮配置。 */
data class UnitPickerConfig(
    val initialUnit: String = "",
)
