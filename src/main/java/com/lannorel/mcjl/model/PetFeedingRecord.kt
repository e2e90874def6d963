/*
 * LitePal row for one feeding of the pet with petId, holding the amount in whole grams and the
 * time as millis, as dateYmd text and as timeText.
 */
package com.lannorel.mcjl.model

import org.litepal.crud.LitePalSupport

/** 宠物喂食记录。 */
class PetFeedingRecord : LitePalSupport() {
    var petId: Long = 0L
    var mealType: String = ""
    var amountGram: Int = 0
    var foodName: String = ""
    var timeText: String = ""
    var note: String = ""
    var recordedAtMillis: Long = 0L
    var dateYmd: String = ""
}
