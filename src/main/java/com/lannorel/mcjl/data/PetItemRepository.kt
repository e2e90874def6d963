/*
 * Keeps the pet supply list in the LitePal database and derives what the screens show from it.
 * Each read starts from listAll, which loads every PetItem with the most recently updated first;
 * filtering, name lookup, suggestions and display sorting then run in memory on that list.
 * displayStatus ranks an item by expiry month, remaining quantity and how often it was added, and
 * listSortedForDisplay sorts by that rank. saveItem merges into an item with the same name,
 * ignoring case, or creates one with a hash-picked icon, while updateItem edits by id and fills
 * icons only when they are blank.
 */
package com.lannorel.mcjl.data

import com.lannorel.mcjl.model.PetItem
import org.litepal.LitePal
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import kotlin.math.abs

object PetItemRepository {
    val categories = listOf("食品", "药品", "玩具", "洗护")
    val units = listOf("袋", "瓶", "罐", "支", "个", "盒", "包")

    /** 分类对应的图标表情标签 */
    fun categoryChipLabel(category: String): String = when (category) {
        "食品" -> "🍎 食品"
        "药品" -> "💊 药品"
        "玩具" -> "🧸 玩具"
        "洗护" -> "🛁 洗护"
        else -> category
    }

    /**
     * Unlike categoryChipLabel, a null, empty or "全部" value maps to the all-items label, which
     * gives the filter row an unfiltered choice.
     */
    fun filterChipLabel(category: String?): String = when (category) {
        null, "", "全部" -> "全部"
        "食品" -> "🍣 食品"
        "药品" -> "💊 药品"
        "玩具" -> "🧸 玩具"
        "洗护" -> "🛁 洗护"
        else -> category
    }

    /**
     * sortOrder is the primary key in listSortedForDisplay, so lower values come first and
     * NEED_BUY items lead the list.
     */
    enum class DisplayStatus(val label: String, val sortOrder: Int) {
        NEED_BUY("需购买", 0),
        EXPIRING_SOON("快过期", 1),
        RUNNING_LOW("快用完", 2),
        FREQUENT_BUY("常购买", 3),
        SUFFICIENT("充足", 4),
    }

    private val ymFmt = DateTimeFormatter.ofPattern("yyyy-MM")

    fun listAll(): List<PetItem> =
        LitePal.order("updatedAtMillis desc").find(PetItem::class.java)

    fun listFiltered(category: String?): List<PetItem> {
        val all = listAll()
        // Null or blank means no filter, and any other value must equal category exactly.
        if (category.isNullOrBlank()) return all
        return all.filter { it.category == category }
    }

    fun listSortedForDisplay(category: String?): List<PetItem> {
        val list = listFiltered(category)
        if (list.isEmpty()) return emptyList()
        // Frequent ids are computed once from the filtered list and reused for every comparison,
        // so "frequent" is judged only within the chosen category.
        val frequentIds = frequentBuyItemIds(list)
        // Ties on status go by expiry month, then by name, and missing or unparseable months sort
        // last through Long.MAX_VALUE. For example, of two RUNNING_LOW items, one expiring in some
        // month and one without a month, the dated one comes first.
        return list.sortedWith(
            compareBy<PetItem> { displayStatus(it, frequentIds).sortOrder }
                .thenBy { item ->
                    parseExpiry(item)?.atDay(1)?.toEpochDay() ?: Long.MAX_VALUE
                }
                .thenBy { it.name },
        )
    }

    fun findByName(name: String): PetItem? {
        val key = name.trim()
        if (key.isEmpty()) return null
        // Matching ignores case, so "Cat Food" finds "cat food", and the first hit in
        // most-recently-updated order wins.
        return listAll().firstOrNull { it.name.equals(key, ignoreCase = true) }
    }

    fun findById(id: Long): PetItem? {
        if (id <= 0) return null
        return LitePal.find(PetItem::class.java, id)
    }

    /** @param frequentIds 预计算的常购物品 id；为 null 时按全部物品计算 */
    fun displayStatus(item: PetItem, frequentIds: Set<Long>? = null): DisplayStatus {
        // Without precomputed ids this reloads the whole table, so callers that loop over items
        // should pass the ids in.
        val ids = frequentIds ?: frequentBuyItemIds(listAll())
        // The checks run in priority order and the first that holds wins, so an expired item is
        // NEED_BUY even when it is also running low.
        if (isExpired(item)) return DisplayStatus.NEED_BUY
        if (isExpiringSoon(item)) return DisplayStatus.EXPIRING_SOON
        if (isRunningLow(item)) return DisplayStatus.RUNNING_LOW
        // An item needs more than three adds and a place in the scope's top three, so one with
        // addCount 5 that ranks fourth stays SUFFICIENT.
        if (item.addCount > 3 && item.recordId() in ids) return DisplayStatus.FREQUENT_BUY
        return DisplayStatus.SUFFICIENT
    }

    fun buildSubtitle(item: PetItem): String {
        val qty = item.quantityText.ifBlank { "-" }
        val unit = item.unit.takeIf { it.isNotBlank() }
        val core = buildString {
            append("剩余 ").append(qty)
            if (unit != null) append(' ').append(unit)
        }
        val expiry = item.expiryYm.trim()
        // With quantity "2", unit "袋" and no expiry the result is "剩余 2 袋", and a blank quantity
        // shows as "-".
        return if (expiry.isNotBlank()) "$core · $expiry 到期" else core
    }

    /**
     * Equal counts keep the scope's order because the sort is stable, so among tied items the
     * first ones listed are taken.
     */
    private fun frequentBuyItemIds(scope: List<PetItem>): Set<Long> =
        scope.filter { it.addCount > 3 }
            .sortedByDescending { it.addCount }
            .take(3)
            .map { it.recordId() }
            .toSet()

    private fun parseExpiry(item: PetItem): YearMonth? =
        runCatching { YearMonth.parse(item.expiryYm.trim(), ymFmt) }.getOrNull()

    private fun isExpired(item: PetItem): Boolean {
        val ym = parseExpiry(item) ?: return false
        return ym.isBefore(YearMonth.now())
    }

    private fun isExpiringSoon(item: PetItem): Boolean {
        val ym = parseExpiry(item) ?: return false
        if (ym.isBefore(YearMonth.now())) return false
        // If the current month is M, an expiry of M or M+1 counts as soon and M+2 does not.
        // Anything before M was already handled as expired.
        return !ym.isAfter(YearMonth.now().plusMonths(1))
    }

    private fun isRunningLow(item: PetItem): Boolean {
        // Toys never count as running low. For other categories only a quantity equal to one, such
        // as "1", "1.0" or "01", counts, and text like "2 包" parses to nothing and returns false.
        if (item.category == "玩具") return false
        val qty = item.quantityText.trim()
        if (qty == "1") return true
        val n = qty.toDoubleOrNull() ?: return false
        return n == 1.0
    }

    fun saveItem(
        name: String,
        category: String,
        quantityText: String,
        unit: String,
        expiryYm: String,
        note: String,
        photoPath: String,
    ): Boolean {
        val n = name.trim()
        if (n.isBlank() || category.isBlank() || quantityText.isBlank() || unit.isBlank()) return false
        val now = System.currentTimeMillis()
        // A matching name is merged rather than duplicated. Its addCount grows by one, which feeds
        // the frequent-buy status, its photo is kept when no new path is given, and its icon
        // fields stay as they are.
        val existing = findByName(n)
        if (existing != null) {
            existing.category = category
            existing.quantityText = quantityText.trim()
            existing.unit = unit
            existing.expiryYm = expiryYm.trim()
            existing.note = note.trim()
            if (photoPath.isNotBlank()) existing.photoPath = photoPath
            existing.addCount += 1
            existing.updatedAtMillis = now
            return existing.save()
        }
        // A new item starts at addCount 1, and its icon and colour come from its name, so the same
        // name always gets the same picks.
        val created = PetItem().apply {
            this.name = n
            this.category = category
            this.quantityText = quantityText.trim()
            this.unit = unit
            this.expiryYm = expiryYm.trim()
            this.note = note.trim()
            this.photoPath = photoPath
            this.iconEmoji = pickIconEmoji(category, n)
            this.iconBgColor = pickIconBgColor(n)
            this.addCount = 1
            this.updatedAtMillis = now
        }
        return created.save()
    }

    fun updateItem(
        id: Long,
        name: String,
        category: String,
        quantityText: String,
        unit: String,
        expiryYm: String,
        note: String,
        photoPath: String,
    ): Boolean {
        // Unlike saveItem, this neither matches by name nor touches addCount, and it overwrites
        // photoPath even with a blank value.
        val entity = findById(id) ?: return false
        val n = name.trim()
        if (n.isBlank() || category.isBlank() || quantityText.isBlank() || unit.isBlank()) return false
        entity.name = n
        entity.category = category
        entity.quantityText = quantityText.trim()
        entity.unit = unit
        entity.expiryYm = expiryYm.trim()
        entity.note = note.trim()
        entity.photoPath = photoPath
        if (entity.iconEmoji.isBlank()) entity.iconEmoji = pickIconEmoji(category, n)
        if (entity.iconBgColor.isBlank()) entity.iconBgColor = pickIconBgColor(n)
        entity.updatedAtMillis = System.currentTimeMillis()
        return entity.save()
    }

    fun searchNameSuggestions(query: String, limit: Int = 8): List<String> {
        val key = query.trim()
        if (key.isEmpty()) return emptyList()
        return listAll()
            .map { it.name.trim() }
            .filter { it.isNotBlank() && it.contains(key, ignoreCase = true) }
            .distinctBy { it.lowercase() }
            .sortedBy { name ->
                name.lowercase().indexOf(key.lowercase())
            }
            .take(limit)
    }

    private val emojiPool = mapOf(
        "食品" to listOf("🍎", "🐟", "🍗", "🥫", "🍣"),
        "药品" to listOf("💊", "🧴", "💉"),
        "玩具" to listOf("🧸", "🎾", "🪶"),
        "洗护" to listOf("🧴", "🛁", "🧼"),
    )

    private val bgPool = listOf("#FEE2E2", "#CFFAFE", "#DBEAFE", "#FFEDD5", "#F3E8FF")

    fun pickIconEmoji(category: String, seed: String): String {
        // Unknown categories fall back to the food pool. The index is the absolute string hash
        // modulo the pool size, so one seed always maps to the same emoji.
        val list = emojiPool[category] ?: emojiPool["食品"]!!
        return list[abs(seed.hashCode()) % list.size]
    }

    fun pickIconBgColor(seed: String): String {
        val list = bgPool
        return list[abs(seed.hashCode()) % list.size]
    }
}
