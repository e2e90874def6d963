/*
 * Gives typed access to the views of the activity_vet_drug layout under a LinearLayout root: the
 * back button, the title, the search field in its wrapper, the drug list and the empty message.
 * bind resolves each child by id and throws, naming the first missing id.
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
 * Only bind builds an instance, and only after all six child lookups succeed, so each public field
 * is set to a real view.
 */
public final class ActivityVetDrugBinding implements ViewBinding {
  /**
   * The inflated LinearLayout root; vetDrugRoot holds the same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * The query field, bound on its own as well as through its wrapper searchWrapper.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvDrugs;

  @NonNull
  public final LinearLayout searchWrapper;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Same object as rootView, filled by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout vetDrugRoot;

  /**
   * Arguments follow the field order with rootView first; bind passes the root twice, once as
   * rootView and once as vetDrugRoot.
   */
  private ActivityVetDrugBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull EditText etSearch, @NonNull RecyclerView rvDrugs,
      @NonNull LinearLayout searchWrapper, @NonNull TextView tvEmpty, @NonNull TextView tvTitle,
      @NonNull LinearLayout vetDrugRoot) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etSearch = etSearch;
    this.rvDrugs = rvDrugs;
    this.searchWrapper = searchWrapper;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.vetDrugRoot = vetDrugRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVetDrugBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false creates the root detached and without container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVetDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only shapes the root's LayoutParams, and attaching
    // happens in the branch below.
    View root = inflater.inflate(R.layout.activity_vet_drug, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVetDrugBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Lookups go in field-name order, so with btn_back and tv_title both missing the exception
      // names btn_back.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_drugs;
      RecyclerView rvDrugs = ViewBindings.findChildViewById(rootView, id);
      if (rvDrugs == null) {
        break missingId;
      }

      id = R.id.search_wrapper;
      LinearLayout searchWrapper = ViewBindings.findChildViewById(rootView, id);
      if (searchWrapper == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes after every lookup has passed, so a root that is not a LinearLayout but has
      // all children fails here with ClassCastException.
      LinearLayout vetDrugRoot = (LinearLayout) rootView;

      return new ActivityVetDrugBinding((LinearLayout) rootView, btnBack, etSearch, rvDrugs,
          searchWrapper, tvEmpty, tvTitle, vetDrugRoot);
    }
    // The name has the form package:id/entry, so a missing list gives a message ending in
    // :id/rv_drugs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
