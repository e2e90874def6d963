/*
 * Part of the LitePal stand-in (see LitePal.kt): a query built from where, order and limit, run
 * against one model's table by find, findFirst, count or max.
 */
package org.litepal

class FluentQuery internal constructor() {

    private var selection: String? = null
    private var args: Array<String>? = null
    private var orderBy: String? = null
    private var limit: String? = null

    fun where(vararg conditions: String): FluentQuery = apply {
        selection = conditions.firstOrNull()
        args = conditions.drop(1).toTypedArray().ifEmpty { null }
    }

    fun order(column: String): FluentQuery = apply { orderBy = column }

    fun limit(value: Int): FluentQuery = apply { limit = value.toString() }

    fun <T> find(modelClass: Class<T>): List<T> {
        val db = LitePal.tableOf(modelClass)
        db.query(LitePal.tableName(modelClass), null, selection, args, null, null, orderBy, limit)
            .use { c ->
                val result = ArrayList<T>(c.count)
                while (c.moveToNext()) result.add(LitePal.fromCursor(modelClass, c))
                return result
            }
    }

    fun <T> findFirst(modelClass: Class<T>): T? = limit(1).find(modelClass).firstOrNull()

    fun count(modelClass: Class<*>): Int {
        val db = LitePal.tableOf(modelClass)
        val where = selection?.let { " where $it" } ?: ""
        db.rawQuery("select count(*) from ${LitePal.tableName(modelClass)}$where", args).use {
            return if (it.moveToFirst()) it.getInt(0) else 0
        }
    }

    fun <T> max(modelClass: Class<*>, columnName: String, columnType: Class<T>): T? {
        val db = LitePal.tableOf(modelClass)
        val where = selection?.let { " where $it" } ?: ""
        db.rawQuery("select max($columnName) from ${LitePal.tableName(modelClass)}$where", args).use {
            if (!it.moveToFirst() || it.isNull(0)) return null
            @Suppress("UNCHECKED_CAST")
            return LitePal.readValue(it, 0, columnType) as T
        }
    }
}
