/*
 * LitePal row for one planned feeding of a pet, holding a sortOrder position, a label and its time
 * text.
 */
package com.lannorel.mcjl.model

import org.litepal.crud.LitePalSupport

/** 宠物喂食计划。 */
class PetFeedingSchedule : LitePalSupport() {
    var petId: Long = 0L
    var sortOrder: Int = 0
    var label: String = ""
    var timeText: String = ""
}
