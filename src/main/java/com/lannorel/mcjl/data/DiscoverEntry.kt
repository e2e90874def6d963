/*
 * One tile of the discover grid: a title (also the key Fm3Fragment routes taps by), a subtitle,
 * an emoji and the tile's ARGB background colour.
 */
package com.lannorel.mcjl.data

data class DiscoverEntry(
    val title: String,
    val subtitle: String,
    val emoji: String,
    val bgColor: Int,
)
