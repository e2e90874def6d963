package com.lannorel.mcjl.model

/** 宠物必看 - 常见成分 */
data class PetIngredient(
    val category      : String,   // 成分分类
    val name          : String,   // 成分名称
    val emoji         : String,   // 图标 emoji
    val iconBgColor   : String,   // 图标背景色
    val description   : String,   // 描述
    val sortOrder     : Int = 0
)
