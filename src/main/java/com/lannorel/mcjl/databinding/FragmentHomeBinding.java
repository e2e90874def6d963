/*
 * Gives typed access to the fragment_home layout: a NestedScrollView root with a header, a content
 * column, an add-pet button and its label, two dividers, three RecyclerViews and section titles.
 * Inflation always ends in bind, which resolves each required view by ID in a fixed order. It
 * builds the binding only if every lookup succeeds. The first absent ID stops the search and is
 * reported in a NullPointerException. All fields are final, so a binding keeps pointing at the
 * same views for its whole life.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.mcjl.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout btnAddPet;

  /**
   * Typed as a plain View, so only View members are reachable without a cast; the same holds for
   * dividerStart.
   */
  @NonNull
  public final View dividerEnd;

  @NonNull
  public final View dividerStart;

  @NonNull
  public final LinearLayout homeContent;

  /**
   * Same object as the root returned by getRoot, assigned by cast in bind rather than by lookup.
   */
  @NonNull
  public final NestedScrollView homeScroll;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RecyclerView rvFeatures;

  @NonNull
  public final RecyclerView rvPets;

  @NonNull
  public final RecyclerView rvTodos;

  @NonNull
  public final TextView tvAddPet;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvPetsSection;

  @NonNull
  public final TextView tvTodoSection;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout btnAddPet,
      @NonNull View dividerEnd, @NonNull View dividerStart, @NonNull LinearLayout homeContent,
      @NonNull NestedScrollView homeScroll, @NonNull LinearLayout layoutHeader,
      @NonNull RecyclerView rvFeatures, @NonNull RecyclerView rvPets, @NonNull RecyclerView rvTodos,
      @NonNull TextView tvAddPet, @NonNull TextView tvHeaderTitle, @NonNull TextView tvPetsSection,
      @NonNull TextView tvTodoSection) {
    this.rootView = rootView;
    this.btnAddPet = btnAddPet;
    this.dividerEnd = dividerEnd;
    this.dividerStart = dividerStart;
    this.homeContent = homeContent;
    this.homeScroll = homeScroll;
    this.layoutHeader = layoutHeader;
    this.rvFeatures = rvFeatures;
    this.rvPets = rvPets;
    this.rvTodos = rvTodos;
    this.tvAddPet = tvAddPet;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvPetsSection = tvPetsSection;
    this.tvTodoSection = tvTodoSection;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attachment, if
    // requested, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A break anywhere in this block skips the constructor and falls through to the throw below;
    // reaching the return means all twelve lookups passed.
    missingId: {
      id = R.id.btn_add_pet;
      LinearLayout btnAddPet = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPet == null) {
        break missingId;
      }

      id = R.id.divider_end;
      View dividerEnd = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnd == null) {
        break missingId;
      }

      id = R.id.divider_start;
      View dividerStart = ViewBindings.findChildViewById(rootView, id);
      if (dividerStart == null) {
        break missingId;
      }

      id = R.id.home_content;
      LinearLayout homeContent = ViewBindings.findChildViewById(rootView, id);
      if (homeContent == null) {
        break missingId;
      }

      // The root is not matched by the child lookup, so the scroll view is obtained by cast; a
      // root that is not a NestedScrollView throws ClassCastException here.
      NestedScrollView homeScroll = (NestedScrollView) rootView;

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The check order decides which ID is reported when several are absent: with both
      // rv_features and tv_add_pet missing, only rv_features appears in the message.
      id = R.id.rv_features;
      RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      id = R.id.rv_pets;
      RecyclerView rvPets = ViewBindings.findChildViewById(rootView, id);
      if (rvPets == null) {
        break missingId;
      }

      id = R.id.rv_todos;
      RecyclerView rvTodos = ViewBindings.findChildViewById(rootView, id);
      if (rvTodos == null) {
        break missingId;
      }

      id = R.id.tv_add_pet;
      TextView tvAddPet = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPet == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_pets_section;
      TextView tvPetsSection = ViewBindings.findChildViewById(rootView, id);
      if (tvPetsSection == null) {
        break missingId;
      }

      id = R.id.tv_todo_section;
      TextView tvTodoSection = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoSection == null) {
        break missingId;
      }

      return new FragmentHomeBinding((NestedScrollView) rootView, btnAddPet, dividerEnd,
          dividerStart, homeContent, homeScroll, layoutHeader, rvFeatures, rvPets, rvTodos,
          tvAddPet, tvHeaderTitle, tvPetsSection, tvTodoSection);
    }
    // id holds the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
