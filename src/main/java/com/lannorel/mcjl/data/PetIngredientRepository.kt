/*
 * Serves a fixed ingredient catalog, either as flat lists or as display rows grouped by category.
 * buildDisplayRows walks the categories list and pulls each category's items through
 * listByCategory, so the category strings here must exactly match each item's category.
 */
package com.lannorel.mcjl.data

import com.lannorel.mcjl.model.PetIngredient

/**
 * 宠物食材内置数据。
 */
object PetIngredientRepository {

    /**
     * Sets the section order in buildDisplayRows. An item whose category is missing from this list
     * never appears in the rows.
     */
    private val categories: List<String> = listOf("肉类", "蔬菜类")

    private val catalog: List<PetIngredient> = listOf(
        PetIngredient("肉类", "鸡胸肉", "🍗", "#FFF7ED", "蛋白质: 31g/100g · 低脂肪", 0),
        PetIngredient("肉类", "牛肉", "🥩", "#FEF2F2", "蛋白质: 26g/100g · 富含铁元素", 1),
        PetIngredient("肉类", "三文鱼", "🐟", "#EFF6FF", "蛋白质: 20g/100g · Omega-3丰富", 2),
        PetIngredient("肉类", "鸭肉", "🦆", "#FEFCE8", "蛋白质: 19g/100g · 低敏配方", 3),
        PetIngredient("蔬菜类", "胡萝卜", "🥕", "#FFF7ED", "富含β-胡萝卜素 · 需煮熟", 4),
        PetIngredient("蔬菜类", "南瓜", "🎃", "#FEFCE8", "富含纤维 · 帮助消化", 5),
        PetIngredient("蔬菜类", "西兰花", "🥦", "#F0FDF4", "维生素C丰富 · 适量喂食", 6)
    )

    /**
     * Row type for a mixed list: a category header or a single ingredient.
     */
    sealed class IngredientRow {
        data class Section(val title: String, val isFirst: Boolean) : IngredientRow()
        data class Ingredient(val item: PetIngredient) : IngredientRow()
    }

    fun getCategories(): List<String> = categories

    fun listAll(): List<PetIngredient> = catalog.sortedBy { it.sortOrder }

    fun listByCategory(category: String): List<PetIngredient> =
        catalog.filter { it.category == category }.sortedBy { it.sortOrder }

    /** 展示行：分类标题 + 条目 */
    fun buildDisplayRows(): List<IngredientRow> = buildList {
        categories.forEachIndexed { index, cat ->
            add(IngredientRow.Section(cat, isFirst = index == 0))
            // Gives 9 rows: Section("肉类", isFirst=true), 4 meat items, Section("蔬菜类", false), then
            // 3 vegetable items.
            listByCategory(cat).forEach { add(IngredientRow.Ingredient(it)) }
        }
    }
}
