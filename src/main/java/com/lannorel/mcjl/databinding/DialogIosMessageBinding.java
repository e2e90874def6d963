/*
 * Wraps the dialog_ios_message layout, whose root is a MaterialCardView, in a binding that exposes
 * its two text views as final fields. inflate builds the tree and passes it to bind. bind looks up
 * ios_dialog_button and then ios_dialog_message, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lannorel.mcjl.R;

public final class DialogIosMessageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView iosDialogButton;

  @NonNull
  public final TextView iosDialogMessage;

  private DialogIosMessageBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView iosDialogButton, @NonNull TextView iosDialogMessage) {
    this.rootView = rootView;
    this.iosDialogButton = iosDialogButton;
    this.iosDialogMessage = iosDialogMessage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIosMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIosMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so bind receives the layout root rather than the parent;
    // when attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_ios_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIosMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // The button id is checked before the message id, so if both are missing only
      // ios_dialog_button is reported.
      id = R.id.ios_dialog_button;
      TextView iosDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (iosDialogButton == null) {
        break missingId;
      }

      id = R.id.ios_dialog_message;
      TextView iosDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (iosDialogMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView; it runs only
      // after both lookups succeed, so a missing view is reported first.
      return new DialogIosMessageBinding((MaterialCardView) rootView, iosDialogButton,
          iosDialogMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
