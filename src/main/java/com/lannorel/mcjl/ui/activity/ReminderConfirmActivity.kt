/*
 * Full-screen alert for one reminder, whose id comes in EXTRA_REMINDER_ID. It shows the reminder's
 * emoji, title, time line and note over the lock screen and plays a ringtone. The sound continues
 * until the page is destroyed. Pressing confirm cancels the scheduled alarm for that id, marks the
 * reminder completed in PetReminderRepository and closes the page. Closing the page reaches
 * onDestroy, which stops the sound.
 */
package com.lannorel.mcjl.ui.activity

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.WindowManager
import com.lannorel.mcjl.data.PetReminderRepository
import com.lannorel.mcjl.data.PetRepository
import com.lannorel.mcjl.databinding.ActivityReminderConfirmBinding
import com.lannorel.mcjl.reminder.ReminderRingtonePlayer
import com.lannorel.mcjl.reminder.ReminderScheduler
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.base.BaseActivity

/** 提醒触发页：展示提醒详情并响铃，确认后结束提醒并退出 */
class ReminderConfirmActivity : BaseActivity<ActivityReminderConfirmBinding>() {

    companion object {
        const val EXTRA_REMINDER_ID = "reminder_id"
        private const val INVALID_ID = -1L
    }

    private var reminderId: Long = INVALID_ID
    private val ringtonePlayer = ReminderRingtonePlayer(this)

    override fun initView() {
        reminderId = intent.getLongExtra(EXTRA_REMINDER_ID, INVALID_ID)
        // A missing or unknown id closes the page before the window flags are set or the ringtone
        // starts.
        val reminder = PetReminderRepository.findById(reminderId) ?: run {
            finish()
            return
        }

        // These flags show the page above the lock screen, turn the display on when it opens and
        // keep the display on while the page is visible.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        val pet = PetRepository.findById(reminder.petId)
        // A blank stored emoji falls back to the default emoji for the reminder's event type.
        binding.tvEmoji.text = reminder.emoji.ifBlank {
            PetReminderRepository.eventEmoji(reminder.eventType)
        }
        binding.tvEventTitle.text = reminder.title
        // With a matching pet, the subtitle is built from the pet and the time text. If no pet is
        // found, only the raw time text is shown.
        binding.tvSubtitle.text = when {
            pet != null -> PetReminderRepository.petTimeLine(pet, reminder.timeText)
            else -> reminder.timeText
        }
        binding.tvNote.visibility =
            if (reminder.note.isNotBlank()) View.VISIBLE else View.GONE
        binding.tvNote.text = reminder.note

        binding.btnConfirm.setOnClickListener { dismissReminder() }
        ringtonePlayer.start()
        applyThemeColors()
    }

    override fun onDestroy() {
        // Stopped here rather than in dismissReminder, so the sound also ends when the page is
        // closed any other way.
        ringtonePlayer.stop()
        super.onDestroy()
    }

    override fun applyAppTheme() {
        super.applyAppTheme()
        applyThemeColors()
    }

    private fun dismissReminder() {
        ReminderScheduler.cancel(this, reminderId)
        PetReminderRepository.markCompleted(reminderId)
        finish()
    }

    private fun applyThemeColors() {
        val p = ThemeManager.getCurrentPalette(this)
        ThemeApplier.applyPageBackground(binding.confirmRoot)
        binding.tvAlertTitle.setTextColor(p.textSecondary)
        binding.tvEventTitle.setTextColor(p.textPrimary)
        binding.tvSubtitle.setTextColor(p.buttonSolid)
        binding.tvNote.setTextColor(p.textSecondary)
        ThemeApplier.applyReminderConfirmCard(binding.cardContent)

        val density = resources.displayMetrics.density
        // The reminder is read again because only its id is kept in a field. If it no longer
        // exists, the emoji circle uses the page background color.
        val reminder = PetReminderRepository.findById(reminderId)
        val iconBg = reminder?.eventType?.let { PetReminderRepository.eventBgColor(it) }
            ?: p.pageBg
        val drawable = GradientDrawable().apply {
            setShape(GradientDrawable.OVAL)
            setColor(iconBg)
        }
        binding.tvEmoji.background = drawable
        ThemeApplier.applyPrimaryPillButton(binding.btnConfirm, p)
    }

    override fun initData() = Unit
}
