/*
 * Gives typed access to one row of the pet item list: the icon frame holding an emoji or a photo,
 * the name, the subtitle and the status badge. bind resolves each child by id and throws, naming
 * the first missing id.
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
 * Instances come only from the private constructor through bind, and every field is final, so a
 * binding keeps pointing at the views it found when it was created.
 */
public final class ItemPetItemBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, typed as LinearLayout because bind casts the inflated
   * root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubtitle;

  private ItemPetItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flIcon,
      @NonNull ImageView ivPhoto, @NonNull TextView tvEmoji, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.ivPhoto = ivPhoto;
    this.tvEmoji = tvEmoji;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes produce no LayoutParams until some
    // parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; the parent is passed only so LayoutParams are
    // generated from it, and the add happens below, so the returned binding wraps the row root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_pet_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPetItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the first:
      // with tv_name and tv_status both gone, id stops at tv_name.
      id = R.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_emoji;
      TextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // The cast comes after every child is found, so a root that is not a LinearLayout fails with
      // ClassCastException only when all six ids exist.
      return new ItemPetItemBinding((LinearLayout) rootView, flIcon, ivPhoto, tvEmoji, tvName,
          tvStatus, tvSubtitle);
    }
    // getResourceName gives the full name, so the message reads like "Missing required view with
    // ID: package:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
