/*
 * Local data backup. saveToLocal writes every row of the LitePal tables the repositories use to
 * one JSON file in filesDir ({"time": millis, "tables": {"MyPet": [{column: value}], ...}}) and
 * records the time. The backup screen reads the last backup time, whether a backup file exists,
 * the auto-backup switch (a stored preference) and each content item's state: EMPTY when its
 * table holds no rows, BACKED when the backup file holds as many rows of it as the table does
 * now, PENDING otherwise.
 */
package com.lannorel.mcjl.data

import android.content.Context
import android.database.Cursor
import com.lannorel.mcjl.R
import com.lannorel.mcjl.model.HotArticle
import com.lannorel.mcjl.model.MyPet
import com.lannorel.mcjl.model.PetDiaryEntry
import com.lannorel.mcjl.model.PetExpense
import com.lannorel.mcjl.model.PetFeedingRecord
import com.lannorel.mcjl.model.PetFeedingSchedule
import com.lannorel.mcjl.model.PetItem
import com.lannorel.mcjl.model.PetReminder
import com.lannorel.mcjl.model.PetWeightRecord
import com.lannorel.mcjl.model.RecordEvent
import com.lannorel.mcjl.model.Todo
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import org.litepal.LitePal

object DataBackupRepository {

    enum class ItemState { BACKED, PENDING, EMPTY }

    data class ContentItem(val labelRes: Int, val state: ItemState)

    private const val PREFS = "data_backup"
    private const val KEY_AUTO = "auto_backup"
    private const val KEY_LAST_TIME = "last_backup_time"
    private const val FILE_NAME = "mcjl_backup.json"

    private val tables: List<Class<*>> = listOf(
        MyPet::class.java, PetDiaryEntry::class.java, PetExpense::class.java,
        PetReminder::class.java, PetWeightRecord::class.java, PetFeedingRecord::class.java,
        PetFeedingSchedule::class.java, PetItem::class.java, RecordEvent::class.java,
        Todo::class.java, HotArticle::class.java,
    )

    /** The rows the backup screen lists, in its order. */
    private val contentItems: List<Pair<Int, Class<*>>> = listOf(
        R.string.backup_item_pets to MyPet::class.java,
        R.string.backup_item_diary to PetDiaryEntry::class.java,
        R.string.backup_item_expense to PetExpense::class.java,
        R.string.backup_item_reminder to PetReminder::class.java,
        R.string.backup_item_weight to PetWeightRecord::class.java,
    )

    private fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun backupFile(context: Context) = File(context.filesDir, FILE_NAME)

    fun setAutoBackupEnabled(context: Context, enabled: Boolean) {
        prefs(context).edit().putBoolean(KEY_AUTO, enabled).apply()
    }

    fun isAutoBackupEnabled(context: Context): Boolean = prefs(context).getBoolean(KEY_AUTO, false)

    fun hasBackup(context: Context): Boolean = backupFile(context).exists()

    /** "yyyy-MM-dd HH:mm" of the last backup, or "" when none was made. */
    fun formatLastBackupTime(context: Context): String {
        val time = prefs(context).getLong(KEY_LAST_TIME, 0L)
        if (time <= 0L || !hasBackup(context)) return ""
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time))
    }

    fun getContentItems(context: Context): List<ContentItem> {
        val backedCounts = readBackedCounts(context)
        return contentItems.map { (labelRes, table) ->
            val count = LitePal.count(table)
            val state = when {
                count == 0 -> ItemState.EMPTY
                backedCounts[table.simpleName] == count -> ItemState.BACKED
                else -> ItemState.PENDING
            }
            ContentItem(labelRes, state)
        }
    }

    /** Writes all rows of every table to the backup file and returns it. */
    fun saveToLocal(context: Context): File {
        val time = System.currentTimeMillis()
        val data = JSONObject()
        for (table in tables) {
            // count creates the table when it does not exist yet, so the select below can run.
            LitePal.count(table)
            LitePal.getDatabase().rawQuery("select * from ${table.simpleName}", null).use {
                data.put(table.simpleName, rowsToJson(it))
            }
        }
        val file = backupFile(context)
        file.writeText(JSONObject().put("time", time).put("tables", data).toString(), Charsets.UTF_8)
        prefs(context).edit().putLong(KEY_LAST_TIME, time).apply()
        return file
    }

    private fun rowsToJson(cursor: Cursor): JSONArray {
        val rows = JSONArray()
        while (cursor.moveToNext()) {
            val row = JSONObject()
            for (i in 0 until cursor.columnCount) {
                val value: Any = when (cursor.getType(i)) {
                    Cursor.FIELD_TYPE_INTEGER -> cursor.getLong(i)
                    Cursor.FIELD_TYPE_FLOAT -> cursor.getDouble(i)
                    Cursor.FIELD_TYPE_STRING -> cursor.getString(i)
                    else -> JSONObject.NULL
                }
                row.put(cursor.getColumnName(i), value)
            }
            rows.put(row)
        }
        return rows
    }

    /** Rows per table in the backup file; empty when there is no readable backup. */
    private fun readBackedCounts(context: Context): Map<String, Int> {
        val file = backupFile(context)
        if (!file.exists()) return emptyMap()
        val data = runCatching { JSONObject(file.readText(Charsets.UTF_8)).getJSONObject("tables") }
            .getOrNull() ?: return emptyMap()
        return data.keys().asSequence().associateWith { data.getJSONArray(it).length() }
    }
}
