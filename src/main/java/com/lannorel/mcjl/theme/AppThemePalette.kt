/*
 * The colours of one theme, as ThemeApplier, ThemeManager and the screens read them. id is what
 * ThemeManager stores; every colour is an ARGB Int.
 */
package com.lannorel.mcjl.theme

data class AppThemePalette(
    val id: String,
    val displayName: String,
    val subtitle: String,
    val pageBg: Int,
    val gradientStart: Int,
    val gradientEnd: Int,
    val buttonSolid: Int,
    val textPrimary: Int,
    val textSecondary: Int,
    val textOnAccent: Int,
    val textOnGradientPreview: Int,
    val selectionRing: Int,
    val tabSelectedBg: Int,
)
