/*
 * Holds a fixed in-memory list of six PetSupplement entries and serves them ordered by their
 * sortOrder.
 */
package com.lannorel.mcjl.data

import com.lannorel.mcjl.model.PetSupplement

object PetSupplementRepository {

    private val catalog: List<PetSupplement> = listOf(
        PetSupplement(
            "牛磺酸",
            "💊",
            "猫咪必需氨基酸，对心脏和视力健康至关重要。\n猫咪无法自行合成，需通过食物补充。",
            0,
        ),
        PetSupplement(
            "鱼油",
            "🐟",
            "富含Omega-3脂肪酸，有助于美毛护肤、减少炎症、支持关节健康。每周喂食1-2次即可。",
            1,
        ),
        PetSupplement(
            "钙粉",
            "🦴",
            "幼猫幼犬成长必需，有助于骨骼发育。对于自制猫饭的家庭尤为重要。",
            2,
        ),
        PetSupplement(
            "益生菌",
            "🌿",
            "调理肠胃菌群平衡，缓解软便、腹泻等问题。换粮期间建议配合使用。",
            3,
        ),
        PetSupplement(
            "化毛膏",
            "🧴",
            "帮助猫咪排出舔入的毛发，预防毛球症。定期喂食可减少吐毛球现象。",
            4,
        ),
        PetSupplement(
            "维生素B族",
            "✨",
            "促进新陈代谢，维护皮肤和毛发健康。缺乏会导致脱毛、口炎等问题。",
            5,
        ),
    )

    /**
     * sortedBy builds a new list on each call and keeps declaration order for equal sortOrder
     * values, so callers cannot change the catalog through the result.
     */
    fun listAll(): List<PetSupplement> = catalog.sortedBy { it.sortOrder }
}
