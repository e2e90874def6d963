/*
 * Gives typed access to a LinearLayout row that shows an ImageView beside a name TextView and a
 * status TextView. Both inflate overloads produce the view tree and pass it to bind. bind looks up
 * the three children by ID in order and builds the binding only when all exist. If any is absent,
 * it throws a NullPointerException naming the first missing ID.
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

public final class ItemBackupContentRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView, so image-specific calls are available without a cast.
   */
  @NonNull
  public final ImageView ivItemOk;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemStatus;

  private ItemBackupContentRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemOk,
      @NonNull TextView tvItemName, @NonNull TextView tvItemStatus) {
    this.rootView = rootView;
    this.ivItemOk = ivItemOk;
    this.tvItemName = tvItemName;
    this.tvItemStatus = tvItemStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackupContentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackupContentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only sets layout params; attachToParent true also
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_backup_content_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackupContentRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A break from this block jumps to the throw below; only a full pass reaches the constructor.
    missingId: {
      id = R.id.iv_item_ok;
      ImageView ivItemOk = ViewBindings.findChildViewById(rootView, id);
      if (ivItemOk == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_status;
      TextView tvItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatus == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ItemBackupContentRowBinding((LinearLayout) rootView, ivItemOk, tvItemName,
          tvItemStatus);
    }
    // For example, with tv_item_name absent, id holds tv_item_name here, and tv_item_status is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
