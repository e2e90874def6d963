/*
 * Stores one pet care reminder as a LitePal row tied to a pet by petId; a new reminder starts
 * enabled and not completed.
 */
package com.lannorel.mcjl.model

import org.litepal.crud.LitePalSupport

/** 宠物护理提醒 */
class PetReminder : LitePalSupport() {
    var petId         : Long    = 0L
    var createdAtMillis: Long   = 0L
    var eventType     : String  = ""         // 提醒类型
    var title         : String  = ""         // 标题
    var emoji         : String  = ""         // 对应提醒类型的 emoji
    var dateYmd       : String  = ""         // 提醒日期
    /**
     * Kept as a separate millisecond value beside the dateYmd and timeText strings, and 0 until
     * set.
     */
    var triggerAtMillis: Long   = 0L         // 实际提醒时间点
    var timeText      : String  = ""         // 执行时间段
    var isAllDay      : Boolean = false
    var note          : String  = ""         // 提醒备注
    var completed     : Boolean = false      // true = 已完成
    var enabled       : Boolean = true

    fun recordId(): Long = baseObjId
}
