/*
 * Collects a feedback text and a contact string, requires both to be non-blank after trimming, and
 * posts them through NetworkManager as a single parameter. A success closes the screen with a
 * toast. A server error or transport failure shows a toast with the message and leaves the screen
 * open so the user can resubmit. Theme colors are reapplied at setup, on every resume and on app
 * theme changes, all through applyThemeColors.
 */
package com.lannorel.mcjl.ui.activity

import android.widget.Toast
import com.lannorel.mcjl.R
import com.lannorel.mcjl.databinding.ActivityFeedbackBinding
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.base.BaseActivity
import com.lannorel.mcjl.util.NetworkManager

/**
 * 意见反馈：填写内容、联系方式后提交。
 */
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {

    override fun initView() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnSubmit.setOnClickListener { submitIfValid() }
        applyThemeColors()
    }

    override fun initData() {}

    override fun onResume() {
        super.onResume()
        applyThemeColors()
    }

    override fun applyAppTheme() {
        super.applyAppTheme()
        applyThemeColors()
    }

    private fun submitIfValid() {
        // Text may be null, and trimming before orEmpty makes whitespace-only input count as
        // empty, so it fails the check below.
        val content = binding.etContent.text?.toString()?.trim().orEmpty()
        val contact = binding.etContact.text?.toString()?.trim().orEmpty()
        // Both fields are mandatory: content "   " with any contact only shows the fill-required
        // toast, and no request is sent.
        if (content.isEmpty() || contact.isEmpty()) {
            Toast.makeText(this, R.string.feedback_fill_required, Toast.LENGTH_SHORT).show()
            return
        }
        submitFeedback(content, contact)
    }

    private fun submitFeedback(content: String, contact: String) {
        // Both values go into one "content" parameter separated by a newline; "App crashes" and
        // "me@x" become "App crashes\nme@x".
        val params: Map<String, String> = mapOf("content" to "$content\n$contact")
        NetworkManager.getInstance().post(
            "https://api.app.example/api/bus/addFeedback",
            params,
            object : NetworkManager.NetworkCallback<String> {
                override fun onSuccess(result: String?) {
                    Toast.makeText(this@FeedbackActivity, R.string.feedback_submit_success, Toast.LENGTH_SHORT).show()
                    // The screen closes only on success, so the typed text survives either failure
                    // callback.
                    finish()
                }

                override fun onError(code: Int, message: String?) {
                    // A null message becomes an empty string so the format resource still receives
                    // its argument.
                    Toast.makeText(
                        this@FeedbackActivity,
                        getString(R.string.feedback_submit_failed, message ?: ""),
                        Toast.LENGTH_SHORT,
                    ).show()
                }

                override fun onFailure(t: Throwable?) {
                    Toast.makeText(
                        this@FeedbackActivity,
                        getString(R.string.feedback_network_error, t?.message ?: ""),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            },
        )
    }

    /**
     * The palette is read once and passed only to the calls that take it. The other ThemeApplier
     * calls get just the view.
     */
    private fun applyThemeColors() {
        val p = ThemeManager.getCurrentPalette(this)
        ThemeApplier.applyPageBackground(binding.feedbackRoot)
        ThemeApplier.applyFormCard(binding.cardForm)
        listOf(binding.tvLabelContent, binding.tvLabelContact).forEach {
            ThemeApplier.applyFormLabel(it)
        }
        ThemeApplier.applyAddPetHint(binding.etContent, p)
        ThemeApplier.applyAddPetHint(binding.etContact, p)
        ThemeApplier.applyFormFieldText(binding.etContent)
        ThemeApplier.applyFormFieldText(binding.etContact)
        ThemeApplier.applyFormSubmitButton(binding.btnSubmit, p)
    }
}
