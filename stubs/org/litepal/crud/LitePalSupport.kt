/*
 * Part of the LitePal stand-in (see ../LitePal.kt): the base of every stored model. save inserts
 * a new row or updates the saved one, and baseObjId holds the row id (0 until saved).
 */
package org.litepal.crud

import org.litepal.LitePal

abstract class LitePalSupport {

    @Transient
    protected var baseObjId: Long = 0L

    internal fun assignBaseObjId(id: Long) {
        baseObjId = id
    }

    fun isSaved(): Boolean = baseObjId > 0

    fun save(): Boolean = try {
        val db = LitePal.tableOf(javaClass)
        val values = LitePal.toValues(this)
        val table = LitePal.tableName(javaClass)
        if (baseObjId > 0) {
            db.update(table, values, "id = ?", arrayOf(baseObjId.toString())) > 0
        } else {
            baseObjId = db.insertOrThrow(table, null, values)
            baseObjId > 0
        }
    } catch (e: Exception) {
        false
    }

    fun delete(): Int {
        if (baseObjId <= 0) return 0
        val rows = LitePal.deleteAll(javaClass, "id = ?", baseObjId.toString())
        baseObjId = 0
        return rows
    }
}
