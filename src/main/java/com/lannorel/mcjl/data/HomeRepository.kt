/*
 * Gathers the data the home screen loads: pets from LitePal ordered by sortOrder, upcoming
 * reminders delegated to PetReminderRepository, and a fixed list of eight feature tiles. It keeps
 * no state, so each call queries or builds its result afresh.
 */
package com.lannorel.mcjl.data

import android.graphics.Color
import com.lannorel.mcjl.R
import com.lannorel.mcjl.model.MyPet
import com.lannorel.mcjl.model.PetReminder
import com.lannorel.mcjl.model.Todo
import org.litepal.LitePal

object HomeRepository {

    fun clearLegacyTodoData() {
        LitePal.deleteAll(Todo::class.java)
    }

    /**
     * Ascending sortOrder decides display order; ties come back in no guaranteed order.
     */
    fun loadPets(): List<MyPet> =
        LitePal.order("sortOrder asc").find(MyPet::class.java)

    /** 首页提醒（与 [PetReminderRepository.listUpcomingForHome] 一致） */
    fun loadHomeReminders(): List<PetReminder> =
        PetReminderRepository.listUpcomingForHome()

    /**
     * A new list is built on each call, and tiles appear in this order. The literal color strings
     * are parsed when the call runs.
     */
    fun defaultFeatures(): List<HomeFeature> = listOf(
        HomeFeature("花费", Color.parseColor("#FFE8E1"), R.drawable.icon_home_feature_1),
        HomeFeature("物品管理", Color.parseColor("#E8F5E9"), R.drawable.icon_home_feature_2),
        HomeFeature("食材", Color.parseColor("#FFF3E0"), R.drawable.icon_home_feature_3),
        HomeFeature("营养剂", Color.parseColor("#F3E5F5"), R.drawable.icon_home_feature_4),
        HomeFeature("红黑榜", Color.parseColor("#E3F2FD"), R.drawable.icon_home_feature_5),
        HomeFeature("兽药查询", Color.parseColor("#E0F2F1"), R.drawable.icon_home_feature_6),
        HomeFeature("提醒", Color.parseColor("#FFFDE7"), R.drawable.icon_home_feature_7),
        HomeFeature("日记", Color.parseColor("#EFEBE9"), R.drawable.icon_home_feature_8)
    )
}
