/*
 * Gives typed access to the views of the activity_guide_list layout: a back button, a RecyclerView
 * and a title under a LinearLayout root. inflate creates the tree and passes it to bind, which
 * returns a binding only when all three ids resolve and otherwise throws naming the first missing
 * one.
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

public final class ActivityGuideListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * The root view itself, not found by id; the same object as getRoot().
   */
  @NonNull
  public final LinearLayout guideRoot;

  @NonNull
  public final RecyclerView rvGuides;

  @NonNull
  public final TextView tvTitle;

  private ActivityGuideListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull LinearLayout guideRoot, @NonNull RecyclerView rvGuides, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.guideRoot = guideRoot;
    this.rvGuides = rvGuides;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent only when attachToParent is true, and parent must then be non-null;
   * otherwise parent only shapes the root's layout params.
   */
  @NonNull
  public static ActivityGuideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btn_back, rv_guides, tv_title. If both rv_guides and tv_title are absent, the
   * exception names rv_guides.
   */
  @NonNull
  public static ActivityGuideListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout; a null check is not
      // needed.
      LinearLayout guideRoot = (LinearLayout) rootView;

      id = R.id.rv_guides;
      RecyclerView rvGuides = ViewBindings.findChildViewById(rootView, id);
      if (rvGuides == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityGuideListBinding((LinearLayout) rootView, btnBack, guideRoot, rvGuides,
          tvTitle);
    }
    // Only reached by a break, with id left on the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
