/*
 * Gives typed, final access to the views of the activity_main layout, so callers never look them
 * up by id. Both inflate methods end in bind, and a caller that already holds an inflated root can
 * call bind directly. bind looks up each required child by id in a fixed order and throws at the
 * first one it cannot find. As a result, every object it returns holds all of its views non-null.
 * The constructor is private and bind is the only place that calls it, so every instance has
 * passed those checks.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.mcjl.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The object bind received, cast rather than copied, so getRoot hands back the very view the
   * fields were found under.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor and never reassigned, so it stays tied to the view tree this
   * binding was made from; the same holds for every public field below.
   */
  @NonNull
  public final LinearLayout customBottomNav;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The five ImageView, five LinearLayout tab and five TextView fields match by suffix, but each
   * is found by its own id, so dropping any one id from the layout makes bind throw.
   */
  @NonNull
  public final ImageView ivNavFm2;

  @NonNull
  public final ImageView ivNavFm3;

  @NonNull
  public final ImageView ivNavFm4;

  @NonNull
  public final ImageView ivNavHome;

  @NonNull
  public final ImageView ivNavMine;

  @NonNull
  public final LinearLayout navTabFm2;

  @NonNull
  public final LinearLayout navTabFm3;

  @NonNull
  public final LinearLayout navTabFm4;

  /**
   * Found by its own id, separate from navTabFm4, so the layout must contain both.
   */
  @NonNull
  public final FrameLayout navTabFm4Slot;

  @NonNull
  public final LinearLayout navTabHome;

  @NonNull
  public final LinearLayout navTabMine;

  @NonNull
  public final TextView tvNavFm2;

  @NonNull
  public final TextView tvNavFm3;

  @NonNull
  public final TextView tvNavFm4;

  @NonNull
  public final TextView tvNavHome;

  @NonNull
  public final TextView tvNavMine;

  /**
   * Private, so callers cannot build a binding with unchecked or null views; bind passes the root
   * and the eighteen children it found.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customBottomNav, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView ivNavFm2, @NonNull ImageView ivNavFm3, @NonNull ImageView ivNavFm4,
      @NonNull ImageView ivNavHome, @NonNull ImageView ivNavMine, @NonNull LinearLayout navTabFm2,
      @NonNull LinearLayout navTabFm3, @NonNull LinearLayout navTabFm4,
      @NonNull FrameLayout navTabFm4Slot, @NonNull LinearLayout navTabHome,
      @NonNull LinearLayout navTabMine, @NonNull TextView tvNavFm2, @NonNull TextView tvNavFm3,
      @NonNull TextView tvNavFm4, @NonNull TextView tvNavHome, @NonNull TextView tvNavMine) {
    this.rootView = rootView;
    this.customBottomNav = customBottomNav;
    this.fragmentContainer = fragmentContainer;
    this.ivNavFm2 = ivNavFm2;
    this.ivNavFm3 = ivNavFm3;
    this.ivNavFm4 = ivNavFm4;
    this.ivNavHome = ivNavHome;
    this.ivNavMine = ivNavMine;
    this.navTabFm2 = navTabFm2;
    this.navTabFm3 = navTabFm3;
    this.navTabFm4 = navTabFm4;
    this.navTabFm4Slot = navTabFm4Slot;
    this.navTabHome = navTabHome;
    this.navTabMine = navTabMine;
    this.tvNavFm2 = tvNavFm2;
    this.tvNavFm3 = tvNavFm3;
    this.tvNavFm4 = tvNavFm4;
    this.tvNavHome = tvNavHome;
    this.tvNavMine = tvNavMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind was given, which callers attach as the screen's
    // content.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent then only supplies layout
    // params, and attaching happens by hand below, so bind gets the layout's own root and not the
    // parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag with a null parent throws NullPointerException here, so callers that attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The labeled block lets each null check skip the constructor and jump to the throw. id always
    // holds the last id tried, so if iv_nav_fm3 is absent the message names it and the ids after
    // it are never searched.
    missingId: {
      id = R.id.custom_bottom_nav;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // a view of the wrong type fails here with ClassCastException instead of the missing-view
      // error.
      LinearLayout customBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (customBottomNav == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_nav_fm2;
      ImageView ivNavFm2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNavFm2 == null) {
        break missingId;
      }

      id = R.id.iv_nav_fm3;
      ImageView ivNavFm3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNavFm3 == null) {
        break missingId;
      }

      id = R.id.iv_nav_fm4;
      ImageView ivNavFm4 = ViewBindings.findChildViewById(rootView, id);
      if (ivNavFm4 == null) {
        break missingId;
      }

      id = R.id.iv_nav_home;
      ImageView ivNavHome = ViewBindings.findChildViewById(rootView, id);
      if (ivNavHome == null) {
        break missingId;
      }

      id = R.id.iv_nav_mine;
      ImageView ivNavMine = ViewBindings.findChildViewById(rootView, id);
      if (ivNavMine == null) {
        break missingId;
      }

      id = R.id.nav_tab_fm2;
      LinearLayout navTabFm2 = ViewBindings.findChildViewById(rootView, id);
      if (navTabFm2 == null) {
        break missingId;
      }

      id = R.id.nav_tab_fm3;
      LinearLayout navTabFm3 = ViewBindings.findChildViewById(rootView, id);
      if (navTabFm3 == null) {
        break missingId;
      }

      id = R.id.nav_tab_fm4;
      LinearLayout navTabFm4 = ViewBindings.findChildViewById(rootView, id);
      if (navTabFm4 == null) {
        break missingId;
      }

      id = R.id.nav_tab_fm4_slot;
      FrameLayout navTabFm4Slot = ViewBindings.findChildViewById(rootView, id);
      if (navTabFm4Slot == null) {
        break missingId;
      }

      id = R.id.nav_tab_home;
      LinearLayout navTabHome = ViewBindings.findChildViewById(rootView, id);
      if (navTabHome == null) {
        break missingId;
      }

      id = R.id.nav_tab_mine;
      LinearLayout navTabMine = ViewBindings.findChildViewById(rootView, id);
      if (navTabMine == null) {
        break missingId;
      }

      id = R.id.tv_nav_fm2;
      TextView tvNavFm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNavFm2 == null) {
        break missingId;
      }

      id = R.id.tv_nav_fm3;
      TextView tvNavFm3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNavFm3 == null) {
        break missingId;
      }

      id = R.id.tv_nav_fm4;
      TextView tvNavFm4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNavFm4 == null) {
        break missingId;
      }

      id = R.id.tv_nav_home;
      TextView tvNavHome = ViewBindings.findChildViewById(rootView, id);
      if (tvNavHome == null) {
        break missingId;
      }

      id = R.id.tv_nav_mine;
      TextView tvNavMine = ViewBindings.findChildViewById(rootView, id);
      if (tvNavMine == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups succeed, so a root that is not a
      // LinearLayout but holds every id still fails here with ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, customBottomNav, fragmentContainer,
          ivNavFm2, ivNavFm3, ivNavFm4, ivNavHome, ivNavMine, navTabFm2, navTabFm3, navTabFm4,
          navTabFm4Slot, navTabHome, navTabMine, tvNavFm2, tvNavFm3, tvNavFm4, tvNavHome,
          tvNavMine);
    }
    // Reached only through a break, and turns the numeric id into its resource name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
