/*
 * Lists veterinary drugs with a live search. Every edit of the search field rebuilds the rows
 * through PetVetDrugRepository.buildDisplayRows with the current text and submits them. When no
 * rows come back, the empty message replaces the list. Theme colors are applied after setup, on
 * every onResume and from applyAppTheme, and each pass ends by rebinding the rows.
 */
package com.lannorel.mcjl.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannorel.mcjl.data.PetVetDrugRepository
import com.lannorel.mcjl.databinding.ActivityVetDrugBinding
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.adapter.VetDrugListAdapter
import com.lannorel.mcjl.ui.base.BaseActivity

class VetDrugActivity : BaseActivity<ActivityVetDrugBinding>() {

    private val listAdapter = VetDrugListAdapter()

    override fun initView() {
        binding.btnBack.setOnClickListener { finish() }
        binding.rvDrugs.layoutManager = LinearLayoutManager(this)
        binding.rvDrugs.adapter = listAdapter
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs after each change, including each keystroke; a null Editable becomes "", so
                // refreshList always gets a non-null query.
                refreshList(s?.toString().orEmpty())
            }
        })
        // Fills the list before any typing, using the same "" query that a cleared field sends.
        refreshList("")
        applyThemeColors()
    }

    override fun onResume() {
        super.onResume()
        applyThemeColors()
    }

    override fun applyAppTheme() {
        super.applyAppTheme()
        applyThemeColors()
    }

    private fun refreshList(query: String) {
        val rows = PetVetDrugRepository.buildDisplayRows(query)
        listAdapter.submitRows(rows)
        // Exactly one of the two views is visible, for example zero rows show tvEmpty and hide
        // rvDrugs.
        binding.tvEmpty.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        binding.rvDrugs.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun applyThemeColors() {
        val palette = ThemeManager.getCurrentPalette(this)
        ThemeApplier.applyPageBackground(binding.vetDrugRoot)
        binding.tvTitle.setTextColor(palette.textPrimary)
        binding.tvEmpty.setTextColor(palette.textSecondary)
        // The search wrapper gets the record-card styling with 20f passed as its size value.
        ThemeApplier.applyRecordCard(binding.searchWrapper, palette, 20f)
        ThemeApplier.applyAddPetHint(binding.etSearch, palette)
        // Rebinds every row so that rows already on screen are redrawn after the colors change.
        listAdapter.notifyDataSetChanged()
    }

    override fun initData() {}
}
