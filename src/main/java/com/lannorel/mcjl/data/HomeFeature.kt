/*
 * Immutable value holding one home tile's title, icon background color and drawable resource id.
 */
package com.lannorel.mcjl.data

data class HomeFeature(
    val title: String,
    val iconBgColor: Int,
    val iconRes: Int
)
