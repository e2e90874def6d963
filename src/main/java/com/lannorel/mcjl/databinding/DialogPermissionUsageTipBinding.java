/*
 * Gives typed access to the two text views of the dialog_permission_usage_tip layout, which sit
 * under a LinearLayout root. The inflate overloads inflate that layout detached, add it to a
 * parent if asked, and call bind. bind resolves each child by id and either returns a fully filled
 * binding or throws, naming the first missing id.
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

public final class DialogPermissionUsageTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 使用说明 TextView
   */
  @NonNull
  public final TextView tvMessage;

  /**
   * 使用说明标题
   */
  @NonNull
  public final TextView tvPermissionUsageTitle;

  private DialogPermissionUsageTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessage, @NonNull TextView tvPermissionUsageTitle) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvPermissionUsageTitle = tvPermissionUsageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionUsageTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionUsageTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned, not the parent. The addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_permission_usage_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionUsageTipBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // This id is written in camelCase, unlike tv_permission_usage_title, so the constant must
      // match the layout's id exactly as spelled there.
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_permission_usage_title;
      TextView tvPermissionUsageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionUsageTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs only after both lookups, so a missing view
      // is reported before a wrong root type.
      return new DialogPermissionUsageTipBinding((LinearLayout) rootView, tvMessage,
          tvPermissionUsageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
