/*
 * Shows reminder counts for today, this week and this month, plus today's and tomorrow's reminder
 * lists, for the pet id passed in EXTRA_PET_ID. It also opens AddReminderActivity so the user can
 * create more reminders. refreshUi pulls all counts and lists from PetReminderRepository. It runs
 * on setup, on every resume and whenever the add page returns RESULT_OK, so the screen reloads
 * after each possible change. applyThemeColors restyles the fixed views and then makes both
 * adapters redraw their rows.
 */
package com.lannorel.mcjl.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannorel.mcjl.data.PetReminderRepository
import com.lannorel.mcjl.databinding.ActivityReminderBinding
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.adapter.PetReminderListAdapter
import com.lannorel.mcjl.ui.base.BaseActivity

/**
 * 提醒管理：按选中宠物展示今日/明日计划与统计，入口可进入创建页手动新增。
 */
class ReminderActivity : BaseActivity<ActivityReminderBinding>() {

    companion object {
        const val EXTRA_PET_ID = "pet_id"
        private const val INVALID_PET_ID = -1L
    }

    /**
     * Stays -1 when the extra is absent, and that value is still passed to every repository query
     * in refreshUi.
     */
    private var petId: Long = INVALID_PET_ID

    /**
     * Today and tomorrow each get their own adapter, so each list can be submitted and shown or
     * hidden on its own.
     */
    private val todayAdapter = PetReminderListAdapter()
    private val tomorrowAdapter = PetReminderListAdapter()

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started. Only RESULT_OK triggers a reload, so a cancelled
     * add page leaves the screen as it is.
     */
    private val addReminderLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refreshUi()
            }
        }

    override fun initView() {
        petId = intent.getLongExtra(EXTRA_PET_ID, INVALID_PET_ID)
        binding.btnBack.setOnClickListener { finish() }
        binding.rvToday.layoutManager = LinearLayoutManager(this)
        binding.rvToday.adapter = todayAdapter
        binding.rvTomorrow.layoutManager = LinearLayoutManager(this)
        binding.rvTomorrow.adapter = tomorrowAdapter
        binding.btnAddReminder.setOnClickListener {
            val i = Intent(this, AddReminderActivity::class.java)
            // The id is forwarded only when it is positive, so -1 or 0 opens the add page without
            // the extra.
            if (petId > 0) i.putExtra(EXTRA_PET_ID, petId)
            addReminderLauncher.launch(i)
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
        binding.tvTodayCount.text = PetReminderRepository.countToday(petId).toString()
        binding.tvWeekCount.text = PetReminderRepository.countThisWeek(petId).toString()
        binding.tvMonthCount.text = PetReminderRepository.countThisMonth(petId).toString()

        val todayList = PetReminderRepository.listToday(petId)
        val tomorrowList = PetReminderRepository.listTomorrow(petId)
        todayAdapter.submitList(todayList)
        tomorrowAdapter.submitList(tomorrowList)

        // Each section shows either its list or its empty-state text, never both. An empty list
        // hides the RecyclerView and shows the message instead.
        binding.tvEmptyToday.visibility = if (todayList.isEmpty()) View.VISIBLE else View.GONE
        binding.rvToday.visibility = if (todayList.isEmpty()) View.GONE else View.VISIBLE
        binding.tvEmptyTomorrow.visibility =
            if (tomorrowList.isEmpty()) View.VISIBLE else View.GONE
        binding.rvTomorrow.visibility = if (tomorrowList.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun applyThemeColors() {
        val palette = ThemeManager.getCurrentPalette(this)
        ThemeApplier.applyPageBackground(binding.reminderRoot)
        binding.tvTitle.setTextColor(palette.textPrimary)
        binding.tvTodaySection.setTextColor(palette.textPrimary)
        binding.tvTomorrowSection.setTextColor(palette.textPrimary)
        binding.tvEmptyToday.setTextColor(palette.textSecondary)
        binding.tvEmptyTomorrow.setTextColor(palette.textSecondary)

        listOf(binding.cardToday, binding.cardWeek, binding.cardMonth).forEach {
            ThemeApplier.applyRecordCard(it, palette)
        }
        ThemeApplier.applyStatAccentValue(binding.tvTodayCount, palette)
        ThemeApplier.applyStatAccentValue(binding.tvWeekCount, palette)
        ThemeApplier.applyStatAccentValue(binding.tvMonthCount, palette)
        listOf(binding.tvTodayLabel, binding.tvWeekLabel, binding.tvMonthLabel).forEach {
            it.setTextColor(Color.parseColor("#9CA3AF"))
        }

        // 16 dp is converted to pixels for the gradient, so a density of 2.75 gives 44 px.
        val density = resources.displayMetrics.density
        binding.btnAddReminder.background =
            ThemeManager.createHorizontalGradient(palette, 16f * density)
        binding.tvAddReminder.setTextColor(palette.textOnAccent)

        // Makes both lists rebind every row after the restyle, even though their data has not
        // changed.
        todayAdapter.notifyDataSetChanged()
        tomorrowAdapter.notifyDataSetChanged()
    }

    override fun initData() {
    }
}
