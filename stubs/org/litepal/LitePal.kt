/*
 * Stand-in for LitePal (org.litepal), which no package registry here serves: a small ORM over
 * android.database.sqlite with only the members this app calls. Each LitePalSupport subclass is
 * a table named after the class, with an integer id and one column per String, number or Boolean
 * field (Booleans stored as 0/1). Conditions are SQL with ? placeholders and their values.
 */
package org.litepal

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import org.litepal.crud.LitePalSupport
import java.lang.reflect.Field
import java.lang.reflect.Modifier

object LitePal {

    private const val DB_NAME = "litepal.db"
    private var helper: SQLiteOpenHelper? = null
    private val createdTables = mutableSetOf<String>()

    @JvmStatic
    fun initialize(context: Context) {
        helper?.close()
        createdTables.clear()
        helper = object : SQLiteOpenHelper(context.applicationContext, DB_NAME, null, 1) {
            override fun onCreate(db: SQLiteDatabase) {}
            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
    }

    @JvmStatic
    fun getDatabase(): SQLiteDatabase =
        (helper ?: error("LitePal.initialize(context) has not been called")).writableDatabase

    @JvmStatic
    fun where(vararg conditions: String): FluentQuery = FluentQuery().where(*conditions)

    @JvmStatic
    fun order(column: String): FluentQuery = FluentQuery().order(column)

    @JvmStatic
    fun <T> find(modelClass: Class<T>, id: Long): T? =
        FluentQuery().where("id = ?", id.toString()).findFirst(modelClass)

    @JvmStatic
    fun <T> findAll(modelClass: Class<T>): List<T> = FluentQuery().find(modelClass)

    @JvmStatic
    fun count(modelClass: Class<*>): Int = FluentQuery().count(modelClass)

    @JvmStatic
    fun <T> max(modelClass: Class<*>, columnName: String, columnType: Class<T>): T? =
        FluentQuery().max(modelClass, columnName, columnType)

    @JvmStatic
    fun deleteAll(modelClass: Class<*>, vararg conditions: String): Int {
        val db = tableOf(modelClass)
        val args = conditions.drop(1).toTypedArray()
        return db.delete(tableName(modelClass), conditions.firstOrNull(), args.ifEmpty { null })
    }

    internal fun tableName(modelClass: Class<*>): String = modelClass.simpleName.lowercase()

    internal fun columns(modelClass: Class<*>): List<Field> {
        val fields = mutableListOf<Field>()
        var c: Class<*>? = modelClass
        while (c != null && c != LitePalSupport::class.java && c != Any::class.java) {
            c.declaredFields.filterTo(fields) {
                !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) &&
                    !it.isSynthetic && sqlType(it.type) != null
            }
            c = c.superclass
        }
        fields.forEach { it.isAccessible = true }
        return fields
    }

    private fun sqlType(type: Class<*>): String? = when (type) {
        String::class.java -> "TEXT"
        Int::class.java, Long::class.java, Short::class.java, Boolean::class.java,
        java.lang.Integer::class.java, java.lang.Long::class.java,
        java.lang.Boolean::class.java -> "INTEGER"
        Float::class.java, Double::class.java,
        java.lang.Float::class.java, java.lang.Double::class.java -> "REAL"
        else -> null
    }

    /** Opens the database with the model's table in it, creating the table on first use. */
    internal fun tableOf(modelClass: Class<*>): SQLiteDatabase {
        val db = getDatabase()
        val table = tableName(modelClass)
        if (createdTables.add(table)) {
            val cols = columns(modelClass).joinToString("") { ", ${it.name} ${sqlType(it.type)}" }
            db.execSQL("create table if not exists $table (id integer primary key autoincrement$cols)")
        }
        return db
    }

    internal fun toValues(model: Any): ContentValues = ContentValues().apply {
        columns(model.javaClass).forEach { f ->
            when (val v = f.get(model)) {
                null -> putNull(f.name)
                is String -> put(f.name, v)
                is Boolean -> put(f.name, if (v) 1 else 0)
                is Int -> put(f.name, v)
                is Long -> put(f.name, v)
                is Short -> put(f.name, v)
                is Float -> put(f.name, v)
                is Double -> put(f.name, v)
            }
        }
    }

    internal fun <T> fromCursor(modelClass: Class<T>, cursor: Cursor): T {
        val model = modelClass.getDeclaredConstructor().newInstance()
        columns(modelClass).forEach { f ->
            val i = cursor.getColumnIndex(f.name)
            if (i < 0 || cursor.isNull(i)) return@forEach
            f.set(model, readValue(cursor, i, f.type))
        }
        (model as? LitePalSupport)?.assignBaseObjId(cursor.getLong(cursor.getColumnIndexOrThrow("id")))
        return model
    }

    internal fun readValue(cursor: Cursor, i: Int, type: Class<*>): Any = when (type) {
        String::class.java -> cursor.getString(i)
        Int::class.java, java.lang.Integer::class.java -> cursor.getInt(i)
        Long::class.java, java.lang.Long::class.java -> cursor.getLong(i)
        Short::class.java -> cursor.getShort(i)
        Boolean::class.java, java.lang.Boolean::class.java -> cursor.getInt(i) != 0
        Float::class.java, java.lang.Float::class.java -> cursor.getFloat(i)
        else -> cursor.getDouble(i)
    }
}
