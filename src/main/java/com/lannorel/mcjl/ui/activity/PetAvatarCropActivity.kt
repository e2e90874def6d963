/*
 * Reuses uCrop's crop screen and only sets the system bars: opaque, window-drawn bars whose icon
 * colours follow the night-mode setting.
 */
package com.lannorel.mcjl.ui.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.core.view.WindowCompat
import com.yalantis.ucrop.UCropActivity

/**
 * 沿用 uCrop 默认裁剪界面，仅调整系统栏：清除半透明标志，并随浅/暗色模式切换系统栏图标颜色。
 */
class PetAvatarCropActivity : UCropActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the window is configured before uCrop sets up its screen.
        configureSystemBars()
        super.onCreate(savedInstanceState)
    }

    private fun configureSystemBars() {
        WindowCompat.setDecorFitsSystemWindows(window, true)

        // 清除主题里可能残留的半透明系统栏标志，由窗口自行绘制系统栏背景
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        // Needed for the window to paint the status and navigation bar backgrounds itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // In light mode the bars get dark icons; in night mode they get light icons.
        val isNight = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = !isNight
            isAppearanceLightNavigationBars = !isNight
        }
    }
}
