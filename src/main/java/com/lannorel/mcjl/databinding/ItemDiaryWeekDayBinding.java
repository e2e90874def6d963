/*
 * Gives typed access to a LinearLayout cell with a day label TextView and a day number TextView.
 * Each inflate overload hands the inflated cell to bind. bind returns a binding only if both text
 * views are found by ID, and throws otherwise. The root is exposed both through getRoot and as the
 * itemRoot field.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.mcjl.R;

public final class ItemDiaryWeekDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled with the root view itself in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView tvDayLabel;

  @NonNull
  public final TextView tvDayNumber;

  private ItemDiaryWeekDayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemRoot,
      @NonNull TextView tvDayLabel, @NonNull TextView tvDayNumber) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.tvDayLabel = tvDayLabel;
    this.tvDayNumber = tvDayNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryWeekDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryWeekDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching through addView happens only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_diary_week_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryWeekDayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      // Cast before the lookups, so a root of another type throws ClassCastException before any ID
      // is checked.
      LinearLayout itemRoot = (LinearLayout) rootView;

      // tv_day_label is checked first, so if both IDs are absent only tv_day_label is reported.
      id = R.id.tv_day_label;
      TextView tvDayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDayLabel == null) {
        break missingId;
      }

      id = R.id.tv_day_number;
      TextView tvDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNumber == null) {
        break missingId;
      }

      return new ItemDiaryWeekDayBinding((LinearLayout) rootView, itemRoot, tvDayLabel,
          tvDayNumber);
    }
    // id holds the ID whose lookup returned null when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
