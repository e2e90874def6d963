/*
 * Holds typed references to the views of the dialog_date_picker layout, so callers can reach them
 * without their own lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * can also be called on a tree inflated elsewhere; it finds each required child by id and builds
 * the instance through the private constructor. Every field is final and set once, so a binding
 * only mirrors the tree it was built from. The root must be a FrameLayout, and it is exposed both
 * through getRoot and through pickerRoot.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendar.view.CalendarView;
import com.lannorel.mcjl.R;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final ImageButton btnNextMonth;

  @NonNull
  public final ImageButton btnPrevMonth;

  @NonNull
  public final TextView btnToday;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final LinearLayout layoutWeekdays;

  /**
   * Not looked up by id: bind casts the root itself into this field, so pickerRoot and getRoot
   * always return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout pickerRoot;

  @NonNull
  public final TextView tvMonth;

  private DialogDatePickerBinding(@NonNull FrameLayout rootView, @NonNull TextView btnClear,
      @NonNull ImageButton btnNextMonth, @NonNull ImageButton btnPrevMonth,
      @NonNull TextView btnToday, @NonNull CalendarView calendarView,
      @NonNull LinearLayout cardContainer, @NonNull LinearLayout layoutWeekdays,
      @NonNull FrameLayout pickerRoot, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnNextMonth = btnNextMonth;
    this.btnPrevMonth = btnPrevMonth;
    this.btnToday = btnToday;
    this.calendarView = calendarView;
    this.cardContainer = cardContainer;
    this.layoutWeekdays = layoutWeekdays;
    this.pickerRoot = pickerRoot;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself, and a given parent
    // only supplies layout params; attaching is done by hand below. If attachToParent is true
    // while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Lookups run in field-name order, so when several views are absent the exception names the
      // first one, e.g. btn_clear before tv_month.
      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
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

      id = R.id.btn_today;
      TextView btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.layout_weekdays;
      LinearLayout layoutWeekdays = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeekdays == null) {
        break missingId;
      }

      // This cast sits in field-name order between layout_weekdays and tv_month. A root that is
      // not a FrameLayout throws ClassCastException here once the seven earlier lookups succeed.
      FrameLayout pickerRoot = (FrameLayout) rootView;

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      return new DialogDatePickerBinding((FrameLayout) rootView, btnClear, btnNextMonth,
          btnPrevMonth, btnToday, calendarView, cardContainer, layoutWeekdays, pickerRoot, tvMonth);
    }
    // getResourceName returns the package:type/entry form, so a missing btn_clear gives a message
    // ending in id/btn_clear; bind never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
