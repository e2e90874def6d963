/*
 * Gives typed access to one event row of the record tab: an icon frame with its emoji, the title and
 * the time subtitle. bind resolves each child by id and throws, naming the first missing id.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.mcjl.R;

/**
 * Each instance wraps one inflated item_record_event root; the four child views are resolved once
 * in bind and never looked up again.
 */
public final class ItemRecordEventBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, so callers can use it as the row without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemRecordEventBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flIcon,
      @NonNull TextView tvEmoji, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.tvEmoji = tvEmoji;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordEventBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form for callers with no parent at hand: nothing is attached and no parent
    // LayoutParams are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand instead of by the inflater, so the view passed to bind is
    // always the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_record_event, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordEventBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Checked in the order fl_icon, tv_emoji, tv_subtitle, tv_title; the first null stops the
      // scan, leaving id on that view.
      id = R.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.tv_emoji;
      TextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast to LinearLayout can still throw
      // ClassCastException if the layout's root is another type.
      return new ItemRecordEventBinding((LinearLayout) rootView, flIcon, tvEmoji, tvSubtitle,
          tvTitle);
    }
    // Example: a layout without tv_subtitle leaves id at R.id.tv_subtitle, and the thrown message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
