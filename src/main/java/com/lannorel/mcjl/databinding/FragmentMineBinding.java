/*
 * Gives typed access to the fragment_mine layout: an avatar ImageView, three RecyclerViews and
 * three TextViews under a NestedScrollView root. Each inflate overload builds the tree and passes
 * it to bind. bind resolves the seven children by ID in a fixed order. It returns a binding only
 * when all seven are found, and otherwise throws with the resource name of the first one missing.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.mcjl.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView recyclerMine;

  @NonNull
  public final RecyclerView recyclerMineGroup2;

  @NonNull
  public final RecyclerView recyclerMineGroup3;

  @NonNull
  public final TextView tvIcp;

  @NonNull
  public final TextView tvUserLevel;

  /**
   * Like every field here, set once in the constructor and never reassigned, so it always refers
   * to the view found at bind time.
   */
  @NonNull
  public final TextView tvUserName;

  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivAvatar,
      @NonNull RecyclerView recyclerMine, @NonNull RecyclerView recyclerMineGroup2,
      @NonNull RecyclerView recyclerMineGroup3, @NonNull TextView tvIcp,
      @NonNull TextView tvUserLevel, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.recyclerMine = recyclerMine;
    this.recyclerMineGroup2 = recyclerMineGroup2;
    this.recyclerMineGroup3 = recyclerMineGroup3;
    this.tvIcp = tvIcp;
    this.tvUserLevel = tvUserLevel;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take that parent's layout params without
    // being added to it yet.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Every lookup assigns id before searching, so a break leaves id pointing at the failed view
    // for the message below.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.recycler_mine;
      RecyclerView recyclerMine = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMine == null) {
        break missingId;
      }

      id = R.id.recycler_mine_group2;
      RecyclerView recyclerMineGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMineGroup2 == null) {
        break missingId;
      }

      id = R.id.recycler_mine_group3;
      RecyclerView recyclerMineGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMineGroup3 == null) {
        break missingId;
      }

      id = R.id.tv_icp;
      TextView tvIcp = ViewBindings.findChildViewById(rootView, id);
      if (tvIcp == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Unlike some other layouts, no named child shares the root's identity, so the root appears
      // only as the cast first argument; a non-NestedScrollView root throws ClassCastException
      // here.
      return new FragmentMineBinding((NestedScrollView) rootView, ivAvatar, recyclerMine,
          recyclerMineGroup2, recyclerMineGroup3, tvIcp, tvUserLevel, tvUserName);
    }
    // For example, if recycler_mine_group2 is absent, the message names recycler_mine_group2 and
    // the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
