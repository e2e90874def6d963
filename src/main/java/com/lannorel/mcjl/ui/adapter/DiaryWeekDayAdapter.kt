/*
 * Renders one pill-shaped cell per week day and keeps a single selected date. Binding compares
 * each item's date with selectedDate to choose an accent or white fill. A tap stores the new date,
 * which rebinds every cell, and then reports it through onDaySelected.
 */
package com.lannorel.mcjl.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.lannorel.mcjl.data.PetDiaryRepository
import com.lannorel.mcjl.databinding.ItemDiaryWeekDayBinding
import com.lannorel.mcjl.theme.ThemeManager
import java.time.LocalDate

/**
 * 周视图日期单元格。选中日期胶囊跟随主题强调色。
 */
class DiaryWeekDayAdapter(
    private val onDaySelected: (LocalDate) -> Unit
) : BaseBindingAdapter<PetDiaryRepository.DiaryWeekDay, ItemDiaryWeekDayBinding>() {

    var selectedDate: LocalDate = LocalDate.now()
        set(value) {
            field = value
            // Rebinding all rows lets the previously selected cell drop its highlight as well as
            // marking the new one.
            notifyDataSetChanged()
        }

    override fun convert(
        binding: ItemDiaryWeekDayBinding,
        item: PetDiaryRepository.DiaryWeekDay,
        position: Int
    ) {
        val ctx = binding.root.context
        val p = ThemeManager.getCurrentPalette(ctx)
        val density = ctx.resources.displayMetrics.density
        val isSelected = item.date == selectedDate
        binding.tvDayLabel.text = item.dayLabel
        binding.tvDayNumber.text = item.dayNumber.toString()
        binding.itemRoot.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // A radius such as 2997 px at density 3 far exceeds half the cell height, so the ends
            // are fully round.
            cornerRadius = 999f * density
            if (isSelected) {
                setColor(p.buttonSolid)
            } else {
                setColor(Color.WHITE)
            }
        }
        val textColor = if (isSelected) Color.WHITE else Color.parseColor("#9CA3AF")
        binding.tvDayLabel.setTextColor(textColor)
        binding.tvDayNumber.setTextColor(textColor)
        binding.root.setOnClickListener {
            selectedDate = item.date
            onDaySelected(item.date)
        }
    }
}
