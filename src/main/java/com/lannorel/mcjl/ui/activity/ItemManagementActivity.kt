/*
 * Manages pet items: a chip row filters the list by category, and the add button or a tapped row
 * opens AddItemActivity, with or without an item id. selectedCategory is read by refreshUi, and
 * filterViews keeps the chips in the order of the label list null-plus-categories so they are
 * styled by index. refreshUi reloads the filtered list, marks up to three frequent items across
 * all categories and toggles the empty view. It runs at setup, on resume, on chip taps and on an
 * OK result.
 */
package com.lannorel.mcjl.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannorel.mcjl.data.PetItemRepository
import com.lannorel.mcjl.databinding.ActivityItemManagementBinding
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.adapter.PetItemAdapter
import com.lannorel.mcjl.ui.base.BaseActivity

/**
 * 宠品管理：按分类筛选、添加与编辑宠品；添加次数 >3 的前三项标记为常用。
 */
class ItemManagementActivity : BaseActivity<ActivityItemManagementBinding>() {

    private val itemAdapter = PetItemAdapter()
    /**
     * null selects every category, matching the first chip.
     */
    private var selectedCategory: String? = null
    private val filterViews = mutableListOf<TextView>()


    override fun initView() {
        binding.btnBack.setOnClickListener { finish() }
        binding.rvItems.layoutManager = LinearLayoutManager(this)
        binding.rvItems.adapter = itemAdapter
        binding.btnAddItem.setOnClickListener {
            addItemLauncher.launch(Intent(this, AddItemActivity::class.java))
        }
        itemAdapter.setOnItemClickListener { _, _, position ->
            val item = itemAdapter.getItem(position) ?: return@setOnItemClickListener
            val intent = Intent(this, AddItemActivity::class.java)
                .putExtra("item_id", item.recordId())
            addItemLauncher.launch(intent)
        }
        buildFilterChips()
        refreshUi()
        applyThemeColors()
    }

    override fun initData() = Unit

    override fun onResume() {
        super.onResume()
        refreshUi()
        applyThemeColors()
    }

    override fun applyAppTheme() {
        super.applyAppTheme()
        applyThemeColors()
    }

    private fun buildFilterChips() {
        binding.layoutFilters.removeAllViews()
        filterViews.clear()
        // dp to px, truncated: at density 2.75, 8dp gives 22 px and the 24dp side padding 66 px.
        val dp8 = (8 * resources.displayMetrics.density).toInt()
        // 第一个筛选项为 null，表示全部
        val labels = listOf<String?>(null) + PetItemRepository.categories
        labels.forEach { cat ->
            val tv = TextView(this).apply {
                text = PetItemRepository.filterChipLabel(cat)
                gravity = Gravity.CENTER
                textSize = 14f
                setPadding(
                    (24 * resources.displayMetrics.density).toInt(),
                    dp8,
                    (24 * resources.displayMetrics.density).toInt(),
                    dp8
                )
                // Taps restyle every chip before reloading, so only the tapped chip shows as
                // selected.
                setOnClickListener {
                    selectedCategory = cat
                    refreshFilterChipStyles()
                    refreshUi()
                }
            }
            filterViews.add(tv)
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { setMarginEnd(dp8) }
            binding.layoutFilters.addView(tv, lp)
        }
        refreshFilterChipStyles()
    }

    private fun refreshFilterChipStyles() {
        val palette = ThemeManager.getCurrentPalette(this)
        val density = resources.displayMetrics.density
        // Rebuilt on each call; this relies on categories returning the same list as in
        // buildFilterChips, since labels[index] picks each chip's category.
        val labels = listOf<String?>(null) + PetItemRepository.categories
        filterViews.forEachIndexed { index, tv ->
            val cat = labels[index]
            val selected = cat == selectedCategory
            tv.background = GradientDrawable().apply {
                // A radius far above any chip's height makes the ends fully round.
                cornerRadius = 999f * density
                if (selected) {
                    setColor(palette.buttonSolid)
                } else {
                    setColor(Color.WHITE)
                    // Stroke is at least 1 px: at density 0.75, (0.75).toInt() is 0 and is raised
                    // to 1.
                    setStroke((1 * density).toInt().coerceAtLeast(1), Color.parseColor("#F3F4F6"))
                }
            }
            tv.setTextColor(if (selected) Color.WHITE else Color.parseColor("#4B5563"))
        }
    }

    private fun refreshUi() {
        // Counted over all items, not the filter, so frequent marks stay the same across chips.
        // Counts 9, 5, 4, 4, 2 give the ids with 9, 5 and the first 4 in listAll order, because
        // the sort is stable. A count of 3 never qualifies.
        val top3Ids = PetItemRepository.listAll()
            .filter { it.addCount > 3 }
            .sortedByDescending { it.addCount }
            .take(3)
            .map { it.recordId() }
            .toSet()
        itemAdapter.updateFrequentIds(top3Ids)

        val sorted = PetItemRepository.listSortedForDisplay(selectedCategory)
        itemAdapter.submitList(sorted)
        binding.tvEmpty.visibility = if (sorted.isEmpty()) View.VISIBLE else View.GONE
        binding.rvItems.visibility = if (sorted.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun applyThemeColors() {
        val palette = ThemeManager.getCurrentPalette(this)
        ThemeApplier.applyPageBackground(binding.itemMgmtRoot)
        binding.tvTitle.setTextColor(palette.textPrimary)
        binding.tvSectionTitle.setTextColor(Color.parseColor("#374151"))
        binding.tvEmpty.setTextColor(palette.textSecondary)
        val cornerPx = 16f * resources.displayMetrics.density
        binding.btnAddItem.background = ThemeManager.createHorizontalGradient(palette, cornerPx)
        binding.tvAddItem.setTextColor(palette.textOnAccent)
        // Chip fills depend on palette.buttonSolid, so chips are restyled with the page.
        refreshFilterChipStyles()
        itemAdapter.notifyDataSetChanged()
    }

    /**
     * Registered in a property initializer, which runs at construction, because registration must
     * happen before the activity is started. Only RESULT_OK triggers a refresh here, and onResume
     * refreshes again on return either way.
     */
    private val addItemLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            refreshUi()
        }
    }
}
