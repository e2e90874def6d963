/*
 * Holds typed references into the fragment_fm2 layout. Its NestedScrollView root contains a
 * CalendarView with previous and next month buttons and a weekday row, an add-event control, and
 * two RecyclerViews with section labels and an empty-state text. The inflate overloads inflate
 * that layout detached, add it to a parent if asked, and call bind. bind resolves fifteen children
 * by id in field-name order and casts the root into recordScroll, so a binding is built only when
 * every view is found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendar.view.CalendarView;
import com.lannorel.mcjl.R;

public final class FragmentFm2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout btnAddEvent;

  @NonNull
  public final ImageButton btnNextMonth;

  @NonNull
  public final ImageButton btnPrevMonth;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout cardCalendar;

  @NonNull
  public final ImageView ivAddIcon;

  @NonNull
  public final LinearLayout layoutWeekdays;

  @NonNull
  public final LinearLayout recordContent;

  @NonNull
  public final NestedScrollView recordScroll;

  @NonNull
  public final RecyclerView rvRecentEvents;

  @NonNull
  public final RecyclerView rvTodayEvents;

  @NonNull
  public final TextView tvAddEvent;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvRecentSection;

  @NonNull
  public final TextView tvTodayEmpty;

  @NonNull
  public final TextView tvTodaySection;

  private FragmentFm2Binding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout btnAddEvent, @NonNull ImageButton btnNextMonth,
      @NonNull ImageButton btnPrevMonth, @NonNull CalendarView calendarView,
      @NonNull LinearLayout cardCalendar, @NonNull ImageView ivAddIcon,
      @NonNull LinearLayout layoutWeekdays, @NonNull LinearLayout recordContent,
      @NonNull NestedScrollView recordScroll, @NonNull RecyclerView rvRecentEvents,
      @NonNull RecyclerView rvTodayEvents, @NonNull TextView tvAddEvent, @NonNull TextView tvMonth,
      @NonNull TextView tvRecentSection, @NonNull TextView tvTodayEmpty,
      @NonNull TextView tvTodaySection) {
    this.rootView = rootView;
    this.btnAddEvent = btnAddEvent;
    this.btnNextMonth = btnNextMonth;
    this.btnPrevMonth = btnPrevMonth;
    this.calendarView = calendarView;
    this.cardCalendar = cardCalendar;
    this.ivAddIcon = ivAddIcon;
    this.layoutWeekdays = layoutWeekdays;
    this.recordContent = recordContent;
    this.recordScroll = recordScroll;
    this.rvRecentEvents = rvRecentEvents;
    this.rvTodayEvents = rvTodayEvents;
    this.tvAddEvent = tvAddEvent;
    this.tvMonth = tvMonth;
    this.tvRecentSection = tvRecentSection;
    this.tvTodayEmpty = tvTodayEmpty;
    this.tvTodaySection = tvTodaySection;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFm2Binding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut passes no parent, so the root comes back detached and its layout params are
    // only resolved once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned and handed to bind. Passing a
    // parent with attachToParent false affects only layout params.
    View root = inflater.inflate(R.layout.fragment_fm2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFm2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Fifteen lookups follow in field-name order; a layout lacking both btn_add_event and
      // tv_month reports only btn_add_event.
      id = R.id.btn_add_event;
      LinearLayout btnAddEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEvent == null) {
        break missingId;
      }

      id = R.id.btn_next_month;
      ImageButton btnNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnNextMonth == null) {
        break missingId;
      }

      id = R.id.btn_prev_month;
      ImageButton btnPrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevMonth == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.card_calendar;
      LinearLayout cardCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cardCalendar == null) {
        break missingId;
      }

      id = R.id.iv_add_icon;
      ImageView ivAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddIcon == null) {
        break missingId;
      }

      id = R.id.layout_weekdays;
      LinearLayout layoutWeekdays = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeekdays == null) {
        break missingId;
      }

      id = R.id.record_content;
      LinearLayout recordContent = ViewBindings.findChildViewById(rootView, id);
      if (recordContent == null) {
        break missingId;
      }

      // The cast sits between record_content and rv_recent_events. With a root that is not a
      // NestedScrollView, the first eight lookups still run before ClassCastException is thrown
      // here.
      NestedScrollView recordScroll = (NestedScrollView) rootView;

      id = R.id.rv_recent_events;
      RecyclerView rvRecentEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentEvents == null) {
        break missingId;
      }

      id = R.id.rv_today_events;
      RecyclerView rvTodayEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvTodayEvents == null) {
        break missingId;
      }

      id = R.id.tv_add_event;
      TextView tvAddEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEvent == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_recent_section;
      TextView tvRecentSection = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSection == null) {
        break missingId;
      }

      id = R.id.tv_today_empty;
      TextView tvTodayEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayEmpty == null) {
        break missingId;
      }

      id = R.id.tv_today_section;
      TextView tvTodaySection = ViewBindings.findChildViewById(rootView, id);
      if (tvTodaySection == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as recordScroll, so both fields point to one
      // object.
      return new FragmentFm2Binding((NestedScrollView) rootView, btnAddEvent, btnNextMonth,
          btnPrevMonth, calendarView, cardCalendar, ivAddIcon, layoutWeekdays, recordContent,
          recordScroll, rvRecentEvents, rvTodayEvents, tvAddEvent, tvMonth, tvRecentSection,
          tvTodayEmpty, tvTodaySection);
    }
    // id still holds the lookup that failed; for example, a missing tv_today_empty gives a message
    // ending in id/tv_today_empty, and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
