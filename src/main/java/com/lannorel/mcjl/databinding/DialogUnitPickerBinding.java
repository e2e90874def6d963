/*
 * Binds the dialog_unit_picker layout: a FrameLayout root with one NumberPicker, cancel and
 * confirm text views, a title, a container and one plain selection-background view. inflate
 * creates the tree detached, attaches it if asked, and passes it to bind. bind resolves six
 * children by id in field-name order, casts the root into pickerRoot, and only then builds the
 * binding. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.mcjl.R;

public final class DialogUnitPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final FrameLayout pickerRoot;

  @NonNull
  public final NumberPicker pickerUnit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSelectionBg;

  private DialogUnitPickerBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull LinearLayout cardContainer,
      @NonNull FrameLayout pickerRoot, @NonNull NumberPicker pickerUnit,
      @NonNull TextView tvTitle, @NonNull View viewSelectionBg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cardContainer = cardContainer;
    this.pickerRoot = pickerRoot;
    this.pickerUnit = pickerUnit;
    this.tvTitle = tvTitle;
    this.viewSelectionBg = viewSelectionBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root has no parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs. A given parent
    // only shapes its layout params until addView runs.
    View root = inflater.inflate(R.layout.dialog_unit_picker, parent, false);
    if (attachToParent) {
      // Here parent must be non-null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitPickerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // The root is cast after the first three lookups. It must be a FrameLayout, or this line
      // throws ClassCastException before picker_unit is checked.
      FrameLayout pickerRoot = (FrameLayout) rootView;

      id = R.id.picker_unit;
      NumberPicker pickerUnit = ViewBindings.findChildViewById(rootView, id);
      if (pickerUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_selection_bg;
      View viewSelectionBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectionBg == null) {
        break missingId;
      }

      return new DialogUnitPickerBinding((FrameLayout) rootView, btnCancel, btnConfirm,
          cardContainer, pickerRoot, pickerUnit, tvTitle, viewSelectionBg);
    }
    // Reached only by a break; id still holds the failed lookup's id, so a missing picker_unit
    // gives a message ending in id/picker_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
