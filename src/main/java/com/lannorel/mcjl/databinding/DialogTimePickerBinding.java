/*
 * Binds the dialog_time_picker layout: a FrameLayout root holding a container, hour and minute
 * NumberPickers, cancel and confirm text views, a title, a divider and two plain views for the
 * selection backgrounds. inflate builds the tree, and bind looks up nine children by id in
 * field-name order before calling the private constructor. A binding therefore exists only when
 * every one of those views is found. The root appears both as getRoot's result and as the
 * pickerRoot field.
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

public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final NumberPicker pickerHour;

  @NonNull
  public final NumberPicker pickerMinute;

  @NonNull
  public final FrameLayout pickerRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewSelectionBgHour;

  @NonNull
  public final View viewSelectionBgMinute;

  private DialogTimePickerBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull LinearLayout cardContainer,
      @NonNull NumberPicker pickerHour, @NonNull NumberPicker pickerMinute,
      @NonNull FrameLayout pickerRoot, @NonNull TextView tvTitle, @NonNull View viewDivider,
      @NonNull View viewSelectionBgHour, @NonNull View viewSelectionBgMinute) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cardContainer = cardContainer;
    this.pickerHour = pickerHour;
    this.pickerMinute = pickerMinute;
    this.pickerRoot = pickerRoot;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.viewSelectionBgHour = viewSelectionBgHour;
    this.viewSelectionBgMinute = viewSelectionBgMinute;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, and passing a parent only
    // affects its layout params. attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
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

      // The hour picker is looked up before the minute picker; if both are missing, the message
      // names picker_hour.
      id = R.id.picker_hour;
      NumberPicker pickerHour = ViewBindings.findChildViewById(rootView, id);
      if (pickerHour == null) {
        break missingId;
      }

      id = R.id.picker_minute;
      NumberPicker pickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (pickerMinute == null) {
        break missingId;
      }

      // No lookup here: the root itself, cast to FrameLayout, becomes pickerRoot. A root that is
      // not a FrameLayout throws ClassCastException at this point, after the first five lookups
      // succeed.
      FrameLayout pickerRoot = (FrameLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_selection_bg_hour;
      View viewSelectionBgHour = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectionBgHour == null) {
        break missingId;
      }

      id = R.id.view_selection_bg_minute;
      View viewSelectionBgMinute = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectionBgMinute == null) {
        break missingId;
      }

      return new DialogTimePickerBinding((FrameLayout) rootView, btnCancel, btnConfirm,
          cardContainer, pickerHour, pickerMinute, pickerRoot, tvTitle, viewDivider,
          viewSelectionBgHour, viewSelectionBgMinute);
    }
    // Reached only through a break, with id holding the missing view's id; for example, an absent
    // view_divider gives a message ending in id/view_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
