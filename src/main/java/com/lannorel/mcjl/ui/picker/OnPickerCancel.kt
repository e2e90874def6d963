/*
 * Callback run when a picker closes without delivering a result.
 */
package com.lannorel.mcjl.ui.picker

fun interface OnPickerCancel {
    fun onCancel()
}
