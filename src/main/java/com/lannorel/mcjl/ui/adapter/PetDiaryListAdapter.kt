/*
 * Binds each diary entry into a row showing its title, formatted time and an avatar for its pet,
 * then applies the theme's diary-list card style. The pet is looked up by id on every bind. When
 * the pet is found, its emoji and a colored oval are shown; otherwise a paw emoji is shown
 * instead.
 */
package com.lannorel.mcjl.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.lannorel.mcjl.data.PetDiaryRepository
import com.lannorel.mcjl.data.PetRepository
import com.lannorel.mcjl.databinding.ItemDiaryRowBinding
import com.lannorel.mcjl.model.PetDiaryEntry
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager

/** 宠物日记列表行（标题样式与喂食/开销一致） */
class PetDiaryListAdapter : BaseBindingAdapter<PetDiaryEntry, ItemDiaryRowBinding>() {

    override fun convert(
        binding: ItemDiaryRowBinding,
        item: PetDiaryEntry,
        position: Int
    ) {
        val ctx = binding.root.context
        val palette = ThemeManager.getCurrentPalette(ctx)
        // Null when the lookup finds no pet for this id, which selects the paw fallback below.
        val pet = PetRepository.findById(item.petId)

        binding.tvTitle.text = item.title
        binding.tvTime.text = PetDiaryRepository.formatEntryTime(item.dateYmd, item.timeText)

        binding.tvTitle.setTextColor(palette.textPrimary)
        binding.tvTime.setTextColor(Color.parseColor("#888888"))

        if (pet != null) {
            binding.tvAvatar.text = PetDiaryRepository.petEmoji(pet)
            binding.tvAvatar.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(PetDiaryRepository.avatarBgColor(pet))
            }
        } else {
            binding.tvAvatar.text = "🐾"
            binding.tvAvatar.background = null
        }

        ThemeApplier.applyDiaryListCard(binding.itemRoot, palette)
    }
}
