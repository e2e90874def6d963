/*
 * Record tab with a month calendar that puts dots on days that have events, a list of events for
 * the selected day, and a list of recent events. initView wires the adapters, the calendar and the
 * buttons once. onResume and a successful add-event result both reload the event dates from
 * RecordRepository, redraw the calendar cells and refresh both lists. selectedDate and eventDates
 * are shared by refreshLists and the day binder; tapping a day changes selectedDate and then
 * redraws. Every cell bind reads the ThemeManager palette, so a calendar redraw is enough to show
 * theme changes in the cells.
 */
package com.lannorel.mcjl.ui.fragment

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.ViewContainer
import com.lannorel.mcjl.R
import com.lannorel.mcjl.data.PetRepository
import com.lannorel.mcjl.data.RecordRepository
import com.lannorel.mcjl.databinding.FragmentFm2Binding
import com.lannorel.mcjl.theme.ThemeApplier
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.ui.activity.AddReminderActivity
import com.lannorel.mcjl.ui.adapter.RecordEventAdapter
import com.lannorel.mcjl.ui.adapter.RecordRecentEventAdapter
import com.lannorel.mcjl.ui.base.BaseFragment
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

class Fm2Fragment : BaseFragment<FragmentFm2Binding>() {

    private val todayAdapter = RecordEventAdapter()
    private val recentAdapter = RecordRecentEventAdapter()

    /**
     * Starts as today and changes only when a day of the shown month is tapped; it drives the
     * section title, the day list and the date passed to the add screen.
     */
    private var selectedDate: LocalDate = LocalDate.now()
    /**
     * Result of RecordRepository.datesWithEvents(); bindDayCell draws a dot for month dates found
     * in it.
     */
    private var eventDates: Set<LocalDate> = emptySet()

    /**
     * ISO pattern yyyy-MM-dd, which is the format the add screen receives.
     */
    private val ymdFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    /**
     * Registered in a property initializer, so registration happens before the fragment starts, as
     * the Activity Result API requires; only RESULT_OK reloads, and a cancelled add changes
     * nothing.
     */
    private val addEventLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == android.app.Activity.RESULT_OK) {
                eventDates = RecordRepository.datesWithEvents()
                binding.calendarView.notifyCalendarChanged()
                refreshLists()
            }
        }

    private val dayBinder = object : MonthDayBinder<DayViewContainer> {
        override fun create(view: View) = DayViewContainer(view)
        override fun bind(container: DayViewContainer, data: CalendarDay) {
            bindDayCell(container, data)
        }
    }

    override fun initView() {
        // Runs before the first datesWithEvents call, so the first dots and lists reflect the
        // store after this cleanup.
        RecordRepository.clearLegacySeedDataIfNeeded(mContext)
        eventDates = RecordRepository.datesWithEvents()

        binding.rvTodayEvents.layoutManager = LinearLayoutManager(mContext)
        binding.rvTodayEvents.adapter = todayAdapter
        // Both lists have nested scrolling turned off, so they do not scroll on their own inside
        // their parent.
        binding.rvTodayEvents.isNestedScrollingEnabled = false

        binding.rvRecentEvents.layoutManager = LinearLayoutManager(mContext)
        binding.rvRecentEvents.adapter = recentAdapter
        binding.rvRecentEvents.isNestedScrollingEnabled = false

        setupCalendar()

        binding.btnPrevMonth.setOnClickListener { scrollMonth(-1) }
        binding.btnNextMonth.setOnClickListener { scrollMonth(1) }
        binding.btnAddEvent.setOnClickListener { openAddEvent() }

        refreshLists()
        applyThemeColors()
    }

    override fun onResume() {
        super.onResume()
        // Returns when no view exists, before binding is touched.
        if (view == null) return
        eventDates = RecordRepository.datesWithEvents()
        binding.calendarView.notifyCalendarChanged()
        refreshLists()
        applyThemeColors()
    }

    private fun setupCalendar() {
        // Weeks start on Sunday; the first element of the list is passed to setup as the first day
        // of the week.
        val daysOfWeek = daysOfWeek(DayOfWeek.SUNDAY)
        val currentMonth = YearMonth.now()
        // Covers 24 months on each side of the current month, 49 months in all.
        val startMonth = currentMonth.minusMonths(24)
        val endMonth = currentMonth.plusMonths(24)

        binding.calendarView.dayBinder = dayBinder
        // Scrolls after setup update the title through this listener; the direct updateMonthTitle
        // call below sets the title for the first month without relying on the listener.
        binding.calendarView.monthScrollListener = { month ->
            updateMonthTitle(month.yearMonth)
        }
        binding.calendarView.setup(startMonth, endMonth, daysOfWeek.first())
        binding.calendarView.scrollToMonth(currentMonth)
        updateMonthTitle(currentMonth)
    }

    private fun scrollMonth(delta: Int) {
        // Moves relative to the first visible month, so delta -1 from a visible March scrolls to
        // February; if no month is visible, nothing happens.
        val visible = binding.calendarView.findFirstVisibleMonth() ?: return
        val target = visible.yearMonth.plusMonths(delta.toLong())
        binding.calendarView.smoothScrollToMonth(target)
    }

    private fun updateMonthTitle(yearMonth: YearMonth) {
        binding.tvMonth.text = RecordRepository.formatMonthTitle(yearMonth)
    }

    private fun refreshLists() {
        // Shows the "today" label only when selectedDate equals the current date; otherwise the
        // month and day numbers are passed in, for example 5 and 12 for May 12.
        binding.tvTodaySection.text = if (selectedDate == LocalDate.now()) {
            getString(R.string.record_today_events)
        } else {
            getString(
                R.string.record_events_on_date,
                selectedDate.monthValue,
                selectedDate.dayOfMonth,
            )
        }

        val events = RecordRepository.loadEventsForDate(selectedDate)
        todayAdapter.submitList(events)
        // An empty day shows the empty label in place of the list.
        binding.tvTodayEmpty.visibility = if (events.isEmpty()) View.VISIBLE else View.GONE
        binding.rvTodayEvents.visibility = if (events.isEmpty()) View.GONE else View.VISIBLE

        recentAdapter.submitList(RecordRepository.loadRecentEvents())
    }

    private fun openAddEvent() {
        // Without any pet, only a toast appears and no screen opens.
        if (!PetRepository.hasAnyPet()) {
            showToast(R.string.reminder_need_pet)
            return
        }
        // Passes the record-only flag and the selected date, so the add screen opens on the day
        // being viewed; addEventLauncher handles its result.
        addEventLauncher.launch(
            Intent(mContext, AddReminderActivity::class.java)
                .putExtra("extra_record_only", true)
                .putExtra("extra_initial_date", selectedDate.format(ymdFormatter)),
        )
    }

    private fun applyThemeColors() {
        val palette = ThemeManager.getCurrentPalette(mContext)
        binding.tvMonth.setTextColor(palette.textPrimary)
        binding.tvTodaySection.setTextColor(palette.textPrimary)
        binding.tvRecentSection.setTextColor(palette.textPrimary)
        binding.tvTodayEmpty.setTextColor(palette.textSecondary)

        // Recolors each TextView child of the weekday header; children of other view types are
        // skipped.
        for (i in 0 until binding.layoutWeekdays.childCount) {
            (binding.layoutWeekdays.getChildAt(i) as? TextView)?.setTextColor(palette.textSecondary)
        }

        ThemeApplier.applyGradientButtonWhiteText(
            binding.btnAddEvent,
            binding.tvAddEvent,
            palette,
            999f,
        )

        // Forces the calendar cells and the list rows to bind again, so anything that reads the
        // palette while binding is redrawn.
        binding.calendarView.notifyCalendarChanged()
        todayAdapter.notifyDataSetChanged()
        recentAdapter.notifyDataSetChanged()
    }

    /**
     * Runs for each visible cell on every notifyCalendarChanged, and reads the current palette
     * each time.
     */
    private fun bindDayCell(container: DayViewContainer, data: CalendarDay) {
        val palette = ThemeManager.getCurrentPalette(mContext)
        val dayText = container.dayText
        val eventDot = container.eventDot

        dayText.text = data.date.dayOfMonth.toString()

        container.view.setOnClickListener {
            // Taps on days from the neighbouring months are ignored; an in-month tap redraws all
            // cells so the old highlight clears, then reloads the lists.
            if (data.position == DayPosition.MonthDate) {
                selectedDate = data.date
                binding.calendarView.notifyCalendarChanged()
                refreshLists()
            }
        }

        // Both flags are false for days outside the shown month, so those days never show a
        // highlight or a dot.
        val isSelected = data.position == DayPosition.MonthDate && data.date == selectedDate
        val hasEvent = data.position == DayPosition.MonthDate && eventDates.contains(data.date)

        val density = dayText.resources.displayMetrics.density
        if (isSelected) {
            // A selected day gets a filled oval in buttonSolid with white text.
            dayText.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(palette.buttonSolid)
            }
            dayText.setTextColor(android.graphics.Color.WHITE)
        } else {
            if (data.position == DayPosition.MonthDate) {
                dayText.background = null
                dayText.setTextColor(palette.textPrimary)
            } else {
                dayText.background = null
                dayText.setTextColor(palette.textSecondary)
                // Days from outside the month are dimmed; the alpha reset below is needed because
                // recycled cells may still carry 0.45 from an earlier bind.
                dayText.alpha = 0.45f
            }
        }
        if (data.position == DayPosition.MonthDate) {
            dayText.alpha = 1f
        }

        if (hasEvent && data.position == DayPosition.MonthDate) {
            eventDot.visibility = View.VISIBLE
            eventDot.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // The dot is white on the selected day so it stands out on the filled oval; on
                // other days it uses buttonSolid.
                setColor(if (isSelected) android.graphics.Color.WHITE else palette.buttonSolid)
            }
        } else {
            eventDot.visibility = View.GONE
        }
    }

    /**
     * Holds the day-number text and the event-dot view of a calendar cell.
     */
    private class DayViewContainer(view: View) : ViewContainer(view) {
        val dayText: TextView = view.findViewById(R.id.tv_day)
        val eventDot: View = view.findViewById(R.id.view_event_dot)
    }
}
