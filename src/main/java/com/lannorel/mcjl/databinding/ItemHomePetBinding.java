/*
 * Gives typed access to one pet row on the home screen: the round avatar and the name, breed, age
 * and gender texts. bind resolves each child by id and throws, naming the first missing id.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.mcjl.R;

/**
 * Wraps one home pet row: an avatar image and four text views. The private constructor is called
 * only from bind, after all five views are found.
 */
public final class ItemHomePetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBreed;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters follow the alphabetical order of the ids, which is the same order bind looks them
   * up in.
   */
  private ItemHomePetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvAge, @NonNull TextView tvBreed, @NonNull TextView tvGender,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAge = tvAge;
    this.tvBreed = tvBreed;
    this.tvGender = tvGender;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. Attaching is a separate addView step, so
    // passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_home_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when nothing matches. Each null leaves the block with id still set to that view's id.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_breed;
      TextView tvBreed = ViewBindings.findChildViewById(rootView, id);
      if (tvBreed == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The five views are passed in lookup order. The root is cast to LinearLayout only at this
      // point, so a root of another type throws ClassCastException.
      return new ItemHomePetBinding((LinearLayout) rootView, ivAvatar, tvAge, tvBreed, tvGender,
          tvName);
    }
    // A missing tv_gender, for example, yields a message ending in "id/tv_gender", built from the
    // name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
