/*
 * Describes one pet food or brand entry for a red or black list, with a drawable image.
 */
package com.lannorel.mcjl.model

/** 宠物粮食红黑榜 */
data class PetFoodRank(
    val type         : Type,
    val name         : String,   // 粮食/品牌名称
    val description  : String,   // 评价描述
    val imageRes     : Int,      // drawable 资源ID
    val sortOrder    : Int = 0
) {
    enum class Type { RED, BLACK }
}
