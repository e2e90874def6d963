package com.lannorel.mcjl.model

/** 兽医用药清单 */
data class PetVetDrug(
    val category      : String,   // 药品分类
    val categoryEmoji : String,
    val name          : String,
    val description   : String,
    val tagLabel      : String,   // 标签文字
    val sortOrder     : Int = 0
)
