/*
 * Gives typed access to the views of the activity_item_management layout under a LinearLayout
 * root. inflate creates the tree and passes it to bind, which resolves seven ids in a fixed order
 * and builds the binding only when all are present. Any missing id ends in a NullPointerException
 * that names the first absent view, so a binding never holds a null field.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.mcjl.R;

public final class ActivityItemManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout rather than a button; bind casts the view under btn_add_item to
   * LinearLayout, so a layout that declares another type there fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnAddItem;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Not found by id: bind assigns the root view itself, so this is the same object getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout itemMgmtRoot;

  @NonNull
  public final LinearLayout layoutFilters;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvAddItem;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind constructs instances, after every view has passed its null check.
   */
  private ActivityItemManagementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddItem, @NonNull ImageButton btnBack,
      @NonNull LinearLayout itemMgmtRoot, @NonNull LinearLayout layoutFilters,
      @NonNull RecyclerView rvItems, @NonNull TextView tvAddItem, @NonNull TextView tvEmpty,
      @NonNull TextView tvSectionTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddItem = btnAddItem;
    this.btnBack = btnBack;
    this.itemMgmtRoot = itemMgmtRoot;
    this.layoutFilters = layoutFilters;
    this.rvItems = rvItems;
    this.tvAddItem = tvAddItem;
    this.tvEmpty = tvEmpty;
    this.tvSectionTitle = tvSectionTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the root is neither given parent layout
   * params nor attached.
   */
  @NonNull
  public static ActivityItemManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done here by addView, not by the inflater, and only when attachToParent is true;
   * that case needs a non-null parent. A non-null parent alone only lets the inflater build layout
   * params for the root.
   */
  @NonNull
  public static ActivityItemManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_item_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_add_item first, then btn_back, so when both are missing the message names
   * btn_add_item. A view present under an id but of the wrong type throws ClassCastException at
   * assignment instead of the missing-view error.
   */
  @NonNull
  public static ActivityItemManagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add_item;
      LinearLayout btnAddItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItem == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Needs no null check, but throws ClassCastException if the root is not a LinearLayout. It
      // runs only after the two button lookups succeed.
      LinearLayout itemMgmtRoot = (LinearLayout) rootView;

      id = R.id.layout_filters;
      LinearLayout layoutFilters = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilters == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_add_item;
      TextView tvAddItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAddItem == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is passed both as rootView and as
      // itemMgmtRoot.
      return new ActivityItemManagementBinding((LinearLayout) rootView, btnAddItem, btnBack,
          itemMgmtRoot, layoutFilters, rvItems, tvAddItem, tvEmpty, tvSectionTitle, tvTitle);
    }
    // Reached only through a break; resolves id to a full name such as package:id/tv_empty for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
