/*
 * Stores one dated event as a LitePal row, keeping the pet's name as text beside petId; the
 * display helpers build labels from petName, title and dateYmd.
 */
package com.lannorel.mcjl.model

import org.litepal.crud.LitePalSupport

/**
 * 记录事件实体。
 */
class RecordEvent : LitePalSupport() {
    var dateYmd       : String = ""
    var title         : String = ""
    var petId         : Long   = 0L
    /**
     * Whitespace-only counts as blank, so title 'Bath' shows alone; 'Mimi' gives 'Mimi - Bath'.
     */
    var petName       : String = ""
    var eventType     : String = ""
    var emoji         : String = "📅"
    var timeText      : String = ""
    var note          : String = ""
    var iconBgColor   : String = "#F0FDF4"
    var sortOrder     : Int    = 0
    var createdAtMillis: Long  = 0L

    /** 展示标题（有宠物名用 昵称 - 标题，否则用 title） */
    fun displayTitle(): String =
        if (petName.isNotBlank()) "$petName - $title" else title

    /** 展示副标题（有宠物名用 昵称 · 日期，否则用 日期） */
    fun displaySubtitle(): String =
        if (petName.isNotBlank()) "$petName · $dateYmd" else dateYmd

    fun recordId(): Long = baseObjId
}
