/*
 * Gives typed access to a FrameLayout cell with a day TextView and two plain marker Views. Each
 * inflate overload builds the cell and passes it to bind. bind requires all three children by ID,
 * in a fixed order, before it constructs the binding. Otherwise it throws with the first missing
 * ID.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.mcjl.R;

public final class ItemCalendarDayPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final View viewSelectedBg;

  /**
   * A plain View, like viewSelectedBg, so only View members are available without a cast.
   */
  @NonNull
  public final View viewTodayDot;

  private ItemCalendarDayPickerBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDay,
      @NonNull View viewSelectedBg, @NonNull View viewTodayDot) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.viewSelectedBg = viewSelectedBg;
    this.viewTodayDot = viewTodayDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only sets layout params; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_calendar_day_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups search only below this cell's root, so an ID also used in another layout still
      // resolves to this cell's own view.
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.view_selected_bg;
      View viewSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedBg == null) {
        break missingId;
      }

      id = R.id.view_today_dot;
      View viewTodayDot = ViewBindings.findChildViewById(rootView, id);
      if (viewTodayDot == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException otherwise.
      return new ItemCalendarDayPickerBinding((FrameLayout) rootView, tvDay, viewSelectedBg,
          viewTodayDot);
    }
    // For example, with view_selected_bg absent, the message names view_selected_bg, and
    // view_today_dot is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
