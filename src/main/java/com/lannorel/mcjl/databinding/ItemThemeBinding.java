/*
 * Gives typed access to one theme tile: the gradient swatch, the selection ring drawn over it and
 * the theme name. bind resolves each child by id and throws, naming the first missing id.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.mcjl.R;

/**
 * Unlike the LinearLayout-rooted bindings, the root here is a FrameLayout, and getRoot returns it
 * with that type.
 */
public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvThemeName;

  /**
   * viewGradient and viewSelectionRing are kept as plain View, so callers get no narrower type and
   * must cast if they need one.
   */
  @NonNull
  public final View viewGradient;

  @NonNull
  public final View viewSelectionRing;

  private ItemThemeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvThemeName,
      @NonNull View viewGradient, @NonNull View viewSelectionRing) {
    this.rootView = rootView;
    this.tvThemeName = tvThemeName;
    this.viewGradient = viewGradient;
    this.viewSelectionRing = viewSelectionRing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the tile's root gets no LayoutParams from a parent until one adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for LayoutParams; attaching happens below, so bind always
    // receives the tile root.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Checked in the order tv_theme_name, view_gradient, view_selection_ring; with both view ids
      // missing, the message names view_gradient.
      id = R.id.tv_theme_name;
      TextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      id = R.id.view_gradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      id = R.id.view_selection_ring;
      View viewSelectionRing = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectionRing == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all three lookups succeed; a different root type
      // throws ClassCastException here.
      return new ItemThemeBinding((FrameLayout) rootView, tvThemeName, viewGradient,
          viewSelectionRing);
    }
    // Turns the numeric id back into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
