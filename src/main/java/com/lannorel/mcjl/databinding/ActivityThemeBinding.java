/*
 * Gives typed access to the theme screen: back button, title, the current theme preview circle
 * with its name and subtitle, the theme grid and the apply button. The root LinearLayout is also
 * held as themeRoot. bind resolves each child by id and throws, naming the first missing id.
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

/**
 * Instances come only from bind, either directly or through inflate, so every public field refers
 * to a view found in the activity_theme tree and none is null.
 */
public final class ActivityThemeBinding implements ViewBinding {
  /**
   * The outermost LinearLayout, returned by getRoot; bind stores the same object again in
   * themeRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The apply control is bound as a TextView, not a Button, so code using it gets only TextView
   * methods without a cast.
   */
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final RecyclerView recyclerThemes;

  /**
   * Same reference as rootView, taken by casting the root rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout themeRoot;

  @NonNull
  public final TextView tvCurrentName;

  @NonNull
  public final TextView tvCurrentSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The preview circle is bound as a plain View, so only View methods such as setting its
   * background are available without a cast.
   */
  @NonNull
  public final View viewCurrentPreview;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup succeeded.
   */
  private ActivityThemeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnApply,
      @NonNull ImageButton btnBack, @NonNull RecyclerView recyclerThemes,
      @NonNull LinearLayout themeRoot, @NonNull TextView tvCurrentName,
      @NonNull TextView tvCurrentSubtitle, @NonNull TextView tvTitle,
      @NonNull View viewCurrentPreview) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnBack = btnBack;
    this.recyclerThemes = recyclerThemes;
    this.themeRoot = themeRoot;
    this.tvCurrentName = tvCurrentName;
    this.tvCurrentSubtitle = tvCurrentSubtitle;
    this.tvTitle = tvTitle;
    this.viewCurrentPreview = viewCurrentPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created detached and gets no LayoutParams from a container;
    // the caller must attach getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build the root's
    // LayoutParams for that parent type, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_theme, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-id message.
      LinearLayout themeRoot = (LinearLayout) rootView;

      // Lookups run in field-name order, so if both btn_apply and tv_title are absent, only
      // btn_apply is reported.
      id = R.id.btn_apply;
      // findChildViewById searches below rootView only, which is why the root itself is taken by
      // cast and not by id.
      TextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.recycler_themes;
      RecyclerView recyclerThemes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThemes == null) {
        break missingId;
      }

      id = R.id.tv_current_name;
      TextView tvCurrentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentName == null) {
        break missingId;
      }

      id = R.id.tv_current_subtitle;
      TextView tvCurrentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_current_preview;
      View viewCurrentPreview = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentPreview == null) {
        break missingId;
      }

      // Reached only when all seven child lookups returned a view.
      return new ActivityThemeBinding((LinearLayout) rootView, btnApply, btnBack, recyclerThemes,
          themeRoot, tvCurrentName, tvCurrentSubtitle, tvTitle, viewCurrentPreview);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing preview
    // circle yields a message ending in :id/view_current_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
