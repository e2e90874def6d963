/*
 * Shows a month-calendar date picker in a dialog. One show overload does the work, and the others
 * fill in a default config or a null cancel callback. Three local variables are captured by the
 * closures and shared between them: finished, selectedDate and dialog. finishWith is the single
 * exit that delivers a picked or cleared date. It dismisses the dialog and reports at most once,
 * while the dismiss listener reports a cancel only when finishWith never ran. Day cells are drawn
 * by PickerCalendarBinder, which reads the palette, the selected date and the min/max check
 * through lambdas.
 */
package com.lannorel.mcjl.ui.picker

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.view.CalendarView
import com.kizitonwose.calendar.view.DaySize
import com.lannorel.mcjl.R
import com.lannorel.mcjl.theme.ThemeManager
import com.lannorel.mcjl.util.findFragmentActivity
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

object AppDatePickerDialog {

    /**
     * 显示日期选择弹窗
     * 
     * @param context 上下文（会自动查找 FragmentActivity）
     * @param config 配置参数
     * @param onResult 选择结果回调
     * @param onCancel 取消回调
     */
    @JvmStatic
    fun show(
        context: Context,
        config: DatePickerConfig = DatePickerConfig(),
        onResult: OnDatePickerResult,
        onCancel: OnPickerCancel? = null
    ) {
        // If no FragmentActivity can be found, this returns without showing anything, and neither
        // callback is called.
        val activity = context.findFragmentActivity() ?: return
        show(activity, config, onResult, onCancel)
    }

    /**
     * 显示日期选择弹窗
     * 
     * @param activity FragmentActivity
     * @param config 配置参数
     * @param onResult 选择结果回调
     * @param onCancel 取消回调
     */
    @JvmStatic
    fun show(
        activity: FragmentActivity,
        config: DatePickerConfig = DatePickerConfig(),
        onResult: OnDatePickerResult,
        onCancel: OnPickerCancel? = null
    ) {
        // A finishing or destroyed activity gets no dialog and no callback.
        if (activity.isFinishing || activity.isDestroyed) return

        // This flag stops finishWith from running twice. It also tells the dismiss listener
        // whether a result was already delivered.
        var finished = false
        // Starting at config.initialDate lets the binder highlight that day. The binder reads this
        // variable through its lambda at every bind, so later assignments are seen.
        var selectedDate: LocalDate? = config.initialDate
        var dialog: Dialog? = null

        // 加载布局
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_date_picker, null, false)
        val calendarView = view.findViewById<CalendarView>(R.id.calendar_view)

        // 获取视图控件
        val tvMonth = view.findViewById<TextView>(R.id.tv_month)
        val btnClear = view.findViewById<TextView>(R.id.btn_clear)
        val btnToday = view.findViewById<TextView>(R.id.btn_today)
        val layoutWeekdays = view.findViewById<ViewGroup>(R.id.layout_weekdays)

        // The flag is set before dismissing, because dismiss triggers the dismiss listener, which
        // must then see finished and skip onCancel. For example, tapping a day sets selectedDate
        // and calls finishWith with that day. The dialog closes, onCancel is skipped, and onResult
        // receives the day. onResult is skipped if the activity is finishing or destroyed by then.
        fun finishWith(date: LocalDate?) {
            if (finished) return
            finished = true

            calendarView.monthScrollListener = null
            calendarView.animate().cancel()
            val current = dialog
            if (current != null && current.isShowing) {
                current.dismiss()
            }
            if (!activity.isFinishing && !activity.isDestroyed) {
                onResult.onResult(date)
            }
        }

        // 设置日期绑定器
        val dayBinder = PickerCalendarBinder(
            paletteProvider = { ThemeManager.getCurrentPalette(activity) },
            selectedDateProvider = { selectedDate },
            onDateClicked = { date ->
                selectedDate = date
                finishWith(date)
            },
            isDateEnabled = { date -> isEnabled(config, date) }
        )

        calendarView.apply {
            daySize = DaySize.SeventhWidth
            this.dayBinder = dayBinder
        }

        // 监听月份变化，更新月份标题
        calendarView.monthScrollListener = { calendarMonth ->
            tvMonth.text = PickerCalendarBinder.formatMonthTitle(calendarMonth.yearMonth)
        }

        // 配置日历范围
        val daysOfWeek = daysOfWeek(DayOfWeek.SUNDAY)
        // The scrollable range is 120 months on each side of the current month, or 241 months in
        // total.
        val startMonth = YearMonth.now().minusMonths(120) // 10年前
        val endMonth = YearMonth.now().plusMonths(120) // 10年后
        val currentMonth = YearMonth.from(config.initialDate)

        // daysOfWeek(SUNDAY) returns a list starting at Sunday, so weeks start on Sunday.
        calendarView.setup(startMonth, endMonth, daysOfWeek.first())
        calendarView.scrollToMonth(currentMonth)

        // 设置初始月份标题
        tvMonth.text = PickerCalendarBinder.formatMonthTitle(currentMonth)

        // Year-month mode: the grid is hidden, so the arrows step shownMonth and the title picks it.
        var shownMonth = currentMonth
        if (config.hideDay) {
            calendarView.visibility = View.GONE
            layoutWeekdays.visibility = View.GONE
            tvMonth.setOnClickListener { finishWith(shownMonth.atDay(1)) }
        }

        // 设置月份切换按钮
        view.findViewById<android.widget.ImageButton>(R.id.btn_prev_month).setOnClickListener {
            if (config.hideDay) {
                shownMonth = shownMonth.minusMonths(1)
                tvMonth.text = PickerCalendarBinder.formatMonthTitle(shownMonth)
                return@setOnClickListener
            }
            // The step is one month back from the first visible month. If no month is visible, the
            // tap does nothing.
            calendarView.findFirstVisibleMonth()?.let { visibleMonth ->
                calendarView.smoothScrollToMonth(visibleMonth.yearMonth.minusMonths(1))
            }
        }

        view.findViewById<android.widget.ImageButton>(R.id.btn_next_month).setOnClickListener {
            if (config.hideDay) {
                shownMonth = shownMonth.plusMonths(1)
                tvMonth.text = PickerCalendarBinder.formatMonthTitle(shownMonth)
                return@setOnClickListener
            }
            calendarView.findFirstVisibleMonth()?.let { visibleMonth ->
                calendarView.smoothScrollToMonth(visibleMonth.yearMonth.plusMonths(1))
            }
        }

        // 设置按钮可见性
        btnClear.visibility = if (config.showClearButton) View.VISIBLE else View.GONE
        btnToday.visibility = if (config.showTodayButton) View.VISIBLE else View.GONE

        // 设置按钮点击事件
        btnClear.setOnClickListener {
            // Clearing reports null through onResult, not through onCancel.
            finishWith(null)
        }

        btnToday.setOnClickListener {
            val today = LocalDate.now()
            // A today outside the min/max bounds is ignored, and the dialog stays open.
            if (isEnabled(config, today)) {
                selectedDate = today
                finishWith(today)
            }
        }

        // 应用主题色
        applyTheme(activity, tvMonth, layoutWeekdays, btnClear, btnToday)

        val d = PickerDialogWindow.create(activity, view)
        // The dialog is stored before any listener can fire, so finishWith can dismiss it.
        dialog = d

        // Tapping the backdrop dismisses the dialog, which takes the cancel path. The card's empty
        // listener consumes taps inside the card, so they do not reach the root.
        view.findViewById<View>(R.id.picker_root).setOnClickListener { d.dismiss() }
        view.findViewById<View>(R.id.card_container).setOnClickListener { }

        d.setOnDismissListener {
            // onCancel fires for any dismissal that did not go through finishWith, but only if it
            // was supplied.
            if (!finished && onCancel != null) {
                onCancel.onCancel()
            }
        }

        PickerDialogWindow.show(d)
    }

    /**
     * Both bounds are inclusive, so a date equal to minDate or maxDate is enabled. A null bound
     * leaves that side unlimited.
     */
    private fun isEnabled(config: DatePickerConfig, date: LocalDate): Boolean {
        if (config.minDate != null && date.isBefore(config.minDate)) return false
        if (config.maxDate != null && date.isAfter(config.maxDate)) return false
        return true
    }

    private fun applyTheme(
        activity: FragmentActivity,
        tvMonth: TextView,
        layoutWeekdays: ViewGroup,
        btnClear: TextView,
        btnToday: TextView
    ) {
        // The palette is applied once when the dialog opens. Day cells are colored separately
        // through the binder's paletteProvider.
        val palette = ThemeManager.getCurrentPalette(activity)

        // 月份标题颜色
        tvMonth.setTextColor(palette.textPrimary)

        // 按钮颜色
        btnClear.setTextColor(palette.buttonSolid)
        btnToday.setTextColor(palette.buttonSolid)

        // 星期标题颜色
        val childCount = layoutWeekdays.childCount
        // Only TextView children of the weekday row are recolored, and other child views are
        // skipped.
        for (i in 0 until childCount) {
            (layoutWeekdays.getChildAt(i) as? TextView)?.setTextColor(palette.textSecondary)
        }
    }

    // 便捷方法
    @JvmStatic
    fun show(context: Context, config: DatePickerConfig, onResult: OnDatePickerResult) {
        // Without @JvmOverloads, Java callers cannot use Kotlin default arguments. These overloads
        // give them the shorter forms.
        show(context, config, onResult, null)
    }

    @JvmStatic
    fun show(context: Context, onResult: OnDatePickerResult) {
        show(context, DatePickerConfig(), onResult, null)
    }

    @JvmStatic
    fun show(activity: FragmentActivity, config: DatePickerConfig, onResult: OnDatePickerResult) {
        show(activity, config, onResult, null)
    }

    @JvmStatic
    fun show(activity: FragmentActivity, onResult: OnDatePickerResult) {
        show(activity, DatePickerConfig(), onResult, null)
    }
}
