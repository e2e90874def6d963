/*
 * Shows pet spending: the current month's total, the year's total and the month's entry count at
 * the top, then the current month's expense list, all read from PetExpenseRepository. initView
 * wires the back and add buttons, loads the data and applies colors. onResume repeats both steps,
 * and an OK result from AddExpenseActivity reloads the data. applyThemeColors restyles the stat
 * cards and the add button from the current palette, then rebinds the list rows.
 */
package com.lannorel.mcjl.ui.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannorel.mcjl.data.PetExpenseRepository
import com.lannorel.mcjl.databinding.ActivityExpenseBinding
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.adapter.PetExpenseAdapter
import com.lannorel.mcjl.ui.base.BaseActivity

/**
 * 宠物花销页面：顶部展示本月、本年总花销与本月花销条数，主体展示当月花销列表。
 *
 * initView 与 onResume 都会触发刷新。
 */
class ExpenseActivity : BaseActivity<ActivityExpenseBinding>() {

    /**
     * One adapter instance is kept for the whole activity, and each refresh replaces its contents
     * through submitList.
     */
    private val expenseAdapter = PetExpenseAdapter()

    /**
     * The launcher is registered as a field initializer, so it exists before the activity starts,
     * as the Activity Result API requires. Only RESULT_OK triggers a reload.
     */
    private val addExpenseLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            refreshUi()
        }
    }

    override fun initView() {
        binding.btnBack.setOnClickListener { finish() }
        binding.rvExpenses.layoutManager = LinearLayoutManager(this)
        binding.rvExpenses.adapter = expenseAdapter

        binding.btnAddExpense.setOnClickListener {
            // AddExpenseActivity is opened with no extras, so the new entry is not tied to any pet
            // or date from this page.
            addExpenseLauncher.launch(Intent(this, AddExpenseActivity::class.java))
        }

        // 首次进入页面时刷新数据与列表
        refreshUi()
        applyThemeColors()
    }

    override fun initData() {
        // 该页面数据通过 initView() 与 onResume() 中的 refreshUi() 刷新。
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
     * The three summary values come from separate repository queries. Both totals go through
     * formatYuan, while the count is shown as a plain integer.
     */
    private fun refreshUi() {
        val monthlyTotal = PetExpenseRepository.monthlyTotalYuan()
        val yearlyTotal = PetExpenseRepository.yearlyTotalYuan()
        val monthlyCount = PetExpenseRepository.monthlyCount()

        binding.tvMonthly.text = PetExpenseRepository.formatYuan(monthlyTotal)
        binding.tvYearly.text = PetExpenseRepository.formatYuan(yearlyTotal)
        binding.tvCount.text = monthlyCount.toString()

        val list = PetExpenseRepository.listCurrentMonth()
        expenseAdapter.submitList(list)
        // When the month has no entries, the empty label replaces the list. Otherwise the list
        // replaces the label.
        binding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.rvExpenses.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun applyThemeColors() {
        val palette = ThemeManager.getCurrentPalette(this)
        ThemeApplier.applyPageBackground(binding.expenseRoot)
        binding.tvTitle.setTextColor(palette.textPrimary)
        binding.tvSectionTitle.setTextColor(palette.textPrimary)
        binding.tvEmpty.setTextColor(palette.textSecondary)

        // The three summary cards share one card style and one accent style for their values.
        listOf(binding.cardMonthly, binding.cardYearly, binding.cardCount).forEach { card ->
            ThemeApplier.applyRecordCard(card, palette)
        }
        ThemeApplier.applyStatAccentValue(binding.tvMonthly, palette)
        ThemeApplier.applyStatAccentValue(binding.tvYearly, palette)
        ThemeApplier.applyStatAccentValue(binding.tvCount, palette)
        listOf(binding.tvMonthlyLabel, binding.tvYearlyLabel, binding.tvCountLabel).forEach {
            // The labels use a fixed gray that does not change with the palette.
            it.setTextColor(Color.parseColor("#636E72"))
        }

        // This converts 24dp to pixels. For example, a density of 2 gives a corner radius of 48px.
        val corner = resources.displayMetrics.density * 24f
        binding.btnAddExpense.background = ThemeManager.createHorizontalGradient(palette, corner)
        binding.tvAddExpense.setTextColor(palette.textOnAccent)

        // Rebinding every row lets the list items redraw after a theme change.
        expenseAdapter.notifyDataSetChanged()
    }
}
