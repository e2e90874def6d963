/*
 * LitePal entity for one pet, holding profile text, Int-coded flags, counters and a feeding hint.
 * recordId returns baseObjId, the row id that LitePal assigns on save.
 */
package com.lannorel.mcjl.model

import org.litepal.crud.LitePalSupport

/** 宠物信息，持久化到 LitePal。 */
class MyPet : LitePalSupport() {
    var name: String = ""
    var breed: String = ""
    var ageText: String = ""
    var gender: Int = 0
    var spayed: Int = 0
    var avatarPath: String = ""
    var reminderCount: Int = 0
    var diaryCount: Int = 0
    var ringStyle: Int = 0
    var sortOrder: Int = 0

    var birthdayMillis: Long = 0L

    /** 每日喂食建议，如 45-55g */
    var dailyFeedRecommend: String = "45-55g"

    fun recordId(): Long = baseObjId
}
