/*
 * Wraps the add-diary screen's inflated view tree so callers reach its views through typed fields
 * instead of repeated lookups. Both inflate overloads inflate the layout detached, optionally add
 * it to a parent, then hand the root to bind. bind looks up seven required children in a fixed
 * order and either builds the binding or throws, naming the first id it could not find. Every
 * field is final, so a binding never changes after bind returns it.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.mcjl.R;

public final class ActivityAddDiaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final FrameLayout addDiaryRoot;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout cardContent;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddDiaryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addDiaryRoot, @NonNull ImageButton btnBack, @NonNull TextView btnSave,
      @NonNull LinearLayout cardContent, @NonNull EditText etContent, @NonNull EditText etTitle,
      @NonNull TextView tvDatetime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addDiaryRoot = addDiaryRoot;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.cardContent = cardContent;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.tvDatetime = tvDatetime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the overload below never touches the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout's own root rather than the
    // parent, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_add_diary, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDiaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the failing id, so
    // control skips the constructor and reaches the throw.
    missingId: {
      // Throws ClassCastException before any child lookup if the root is not a FrameLayout.
      FrameLayout addDiaryRoot = (FrameLayout) rootView;

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card_content;
      LinearLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAddDiaryBinding((FrameLayout) rootView, addDiaryRoot, btnBack, btnSave,
          cardContent, etContent, etTitle, tvDatetime, tvTitle);
    }
    // If et_title is missing, the first five lookups succeed, id is left at R.id.et_title, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
