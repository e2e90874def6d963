/*
 * LitePal entity of the home screen's former to-do list. Nothing writes it any more: the home
 * screen only clears its old rows (HomeRepository.clearLegacyTodoData).
 */
package com.lannorel.mcjl.model

import org.litepal.crud.LitePalSupport

class Todo : LitePalSupport() {
    var title: String = ""
}
