/*
 * Holds a fixed, in-memory list of foods split into a RED group (the 红榜 entries) and a BLACK group
 * (the 黑榜 entries), each with a name, description, image and sort position. The two public listing
 * methods filter that one list by group and order the result by sortOrder. Nothing is loaded or
 * changed at runtime, so calls can come in any order.
 */
package com.lannorel.mcjl.data

import com.lannorel.mcjl.R
import com.lannorel.mcjl.model.PetFoodRank

/**
 * 宠物食材分级内置数据。
 */
object PetFoodRankRepository {

    /**
     * sortOrder runs 0 to 8 across both groups, with no repeats, in declaration order. The
     * listings therefore come out in the order written here; editing an entry's sortOrder moves it
     * within its own group.
     */
    private val catalog: List<PetFoodRank> = listOf(
        // 红榜：可食用
        PetFoodRank(
            type = PetFoodRank.Type.RED,
            name = "鸡胸肉",
            description = "高蛋白低脂肪，煮熟后喂食",
            imageRes = R.drawable.img_food_rank_chicken,
            sortOrder = 0
        ),
        PetFoodRank(
            type = PetFoodRank.Type.RED,
            name = "三文鱼",
            description = "富含Omega-3，去骨煮熟",
            imageRes = R.drawable.img_food_rank_salmon,
            sortOrder = 1
        ),
        PetFoodRank(
            type = PetFoodRank.Type.RED,
            name = "鸡蛋黄",
            description = "美毛护肤，每周2-3个",
            imageRes = R.drawable.img_food_rank_egg_yolk,
            sortOrder = 2
        ),
        PetFoodRank(
            type = PetFoodRank.Type.RED,
            name = "南瓜",
            description = "促进消化，适量喂食",
            imageRes = R.drawable.img_food_rank_pumpkin,
            sortOrder = 3
        ),
        PetFoodRank(
            type = PetFoodRank.Type.RED,
            name = "胡萝卜",
            description = "煮熟切碎，补充维生素",
            imageRes = R.drawable.img_food_rank_carrot,
            sortOrder = 4
        ),
        PetFoodRank(
            type = PetFoodRank.Type.RED,
            name = "红薯",
            description = "富含纤维，煮熟后喂食",
            imageRes = R.drawable.img_food_rank_sweet_potato,
            sortOrder = 5
        ),
        // 黑榜：禁止食用
        PetFoodRank(
            type = PetFoodRank.Type.BLACK,
            name = "洋葱/大蒜",
            description = "毒性最强，会造成溶血性贫血",
            imageRes = R.drawable.img_food_rank_onion,
            sortOrder = 6
        ),
        PetFoodRank(
            type = PetFoodRank.Type.BLACK,
            name = "巧克力",
            description = "含有可可碱，致命毒素",
            imageRes = R.drawable.img_food_rank_chocolate,
            sortOrder = 7
        ),
        PetFoodRank(
            type = PetFoodRank.Type.BLACK,
            name = "葡萄/葡萄干",
            description = "会导致肾衰竭，绝对禁止",
            imageRes = R.drawable.img_food_rank_grape,
            sortOrder = 8
        )
    )

    /**
     * Builds a new list on each call: filter keeps the 6 RED entries, and sortedBy arranges them
     * by sortOrder 0–5. sortedBy is stable, so entries sharing a sortOrder would keep declaration
     * order.
     */
    fun listRed(): List<PetFoodRank> =
        catalog.filter { it.type == PetFoodRank.Type.RED }.sortedBy { it.sortOrder }

    /**
     * Same approach as listRed, for the 3 BLACK entries with sortOrder 6–8.
     */
    fun listBlack(): List<PetFoodRank> =
        catalog.filter { it.type == PetFoodRank.Type.BLACK }.sortedBy { it.sortOrder }
}
