/*
 * Holds a fixed in-memory catalog of pet deworming drugs and vaccines and turns it into a flat
 * list of section headers and drug rows for display. search trims the query and matches it
 * case-insensitively against name, description, tag label and category. A blank query returns the
 * whole catalog in sortOrder. buildDisplayRows filters through search, then walks categories in
 * their declared order. It emits a Section only for a category with at least one match, followed
 * by that category's drugs. Nothing is modified after initialization.
 */
package com.lannorel.mcjl.data

import com.lannorel.mcjl.model.PetVetDrug

/**
 * 宠物常用兽医药物（驱虫、疫苗等），本地预置，按分类展示。
 */
object PetVetDrugRepository {

    /**
     * The order of this list sets the order of sections in buildDisplayRows. A drug whose category
     * string equals none of these names never appears in the rows, even when search matches it.
     */
    val categories: List<Pair<String, String>> = listOf(
        "驱虫药" to "💊",
        "疫苗" to "💉",
    )

    /**
     * Each entry's first argument must equal a name in categories exactly to be grouped. The
     * sortOrder values 0 to 12 are unique, so sorting yields exactly this listing order.
     */
    private val catalog: List<PetVetDrug> = listOf(
        PetVetDrug(
            "驱虫药", "💊",
            "大宠爱 (Revolution)",
            "用于治疗蛔虫、钩虫、跳蚤、心丝虫等。每月一次，外用滴剂。",
            "驱虫",
            sortOrder = 0
        ),
        PetVetDrug(
            "驱虫药", "💊",
            "福来恩 (Frontline)",
            "驱杀跳蚤、蜱虫。外用滴剂，使用后48小时内见效。",
            "驱虫",
            sortOrder = 1
        ),
        PetVetDrug(
            "驱虫药", "💊",
            "海乐妙",
            "内驱药片，用于蛔虫、绦虫、钩虫等。口服，每3个月一次。",
            "内驱",
            sortOrder = 2
        ),
        PetVetDrug(
            "驱虫药", "💊",
            "拜宠清 (Drontal)",
            "广谱内驱药，针对蛔虫、钩虫、绦虫等。按体重给药，建议每3个月一次。",
            "内驱",
            sortOrder = 3
        ),
        PetVetDrug(
            "驱虫药", "💊",
            "爱沃克 (Advocate)",
            "内外同驱滴剂，防治跳蚤、耳螨、蛔虫、钩虫及心丝虫。猫犬通用规格，每月一次。",
            "驱虫",
            sortOrder = 4
        ),
        PetVetDrug(
            "驱虫药", "💊",
            "超可信 (Simparica Trio)",
            "犬用咀嚼片，同时预防跳蚤、蜱虫、蛔虫、钩虫及心丝虫。每月一次，适口性较好。",
            "驱虫",
            sortOrder = 5
        ),
        PetVetDrug(
            "驱虫药", "💊",
            "犬心保 (Heartgard)",
            "预防犬心丝虫感染。含伊维菌素，需按月口服。使用前建议先做心丝虫筛查。",
            "心丝虫",
            sortOrder = 6
        ),
        PetVetDrug(
            "驱虫药", "💊",
            "妙巴 (Milbemax)",
            "猫用广谱内驱片，针对蛔虫、钩虫、绦虫。幼猫与成猫按体重选择规格。",
            "内驱",
            sortOrder = 7
        ),
        PetVetDrug(
            "疫苗", "💉",
            "猫三联 (FVRCP)",
            "预防猫瘟、猫鼻支、猫杯状病毒。幼猫8周龄开始首免。",
            "疫苗",
            sortOrder = 8
        ),
        PetVetDrug(
            "疫苗", "💉",
            "猫狂犬疫苗",
            "预防狂犬病。幼猫12周龄后可首免，之后按当地法规定期加强。",
            "疫苗",
            sortOrder = 9
        ),
        PetVetDrug(
            "疫苗", "💉",
            "犬八联疫苗",
            "预防犬瘟、细小、冠状、腺病毒、副流感等八种常见传染病。幼犬6-8周龄开始首免。",
            "疫苗",
            sortOrder = 10
        ),
        PetVetDrug(
            "疫苗", "💉",
            "犬狂犬疫苗",
            "预防狂犬病。幼犬3月龄后可首免，需依法定期加强免疫。",
            "疫苗",
            sortOrder = 11
        ),
        PetVetDrug(
            "疫苗", "💉",
            "猫白血病疫苗 (FeLV)",
            "预防猫白血病病毒感染。建议户外猫或多猫家庭接种，需先做FeLV检测。",
            "疫苗",
            sortOrder = 12
        )
    )

    /**
     * Each call returns a new sorted list; catalog itself is never reordered.
     */
    fun listAll(): List<PetVetDrug> = catalog.sortedBy { it.sortOrder }

    fun search(query: String): List<PetVetDrug> {
        // Trimming makes a query of only spaces count as empty, so it returns everything.
        val q = query.trim()
        if (q.isEmpty()) return listAll()
        // A hit in any one of the four fields keeps the drug. For example, the query "疫苗" keeps
        // all five vaccines, since each has that category and tag.
        return listAll().filter {
            it.name.contains(q, ignoreCase = true) ||
                it.description.contains(q, ignoreCase = true) ||
                it.tagLabel.contains(q, ignoreCase = true) ||
                it.category.contains(q, ignoreCase = true)
        }
    }

    fun buildDisplayRows(query: String = ""): List<VetDrugRow> {
        val filtered = search(query)
        val rows = mutableListOf<VetDrugRow>()
        // isFirst marks the first section actually emitted, not the first category. If nothing
        // under "驱虫药" matches, the "疫苗" section is the one flagged true.
        var first = true
        for ((catName, emoji) in categories) {
            val sub = filtered.filter { it.category == catName }.sortedBy { it.sortOrder }
            if (sub.isEmpty()) continue
            rows.add(VetDrugRow.Section(catName, emoji, first))
            sub.forEach { rows.add(VetDrugRow.Drug(it)) }
            first = false
        }
        return rows
    }

    /**
     * Lets callers render headers and drug items from one ordered list, telling them apart by
     * subtype.
     */
    sealed class VetDrugRow {
        data class Section(val title: String, val emoji: String, val isFirst: Boolean) : VetDrugRow()
        data class Drug(val item: PetVetDrug) : VetDrugRow()
    }
}
