/*
 * Persisted through LitePal as a pet supply item whose fields default to empty text and whose
 * addCount starts at 1.
 */
package com.lannorel.mcjl.model

import org.litepal.crud.LitePalSupport

class PetItem : LitePalSupport() {
    var name: String = ""
    var category: String = ""
    var quantityText: String = ""
    var unit: String = ""
    var expiryYm: String = ""
    var note: String = ""
    var photoPath: String = ""
    var iconEmoji: String = ""
    var iconBgColor: String = ""
    var addCount: Int = 1
    var updatedAtMillis: Long = 0L

    /**
     * Exposes LitePal's protected baseObjId as the row id.
     */
    fun recordId(): Long = baseObjId
}
