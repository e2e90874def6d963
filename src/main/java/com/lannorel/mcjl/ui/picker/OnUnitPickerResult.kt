/*
 * Receives the unit string confirmed in AppUnitPickerDialog, after dismissal begins.
 */
package com.lannorel.mcjl.ui.picker

fun interface OnUnitPickerResult {
    fun onResult(unit: String)
}
