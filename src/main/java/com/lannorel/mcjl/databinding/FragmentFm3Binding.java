/*
 * Gives typed access to the views of the fragment_fm3 layout: a NestedScrollView root holding a
 * LinearLayout content column, two RecyclerViews and a heading TextView. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each required child by ID and returns a
 * binding only if every lookup succeeds. Otherwise it throws, naming the first ID it could not
 * find.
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

public final class FragmentFm3Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout discoverContent;

  @NonNull
  public final NestedScrollView discoverScroll;

  @NonNull
  public final RecyclerView rvArticles;

  @NonNull
  public final RecyclerView rvEntries;

  @NonNull
  public final TextView tvHotSection;

  private FragmentFm3Binding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout discoverContent, @NonNull NestedScrollView discoverScroll,
      @NonNull RecyclerView rvArticles, @NonNull RecyclerView rvEntries,
      @NonNull TextView tvHotSection) {
    this.rootView = rootView;
    this.discoverContent = discoverContent;
    this.discoverScroll = discoverScroll;
    this.rvArticles = rvArticles;
    this.rvEntries = rvEntries;
    this.tvHotSection = tvHotSection;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFm3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFm3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflated root gets layout params suited
    // to that parent; any attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_fm3, parent, false);
    // If attachToParent is true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFm3Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.discover_content;
      LinearLayout discoverContent = ViewBindings.findChildViewById(rootView, id);
      if (discoverContent == null) {
        break missingId;
      }

      // The scroll view is the root itself, which the child lookup does not match, so it is taken
      // by cast; a root of another type throws ClassCastException here.
      NestedScrollView discoverScroll = (NestedScrollView) rootView;

      id = R.id.rv_articles;
      RecyclerView rvArticles = ViewBindings.findChildViewById(rootView, id);
      if (rvArticles == null) {
        break missingId;
      }

      id = R.id.rv_entries;
      RecyclerView rvEntries = ViewBindings.findChildViewById(rootView, id);
      if (rvEntries == null) {
        break missingId;
      }

      id = R.id.tv_hot_section;
      TextView tvHotSection = ViewBindings.findChildViewById(rootView, id);
      if (tvHotSection == null) {
        break missingId;
      }

      return new FragmentFm3Binding((NestedScrollView) rootView, discoverContent, discoverScroll,
          rvArticles, rvEntries, tvHotSection);
    }
    // id still holds the ID that failed. For example, with rv_articles absent the message names
    // rv_articles, and rv_entries and tv_hot_section are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
