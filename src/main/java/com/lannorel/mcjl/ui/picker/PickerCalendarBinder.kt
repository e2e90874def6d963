/*
 * Binds each day cell of a month calendar for a date picker. The palette, selected date and today
 * are read on every bind, so rebinding reflects the current state. A day is enabled only if it is
 * in the displayed month and passes isDateEnabled. Enabled days forward clicks to onDateClicked.
 * The selected day gets a filled circle, today gets a dot, and other-month days are faded.
 */
package com.lannorel.mcjl.ui.picker

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.ViewContainer
import com.lannorel.mcjl.R
import com.lannorel.mcjl.data.RecordRepository
import com.lannorel.mcjl.theme.AppThemePalette

import java.time.LocalDate
import java.time.YearMonth

class PickerCalendarBinder(
    private val paletteProvider: () -> AppThemePalette,
    private val selectedDateProvider: () -> LocalDate?,
    private val onDateClicked: (LocalDate) -> Unit,
    private val isDateEnabled: (LocalDate) -> Boolean = { true }
) : MonthDayBinder<PickerCalendarBinder.DayContainer> {

    override fun create(view: View): DayContainer = DayContainer(view)

    override fun bind(container: DayContainer, data: CalendarDay) {
        val palette = paletteProvider()
        val selectedDate = selectedDateProvider()
        val tvDay = container.dayText
        val viewSelected = container.selectedBg
        val viewToday = container.todayDot
        // Read on each bind, so a rebind after midnight moves the today dot.
        val today = LocalDate.now()

        tvDay.text = data.date.dayOfMonth.toString()
        // Containers are reused across dates, so background and alpha are reset before any branch
        // changes them.
        tvDay.background = null
        tvDay.alpha = 1f

        val isCurrentMonth = data.position == DayPosition.MonthDate
        // isDateEnabled is never consulted for in-dates or out-dates; they are always disabled.
        val enabled = isCurrentMonth && isDateEnabled(data.date)
        // A selected date that is disabled or outside the month gets no highlight.
        val isSelected = enabled && data.date == selectedDate
        val isToday = isCurrentMonth && data.date == today

        container.view.isEnabled = enabled
        // Disabled cells are dimmed to 35% as a whole.
        container.view.alpha = if (enabled) 1f else 0.35f
        // The listener is replaced on every bind and checks the captured enabled flag, so clicks
        // on disabled cells do nothing.
        container.view.setOnClickListener {
            if (enabled) onDateClicked(data.date)
        }

        when {
            // Selection takes precedence over the today dot, which is hidden so the two do not
            // overlap.
            isSelected -> {
                viewSelected.visibility = View.VISIBLE
                viewSelected.background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(palette.buttonSolid)
                }
                tvDay.setTextColor(Color.WHITE)
                viewToday.visibility = View.GONE
            }

            isCurrentMonth -> {
                viewSelected.visibility = View.GONE
                // Current-month days rejected by isDateEnabled use secondary text on top of the
                // 0.35 container alpha.
                tvDay.setTextColor(if (enabled) palette.textPrimary else palette.textSecondary)
                if (isToday) {
                    viewToday.visibility = View.VISIBLE
                    viewToday.background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setColor(palette.buttonSolid)
                    }
                } else {
                    viewToday.visibility = View.GONE
                }
            }

            else -> {
                viewSelected.visibility = View.GONE
                tvDay.setTextColor(palette.textSecondary)
                // Combined with the 0.35 container alpha, other-month days show at about 0.35 ×
                // 0.45 ≈ 0.16 opacity.
                tvDay.alpha = 0.45f
                viewToday.visibility = View.GONE
            }
        }
    }

    class DayContainer(view: View) : ViewContainer(view) {
        val dayText: TextView = view.findViewById(R.id.tv_day)
        val selectedBg: View = view.findViewById(R.id.view_selected_bg)
        val todayDot: View = view.findViewById(R.id.view_today_dot)
    }

    companion object {
        /**
         * Delegates to RecordRepository so calendar headers share its month title format.
         */
        fun formatMonthTitle(yearMonth: YearMonth): String =
            RecordRepository.formatMonthTitle(yearMonth)
    }
}
