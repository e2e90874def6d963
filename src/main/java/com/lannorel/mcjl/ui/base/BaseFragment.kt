/*
 * Base class for fragments that inflate a ViewBinding by reflection from the subclass's type
 * argument and hold it only between onCreateView and onDestroyView. onViewCreated then calls
 * initView and initData, which are empty by default. Each onResume reapplies the page background
 * and runs the native ad check against getNativeView. The toast and startActivity helpers use the
 * host activity or the context saved in onAttach.
 */
package com.lannorel.mcjl.ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.meldelor.admodule.activity.DataManager
import com.meldelor.admodule.apiprocessor.OutNativeApi
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.ui.dialog.IosStyleMessageDialog
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    private var _binding: VB? = null
    /**
     * This throws NullPointerException if read before onCreateView or after onDestroyView, for
     * example in a callback that finishes after the view is gone.
     */
    protected val binding: VB get() = _binding!!
    /**
     * This is set in onAttach, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = autoInflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    @Suppress("UNCHECKED_CAST")
    private fun autoInflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val clazz = type as Class<VB>
        // Only the three-argument inflate is looked up, unlike in BaseActivity. The container
        // supplies layout params, and attachToParent is false because the fragment manager adds
        // the returned root itself.
        val inflateMethod = clazz.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        return inflateMethod.invoke(null, inflater, container, false) as VB
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The reference is cleared because the fragment can outlive its view, for example on the
        // back stack.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        IosStyleMessageDialog.dismissCurrent()
    }

    open fun initView() {}

    open fun initData() {}

    protected fun startActivity(clazz: Class<*>) {
        startActivity(Intent(mContext, clazz))
    }

    protected fun startActivity(clazz: Class<*>, bundle: Bundle) {
        val intent = Intent(mContext, clazz)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    fun showToast(msg: String?) {
        if (msg.isNullOrBlank()) return
        // If the fragment is not attached, activity is null and the method returns without showing
        // anything.
        IosStyleMessageDialog.show(activity ?: return, msg)
    }

    fun showToast(resId: Int) {
        try {
            // With no host activity, nothing is shown.
            activity?.let { IosStyleMessageDialog.show(it, resId) }
        } catch (_: Exception) {
            // 资源不存在或无效时忽略，避免崩溃
        }
    }

    override fun onResume() {
        super.onResume()
        // 每次 Fragment 可见时重新应用背景
        _binding?.root?.let { ThemeApplier.applyPageBackground(it) }
        checkNativeAd()
    }

    /** 原生广告展示 */
    protected fun checkNativeAd() {
        if (getNativeView() == null) return
        // This follows the same flow as BaseActivity.checkNativeAd, passing the host activity.
        DataManager.processName(activity, "ban")
        OutNativeApi.showNativeAd(activity, getNativeView(), "nat")
    }

    open fun getNativeView(): FrameLayout? {
        return null
    }
}
