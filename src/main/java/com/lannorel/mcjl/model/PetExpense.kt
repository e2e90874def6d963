/*
 * LitePal expense row tied to a pet through petId, with the amount as a Double in yuan and the
 * date kept as millis and as dateYmd text.
 */
package com.lannorel.mcjl.model

import org.litepal.crud.LitePalSupport

class PetExpense : LitePalSupport() {
    var title: String = ""
    var amountYuan: Double = 0.0
    var recordedAtMillis: Long = 0L
    var petId: Long = 0L
    var category: String = ""
    var dateYmd: String = ""
    var note: String = ""
}
