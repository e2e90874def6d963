/*
 * Holds one menu row's resource ids, texts, action key and divider flag.
 */
package com.lannorel.mcjl.ui.adapter

data class MenuItem(
    val icon: Int,
    val iconBgRes: Int,
    val iconBgTintRes: Int,
    val title: String,
    val subtitle: String,
    val action: String,
    val showDivider: Boolean = false
)
