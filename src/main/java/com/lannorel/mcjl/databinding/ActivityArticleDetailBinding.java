/*
 * Gives typed access to the views of the article-detail screen's layout. inflate builds
 * R.layout.activity_article_detail and passes its root to bind; bind can also take an existing
 * root. bind finds six child views by id under a LinearLayout root and creates the binding only if
 * all are present, otherwise it throws a NullPointerException naming the missing id.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.mcjl.R;

public final class ActivityArticleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set by casting the root view in bind, so it is always the same object as rootView.
   */
  @NonNull
  public final LinearLayout articleRoot;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so only bind creates instances, and only with all six children found.
   */
  private ActivityArticleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout articleRoot, @NonNull ImageButton btnBack, @NonNull ImageView ivCover,
      @NonNull LinearLayout layoutHeader, @NonNull TextView tvBody, @NonNull TextView tvTitle,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.articleRoot = articleRoot;
    this.btnBack = btnBack;
    this.ivCover = ivCover;
    this.layoutHeader = layoutHeader;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the inflater the parent for LayoutParams but never attaches there. That way the
    // returned view is the article layout's root, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Throws ClassCastException when the root is not a LinearLayout, before any lookup.
      LinearLayout articleRoot = (LinearLayout) rootView;

      // Each id is stored before its lookup, so a break leaves id naming the first missing view in
      // this order.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view. The root fills both rootView and
      // articleRoot.
      return new ActivityArticleDetailBinding((LinearLayout) rootView, articleRoot, btnBack,
          ivCover, layoutHeader, tvBody, tvTitle, tvToolbarTitle);
    }
    // Turns the failed id into its resource name, such as one ending in id/tv_body, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
