/*
 * Gives typed, final access to the views of the activity_recipe layout. The root is cast to
 * LinearLayout and also fills recipeRoot without a lookup, and three children are found by id in a
 * fixed order. bind throws at the first absent child and is the only caller of the private
 * constructor.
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

public final class ActivityRecipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Holds the same object as rootView, because bind fills it with the cast root rather than a
   * lookup.
   */
  @NonNull
  public final LinearLayout recipeRoot;

  /**
   * Found by id and left as bind found it; this class never sets it up.
   */
  @NonNull
  public final RecyclerView rvRecipes;

  @NonNull
  public final TextView tvTitle;

  private ActivityRecipeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull LinearLayout recipeRoot, @NonNull RecyclerView rvRecipes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.recipeRoot = recipeRoot;
    this.rvRecipes = rvRecipes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind gets the layout's own root; the parent only supplies
    // layout params, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Placed between the btn_back and rv_recipes lookups, so a root that is not a LinearLayout
      // throws ClassCastException after btn_back is found.
      LinearLayout recipeRoot = (LinearLayout) rootView;

      id = R.id.rv_recipes;
      RecyclerView rvRecipes = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityRecipeBinding((LinearLayout) rootView, btnBack, recipeRoot, rvRecipes,
          tvTitle);
    }
    // Reached only through a break; id holds the first missing id in lookup order, and the message
    // shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
