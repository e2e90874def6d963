/*
 * Opens a URL with an ACTION_VIEW intent in one of two ways. One checks first for a handling
 * activity and reports failure through a Toast and a false result. The other launches for a result
 * and only shows a Toast when an exception is thrown.
 */
package com.lannorel.mcjl.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * 扩展函数：在浏览器打开链接
 * @param url 要打开的 URL
 * @param showErrorToast 是否显示错误提示
 * @return 是否成功打开
 */
fun Context.openBrowser(url: String, showErrorToast: Boolean = true): Boolean {
    return try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        // 检查是否有处理此 Intent 的 Activity
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
            true
        } else {
            if (showErrorToast) {
                Toast.makeText(
                    this,
                    "未找到可用的浏览器",
                    Toast.LENGTH_SHORT
                ).show()
            }
            false
        }
    } catch (e: Exception) {
        if (showErrorToast) {
            Toast.makeText(
                this,
                "打开链接失败: ${e.message}",
                Toast.LENGTH_SHORT
            ).show()
        }
        false
    }
}

/**
 * 扩展函数：在浏览器中打开链接（带返回结果检测）
 * @param url 要打开的 URL
 * @param requestCode 请求码
 */
fun AppCompatActivity.openBrowserForResult(url: String, requestCode: Int = 1001) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // There is no resolve check here, so a missing handler surfaces as an exception and only
        // the generic toast appears.
        startActivityForResult(intent, requestCode)
    } catch (e: Exception) {
        Toast.makeText(this, "打开链接失败", Toast.LENGTH_SHORT).show()
    }
}
