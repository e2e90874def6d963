/*
 * Gives typed access to the views of the activity_weight_record layout: the title bar, the weight
 * input card, the current/growth/minimum stat cards and the history list with its empty text. The
 * root is also exposed as weightRoot. bind resolves each child by id and throws, naming the first
 * missing id.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.mcjl.R;

/**
 * Sixteen child lookups must all succeed before an instance exists, and only bind calls the
 * constructor, so every public field refers to a view in the inflated activity_weight_record tree.
 */
public final class ActivityWeightRecordBinding implements ViewBinding {
  /**
   * The root LinearLayout returned by getRoot; weightRoot holds the same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The add control is bound as a TextView, not a Button, so only TextView methods are available
   * on it without a cast.
   */
  @NonNull
  public final TextView btnAddWeight;

  @NonNull
  public final ImageButton btnBack;

  /**
   * One of the four card_* containers; each container is bound separately from the text views
   * inside it.
   */
  @NonNull
  public final LinearLayout cardCurrent;

  @NonNull
  public final LinearLayout cardGrowth;

  @NonNull
  public final LinearLayout cardInput;

  @NonNull
  public final LinearLayout cardMin;

  /**
   * The weight field; the binding does no parsing or checking, so callers read its raw text and
   * must handle empty or non-numeric input themselves.
   */
  @NonNull
  public final EditText etWeight;

  /**
   * The container of the input row, bound separately from etWeight and btnAddWeight.
   */
  @NonNull
  public final LinearLayout layoutWeightInput;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvGrowth;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvInputTitle;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Same object as rootView, set by a cast in bind.
   */
  @NonNull
  public final LinearLayout weightRoot;

  /**
   * Arguments follow the field order, rootView first and weightRoot last; bind passes the root for
   * both.
   */
  private ActivityWeightRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddWeight, @NonNull ImageButton btnBack,
      @NonNull LinearLayout cardCurrent, @NonNull LinearLayout cardGrowth,
      @NonNull LinearLayout cardInput, @NonNull LinearLayout cardMin, @NonNull EditText etWeight,
      @NonNull LinearLayout layoutWeightInput, @NonNull RecyclerView rvHistory,
      @NonNull TextView tvCurrent, @NonNull TextView tvEmpty, @NonNull TextView tvGrowth,
      @NonNull TextView tvHistoryTitle, @NonNull TextView tvInputTitle, @NonNull TextView tvMin,
      @NonNull TextView tvTitle, @NonNull LinearLayout weightRoot) {
    this.rootView = rootView;
    this.btnAddWeight = btnAddWeight;
    this.btnBack = btnBack;
    this.cardCurrent = cardCurrent;
    this.cardGrowth = cardGrowth;
    this.cardInput = cardInput;
    this.cardMin = cardMin;
    this.etWeight = etWeight;
    this.layoutWeightInput = layoutWeightInput;
    this.rvHistory = rvHistory;
    this.tvCurrent = tvCurrent;
    this.tvEmpty = tvEmpty;
    this.tvGrowth = tvGrowth;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvInputTitle = tvInputTitle;
    this.tvMin = tvMin;
    this.tvTitle = tvTitle;
    this.weightRoot = weightRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without container LayoutParams, so the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only decides the root's LayoutParams, and the
    // branch below adds the view when asked.
    View root = inflater.inflate(R.layout.activity_weight_record, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Checks follow field-name order, so with both btn_add_weight and tv_title missing only
      // btn_add_weight is reported.
      id = R.id.btn_add_weight;
      TextView btnAddWeight = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWeight == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.card_current;
      LinearLayout cardCurrent = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrent == null) {
        break missingId;
      }

      id = R.id.card_growth;
      LinearLayout cardGrowth = ViewBindings.findChildViewById(rootView, id);
      if (cardGrowth == null) {
        break missingId;
      }

      id = R.id.card_input;
      LinearLayout cardInput = ViewBindings.findChildViewById(rootView, id);
      if (cardInput == null) {
        break missingId;
      }

      id = R.id.card_min;
      LinearLayout cardMin = ViewBindings.findChildViewById(rootView, id);
      if (cardMin == null) {
        break missingId;
      }

      // et_weight is checked after the four card_* ids, so a layout lacking both card_min and
      // et_weight reports card_min.
      id = R.id.et_weight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.layout_weight_input;
      LinearLayout layoutWeightInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeightInput == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // The tv_* views are checked last, in alphabetical order from tv_current to tv_title.
      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_growth;
      TextView tvGrowth = ViewBindings.findChildViewById(rootView, id);
      if (tvGrowth == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_title;
      TextView tvInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTitle == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root needs no lookup; weightRoot is the root view itself.
      LinearLayout weightRoot = (LinearLayout) rootView;

      // Reached only when all sixteen lookups found a view; the root cast above fails with
      // ClassCastException first if the root is not a LinearLayout.
      return new ActivityWeightRecordBinding((LinearLayout) rootView, btnAddWeight, btnBack,
          cardCurrent, cardGrowth, cardInput, cardMin, etWeight, layoutWeightInput, rvHistory,
          tvCurrent, tvEmpty, tvGrowth, tvHistoryTitle, tvInputTitle, tvMin, tvTitle, weightRoot);
    }
    // getResourceName gives package:id/entry, so a missing history list yields a message ending in
    // :id/rv_history.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never get a binding
    // with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
