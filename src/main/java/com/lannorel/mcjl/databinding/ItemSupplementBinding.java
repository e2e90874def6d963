/*
 * Gives typed access to one supplement card: the emoji, the name and the description. bind
 * resolves each child by id and throws, naming the first missing id.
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
 * Holds the root and its three text views for one inflated item_supplement; the fields are final
 * and set once by the private constructor.
 */
public final class ItemSupplementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvName;

  private ItemSupplementBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDescription,
      @NonNull TextView tvEmoji, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvEmoji = tvEmoji;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupplementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so adding getRoot() to a container is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupplementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when true, the root is added below after
    // inflation.
    View root = inflater.inflate(R.layout.item_supplement, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupplementBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Lookup order is tv_description, tv_emoji, tv_name; if tv_description is missing, tv_name
      // is never checked and the message names tv_description.
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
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

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemSupplementBinding((LinearLayout) rootView, tvDescription, tvEmoji, tvName);
    }
    // Only reached after a break, so id always holds a resource id that was just looked up and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
