/*
 * Gives the add-item form typed access to its views: name, quantity and note inputs, category
 * grid, photo area, expiry and unit pickers, and a suggestions list. inflate builds the view tree
 * and bind resolves each required descendant in declaration order, stopping at the first absent
 * one. The first absent view raises a NullPointerException carrying its resource name, so a
 * binding that exists always has all eighteen public fields set. The class holds references only;
 * it sets no listeners, text or adapter, so the caller must wire the views after obtaining the
 * binding.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.mcjl.R;

/**
 * Nineteen final references in all: the private rootView plus eighteen public views, the first of
 * which is the root itself.
 */
public final class ActivityAddItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind passes the cast root twice.
   */
  @NonNull
  public final LinearLayout addItemRoot;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout cardForm;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final GridLayout gridCategory;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final FrameLayout layoutExpiry;

  @NonNull
  public final FrameLayout layoutPhoto;

  @NonNull
  public final LinearLayout layoutPhotoPlaceholder;

  @NonNull
  public final LinearLayout layoutUnit;

  /**
   * Bound as a plain RecyclerView; the binding sets no adapter or layout manager, so the caller
   * must supply both before it shows anything.
   */
  @NonNull
  public final RecyclerView rvSuggestions;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvPhotoHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private so bind is the only path, ensuring no instance is created with a missing view.
   */
  private ActivityAddItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addItemRoot, @NonNull ImageButton btnBack, @NonNull TextView btnSave,
      @NonNull LinearLayout cardForm, @NonNull EditText etName, @NonNull EditText etNote,
      @NonNull EditText etQuantity, @NonNull GridLayout gridCategory, @NonNull ImageView ivPhoto,
      @NonNull FrameLayout layoutExpiry, @NonNull FrameLayout layoutPhoto,
      @NonNull LinearLayout layoutPhotoPlaceholder, @NonNull LinearLayout layoutUnit,
      @NonNull RecyclerView rvSuggestions, @NonNull TextView tvExpiry,
      @NonNull TextView tvPhotoHint, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.addItemRoot = addItemRoot;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.cardForm = cardForm;
    this.etName = etName;
    this.etNote = etNote;
    this.etQuantity = etQuantity;
    this.gridCategory = gridCategory;
    this.ivPhoto = ivPhoto;
    this.layoutExpiry = layoutExpiry;
    this.layoutPhoto = layoutPhoto;
    this.layoutPhotoPlaceholder = layoutPhotoPlaceholder;
    this.layoutUnit = layoutUnit;
    this.rvSuggestions = rvSuggestions;
    this.tvExpiry = tvExpiry;
    this.tvPhotoHint = tvPhotoHint;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, which is allowed only because attachToParent is false in this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root; with a non-null
    // parent, the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_add_item, parent, false);
    if (attachToParent) {
      // Manual attach after inflation; a true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The single id variable links every lookup to the error path: each step writes its id before
    // searching, so a break leaves the id of the view that was not found.
    missingId: {
      // Cast first, so a root that is not a LinearLayout throws ClassCastException before any
      // lookup.
      LinearLayout addItemRoot = (LinearLayout) rootView;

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

      id = R.id.card_form;
      LinearLayout cardForm = ViewBindings.findChildViewById(rootView, id);
      if (cardForm == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_quantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.grid_category;
      GridLayout gridCategory = ViewBindings.findChildViewById(rootView, id);
      if (gridCategory == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.layout_expiry;
      FrameLayout layoutExpiry = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpiry == null) {
        break missingId;
      }

      id = R.id.layout_photo;
      FrameLayout layoutPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoto == null) {
        break missingId;
      }

      id = R.id.layout_photo_placeholder;
      LinearLayout layoutPhotoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoPlaceholder == null) {
        break missingId;
      }

      id = R.id.layout_unit;
      LinearLayout layoutUnit = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnit == null) {
        break missingId;
      }

      // The seventeen lookups stop at the first null, so one build reports at most one missing id
      // even if several views are absent.
      id = R.id.rv_suggestions;
      RecyclerView rvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestions == null) {
        break missingId;
      }

      id = R.id.tv_expiry;
      TextView tvExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = R.id.tv_photo_hint;
      TextView tvPhotoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Only reached after all seventeen child lookups succeed; the argument order must match the
      // constructor's parameter list, where many neighbours share a type and a swap would still
      // compile.
      return new ActivityAddItemBinding((LinearLayout) rootView, addItemRoot, btnBack, btnSave,
          cardForm, etName, etNote, etQuantity, gridCategory, ivPhoto, layoutExpiry, layoutPhoto,
          layoutPhotoPlaceholder, layoutUnit, rvSuggestions, tvExpiry, tvPhotoHint, tvTitle, tvUnit);
    }
    // For example, if tv_unit is the only id missing, sixteen lookups pass, id ends as
    // R.id.tv_unit, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
