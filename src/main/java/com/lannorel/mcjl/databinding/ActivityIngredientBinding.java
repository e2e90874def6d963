/*
 * Gives typed access to the views of the activity_ingredient layout: a back button, a RecyclerView
 * and a title inside a LinearLayout root. inflate builds the tree and hands it to bind. bind
 * either returns a binding whose fields are all non-null or throws, naming the first required id
 * it could not find.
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

public final class ActivityIngredientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Taken from the root view itself rather than an id lookup, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout ingredientRoot;

  @NonNull
  public final RecyclerView rvIngredients;

  @NonNull
  public final TextView tvTitle;

  private ActivityIngredientBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull LinearLayout ingredientRoot, @NonNull RecyclerView rvIngredients,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ingredientRoot = ingredientRoot;
    this.rvIngredients = rvIngredients;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIngredientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true because addView is then called on it. The
   * inflater itself is always told not to attach.
   */
  @NonNull
  public static ActivityIngredientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ingredient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIngredientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout. It is reached
      // only after btn_back is found.
      LinearLayout ingredientRoot = (LinearLayout) rootView;

      id = R.id.rv_ingredients;
      RecyclerView rvIngredients = ViewBindings.findChildViewById(rootView, id);
      if (rvIngredients == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root fills both the rootView and ingredientRoot slots.
      return new ActivityIngredientBinding((LinearLayout) rootView, btnBack, ingredientRoot,
          rvIngredients, tvTitle);
    }
    // Only a break reaches here; id still names the lookup that returned null, which
    // getResourceName turns into the text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
