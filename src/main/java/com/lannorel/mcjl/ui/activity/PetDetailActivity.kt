/*
 * Shows one pet's detail page for the id passed in the launching intent, and closes itself
 * whenever that pet can't be found. initView resolves the pet, prepares its feeding data, builds
 * the eight-entry feature grid, and then binds text and colors. The petId and pet fields are the
 * shared state that every bind and every launched sub-page intent read. onResume, and any return
 * from the sub-pages started through a launcher, re-read the pet from PetRepository and rebind it,
 * so edits made elsewhere show up here.
 */
package com.lannorel.mcjl.ui.activity

import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.lannorel.mcjl.R
import com.lannorel.mcjl.data.PetFeedingRepository
import com.lannorel.mcjl.data.PetRepository
import com.lannorel.mcjl.data.PetWeightRepository
import com.lannorel.mcjl.databinding.ItemPetDetailFeatureBinding
import com.lannorel.mcjl.model.MyPet
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.base.BaseActivity
import com.lannorel.mcjl.util.PetAvatarUi
import com.lannorel.mcjl.databinding.ActivityPetDetailBinding

/**
 * 宠物详情页：8 宫格功能入口。
 */
class PetDetailActivity : BaseActivity<ActivityPetDetailBinding>() {
    companion object {
        const val EXTRA_PET_ID = "pet_id"
        private const val INVALID_PET_ID = -1L
    }

    /**
     * Stays at INVALID_PET_ID when the intent carries no id; findById then decides whether the
     * page can open at all.
     */
    private var petId: Long = INVALID_PET_ID
    private var pet: MyPet? = null

    /**
     * The edit page triggers a reload only when it reports RESULT_OK; a cancelled edit leaves the
     * current data as it is.
     */
    private val editLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) reloadPet()
    }
    /**
     * Sub-pages trigger a reload whatever result code they return, so counts such as weight, diary
     * and reminders are refreshed.
     */
    private val subPageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        reloadPet()
    }

    override fun initView() {
        petId = intent.getLongExtra(EXTRA_PET_ID, INVALID_PET_ID)
        pet = PetRepository.findById(petId)
        // The early return stops here when no pet matches, so the two pet!! calls below only run
        // with a non-null pet.
        if (pet == null) { finish(); return }
        PetFeedingRepository.syncRecommendForPet(pet!!)
        // Runs after syncRecommendForPet and passes the pet's dailyFeedRecommend as read at this
        // point.
        PetFeedingRepository.ensureDefaultSchedule(petId, pet!!.dailyFeedRecommend)
        binding.btnBack.setOnClickListener { finish() }
        // The grid must be built before applyThemeColors, because that method colors the labels of
        // grid children that already exist.
        buildFeatureGrid()
        bindPetUi()
        applyThemeColors()
    }

    override fun initData() {}

    override fun onResume() {
        super.onResume()
        reloadPet()
        applyThemeColors()
    }

    override fun applyAppTheme() {
        super.applyAppTheme()
        applyThemeColors()
    }

    /**
     * Looks the pet up again by petId instead of trusting the cached object, and closes the page
     * if the record no longer exists.
     */
    private fun reloadPet() {
        val updated = PetRepository.findById(petId)
        if (updated == null) { finish(); return }
        pet = updated
        bindPetUi()
        applyThemeColors()
    }

    private fun bindPetUi() {
        // Does nothing while pet is null, which only happens before initView has resolved it.
        val current = pet ?: return
        binding.tvPetName.text = current.name
        binding.tvSubtitle.text = PetRepository.buildProfileSubtitle(current)
        PetAvatarUi.applyCircleClip(binding.ivAvatar)
        PetAvatarUi.load(binding.ivAvatar, current.avatarPath)
        val latest = PetWeightRepository.latestWeight(petId)
        // Shows "-" when the pet has no weight record yet.
        binding.tvStatWeight.text = latest?.toString() ?: "-"
        binding.tvStatDiary.text = current.diaryCount.toString()
        binding.tvStatReminder.text = current.reminderCount.toString()
        // ifBlank also maps whitespace-only names to "-", not just empty ones.
        binding.tvValueName.text = current.name.ifBlank { "-" }
        binding.tvValueBreed.text = current.breed.ifBlank { "-" }
        binding.tvValueGender.text = PetRepository.formatGenderDetail(current)
        binding.tvValueSpayed.text = PetRepository.formatSpayedDetail(current)
        binding.tvValueBirthday.text = PetRepository.formatBirthdayIso(current.birthdayMillis)
    }

    private fun buildFeatureGrid() {
        val features = listOf(
            Feature("🐾", R.string.pet_feature_info) { editLauncher.launch(intentFor(AddPetActivity::class.java)) },
            Feature("⚖️", R.string.pet_feature_weight) { subPageLauncher.launch(intentFor(WeightRecordActivity::class.java)) },
            Feature("⏰", R.string.pet_feature_reminder) { subPageLauncher.launch(intentFor(ReminderActivity::class.java)) },
            Feature("📔", R.string.pet_feature_diary) { subPageLauncher.launch(intentFor(DiaryActivity::class.java)) },
            Feature("🍽️", R.string.pet_feature_feed_amount) { startActivity(intentFor(FeedingAmountActivity::class.java)) },
            Feature("📖", R.string.pet_feature_recipe) { startActivity(intentFor(RecipeActivity::class.java)) },
            Feature("🥣", R.string.pet_feature_feed_log) { subPageLauncher.launch(intentFor(FeedingRecordActivity::class.java)) },
            Feature("💊", R.string.pet_feature_health) { startActivity(intentFor(HealthActivity::class.java)) }
        )
        // Clears the grid first, so a second call doesn't add a second set of eight items.
        binding.gridFeatures.removeAllViews()
        features.forEachIndexed { index, feature ->
            val itemBinding = ItemPetDetailFeatureBinding.inflate(layoutInflater, binding.gridFeatures, false)
            itemBinding.tvEmoji.text = feature.emoji
            itemBinding.tvLabel.text = getString(feature.labelRes)
            itemBinding.root.setOnClickListener { feature.action() }
            // Width 0 with a column weight of 1f shares the row width evenly among the four
            // columns.
            val params = GridLayout.LayoutParams().apply {
                width = 0
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                // The index sets the cell. For example, index 5 gives column 5 % 4 = 1 and row 5 /
                // 4 = 1, so the eight entries fill two rows of four.
                columnSpec = GridLayout.spec(index % 4, 1f)
                rowSpec = GridLayout.spec(index / 4)
            }
            binding.gridFeatures.addView(itemBinding.root, params)
        }
    }

    /**
     * Every sub-page receives the same petId under EXTRA_PET_ID.
     */
    private fun intentFor(clazz: Class<*>): Intent = Intent(this, clazz).putExtra(EXTRA_PET_ID, petId)

    private fun showComingSoon() {
        Toast.makeText(this, R.string.pet_feature_toast, Toast.LENGTH_SHORT).show()
    }

    private fun applyThemeColors() {
        val palette = ThemeManager.getCurrentPalette(this)
        ThemeApplier.applyPageBackground(binding.petDetailRoot)
        binding.tvTitle.setTextColor(palette.textPrimary)
        binding.tvPetName.setTextColor(palette.textPrimary)
        binding.tvSubtitle.setTextColor(palette.textSecondary)
        binding.tvInfoTitle.setTextColor(palette.textPrimary)
        listOf(binding.cardProfile, binding.cardStatWeight, binding.cardStatDiary, binding.cardStatReminder, binding.cardInfo).forEach { card ->
            ThemeApplier.applyRecordCard(card, palette)
        }
        ThemeApplier.applyStatAccentValue(binding.tvStatWeight, palette)
        ThemeApplier.applyStatAccentValue(binding.tvStatDiary, palette)
        ThemeApplier.applyStatAccentValue(binding.tvStatReminder, palette)
        ThemeApplier.applyPetAvatarGradientRing(binding.flAvatarRing, palette)
        // The info labels use this fixed color whatever the palette, while their values follow
        // palette.textPrimary.
        val infoLabelColor = Color.parseColor("#999999")
        listOf(binding.tvLabelName, binding.tvLabelBreed, binding.tvLabelGender, binding.tvLabelSpayed, binding.tvLabelBirthday).forEach {
            it.setTextColor(infoLabelColor)
        }
        listOf(binding.tvValueName, binding.tvValueBreed, binding.tvValueGender, binding.tvValueSpayed, binding.tvValueBirthday).forEach {
            it.setTextColor(palette.textPrimary)
        }
        // Reaches the grid labels by their id inside each inflated item; the safe call skips any
        // child without a tv_label.
        for (i in 0 until binding.gridFeatures.childCount) {
            val label = binding.gridFeatures.getChildAt(i).findViewById<android.widget.TextView>(R.id.tv_label)
            label?.setTextColor(palette.textSecondary)
        }
    }

    /**
     * Each grid entry pairs an emoji and a label string resource with the click action that opens
     * its page.
     */
    private data class Feature(val emoji: String, val labelRes: Int, val action: () -> Unit)
}
