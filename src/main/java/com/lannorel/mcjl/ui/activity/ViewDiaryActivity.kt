/*
 * Shows one diary entry chosen by the long extra EXTRA_DIARY_ID and closes at once if
 * PetDiaryRepository has no entry for it. entry is a cached copy that is re-read on every onResume
 * and after an edit returns RESULT_OK. Each read rebinds the title, formatted time, content and
 * favorite label. Edit opens AddDiaryActivity with the same id through a result launcher, and
 * favorite toggling writes to the repository. The activity sets RESULT_OK when a favorite toggle
 * succeeds or when the entry has vanished, so the caller can refresh. Apart from the page
 * background and the card, the colors are fixed values that do not follow the theme.
 */
package com.lannorel.mcjl.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import androidx.activity.result.contract.ActivityResultContracts
import com.lannorel.mcjl.R
import com.lannorel.mcjl.data.PetDiaryRepository
import com.lannorel.mcjl.databinding.ActivityViewDiaryBinding
import com.lannorel.mcjl.model.PetDiaryEntry
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.ui.base.BaseActivity

class ViewDiaryActivity : BaseActivity<ActivityViewDiaryBinding>() {

    companion object {
        /**
         * The same key carries the id to AddDiaryActivity for editing.
         */
        const val EXTRA_DIARY_ID = "diary_id"
        /**
         * A missing extra reads as -1, and initView closes if findById returns null for it.
         */
        private const val INVALID_DIARY_ID = -1L
    }

    private var entry: PetDiaryEntry? = null
    private var diaryId = INVALID_DIARY_ID

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the activity is started.
     */
    private val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // onResume also reloads on return, so the entry may be read twice after an edit.
            reloadEntry()
        }
    }

    override fun initView() {
        diaryId = intent.getLongExtra(EXTRA_DIARY_ID, INVALID_DIARY_ID)
        entry = PetDiaryRepository.findById(diaryId)
        // Closes before any listener is attached; return skips binding on a null entry.
        if (entry == null) {
            finish()
            return
        }

        binding.btnBack.setOnClickListener { finish() }
        binding.btnFavorite.setOnClickListener { toggleFavorite() }
        binding.btnEdit.setOnClickListener {
            val intent = Intent(this, AddDiaryActivity::class.java)
                .putExtra(EXTRA_DIARY_ID, diaryId)
            editLauncher.launch(intent)
        }

        bindEntry()
        applyThemeColors()
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume after initView and picks up changes made elsewhere, even
        // if the edit screen did not return OK.
        reloadEntry()
        applyThemeColors()
    }

    override fun applyAppTheme() {
        super.applyAppTheme()
        applyThemeColors()
    }

    private fun reloadEntry() {
        val loaded = PetDiaryRepository.findById(diaryId)
        // The entry was deleted elsewhere; tell the caller to refresh and close
        if (loaded == null) {
            setResult(Activity.RESULT_OK)
            finish()
            return
        }
        entry = loaded
        bindEntry()
    }

    private fun bindEntry() {
        // Does nothing while entry is null.
        val item = entry ?: return
        binding.tvTitle.text = item.title
        binding.tvDatetime.text = PetDiaryRepository.formatEntryTime(item.dateYmd, item.timeText)
        // Empty or whitespace-only content shows the placeholder string.
        binding.tvContent.text = item.content.ifBlank { getString(R.string.diary_no_content) }
        updateFavoriteLabel()
    }

    private fun toggleFavorite() {
        // Acts only when the repository reports success, then re-reads the entry instead of
        // flipping the flag locally.
        if (PetDiaryRepository.toggleFavorite(diaryId)) {
            entry = PetDiaryRepository.findById(diaryId)
            updateFavoriteLabel()
            setResult(Activity.RESULT_OK)
        }
    }

    private fun updateFavoriteLabel() {
        // A null entry counts as not favorited.
        val favorited = entry?.favorited == true
        binding.btnFavorite.text = if (favorited) {
            getString(R.string.diary_favorited)
        } else {
            getString(R.string.diary_favorite)
        }
    }

    private fun applyThemeColors() {
        ThemeApplier.applyPageBackground(binding.viewDiaryRoot)
        ThemeApplier.applyDiaryViewCard(binding.cardContent)
        // These text and button colors are constants and do not change with the selected theme.
        binding.tvTitle.setTextColor(Color.parseColor("#1F2937"))
        binding.tvDatetime.setTextColor(Color.parseColor("#9B9B9B"))
        binding.tvContent.setTextColor(Color.parseColor("#4B5563"))
        ThemeApplier.applyDiaryActionButton(binding.btnFavorite, Color.parseColor("#FF8FAB"))
        ThemeApplier.applyDiaryActionButton(binding.btnEdit, Color.parseColor("#69C2FF"))
    }

    override fun initData() {}
}
