/*
 * Binds each PetItem row: name and subtitle from PetItemRepository, a pill-shaped status badge, an
 * icon through ItemIconUi, and palette-based text and card styling. The badge depends on
 * frequentIds, a set the adapter holds and the caller replaces through updateFrequentIds. convert
 * passes that set with the item to PetItemRepository.displayStatus, and applyStatusBadge turns the
 * resulting status into colors.
 */
package com.lannorel.mcjl.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.graphics.toColorInt
import com.lannorel.mcjl.data.PetItemRepository
import com.lannorel.mcjl.databinding.ItemPetItemBinding
import com.lannorel.mcjl.model.PetItem
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.util.ItemIconUi

class PetItemAdapter : BaseBindingAdapter<PetItem, ItemPetItemBinding>() {

    private var frequentIds: Set<Long> = emptySet()

    /**
     * Only swaps the set and does not refresh anything, so rows that are already bound show the
     * new badge only when they are bound again.
     */
    fun updateFrequentIds(ids: Set<Long>) {
        frequentIds = ids
    }

    override fun convert(binding: ItemPetItemBinding, item: PetItem, position: Int) {
        val context = binding.root.context
        val pal = ThemeManager.getCurrentPalette(context)
        // The status is computed once and drives both the label and the badge colors, so the two
        // always match.
        val status = PetItemRepository.displayStatus(item, frequentIds)

        binding.tvName.text = item.name
        binding.tvSubtitle.text = PetItemRepository.buildSubtitle(item)
        binding.tvStatus.text = status.label
        applyStatusBadge(binding.tvStatus, status)

        ItemIconUi.bind(
            binding.flIcon,
            binding.tvEmoji,
            binding.ivPhoto,
            item
        )

        binding.tvName.setTextColor(pal.textPrimary)
        // The subtitle color is fixed rather than taken from the palette, so it stays the same
        // under every theme.
        binding.tvSubtitle.setTextColor("#9CA3AF".toColorInt())
        ThemeApplier.applyRecordCard(binding.root, pal, 16f)
    }

    private fun applyStatusBadge(view: TextView, status: PetItemRepository.DisplayStatus) {
        // The when is an expression with no else, so adding a DisplayStatus value stops
        // compilation until a color pair is given for it here.
        val (bg, text) = when (status) {
            PetItemRepository.DisplayStatus.SUFFICIENT -> "#D1FAE5".toColorInt() to "#059669".toColorInt()
            PetItemRepository.DisplayStatus.RUNNING_LOW -> "#FEF3C7".toColorInt() to "#D97706".toColorInt()
            PetItemRepository.DisplayStatus.NEED_BUY -> "#FFE4E6".toColorInt() to "#E11D48".toColorInt()
            PetItemRepository.DisplayStatus.EXPIRING_SOON -> "#FFEDD5".toColorInt() to "#EA580C".toColorInt()
            PetItemRepository.DisplayStatus.FREQUENT_BUY -> "#DBEAFE".toColorInt() to "#2563EB".toColorInt()
        }
        // A new drawable is built on every bind, so recycled badges never share drawable state.
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // 999dp is far more than half of any badge height, so the ends render fully rounded;
            // at density 3 this is 2997px.
            cornerRadius = 999f * view.context.resources.displayMetrics.density
            setColor(bg)
        }
        view.setTextColor(text)
    }
}
