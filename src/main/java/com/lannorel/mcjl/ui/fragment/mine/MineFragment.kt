/*
 * Builds the "mine" tab as three separate vertical menu lists, each backed by its own MenuAdapter
 * over a fixed list of MenuItem rows. Every row carries an action key, and onMenuClick maps that
 * key to an activity to open or to a web page shown in WebActivity. Colors come from
 * ThemeManager's current palette. They are applied once after the lists are built and again on
 * every resume. Each time, the user name and level texts are recolored and every list is rebound,
 * so rows pick up the palette again.
 */
package com.lannorel.mcjl.ui.fragment.mine

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannorel.mcjl.R
import com.lannorel.mcjl.databinding.FragmentMineBinding
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.activity.BackupActivity
import com.lannorel.mcjl.ui.activity.FeedbackActivity
import com.lannorel.mcjl.ui.activity.ThemeActivity
import com.lannorel.mcjl.ui.activity.WebActivity
import com.lannorel.mcjl.ui.adapter.MenuAdapter
import com.lannorel.mcjl.ui.adapter.MenuItem
import com.lannorel.mcjl.ui.base.BaseFragment

/**
 * 我的 Tab：用户概况 + 菜单列表
 */
class MineFragment : BaseFragment<FragmentMineBinding>() {

    /**
     * These keys are the only link between a MenuItem and onMenuClick. A row whose action matches
     * none of them does nothing when tapped.
     */
    companion object {
        private const val ACTION_BACKUP = "backup"
        private const val ACTION_THEME = "theme"
        private const val ACTION_FEEDBACK = "feedback"
        private const val ACTION_ABOUT = "about"
        private const val ACTION_PRIVACY = "privacy"
        private const val ACTION_AGREEMENT = "agreement"
    }

    /**
     * Within each group, showDivider is set on every row except the last. A single-row group
     * therefore sets it on no row.
     */
    override fun initView() {
        setupMenuList(
            recyclerView = binding.recyclerMine,
            items = listOf(
                MenuItem(
                    icon = R.drawable.ic_mine_backup,
                    iconBgRes = R.drawable.bg_mine_icon_circle,
                    iconBgTintRes = R.color.mine_icon_backup_bg,
                    title = getString(R.string.mine_backup_title),
                    subtitle = getString(R.string.mine_backup_subtitle),
                    action = ACTION_BACKUP
                )
            )
        )
        setupMenuList(
            recyclerView = binding.recyclerMineGroup2,
            items = listOf(
                MenuItem(
                    icon = R.drawable.ic_mine_theme,
                    iconBgRes = R.drawable.bg_mine_icon_circle,
                    iconBgTintRes = R.color.mine_icon_theme_bg,
                    title = getString(R.string.mine_theme_title),
                    subtitle = getString(R.string.mine_theme_subtitle),
                    action = ACTION_THEME,
                    showDivider = true
                ),
                MenuItem(
                    icon = R.drawable.ic_mine_feedback,
                    iconBgRes = R.drawable.bg_mine_icon_circle,
                    iconBgTintRes = R.color.mine_icon_feedback_bg,
                    title = getString(R.string.mine_feedback_title),
                    subtitle = getString(R.string.mine_feedback_subtitle),
                    action = ACTION_FEEDBACK
                )
            )
        )
        setupMenuList(
            recyclerView = binding.recyclerMineGroup3,
            items = listOf(
                MenuItem(
                    icon = R.drawable.ic_mine_about,
                    iconBgRes = R.drawable.bg_mine_icon_circle,
                    iconBgTintRes = R.color.mine_icon_about_bg,
                    title = getString(R.string.mine_about_title),
                    subtitle = getString(R.string.mine_about_subtitle),
                    action = ACTION_ABOUT,
                    showDivider = true
                ),
                MenuItem(
                    icon = R.drawable.ic_mine_privacy,
                    iconBgRes = R.drawable.bg_mine_icon_circle,
                    iconBgTintRes = R.color.mine_icon_privacy_bg,
                    title = getString(R.string.mine_privacy_title),
                    subtitle = getString(R.string.mine_privacy_subtitle),
                    action = ACTION_PRIVACY,
                    showDivider = true
                ),
                MenuItem(
                    icon = R.drawable.ic_mine_agreement,
                    iconBgRes = R.drawable.bg_mine_icon_circle,
                    iconBgTintRes = R.color.mine_icon_agreement_bg,
                    title = getString(R.string.mine_agreement_title),
                    subtitle = getString(R.string.mine_agreement_subtitle),
                    action = ACTION_AGREEMENT
                )
            )
        )
        // This runs after all three lists have their adapters, so the adapter refresh inside it
        // reaches every list.
        applyThemeColors()
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Reapplying here means that coming back from any activity opened from this tab re-reads
        // the current palette and rebinds the rows.
        applyThemeColors()
    }

    /**
     * The palette is fetched fresh on each call and is not cached. The rows are not recolored
     * directly; notifyDataSetChanged forces every row to bind again. The safe cast skips any list
     * whose adapter is not a MenuAdapter.
     */
    private fun applyThemeColors() {
        val p = ThemeManager.getCurrentPalette(mContext)
        binding.tvUserName.setTextColor(p.textPrimary)
        binding.tvUserLevel.setTextColor(p.textSecondary)
        listOf(
            binding.recyclerMine,
            binding.recyclerMineGroup2,
            binding.recyclerMineGroup3
        ).forEach { rv ->
            (rv.adapter as? MenuAdapter)?.notifyDataSetChanged()
        }
    }

    /**
     * Each call creates a new adapter whose click lambda routes the tapped item to onMenuClick.
     * Calling it twice on the same RecyclerView replaces the earlier adapter.
     */
    private fun setupMenuList(recyclerView: RecyclerView, items: List<MenuItem>) {
        val adapter = MenuAdapter { item -> onMenuClick(item) }
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = adapter
        adapter.submitList(items)
    }

    private fun onMenuClick(item: MenuItem) {
        // The when has no else branch, so an unknown action is ignored. The first three keys open
        // activities by class. The last three open WebActivity with a page address and the row's
        // title string as its heading.
        when (item.action) {
            ACTION_BACKUP -> startActivity(BackupActivity::class.java)
            ACTION_THEME -> startActivity(ThemeActivity::class.java)
            ACTION_FEEDBACK -> startActivity(FeedbackActivity::class.java)
            ACTION_ABOUT -> WebActivity.start(
                mContext,
                "http://admin.policy-host.example/xy/user_policy.html?p=YOUR_APP_ID",
                getString(R.string.mine_about_title)
            )
            ACTION_PRIVACY -> WebActivity.start(
                mContext,
                "http://admin.policy-host.example/xy/privacy_policy.html?p=YOUR_APP_ID",
                getString(R.string.mine_privacy_title)
            )
            ACTION_AGREEMENT -> WebActivity.start(
                mContext,
                "http://admin.policy-host.example/xy/user_policy.html?p=YOUR_APP_ID",
                getString(R.string.mine_agreement_title)
            )
        }
    }
}
