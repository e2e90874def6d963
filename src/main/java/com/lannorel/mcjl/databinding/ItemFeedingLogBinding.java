/*
 * Gives typed access to one feeding log card: the meal name, the time with the optional food name,
 * the grams and the done badge. bind resolves each child by id and throws, naming the first missing
 * id.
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

/**
 * Binds the four text views of one feeding log card. Only bind calls the private constructor, so a
 * binding never holds a null field.
 */
public final class ItemFeedingLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvMeal;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubtitle;

  private ItemFeedingLogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvMeal, @NonNull TextView tvStatus, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvMeal = tvMeal;
    this.tvStatus = tvStatus;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the inflated or supplied root, already typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemFeedingLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root keeps no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedingLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The view is added by hand when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_feeding_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedingLogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a failure leaves id on the view that was not
      // found. If only tv_subtitle is absent, the three views already found are discarded and the
      // message names tv_subtitle.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_meal;
      TextView tvMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvMeal == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root cast runs last, after every child is found. A root of another type throws
      // ClassCastException, not the missing-view error.
      return new ItemFeedingLogBinding((LinearLayout) rootView, tvAmount, tvMeal, tvStatus,
          tvSubtitle);
    }
    // getResourceName maps the id back to its "package:type/name" form, so the error shows a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
