/*
 * Shows every supplement from PetSupplementRepository in a vertical list that is loaded once in
 * initView, with no filtering. Theme colors are applied after setup, on every onResume and
 * whenever the base class calls applyAppTheme. Each pass repaints the background and title and
 * then rebinds all rows.
 */
package com.lannorel.mcjl.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.lannorel.mcjl.data.PetSupplementRepository
import com.lannorel.mcjl.databinding.ActivitySupplementBinding
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.adapter.SupplementListAdapter
import com.lannorel.mcjl.ui.base.BaseActivity

class SupplementActivity : BaseActivity<ActivitySupplementBinding>() {

    /**
     * Created with the activity, so it already exists when initView attaches it.
     */
    private val listAdapter = SupplementListAdapter()

    override fun initView() {
        binding.btnBack.setOnClickListener { finish() }
        binding.rvSupplements.layoutManager = LinearLayoutManager(this)
        binding.rvSupplements.adapter = listAdapter
        // The list is read only here; onResume does not reload it, so repository changes show only
        // after the activity is recreated.
        listAdapter.submitList(PetSupplementRepository.listAll())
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

    private fun applyThemeColors() {
        val palette = ThemeManager.getCurrentPalette(this)
        ThemeApplier.applyPageBackground(binding.supplementRoot)
        binding.tvTitle.setTextColor(palette.textPrimary)
        // Forces every row to rebind; this is the only step here that touches the rows.
        listAdapter.notifyDataSetChanged()
    }

    override fun initData() {}
}
