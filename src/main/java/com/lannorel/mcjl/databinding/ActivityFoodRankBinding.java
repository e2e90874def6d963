/*
 * Gives typed access to the views of the activity_food_rank layout, whose root must be a
 * LinearLayout. inflate builds the tree and passes it to bind, which checks each required id in
 * turn. bind either returns a binding holding non-null views or throws, naming the first id it
 * could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.mcjl.R;

/**
 * Every field is final and non-null once bind has returned an instance.
 */
public final class ActivityFoodRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Filled with the root view itself rather than found by id, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final LinearLayout foodRankRoot;

  @NonNull
  public final LinearLayout layoutBlackCard;

  @NonNull
  public final LinearLayout layoutBlackHeader;

  @NonNull
  public final LinearLayout layoutRedCard;

  @NonNull
  public final LinearLayout layoutRedHeader;

  @NonNull
  public final TextView tvBlackSectionTitle;

  @NonNull
  public final TextView tvRedSectionTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and has already checked each view against null.
   */
  private ActivityFoodRankBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull LinearLayout foodRankRoot, @NonNull LinearLayout layoutBlackCard,
      @NonNull LinearLayout layoutBlackHeader, @NonNull LinearLayout layoutRedCard,
      @NonNull LinearLayout layoutRedHeader, @NonNull TextView tvBlackSectionTitle,
      @NonNull TextView tvRedSectionTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.foodRankRoot = foodRankRoot;
    this.layoutBlackCard = layoutBlackCard;
    this.layoutBlackHeader = layoutBlackHeader;
    this.layoutRedCard = layoutRedCard;
    this.layoutRedHeader = layoutRedHeader;
    this.tvBlackSectionTitle = tvBlackSectionTitle;
    this.tvRedSectionTitle = tvRedSectionTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so no parent-derived layout params and no
   * attaching.
   */
  @NonNull
  public static ActivityFoodRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; this method calls addView itself when attachToParent is true,
   * which then requires a non-null parent. A non-null parent with attachToParent false still
   * supplies layout params without adding the view.
   */
  @NonNull
  public static ActivityFoodRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_food_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven id lookups plus the root cast must all succeed. A view found under an id but of another
   * type throws ClassCastException at assignment instead of being reported as missing.
   */
  @NonNull
  public static ActivityFoodRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The cast needs no null check because rootView is non-null. It throws ClassCastException if
      // the layout root is not a LinearLayout, and it runs only once btn_back has been found.
      LinearLayout foodRankRoot = (LinearLayout) rootView;

      id = R.id.layout_black_card;
      LinearLayout layoutBlackCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlackCard == null) {
        break missingId;
      }

      id = R.id.layout_black_header;
      LinearLayout layoutBlackHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlackHeader == null) {
        break missingId;
      }

      id = R.id.layout_red_card;
      LinearLayout layoutRedCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutRedCard == null) {
        break missingId;
      }

      id = R.id.layout_red_header;
      LinearLayout layoutRedHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutRedHeader == null) {
        break missingId;
      }

      id = R.id.tv_black_section_title;
      TextView tvBlackSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_red_section_title;
      TextView tvRedSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root object fills both the rootView and foodRankRoot parameters.
      return new ActivityFoodRankBinding((LinearLayout) rootView, btnBack, foodRankRoot,
          layoutBlackCard, layoutBlackHeader, layoutRedCard, layoutRedHeader, tvBlackSectionTitle,
          tvRedSectionTitle, tvTitle);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into a readable name such as package:id/layout_red_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
