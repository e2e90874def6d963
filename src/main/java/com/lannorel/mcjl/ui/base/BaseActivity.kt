/*
 * Base class for activities that inflate a ViewBinding, found by reflection from the subclass's
 * type argument, and run a fixed startup order. onCreate sets up the system bars, inflates and
 * sets the binding, applies the theme, calls the subclass's initView and initData, and then runs
 * the interstitial check. Between onStart and onStop the activity listens to ThemeManager and
 * recreates itself when the theme changes. Each onResume runs the native ad check against
 * getNativeView. It also offers showToast overloads backed by IosStyleMessageDialog and
 * startActivity shortcuts.
 */
package com.lannorel.mcjl.ui.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.meldelor.admodule.activity.DataManager
import com.meldelor.admodule.apiprocessor.OutNativeApi
import com.lannorel.mcjl.MyApp
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.activity.SplashActivity
import com.lannorel.mcjl.ui.activity.main.MainActivity
import com.lannorel.mcjl.ui.dialog.IosStyleMessageDialog
import java.lang.reflect.ParameterizedType

/**
 * Activity基类，使用ViewBinding范型
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * ViewBinding实例
     */
    protected lateinit var binding: VB

    /**
     * This is the activity itself, so it carries the activity's theme rather than the
     * application's.
     */
    protected val mContext: Context get() = this

    /**
     * 获取Application实例
     */
    protected val app: MyApp get() = application as MyApp

    /**
     * The lambda is kept in a field so that the same instance is passed to add and remove. A fresh
     * lambda in onStop would not match the one registered in onStart.
     */
    private val onThemeChanged: () -> Unit = {
        if (!isFinishing && !isDestroyed) {
            // recreate is skipped for an activity that is already finishing or destroyed.
            recreate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureSystemBars()
        // binding has to be assigned before applyAppTheme and initView, which both read it.
        // Reading it earlier throws UninitializedPropertyAccessException.
        binding = autoInflateBinding()
        setContentView(binding.root)
        applyAppTheme()
        initView()
        initData()
        // This runs last, after the subclass has set up its views and data.
        checkIntAd()
    }

    /**
     * 自动反射inflate ViewBinding
     */
    @Suppress("UNCHECKED_CAST")
    private fun autoInflateBinding(): VB {
        // This only works when the direct superclass is BaseActivity with a concrete binding
        // class. An intermediate generic subclass makes the cast to ParameterizedType or Class
        // throw ClassCastException.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val clazz = type as Class<VB>
        // The one-argument inflate(LayoutInflater) is tried first. If the binding class lacks it,
        // the three-argument form is used with a null parent and attachToParent false.
        // Boolean::class.java is the primitive boolean, which is the type the lookup must match.
        val inflateMethod = try {
            clazz.getMethod("inflate", LayoutInflater::class.java)
        } catch (e: NoSuchMethodException) {
            return clazz.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            ).invoke(null, layoutInflater, null, false) as VB
        }
        // inflate is static, so it is invoked with a null receiver.
        return inflateMethod.invoke(null, layoutInflater) as VB
    }

    private fun configureSystemBars() {
        // Passing true keeps the content laid out inside the system bars instead of drawing behind
        // them.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        window.clearFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 0x30 为夜间模式掩码，32 表示夜间模式
        val isDarkTheme = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        // A light appearance means dark icons. In night mode both flags become false, so the icons
        // are drawn light on dark bars.
        controller.isAppearanceLightStatusBars = !isDarkTheme
        controller.isAppearanceLightNavigationBars = !isDarkTheme
    }

    protected fun applyNavigationBarInsetToMargin(targetView: View) {
        // The method does nothing if the view's layout params carry no margins.
        val layoutParams = targetView.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // The base margin is captured once, so repeated inset passes add to the original margin
        // instead of stacking. With a base of 16 px and an inset of 48 px, every pass gives 64 px,
        // not 112 px on the second pass.
        val baseBottomMargin = layoutParams.bottomMargin
        ViewCompat.setOnApplyWindowInsetsListener(targetView) { view, insets ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.bottomMargin = baseBottomMargin + bottomInset
                view.layoutParams = it
            }
            // The insets are returned unconsumed, so other views still receive them.
            insets
        }
        // Asking for a new inset pass makes the listener run even if insets were already
        // dispatched before it was set.
        ViewCompat.requestApplyInsets(targetView)
    }

    /**
     * 统一应用主题，默认应用到根视图，子类可覆写。
     */
    protected open fun applyAppTheme() {
        ThemeApplier.applyToActivity(this)
        ThemeApplier.applyPageBackground(binding.root)
    }

    /** 子类可按需关闭主题重建，默认开启。 */
    protected open fun shouldRecreateOnThemeChange(): Boolean = true

    override fun onStart() {
        super.onStart()
        if (shouldRecreateOnThemeChange()) {
            // The listener is only registered while the activity is started, so theme changes that
            // happen while it is stopped do not trigger recreate through it.
            ThemeManager.addOnThemeChangedListener(onThemeChanged)
        }
    }

    override fun onStop() {
        // This must give the same answer as in onStart, or add and remove will not pair up.
        if (shouldRecreateOnThemeChange()) {
            ThemeManager.removeOnThemeChangedListener(onThemeChanged)
        }
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the native ad check repeats each time the activity returns
        // to the foreground.
        this.checkNativeAd()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 初始化 View - 子类实现
     */
    protected abstract fun initView()

    /**
     * 初始化数据 - 子类实现
     */
    protected abstract fun initData()

    /**
     * 显示提示，由 [IosStyleMessageDialog] 实现
     */
    fun showToast(msg: String?) {
        // Unlike the overload that takes a duration, this passes a null or blank msg straight to
        // the dialog.
        IosStyleMessageDialog.show(this@BaseActivity, msg)
    }

    /**
     * 显示提示（资源 ID）
     */
    fun showToast(resId: Int) {
        try {
            IosStyleMessageDialog.show(this@BaseActivity, resId)
        } catch (_: Exception) {
            // 资源不存在或无效，忽略
        }
    }

    /**
     * 显示提示（自定义显示时长，单位毫秒）
     */
    fun showToast(msg: String?, autoDismissMs: Long) {
        // A null or blank message shows nothing.
        if (!msg.isNullOrBlank()) IosStyleMessageDialog.show(this@BaseActivity, msg, autoDismissMs)
    }

    fun showToast(resId: Int, autoDismissMs: Long) {
        try {
            IosStyleMessageDialog.show(this@BaseActivity, resId, autoDismissMs)
        } catch (_: Exception) {
            // 资源不存在或无效，忽略
        }
    }

    /**
     * 启动Activity
     */
    protected fun startActivity(clazz: Class<*>) {
        startActivity(Intent(mContext, clazz))
    }

    /**
     * 启动 Activity（带数据）
     */
    protected fun startActivity(clazz: Class<*>, bundle: Bundle) {
        val intent = Intent(mContext, clazz)
        // putExtras copies the bundle's entries into the intent.
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * 检查广告
     */
    protected fun checkIntAd() {
        //如果是启动页和主页面不展示
        if (this is SplashActivity || this is MainActivity) {
            return
        }
        // This is reached only by activities other than SplashActivity and MainActivity.
        DataManager.processName(this, "switch_tab")
    }

    /**
     * 原生广告展示，需要 activity 实现 getNativeView()返回广告 View
     */
    protected fun checkNativeAd() {
        // The default getNativeView returns null, so only subclasses that override it with a
        // container reach the calls below.
        if (getNativeView() == null) {
            return
        }
        DataManager.processName(this, "ban")
        OutNativeApi.showNativeAd(this, getNativeView(), "nat")
    }


    /**
     * 广告占位，根据实际布局实现
     */
    open fun getNativeView(): FrameLayout? {
        return null
    }

}
