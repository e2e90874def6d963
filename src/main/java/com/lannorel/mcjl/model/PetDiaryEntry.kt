/*
 * LitePal diary entry tied to a pet through petId. It stores the time both as millis and as
 * dateYmd and timeText strings, and recordId returns LitePal's baseObjId.
 */
package com.lannorel.mcjl.model

import org.litepal.crud.LitePalSupport

class PetDiaryEntry : LitePalSupport() {
    var title: String = ""
    var content: String = ""
    var favorited: Boolean = false
    var recordedAtMillis: Long = 0L
    var dateYmd: String = ""
    var timeText: String = ""
    var petId: Long = 0L

    fun recordId(): Long = baseObjId
}
