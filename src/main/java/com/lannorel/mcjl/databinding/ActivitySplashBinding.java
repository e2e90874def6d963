/*
 * Gives typed access to the splash layout's ad container, progress seek bar and info text under a
 * ConstraintLayout root. inflate inflates the layout and hands its root to bind. bind looks up the
 * three child views in order and throws on the first one absent. Unlike the other bindings here,
 * the root is kept only in the private rootView field and is reached through getRoot.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.mcjl.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Reached from outside only through getRoot, because no public field holds the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final SeekBar progressLine;

  @NonNull
  public final TextView tvDevInfo;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull SeekBar progressLine,
      @NonNull TextView tvDevInfo) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.progressLine = progressLine;
    this.tvDevInfo = tvDevInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies layout params to the inflater, and attaching is done here by
   * addView. If attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    // A failed lookup breaks out to the throw below with id holding the failed id. If
    // progress_line is absent, the exception names it and tv_dev_info is never checked.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.progress_line;
      SeekBar progressLine = ViewBindings.findChildViewById(rootView, id);
      if (progressLine == null) {
        break missingId;
      }

      id = R.id.tv_dev_info;
      TextView tvDevInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDevInfo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with ClassCastException, after
      // all three lookups have succeeded.
      return new ActivitySplashBinding((ConstraintLayout) rootView, adContainer, progressLine,
          tvDevInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
