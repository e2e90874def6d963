/*
 * Gives typed access to the supplement screen's back button, title and list under a LinearLayout
 * root. inflate inflates the layout and hands its root to bind, or a caller can bind an existing
 * tree. bind looks up the three child views in order, casts the root, and throws on the first view
 * that is absent.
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

public final class ActivitySupplementBinding implements ViewBinding {
  /**
   * Same object as supplementRoot, because bind passes the root view into both slots.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * This class sets no adapter on the list, so the code using the binding must supply one before
   * any rows can show.
   */
  @NonNull
  public final RecyclerView rvSupplements;

  @NonNull
  public final LinearLayout supplementRoot;

  @NonNull
  public final TextView tvTitle;

  private ActivitySupplementBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull RecyclerView rvSupplements, @NonNull LinearLayout supplementRoot,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvSupplements = rvSupplements;
    this.supplementRoot = supplementRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies layout params to the inflater, and attaching is done here by
   * addView. If attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivitySupplementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_supplement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplementBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    // A failed lookup breaks out to the throw below with id holding the failed id. If
    // rv_supplements is absent, the exception names it and tv_title is never checked.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rv_supplements;
      RecyclerView rvSupplements = ViewBindings.findChildViewById(rootView, id);
      if (rvSupplements == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout supplementRoot = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySupplementBinding((LinearLayout) rootView, btnBack, rvSupplements,
          supplementRoot, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
