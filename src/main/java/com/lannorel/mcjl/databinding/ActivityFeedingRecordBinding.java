/*
 * Gives typed access to the views of the activity_feeding_record layout, whose root must be a
 * LinearLayout. Either inflate overload builds the view tree and hands it to bind, which looks up
 * each required child by id and stops at the first one absent. Only when every lookup succeeds
 * does bind call the private constructor. Every field is final and points into the one tree that
 * getRoot returns, so callers read views from the fields instead of searching by id again.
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
 * Immutable holder: each public field is set once in the constructor to a non-null view that bind
 * has already found.
 */
public final class ActivityFeedingRecordBinding implements ViewBinding {
  /**
   * The layout's root view; getRoot returns it, and feedingRoot holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnRecordFeeding;

  @NonNull
  public final LinearLayout cardCount;

  @NonNull
  public final LinearLayout cardSchedule;

  @NonNull
  public final LinearLayout cardStatus;

  @NonNull
  public final LinearLayout cardTotal;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout feedingRoot;

  @NonNull
  public final LinearLayout layoutScheduleRows;

  @NonNull
  public final LinearLayout layoutSummary;

  @NonNull
  public final RecyclerView rvToday;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEmptyToday;

  @NonNull
  public final TextView tvScheduleTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ActivityFeedingRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView btnRecordFeeding, @NonNull LinearLayout cardCount,
      @NonNull LinearLayout cardSchedule, @NonNull LinearLayout cardStatus,
      @NonNull LinearLayout cardTotal, @NonNull LinearLayout feedingRoot,
      @NonNull LinearLayout layoutScheduleRows, @NonNull LinearLayout layoutSummary,
      @NonNull RecyclerView rvToday, @NonNull TextView tvCount, @NonNull TextView tvEmptyToday,
      @NonNull TextView tvScheduleTitle, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvTodayTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRecordFeeding = btnRecordFeeding;
    this.cardCount = cardCount;
    this.cardSchedule = cardSchedule;
    this.cardStatus = cardStatus;
    this.cardTotal = cardTotal;
    this.feedingRoot = feedingRoot;
    this.layoutScheduleRows = layoutScheduleRows;
    this.layoutSummary = layoutSummary;
    this.rvToday = rvToday;
    this.tvCount = tvCount;
    this.tvEmptyToday = tvEmptyToday;
    this.tvScheduleTitle = tvScheduleTitle;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvTodayTitle = tvTodayTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left detached.
   */
  @NonNull
  public static ActivityFeedingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added to parent afterwards only
   * when asked; passing parent still lets the inflater build layout params for the root. With
   * attachToParent true, parent must be non-null because addView is called on it. For example,
   * inflate(inflater, container, true) returns a binding whose root is already the last child of
   * container.
   */
  @NonNull
  public static ActivityFeedingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feeding_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all sixteen id lookups succeed. A view that exists under an id but
   * has a different type fails the implicit cast on assignment with ClassCastException, so it is
   * never reported as missing.
   */
  @NonNull
  public static ActivityFeedingRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on a break it names exactly the view that was not
      // found.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_record_feeding;
      TextView btnRecordFeeding = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordFeeding == null) {
        break missingId;
      }

      id = R.id.card_count;
      LinearLayout cardCount = ViewBindings.findChildViewById(rootView, id);
      if (cardCount == null) {
        break missingId;
      }

      id = R.id.card_schedule;
      LinearLayout cardSchedule = ViewBindings.findChildViewById(rootView, id);
      if (cardSchedule == null) {
        break missingId;
      }

      id = R.id.card_status;
      LinearLayout cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.card_total;
      LinearLayout cardTotal = ViewBindings.findChildViewById(rootView, id);
      if (cardTotal == null) {
        break missingId;
      }

      // The root needs no lookup and no null check. This cast throws ClassCastException if the
      // layout root is not a LinearLayout, and it is reached only after the first six lookups
      // pass.
      LinearLayout feedingRoot = (LinearLayout) rootView;

      id = R.id.layout_schedule_rows;
      LinearLayout layoutScheduleRows = ViewBindings.findChildViewById(rootView, id);
      if (layoutScheduleRows == null) {
        break missingId;
      }

      id = R.id.layout_summary;
      LinearLayout layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = R.id.rv_today;
      RecyclerView rvToday = ViewBindings.findChildViewById(rootView, id);
      if (rvToday == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_empty_today;
      TextView tvEmptyToday = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyToday == null) {
        break missingId;
      }

      id = R.id.tv_schedule_title;
      TextView tvScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_title;
      TextView tvTodayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root is passed twice, once as rootView
      // and once as feedingRoot.
      return new ActivityFeedingRecordBinding((LinearLayout) rootView, btnBack, btnRecordFeeding,
          cardCount, cardSchedule, cardStatus, cardTotal, feedingRoot, layoutScheduleRows,
          layoutSummary, rvToday, tvCount, tvEmptyToday, tvScheduleTitle, tvStatus, tvTitle,
          tvTodayTitle, tvTotal);
    }
    // Reached only through a break; turns the numeric id into its full resource name, in the form
    // package:id/tv_total, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. If several views are missing, only the first in
    // checking order is named: with tv_count and tv_total both absent, the message names tv_count.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
