/*
 * Gives typed access to one row of a "mine" menu list: the tinted icon circle with its icon,
 * the title and subtitle texts and the divider line under the row. bind resolves each child by id
 * and throws, naming the first missing id.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.mcjl.R;

/**
 * Binds one menu row: a divider, an icon frame holding an icon, and two text views. Its private
 * constructor is reached only from bind once all five are found.
 */
public final class ItemMineMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may use any widget for the line and bind still accepts it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flIconBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ItemMineMenuBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull FrameLayout flIconBg, @NonNull ImageView ivIcon, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.flIconBg = flIconBg;
    this.ivIcon = ivIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The row is added through addView when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineMenuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.divider;
      // findChildViewById is generic, so the assignment's declared type sets the expected class. A
      // view with the right id but the wrong class, such as a non-ImageView at iv_icon, throws
      // ClassCastException instead of reaching the missing-id path.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_icon_bg;
      FrameLayout flIconBg = ViewBindings.findChildViewById(rootView, id);
      if (flIconBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      // Reached after all five lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ItemMineMenuBinding((LinearLayout) rootView, divider, flIconBg, ivIcon, tvSubtitle,
          tvTitle);
    }
    // For a missing fl_icon_bg, id holds R.id.fl_icon_bg, and getResourceName turns it into the
    // "package:type/name" text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
