/*
 * Opens a WebView on a URL and shows a header title, both carried in the launching Intent under
 * the keys "url" and "title". The companion start method writes those extras and onCreate reads
 * them back, so the two key strings must stay in step. onCreate runs initSetting before loadUrl,
 * so JavaScript, DOM storage and the no-cache mode are already in effect for the first page. The
 * back control only finishes the activity.
 */
package com.lannorel.mcjl.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.lannorel.mcjl.databinding.ActivityWebBinding

/**
 * 内嵌 WebView 页面。
 * <p>
 * 使用 WebView 加载指定 URL，支持控制 JavaScript、缓存、混合内容等行为。
 * 标题文字由外部传入，如果未传则不设置。底部导航/边到边由 {@link EdgeToEdge} 处理。
 * </p>
 */
class WebActivity : AppCompatActivity() {

    /** 视图绑定（通过 onCreate 内 inflate 赋值）。 */
    private lateinit var binding: ActivityWebBinding

    companion object {
        /**
         * 启动 WebActivity 并传递目标 URL 与标题。
         *
         * @param context 上下文对象，用于启动 Activity。
         * @param url 要在 WebView 内加载的地址（可为 Web 或本地资源）。
         * @param title 头部标题显示文字，为空字符串时不设置。
         */
        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    /**
     * 页面创建回调：启用边到边，初始化视图、设置 WebView、加载 URL 并绑定返回按钮。
     *
     * @param savedInstanceState 系统在进程恢复时提供的状态信息；若无状态则为 null。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // binding must be assigned before initSetting runs, because initSetting reads
        // binding.webView; calling it earlier would throw on the uninitialized lateinit property.
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val title = intent.getStringExtra("title")
        // A missing or empty title keeps whatever text the layout already gives the title view.
        if (title != null && !title.isEmpty()) {
            binding.title.setText(title)
        }
        initSetting()
        val url = intent.getStringExtra("url")
        binding.webView.loadUrl(url.toString())
        binding.back.setOnClickListener { finish() }
    }

    /**
     * 初始化 WebView 配置，包括 JS 开关、缓存策略、混合内容等。
     */
    fun initSetting() {
        binding.webView.requestFocus()
        val settings = binding.webView.settings
        //自定义设置
        settings.setPluginState(WebSettings.PluginState.ON)
        settings.setJavaScriptEnabled(true)
        settings.setDefaultTextEncodingName("UTF-8")
        // With LOAD_NO_CACHE every load is fetched again instead of being served from the WebView
        // cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH) //提高渲染的优先级
        settings.setLightTouchEnabled(true)
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        settings.setDomStorageEnabled(true)
        settings.setBlockNetworkImage(false)

        settings.setLoadWithOverviewMode(true)
        // These two flags stop pages loaded from file URLs from reading other file URLs or other
        // origins, while the allowFileAccess call below still lets file URLs themselves load.
        settings.setAllowUniversalAccessFromFileURLs(false)
        settings.setAllowFileAccessFromFileURLs(false)
        //不允许安全页面加载不安全的混合内容
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)
        //允许访问文件与内容
        settings.setAllowFileAccess(true)
        settings.setAllowContentAccess(true)
    }
}
