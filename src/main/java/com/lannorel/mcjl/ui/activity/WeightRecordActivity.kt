/*
 * Records weights for one pet and shows that pet's latest weight, monthly growth, minimum weight
 * and history, all read from PetWeightRepository by the pet_id from the Intent. initView checks
 * that the pet exists, wires the list and buttons, then fills data and colors. onResume and each
 * successful save call refreshUi again, so the screen follows repository changes. Theme colors are
 * reapplied in initView, onResume and applyAppTheme, and the adapter is redrawn so history rows
 * match the palette.
 */
package com.lannorel.mcjl.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannorel.mcjl.R
import com.lannorel.mcjl.data.PetRepository
import com.lannorel.mcjl.data.PetWeightRepository
import com.lannorel.mcjl.databinding.ActivityWeightRecordBinding
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.adapter.PetWeightHistoryAdapter
import com.lannorel.mcjl.ui.base.BaseActivity

/**
 * 体重记录页面。
 *
 * - 录入当前体重；
 * - 展示历史记录、当前体重、月度成长与最低体重等统计；
 * - 卡片背景、按钮样式等由 {@link ThemeApplier} 与全局主题统一管理；
 * - 页面根布局背景同样随主题设置。
 */
class WeightRecordActivity : BaseActivity<ActivityWeightRecordBinding>() {

    /**
     * -1 means no pet; initView replaces it with the Intent value and closes the page when
     * PetRepository has no pet for that id.
     */
    private var petId: Long = -1L

    /** 历史记录列表适配器。 */
    private val historyAdapter = PetWeightHistoryAdapter()

    override fun initView() {
        petId = intent.getLongExtra("pet_id", -1L)
        if (PetRepository.findById(petId) == null) {
            finish()
            // Returning stops setup, so no listeners, list or colors are bound for a missing pet.
            return
        }

        binding.btnBack.setOnClickListener { finish() }

        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.adapter = historyAdapter
        binding.btnAddWeight.setOnClickListener { saveWeight() }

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

    /**
     * Nothing to load here; all data is read in refreshUi.
     */
    override fun initData() {
    }

    /** 保存一条新的体重记录。 */
    private fun saveWeight() {
        // Empty or non-numeric text such as "abc" yields null, and "0" or "-2" fail the positive
        // check; both cases show weight_invalid and save nothing.
        val weight = binding.etWeight.text?.toString()?.trim()?.toFloatOrNull()
        if (weight == null || weight <= 0f) {
            showToast(R.string.weight_invalid)
            return
        }
        // The input is cleared and the UI refreshed only when addRecord reports success; on false
        // the page stays unchanged with no message.
        if (PetWeightRepository.addRecord(petId, weight)) {
            binding.etWeight.text?.clear()
            showToast(R.string.weight_saved, 1500)
            refreshUi()
        }
    }

    /** 刷新体重统计和历史列表 UI。 */
    private fun refreshUi() {
        val latest = PetWeightRepository.latestWeight(petId)
        binding.tvCurrent.text = latest?.toString() ?: "-"

        val growth = PetWeightRepository.monthGrowth(petId)
        // null means the repository gave no growth figure; otherwise zero and gains get a leading
        // plus, so 1.5 shows "+1.5", while -0.8 keeps its own minus sign.
        binding.tvGrowth.text = when {
            growth == null -> "-"
            growth >= 0 -> "+$growth"
            else -> "$growth"
        }

        binding.tvMin.text = PetWeightRepository.minWeight(petId)?.toString() ?: "-"

        // The same list decides visibility, so exactly one of the empty label and the history list
        // is shown.
        val records = PetWeightRepository.listByPet(petId)
        historyAdapter.submitList(records)
        binding.tvEmpty.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
        binding.rvHistory.visibility = if (records.isEmpty()) View.GONE else View.VISIBLE
    }

    /** 应用当前主题到所有卡片与按钮，并刷新列表适配器。 */
    private fun applyThemeColors() {
        val palette = ThemeManager.getCurrentPalette(this)
        ThemeApplier.applyPageBackground(binding.weightRoot)
        binding.tvTitle.setTextColor(palette.textPrimary)
        binding.tvInputTitle.setTextColor(palette.textPrimary)
        binding.tvHistoryTitle.setTextColor(palette.textPrimary)
        binding.tvEmpty.setTextColor(palette.textSecondary)
        ThemeApplier.applyRecordCard(binding.cardInput, palette)
        ThemeApplier.applyAddPetInputBackground(binding.layoutWeightInput, palette)
        ThemeApplier.applyAddPetHint(binding.etWeight, palette)
        ThemeApplier.applyPrimaryButton(binding.btnAddWeight, palette)
        listOf(binding.cardCurrent, binding.cardGrowth, binding.cardMin).forEach { cardView ->
            ThemeApplier.applyRecordCard(cardView, palette)
        }
        ThemeApplier.applyStatAccentValue(binding.tvCurrent, palette)
        ThemeApplier.applyStatAccentValue(binding.tvGrowth, palette)
        ThemeApplier.applyStatAccentValue(binding.tvMin, palette)
        // The list contents are unchanged; rebinding every row lets the history items pick up the
        // new palette.
        historyAdapter.notifyDataSetChanged()
    }
}
