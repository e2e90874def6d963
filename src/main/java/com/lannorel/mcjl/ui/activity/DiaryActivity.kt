/*
 * Shows one pet's diary for a chosen day, beside a horizontal strip of the week's days that
 * contains that day, with both lists read from PetDiaryRepository. initView reads the pet id and
 * an optional yyyy-MM-dd date from the intent, builds the week adapter, then does the first
 * refreshUi. Tapping a day changes selectedDate and reloads only that day's list. The add button
 * and a tap on a list item open other activities, and an OK result from either, like onResume,
 * runs refreshUi again. refreshUi does nothing until initView has created weekAdapter.
 */
package com.lannorel.mcjl.ui.activity

import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannorel.mcjl.data.PetDiaryRepository
import com.lannorel.mcjl.databinding.ActivityDiaryBinding
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.adapter.DiaryWeekDayAdapter
import com.lannorel.mcjl.ui.adapter.PetDiaryListAdapter
import com.lannorel.mcjl.ui.base.BaseActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * 日记主页面：周内日期切换、按日列表与新增日记。
 */
class DiaryActivity : BaseActivity<ActivityDiaryBinding>() {

    companion object {
        const val EXTRA_PET_ID = "pet_id"
        const val EXTRA_DATE_YMD = "date_ymd"
        private const val INVALID_PET_ID = -1L
    }

    /**
     * The value -1 means no pet was passed in. listByDate still receives it, but
     * buildAddDiaryIntent forwards only positive ids.
     */
    private var petId: Long = INVALID_PET_ID
    /**
     * This defaults to today and is replaced only when EXTRA_DATE_YMD parses with dateFmt.
     */
    private var selectedDate: LocalDate = LocalDate.now()
    private val dateFmt = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    private var weekAdapter: DiaryWeekDayAdapter? = null
    private val diaryAdapter = PetDiaryListAdapter()

    private val addDiaryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            refreshUi()
        }
    }

    private val viewDiaryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            refreshUi()
        }
    }

    override fun initView() {
        petId = intent.getLongExtra(EXTRA_PET_ID, INVALID_PET_ID)
        // runCatching swallows a string that is not in yyyy-MM-dd form, so selectedDate stays at
        // today.
        intent.getStringExtra(EXTRA_DATE_YMD)?.let { ymd ->
            runCatching { LocalDate.parse(ymd, dateFmt) }.getOrNull()?.let { selectedDate = it }
        }

        // A day tap does not resubmit the week list, so the strip keeps showing the same week
        // while the highlight and the diary list change.
        weekAdapter = DiaryWeekDayAdapter { date ->
            selectedDate = date
            weekAdapter?.selectedDate = date
            refreshDiaryList()
            applyThemeColors()
        }
        weekAdapter?.selectedDate = selectedDate

        binding.btnBack.setOnClickListener { finish() }
        binding.rvWeekDays.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvWeekDays.adapter = weekAdapter
        binding.rvDiaries.layoutManager = LinearLayoutManager(this)
        binding.rvDiaries.adapter = diaryAdapter
        // The tapped diary is passed on by its recordId under the "diary_id" extra. A position
        // with no item returns early.
        diaryAdapter.setOnItemClickListener { _, _, position ->
            val d = diaryAdapter.getItem(position) ?: return@setOnItemClickListener
            viewDiaryLauncher.launch(
                Intent(this, ViewDiaryActivity::class.java).putExtra("diary_id", d.recordId()),
            )
        }

        binding.btnAddDiary.setOnClickListener { addDiaryLauncher.launch(buildAddDiaryIntent()) }

        // This is the first data load. It has to come after weekAdapter is assigned, because
        // refreshUi returns early while that field is null.
        refreshUi()
        applyThemeColors()
    }

    override fun initData() {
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

    private fun buildAddDiaryIntent(): Intent {
        return Intent(this, AddDiaryActivity::class.java).apply {
            // With no valid pet, AddDiaryActivity receives only the selected date.
            if (petId > 0) putExtra(EXTRA_PET_ID, petId)
            putExtra(EXTRA_DATE_YMD, selectedDate.format(dateFmt))
        }
    }

    private fun refreshUi() {
        // 尚未初始化周视图时不刷新
        val adapter = weekAdapter ?: return
        // This rebuilds the strip for the week that contains selectedDate, so a date passed in
        // from outside brings its own week into view.
        adapter.submitList(PetDiaryRepository.weekDaysContaining(selectedDate))
        adapter.selectedDate = selectedDate
        refreshDiaryList()
    }

    private fun refreshDiaryList() {
        val ymd = selectedDate.format(dateFmt)
        val items = PetDiaryRepository.listByDate(ymd, petId)
        diaryAdapter.submitList(items)
        // The empty label and the list are always shown in opposite states, so exactly one of the
        // two is visible.
        binding.tvEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.rvDiaries.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun applyThemeColors() {
        val palette = ThemeManager.getCurrentPalette(this)
        ThemeApplier.applyPageBackground(binding.diaryRoot)
        binding.tvTitle.setTextColor(palette.textPrimary)
        binding.tvListTitle.setTextColor(palette.textPrimary)
        binding.tvEmpty.setTextColor(palette.textSecondary)
        // This converts 16dp to pixels. For example, a density of 3 gives a corner radius of 48px.
        val corner = resources.displayMetrics.density * 16f
        binding.btnAddDiary.background = ThemeManager.createHorizontalGradient(palette, corner)
        binding.tvAddDiary.setTextColor(palette.textOnAccent)
        // Rows are rebound only once weekAdapter exists, so both lists are redrawn after the
        // colors change.
        weekAdapter?.let {
            it.notifyDataSetChanged()
            diaryAdapter.notifyDataSetChanged()
        }
    }
}
