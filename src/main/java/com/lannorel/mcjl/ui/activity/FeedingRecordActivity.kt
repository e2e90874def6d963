/*
 * Shows one pet's feeding for today: total grams, meal count, a status text, today's log list and
 * a schedule list. The pet comes from the "pet_id" extra, and the screen finishes at once if no
 * pet matches. Before the first display, the daily recommendation is synced and a default schedule
 * is ensured. Meals are recorded in RecordFeedingActivity, launched for a result; RESULT_OK
 * triggers refreshUi, and onResume reloads the pet and refreshes too. Status coloring reads the
 * text that refreshUi writes, so applyThemeColors runs after it on each path.
 */
package com.lannorel.mcjl.ui.activity

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannorel.mcjl.R
import com.lannorel.mcjl.data.PetFeedingRepository
import com.lannorel.mcjl.data.PetRepository
import com.lannorel.mcjl.databinding.ActivityFeedingRecordBinding
import com.lannorel.mcjl.databinding.ItemFeedingScheduleRowBinding
import com.lannorel.mcjl.model.MyPet
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.adapter.PetFeedingLogAdapter
import com.lannorel.mcjl.ui.base.BaseActivity

/**
 * 喂食量记录：今日摘要 + 今日记录 + 喂食安排（含每日推荐量）。
 */
class FeedingRecordActivity : BaseActivity<ActivityFeedingRecordBinding>() {

    /**
     * -1 marks a missing extra. It is still passed to findById, so an unknown id ends in finish().
     */
    private var petId: Long = -1L
    private var pet: MyPet? = null
    private val logAdapter = PetFeedingLogAdapter()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val recordLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A cancelled recording leaves the screen as it is.
        if (it.resultCode == RESULT_OK) {
            refreshUi()
        }
    }

    override fun initView() {
        petId = intent.getLongExtra("pet_id", -1L)
        pet = PetRepository.findById(petId)
        // Returning skips all listeners and adapter setup. Later refreshUi calls stop at their own
        // null check.
        if (pet == null) {
            finish()
            return
        }
        // The recommendation is synced before the schedule is seeded from dailyFeedRecommend. The
        // !! is covered by the null check above.
        PetFeedingRepository.syncRecommendForPet(pet!!)
        PetFeedingRepository.ensureDefaultSchedule(petId, pet!!.dailyFeedRecommend)
        binding.btnBack.setOnClickListener { finish() }
        binding.rvToday.layoutManager = LinearLayoutManager(this)
        binding.rvToday.adapter = logAdapter
        binding.btnRecordFeeding.setOnClickListener {
            recordLauncher.launch(
                Intent(this, RecordFeedingActivity::class.java)
                    .putExtra("pet_id", petId),
            )
        }
        refreshUi()
        applyThemeColors()
    }

    override fun initData() {}

    override fun onResume() {
        super.onResume()
        // The pet is re-read because another screen may have changed it. If it is gone, pet
        // becomes null and refreshUi shows nothing new.
        pet = PetRepository.findById(petId)
        pet?.let { PetFeedingRepository.syncRecommendForPet(it) }
        refreshUi()
        applyThemeColors()
    }

    override fun applyAppTheme() {
        super.applyAppTheme()
        applyThemeColors()
    }

    private fun refreshUi() {
        // A local copy avoids repeated null checks on the mutable field.
        val p = pet ?: return
        val recommend = PetFeedingRepository.dailyRecommend(p)
        binding.tvTotal.text = getString(R.string.feeding_format_gram, PetFeedingRepository.todayTotalGram(petId))
        binding.tvCount.text = getString(R.string.feeding_count_value, PetFeedingRepository.todayCount(petId))
        binding.tvStatus.text = PetFeedingRepository.feedingStatus(petId, recommend)
        val list = PetFeedingRepository.listToday(petId)
        logAdapter.submitList(list)
        // Exactly one of the empty text and the list is visible. For example, zero logs show the
        // empty text and hide the RecyclerView.
        binding.tvEmptyToday.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.rvToday.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        bindSchedule(p)
    }

    private fun bindSchedule(p: MyPet) {
        // bindSchedule runs on every refresh, so old rows are cleared first; otherwise each resume
        // would append a duplicate set.
        binding.layoutScheduleRows.removeAllViews()
        val inflater = LayoutInflater.from(this)
        val pal = ThemeManager.getCurrentPalette(this)
        // Meals already recorded today are highlighted in the schedule
        val todayLabels = PetFeedingRepository.listToday(petId).map { it.mealType }.toSet()
        for (item in PetFeedingRepository.listSchedule(petId)) {
            val row = ItemFeedingScheduleRowBinding.inflate(inflater, binding.layoutScheduleRows, false)
            row.tvLabel.text = item.label
            // The recommendation row shows the live computed value and falls back to its stored
            // timeText when that value is blank.
            row.tvTime.text = when (item.label) {
                "每日推荐量" -> PetFeedingRepository.dailyRecommend(p).ifBlank { item.timeText }
                else -> item.timeText
            }
            // A schedule row is marked done when its label matches the mealType of any log from
            // today. For example, label "Lunch" with a "Lunch" log today gets buttonSolid. The
            // recommendation row is never marked.
            val isDoneMeal = item.label != "每日推荐量" && item.label in todayLabels
            row.tvTime.setTextColor(
                if (isDoneMeal) pal.buttonSolid else pal.textPrimary,
            )
            row.tvLabel.setTextColor(pal.textPrimary)
            binding.layoutScheduleRows.addView(row.root)
        }
    }

    private fun applyThemeColors() {
        val p = ThemeManager.getCurrentPalette(this)
        ThemeApplier.applyPageBackground(binding.feedingRoot)
        binding.tvTitle.setTextColor(p.textPrimary)
        binding.tvTodayTitle.setTextColor(p.textPrimary)
        binding.tvScheduleTitle.setTextColor(p.textPrimary)
        binding.tvEmptyToday.setTextColor(p.textSecondary)
        listOf(binding.cardTotal, binding.cardCount, binding.cardStatus).forEach {
            ThemeApplier.applyRecordCard(it, p)
        }
        ThemeApplier.applyStatAccentValue(binding.tvTotal, p)
        ThemeApplier.applyStatAccentValue(binding.tvCount, p)
        // The color is picked from the displayed status text: "正常" gets a fixed color, "偏少" and
        // "偏多" get buttonSolid, and any other text gets textSecondary.
        binding.tvStatus.setTextColor(
            when (binding.tvStatus.text.toString()) {
                "正常" -> Color.parseColor("#16A34A")
                "偏少", "偏多" -> p.buttonSolid
                else -> p.textSecondary
            },
        )
        ThemeApplier.applyPrimaryPillButton(binding.btnRecordFeeding, p)
        ThemeApplier.applyRecordCard(binding.cardSchedule, p)
        // Rebinds the log rows so they pick up the current palette.
        logAdapter.notifyDataSetChanged()
    }
}
