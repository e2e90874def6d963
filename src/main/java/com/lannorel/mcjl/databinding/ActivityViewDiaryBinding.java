/*
 * Gives typed access to the view-diary screen: the root, the back button, the content card with
 * the entry's title, time and text, and the favorite and edit buttons. bind resolves each child by
 * id and throws, naming the first missing id.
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
 * bind is the only way to obtain an instance, so each public field is non-null and points into the
 * inflated activity_view_diary tree.
 */
public final class ActivityViewDiaryBinding implements ViewBinding {
  /**
   * The root LinearLayout returned by getRoot; viewDiaryRoot is the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Both action controls are bound as TextViews, not Buttons, so only TextView methods are
   * available on them without a cast.
   */
  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnFavorite;

  /**
   * The card container; its title, time and text views are also bound individually.
   */
  @NonNull
  public final LinearLayout cardContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewDiaryRoot;

  /**
   * Private, so only bind calls it, and bind does so only once all seven child lookups have
   * returned a view.
   */
  private ActivityViewDiaryBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView btnEdit, @NonNull TextView btnFavorite, @NonNull LinearLayout cardContent,
      @NonNull TextView tvContent, @NonNull TextView tvDatetime, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewDiaryRoot) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnFavorite = btnFavorite;
    this.cardContent = cardContent;
    this.tvContent = tvContent;
    this.tvDatetime = tvDatetime;
    this.tvTitle = tvTitle;
    this.viewDiaryRoot = viewDiaryRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached and gets no container LayoutParams; the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only decides the root's LayoutParams, and
    // the view is added by hand below when asked.
    View root = inflater.inflate(R.layout.activity_view_diary, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewDiaryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Checks run in field-name order, so a layout lacking both btn_back and tv_content reports
      // btn_back.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // btn_favorite is checked after btn_edit, so it is reported only when btn_edit was found.
      id = R.id.btn_favorite;
      TextView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.card_content;
      LinearLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root carries the view_diary_root id, so it is bound to itself.
      LinearLayout viewDiaryRoot = (LinearLayout) rootView;

      // Reached only when every lookup succeeded; rootView is passed twice, as the root and as
      // viewDiaryRoot.
      return new ActivityViewDiaryBinding((LinearLayout) rootView, btnBack, btnEdit, btnFavorite,
          cardContent, tvContent, tvDatetime, tvTitle, viewDiaryRoot);
    }
    // getResourceName returns package:id/entry, so a missing text view gives a message ending in
    // :id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with some views
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
