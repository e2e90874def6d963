/*
 * Gives typed access to a LinearLayout row with an avatar TextView, a time TextView and a title
 * TextView. Both inflate overloads pass the inflated row to bind. bind resolves the three text
 * views by ID and builds the binding only if all are present, otherwise throwing with the first
 * missing ID. The root is exposed twice: through getRoot and through the itemRoot field.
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

public final class ItemDiaryRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind sets this to the root view itself, so it is the same object as getRoot.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemDiaryRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemRoot,
      @NonNull TextView tvAvatar, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.tvAvatar = tvAvatar;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params here; attachToParent true also needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_diary_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      // The root is taken by cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-ID check runs.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as itemRoot.
      return new ItemDiaryRowBinding((LinearLayout) rootView, itemRoot, tvAvatar, tvTime, tvTitle);
    }
    // For example, with tv_time absent, id holds tv_time and the lookup for tv_title never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
