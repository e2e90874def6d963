/*
 * The themes the user can pick on the theme page, in grid order. fromId maps a stored palette id
 * back to its theme and falls back to DEFAULT for null or unknown ids.
 */
package com.lannorel.mcjl.theme

enum class AppTheme(val palette: AppThemePalette) {
    WARM(
        AppThemePalette(
            "warm", "暖阳橙", "温暖活力的默认主题",
            0xFFFFF7EE.toInt(), 0xFFFFB36B.toInt(), 0xFFFF7E5F.toInt(), 0xFFFF8A3D.toInt(),
            0xFF333333.toInt(), 0xFF888888.toInt(), 0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt(),
            0xFFFF8A3D.toInt(), 0xFFFFE7D1.toInt(),
        )
    ),
    MINT(
        AppThemePalette(
            "mint", "薄荷绿", "清新自然",
            0xFFF0FAF5.toInt(), 0xFF7ED9A8.toInt(), 0xFF3DB88A.toInt(), 0xFF2FA77A.toInt(),
            0xFF263A30.toInt(), 0xFF7A8C83.toInt(), 0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt(),
            0xFF2FA77A.toInt(), 0xFFD6F3E4.toInt(),
        )
    ),
    SKY(
        AppThemePalette(
            "sky", "天空蓝", "安静沉稳",
            0xFFF0F6FF.toInt(), 0xFF7DB7FF.toInt(), 0xFF4A7CF7.toInt(), 0xFF3E6FE8.toInt(),
            0xFF1F2D45.toInt(), 0xFF7C879A.toInt(), 0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt(),
            0xFF3E6FE8.toInt(), 0xFFDCE8FF.toInt(),
        )
    ),
    LAVENDER(
        AppThemePalette(
            "lavender", "薰衣草紫", "温柔浪漫",
            0xFFF7F2FF.toInt(), 0xFFC3A6FF.toInt(), 0xFF8E6BE8.toInt(), 0xFF7F5AD8.toInt(),
            0xFF2E2640.toInt(), 0xFF8A8299.toInt(), 0xFFFFFFFF.toInt(), 0xFFFFFFFF.toInt(),
            0xFF7F5AD8.toInt(), 0xFFEADFFF.toInt(),
        )
    );

    companion object {
        val DEFAULT = WARM

        fun fromId(id: String?): AppTheme = entries.firstOrNull { it.palette.id == id } ?: DEFAULT
    }
}
