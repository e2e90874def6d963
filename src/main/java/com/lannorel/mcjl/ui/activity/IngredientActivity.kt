/*
 * Lists ingredient display rows built by PetIngredientRepository.buildDisplayRows in a vertical
 * list. Rows are submitted once in initView, and resume and theme changes only recolour the page
 * and rebind rows without reloading data.
 */
package com.lannorel.mcjl.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.lannorel.mcjl.data.PetIngredientRepository
import com.lannorel.mcjl.databinding.ActivityIngredientBinding
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.adapter.IngredientListAdapter
import com.lannorel.mcjl.ui.base.BaseActivity

/**
 * 原料列表页。
 */
class IngredientActivity : BaseActivity<ActivityIngredientBinding>() {

    override fun initView() {
        binding.btnBack.setOnClickListener { finish() }
        binding.rvIngredients.layoutManager = LinearLayoutManager(this)
        binding.rvIngredients.adapter = listAdapter
        listAdapter.submitRows(PetIngredientRepository.buildDisplayRows())
        applyThemeColors()
    }

    override fun initData() = Unit

    override fun onResume() {
        super.onResume()
        applyThemeColors()
    }

    override fun applyAppTheme() {
        super.applyAppTheme()
        applyThemeColors()
    }

    /**
     * Created at construction, so it is usable from any lifecycle callback and needs no
     * initialization check in applyThemeColors.
     */
    private val listAdapter = IngredientListAdapter()


    private fun applyThemeColors() {
        val palette = ThemeManager.getCurrentPalette(this)
        ThemeApplier.applyPageBackground(binding.ingredientRoot)
        binding.tvTitle.setTextColor(palette.textPrimary)
        // Rebinds every row so row views redraw with the current palette.
        listAdapter.notifyDataSetChanged()
    }

}
