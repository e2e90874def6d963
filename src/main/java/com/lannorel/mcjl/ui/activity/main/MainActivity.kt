/*
 * Runs a five-tab bottom navigation that keeps one fragment per tab in a single container, and
 * hides and shows those fragments instead of replacing them. initView builds the TabUi list and
 * wires the tab clicks and the back key. It then either selects tab 0 or adopts a fragment that
 * the manager already shows. selectTab is the single path for switching: it updates
 * currentTabIndex, restyles the bar through applyTabStyle, has showTabFragment run the
 * transaction, then calls DataManager.processName unless skipFirstTabAd is still set. Stop and
 * new-intent events are passed to AppStatusProcessor.
 */
package com.lannorel.mcjl.ui.activity.main

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.meldelor.admodule.IEnterHomeCallback
import com.meldelor.admodule.activity.DataManager
import com.meldelor.admodule.outstatus.AppStatusProcessor
import com.meldelor.uninstall.UninstallExitHandler
import com.meldelor.uninstall.UninstallShortcuts
import com.lannorel.mcjl.R
import com.lannorel.mcjl.databinding.ActivityMainBinding
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.activity.WebActivity
import com.lannorel.mcjl.ui.base.BaseActivity
import com.lannorel.mcjl.ui.fragment.Fm2Fragment
import com.lannorel.mcjl.ui.fragment.Fm3Fragment
import com.lannorel.mcjl.ui.fragment.Fm4Fragment
import com.lannorel.mcjl.ui.fragment.home.HomeFragment
import com.lannorel.mcjl.ui.fragment.mine.MineFragment

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Holds the views and drawable ids of one bottom tab; index is the same position used by
     * selectTab, tabTag and tabIndexOf.
     */
    private data class TabUi(
        val index: Int,
        val container: LinearLayout,
        val imageView: ImageView,
        val textView: TextView,
        val selectedRes: Int,
        val unselectedRes: Int
    )

    /**
     * Stays null until initView fills it; applyTabStyle and applyAppTheme check it, so a theme
     * change before setup does nothing.
     */
    private var tabs: List<TabUi>? = null
    /**
     * Kept in 0..4. The back handler reads it to choose between UninstallExitHandler's home exit
     * and a return to tab 0.
     */
    private var currentTabIndex: Int = 0

    /** 首次选中 Tab 时跳过 [DataManager.processName] */
    private var skipFirstTabAd: Boolean = true

    override fun initView() {
        AppStatusProcessor.statusEnterHome(this, object : IEnterHomeCallback {
            override fun onClickUserPolicy() {
                WebActivity.start(
                    this@MainActivity,
                    "http://policy.example/xy/user_policy.html?p=your_app_id",
                    "用户协议"
                )
            }

            override fun onClickPrivacyPolicy() {
                WebActivity.start(
                    this@MainActivity,
                    "http://policy.example/xy/privacy_policy.html?p=your_app_id",
                    "隐私政策"
                )
            }
        })
        UninstallShortcuts.setup(this)

        tabs = listOf(
            TabUi(0, binding.navTabHome, binding.ivNavHome, binding.tvNavHome, R.drawable.tab_fm_sel_1, R.drawable.tab_fm_nor_1),
            TabUi(1, binding.navTabFm2, binding.ivNavFm2, binding.tvNavFm2, R.drawable.tab_fm_sel_2, R.drawable.tab_fm_nor_2),
            TabUi(2, binding.navTabFm3, binding.ivNavFm3, binding.tvNavFm3, R.drawable.tab_fm_sel_3, R.drawable.tab_fm_nor_3),
            TabUi(3, binding.navTabFm4, binding.ivNavFm4, binding.tvNavFm4, R.drawable.tab_fm_sel_4, R.drawable.tab_fm_nor_4),
            TabUi(4, binding.navTabMine, binding.ivNavMine, binding.tvNavMine, R.drawable.tab_fm_sel_5, R.drawable.tab_fm_nor_5),
        )

        // 点击底栏切换 Tab
        binding.navTabHome.setOnClickListener { selectTab(0) }
        binding.navTabFm2.setOnClickListener { selectTab(1) }
        binding.navTabFm3.setOnClickListener { selectTab(2) }
        binding.navTabFm4.setOnClickListener { selectTab(3) }
        binding.navTabMine.setOnClickListener { selectTab(4) }

        // 隐藏 Fm4 垫层
        binding.navTabFm4Slot.visibility = View.GONE

        // Registered with this activity as lifecycle owner. On any tab but Home, back returns to
        // Home instead of leaving.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 等待退出广告时拦截返回键
                if (UninstallExitHandler.isAwaitingExitAd()) return
                if (currentTabIndex == 0) {
                    UninstallExitHandler.onHomeBackPressed(this@MainActivity)
                } else {
                    selectTab(0)
                }
            }
        })

        // An added, visible fragment means the manager restored its state, for example after
        // recreation. That tab is adopted without a new transaction, and the flag is cleared so
        // the next selection reaches DataManager.processName.
        val existing = supportFragmentManager.fragments.firstOrNull { it.isAdded && !it.isHidden }
        if (existing == null) {
            selectTab(0)
        } else {
            currentTabIndex = tabIndexOf(existing)
            applyTabStyle(currentTabIndex)
            skipFirstTabAd = false
        }
    }

    override fun initData() {
    }

    /**
     * Example: selectedIndex 2 gives tab 2 the tab_fm_sel_3 image and the palette's buttonSolid
     * text color, while the other four get their nor images and the home_bg color. Indexes outside
     * 0..4 are ignored.
     */
    private fun applyTabStyle(selectedIndex: Int) {
        if (selectedIndex !in 0..4 || tabs == null) return
        val palette = ThemeManager.getCurrentPalette(this)
        tabs?.forEach { tab ->
            val isSelected = tab.index == selectedIndex
            ThemeApplier.applyTabSelectedBackground(tab.container, isSelected)
            tab.imageView.setImageResource(if (isSelected) tab.selectedRes else tab.unselectedRes)
            tab.textView.setTextColor(
                if (isSelected) palette.buttonSolid else ContextCompat.getColor(this, R.color.home_bg)
            )
        }
    }

    /**
     * Re-runs tab styling after the base theme is applied, so the selected tab picks up the new
     * palette color.
     */
    override fun applyAppTheme() {
        super.applyAppTheme()
        if (tabs != null) applyTabStyle(currentTabIndex)
    }

    private fun selectTab(index: Int) {
        // This range check also keeps tabTag from indexing past TAB_TAGS.
        if (index !in 0..4) return
        val tag = tabTag(index)
        // Looks up by tag first, then by fragment type for a fragment whose tag does not match.
        val existing = supportFragmentManager.findFragmentByTag(tag)
            ?: supportFragmentManager.fragments.firstOrNull { tabIndexOf(it) == index }
        val alreadyVisible = existing != null && existing.isAdded && !existing.isHidden
        currentTabIndex = index
        applyTabStyle(index)
        // No transaction runs when the tab is already shown. Styling and the processName call
        // still run, so tapping the current tab calls processName again.
        if (!alreadyVisible) {
            showTabFragment(index)
        }

        // The first call, made from initView when no fragment was restored, only clears the flag.
        // Every later call passes "home_page" for tab 0 and "switch_tab" for the others.
        if (skipFirstTabAd) {
            skipFirstTabAd = false
            return
        }
        if (index == 0) {
            DataManager.processName(this, "home_page")
        } else {
            DataManager.processName(this, "switch_tab")
        }
    }

    /**
     * Reuses the tab's fragment when one exists and creates it only otherwise, so a fragment's
     * state survives tab switches.
     */
    private fun showTabFragment(index: Int) {
        val tag = tabTag(index)
        val fm = supportFragmentManager
        val target = fm.findFragmentByTag(tag)
            ?: fm.fragments.firstOrNull { tabIndexOf(it) == index }
            ?: createTabFragment(index)

        val transaction = fm.beginTransaction()
        transaction.setReorderingAllowed(true)
        // Hides every other visible fragment in the same transaction, which leaves exactly one tab
        // fragment shown.
        fm.fragments.forEach { f ->
            if (f !== target && f.isAdded && !f.isHidden) transaction.hide(f)
        }
        if (target.isAdded) {
            transaction.show(target)
        } else {
            // Added with its tag so that later findFragmentByTag lookups find it.
            transaction.add(R.id.fragment_container, target, tag)
        }
        transaction.commit()
    }

    /**
     * Only reached with 0..4 from selectTab, so the else branch covers index 4.
     */
    private fun createTabFragment(index: Int): Fragment = when (index) {
        0 -> HomeFragment()
        1 -> Fm2Fragment()
        2 -> Fm3Fragment()
        3 -> Fm4Fragment()
        else -> MineFragment()
    }

    /**
     * A fragment that matches none of the tab classes maps to 0, so initView treats it as the Home
     * tab.
     */
    private fun tabIndexOf(fragment: Fragment): Int = when (fragment) {
        is HomeFragment -> 0
        is Fm2Fragment -> 1
        is Fm3Fragment -> 2
        is Fm4Fragment -> 3
        is MineFragment -> 4
        else -> 0
    }

    private fun tabTag(index: Int): String = TAB_TAGS[index]

    /**
     * Tells AppStatusProcessor the home screen has stopped; onNewIntent below likewise reports a
     * new intent to it.
     */
    override fun onStop() {
        super.onStop()
        AppStatusProcessor.statusStopHome()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppStatusProcessor.statusOnIntentHome(this)
    }

    companion object {
        private val TAB_TAGS = arrayOf(
            "tab_home",
            "tab_fm2",
            "tab_fm3",
            "tab_fm4",
            "tab_mine",
        )
    }
}
