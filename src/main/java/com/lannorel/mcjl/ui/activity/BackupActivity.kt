/*
 * Runs the local data backup screen: last backup time, overall status, a per-item list of what is
 * backed up, an auto-backup switch, and a button that writes a backup. refreshUi reads every value
 * from DataBackupRepository and rebuilds the item list. It runs at setup, on every resume and
 * after each save, so the screen follows stored state. applyThemeColors restyles cards, labels,
 * button and switch from the current palette and runs at setup, on resume and from applyAppTheme.
 * The switch writes its new value straight to the repository.
 */
package com.lannorel.mcjl.ui.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import com.lannorel.mcjl.R
import com.lannorel.mcjl.data.DataBackupRepository
import com.lannorel.mcjl.databinding.ActivityBackupBinding
import com.lannorel.mcjl.databinding.ItemBackupContentRowBinding
import com.lannorel.mcjl.theme.AppThemePalette
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.base.BaseActivity

class BackupActivity : BaseActivity<ActivityBackupBinding>() {

    override fun initData() {}

    override fun initView() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnBackup.setOnClickListener { saveBackup() }
        // This listener is set before refreshUi assigns isChecked, so that assignment also reaches
        // it when it changes the switch state, writing back the value just read.
        binding.switchAutoBackup.setOnCheckedChangeListener { _, checked ->
            DataBackupRepository.setAutoBackupEnabled(this, checked)
        }
        refreshUi()
        applyThemeColors()
    }

    override fun onResume() {
        super.onResume()
        refreshUi()
        applyThemeColors()
    }

    override fun applyAppTheme() {
        super.applyAppTheme()
        applyThemeColors()
    }

    private fun refreshUi() {
        val lastTime = DataBackupRepository.formatLastBackupTime(this)
        // A blank or whitespace-only formatted time shows the "none" string instead.
        binding.tvLastBackupTime.text = lastTime.ifBlank {
            getString(R.string.backup_last_time_none)
        }

        if (DataBackupRepository.hasBackup(this)) {
            binding.tvBackupStatus.text = getString(R.string.backup_status_done)
            ThemeApplier.applyBackupStatusOk(binding.tvBackupStatus)
        } else {
            binding.tvBackupStatus.text = getString(R.string.backup_status_none)
            ThemeApplier.applyBackupValueText(binding.tvBackupStatus)
        }

        binding.switchAutoBackup.isChecked = DataBackupRepository.isAutoBackupEnabled(this)
        renderContentList()
    }

    private fun renderContentList() {
        // Clearing first keeps repeated refreshes from stacking duplicate rows.
        binding.listContent.removeAllViews()
        val inflater = LayoutInflater.from(this)
        val items = DataBackupRepository.getContentItems(this)
        // Each row is inflated against the list for its layout params but not attached; addView at
        // the end attaches it exactly once.
        items.forEachIndexed { index, item ->
            val row = ItemBackupContentRowBinding.inflate(
                inflater,
                binding.listContent,
                false
            )
            row.tvItemName.text = getString(item.labelRes)
            ThemeApplier.applyBackupValueText(row.tvItemName)

            // The check icon is visible only for BACKED; PENDING and EMPTY differ only in their
            // text and share the muted style.
            when (item.state) {
                DataBackupRepository.ItemState.BACKED -> {
                    row.ivItemOk.visibility = android.view.View.VISIBLE
                    row.tvItemStatus.text = getString(R.string.backup_item_backed)
                    ThemeApplier.applyBackupStatusOk(row.tvItemStatus)
                }
                DataBackupRepository.ItemState.PENDING -> {
                    row.ivItemOk.visibility = android.view.View.GONE
                    row.tvItemStatus.text = getString(R.string.backup_item_pending)
                    ThemeApplier.applyBackupMutedLabel(row.tvItemStatus)
                }
                DataBackupRepository.ItemState.EMPTY -> {
                    row.ivItemOk.visibility = android.view.View.GONE
                    row.tvItemStatus.text = getString(R.string.backup_item_empty)
                    ThemeApplier.applyBackupMutedLabel(row.tvItemStatus)
                }
            }

            // Every row but the last gets a divider background.
            if (index < items.lastIndex) {
                // With three items lastIndex is 2, so rows 0 and 1 get the divider; a single item
                // gets none.
                row.root.setBackgroundResource(R.drawable.bg_backup_list_divider)
            }
            binding.listContent.addView(row.root)
        }
    }

    private fun saveBackup() {
        // The save comes first so the refresh that follows shows the new time and status, and the
        // toast names the returned file.
        val file = DataBackupRepository.saveToLocal(this)
        refreshUi()
        showToast(getString(R.string.backup_save_success, file.name), 2000)
    }

    private fun applyThemeColors() {
        val palette = ThemeManager.getCurrentPalette(this)
        ThemeApplier.applyPageBackground(binding.backupRoot)

        listOf(
            binding.cardStatus,
            binding.cardContent,
            binding.cardAuto,
        ).forEach { card ->
            ThemeApplier.applyBackupCard(card, palette)
        }

        listOf(
            binding.tvStatusSectionTitle,
            binding.tvContentSectionTitle,
        ).forEach { section ->
            ThemeApplier.applyBackupSectionTitle(section)
        }

        listOf(
            binding.tvLastTimeLabel,
            binding.tvStatusLabel,
        ).forEach { label ->
            ThemeApplier.applyBackupMutedLabel(label)
        }

        ThemeApplier.applyBackupValueText(binding.tvLastBackupTime)
        // This title uses a fixed color, not a palette value.
        binding.tvAutoTitle.setTextColor(Color.parseColor("#1F2937"))
        ThemeApplier.applyBackupMutedLabel(binding.tvAutoSubtitle)

        ThemeApplier.applyBackupActionButton(binding.btnBackup, binding.tvBackupAction, palette)
        applySwitchTheme(palette)
    }

    private fun applySwitchTheme(palette: AppThemePalette) {
        // The checked track keeps the palette's button color at 0.55 opacity, which becomes alpha
        // 140 in blendWithAlpha.
        val checkedTrack = blendWithAlpha(palette.buttonSolid, 0.55f)
        val uncheckedTrack = Color.parseColor("#E5E7EB")

        binding.switchAutoBackup.thumbTintList = ColorStateList.valueOf(Color.WHITE)
        // Android matches state sets in order, so the checked set comes first; the empty set
        // matches any state and serves as the unchecked fallback.
        binding.switchAutoBackup.trackTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(),
            ),
            intArrayOf(checkedTrack, uncheckedTrack),
        )
    }

    // Keeps the color's RGB channels and replaces its alpha.
    private fun blendWithAlpha(color: Int, alpha: Float): Int {
        // 255 × 0.55 = 140.25 truncates to 140; an alpha of 1.2 gives 306, which coerceIn clamps
        // to 255.
        val a = (255 * alpha).toInt().coerceIn(0, 255)
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color))
    }
}
