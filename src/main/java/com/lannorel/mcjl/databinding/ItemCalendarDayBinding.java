/*
 * Gives typed access to a FrameLayout cell that holds a day TextView and a separate marker View.
 * Both inflate overloads hand the inflated tree to bind. bind requires both children by ID and
 * otherwise throws, naming the first one missing.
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

public final class ItemCalendarDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDay;

  /**
   * Typed as a plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View viewEventDot;

  private ItemCalendarDayBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDay,
      @NonNull View viewEventDot) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.viewEventDot = viewEventDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true adds the cell with addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // tv_day is checked first, so if both children are absent the message names tv_day.
    missingId: {
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.view_event_dot;
      View viewEventDot = ViewBindings.findChildViewById(rootView, id);
      if (viewEventDot == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemCalendarDayBinding((FrameLayout) rootView, tvDay, viewEventDot);
    }
    // id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
