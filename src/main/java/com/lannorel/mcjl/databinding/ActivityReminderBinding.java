/*
 * Gives typed access to the views of the reminder screen layout: summary cards with count and
 * label texts, two lists with their empty-state texts, section headers and an add button. inflate
 * inflates the layout and passes its root to bind, or a caller can call bind on a view tree it
 * already has. bind looks up twenty child views by id in a fixed order and casts the root to
 * LinearLayout. It creates the object only when every lookup succeeds and throws otherwise, so a
 * finished binding never holds a null view.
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

public final class ActivityReminderBinding implements ViewBinding {
  /**
   * Same object as reminderRoot, because bind passes the root view into both slots.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout rather than a button, so any click handling is attached to this
   * container as a plain view.
   */
  @NonNull
  public final LinearLayout btnAddReminder;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout cardMonth;

  @NonNull
  public final LinearLayout cardToday;

  @NonNull
  public final LinearLayout cardWeek;

  @NonNull
  public final LinearLayout layoutSummary;

  /**
   * Holds the root view itself, so unlike the other fields it is never looked up by id.
   */
  @NonNull
  public final LinearLayout reminderRoot;

  /**
   * This class sets no adapter on rvToday or rvTomorrow, so the code using the binding must supply
   * one before any rows can show.
   */
  @NonNull
  public final RecyclerView rvToday;

  @NonNull
  public final RecyclerView rvTomorrow;

  @NonNull
  public final TextView tvAddReminder;

  /**
   * This class only binds the empty-state texts and never changes their visibility; showing them
   * or the lists is left to the caller.
   */
  @NonNull
  public final TextView tvEmptyToday;

  @NonNull
  public final TextView tvEmptyTomorrow;

  @NonNull
  public final TextView tvMonthCount;

  @NonNull
  public final TextView tvMonthLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayCount;

  @NonNull
  public final TextView tvTodayLabel;

  @NonNull
  public final TextView tvTodaySection;

  @NonNull
  public final TextView tvTomorrowSection;

  @NonNull
  public final TextView tvWeekCount;

  @NonNull
  public final TextView tvWeekLabel;

  /**
   * Private, so instances come only from bind, after every required view has been found and cast.
   */
  private ActivityReminderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddReminder, @NonNull ImageButton btnBack,
      @NonNull LinearLayout cardMonth, @NonNull LinearLayout cardToday,
      @NonNull LinearLayout cardWeek, @NonNull LinearLayout layoutSummary,
      @NonNull LinearLayout reminderRoot, @NonNull RecyclerView rvToday,
      @NonNull RecyclerView rvTomorrow, @NonNull TextView tvAddReminder,
      @NonNull TextView tvEmptyToday, @NonNull TextView tvEmptyTomorrow,
      @NonNull TextView tvMonthCount, @NonNull TextView tvMonthLabel, @NonNull TextView tvTitle,
      @NonNull TextView tvTodayCount, @NonNull TextView tvTodayLabel,
      @NonNull TextView tvTodaySection, @NonNull TextView tvTomorrowSection,
      @NonNull TextView tvWeekCount, @NonNull TextView tvWeekLabel) {
    this.rootView = rootView;
    this.btnAddReminder = btnAddReminder;
    this.btnBack = btnBack;
    this.cardMonth = cardMonth;
    this.cardToday = cardToday;
    this.cardWeek = cardWeek;
    this.layoutSummary = layoutSummary;
    this.reminderRoot = reminderRoot;
    this.rvToday = rvToday;
    this.rvTomorrow = rvTomorrow;
    this.tvAddReminder = tvAddReminder;
    this.tvEmptyToday = tvEmptyToday;
    this.tvEmptyTomorrow = tvEmptyTomorrow;
    this.tvMonthCount = tvMonthCount;
    this.tvMonthLabel = tvMonthLabel;
    this.tvTitle = tvTitle;
    this.tvTodayCount = tvTodayCount;
    this.tvTodayLabel = tvTodayLabel;
    this.tvTodaySection = tvTodaySection;
    this.tvTomorrowSection = tvTomorrowSection;
    this.tvWeekCount = tvWeekCount;
    this.tvWeekLabel = tvWeekLabel;
  }

  /**
   * Returns the view given to bind; after inflate it sits in a parent only if the caller asked for
   * that.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent layout params and is left unattached for the caller to
   * place.
   */
  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies layout params to the inflater, and attaching is done here by
   * addView. If attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the written order and stop at the first failure. If only rv_tomorrow is absent,
   * the eighth lookup fails, the exception names rv_tomorrow, and the twelve ids after it are
   * never checked.
   */
  @NonNull
  public static ActivityReminderBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the id
    // that failed; when all twenty lookups succeed, the return leaves before the throw.
    missingId: {
      id = R.id.btn_add_reminder;
      LinearLayout btnAddReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnAddReminder == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.card_month;
      LinearLayout cardMonth = ViewBindings.findChildViewById(rootView, id);
      if (cardMonth == null) {
        break missingId;
      }

      id = R.id.card_today;
      LinearLayout cardToday = ViewBindings.findChildViewById(rootView, id);
      if (cardToday == null) {
        break missingId;
      }

      id = R.id.card_week;
      LinearLayout cardWeek = ViewBindings.findChildViewById(rootView, id);
      if (cardWeek == null) {
        break missingId;
      }

      id = R.id.layout_summary;
      LinearLayout layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      // The root is cast, not searched for, and assigns no id. A root that is not a LinearLayout
      // fails here with ClassCastException rather than the missing-view exception.
      LinearLayout reminderRoot = (LinearLayout) rootView;

      id = R.id.rv_today;
      RecyclerView rvToday = ViewBindings.findChildViewById(rootView, id);
      if (rvToday == null) {
        break missingId;
      }

      id = R.id.rv_tomorrow;
      RecyclerView rvTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (rvTomorrow == null) {
        break missingId;
      }

      id = R.id.tv_add_reminder;
      TextView tvAddReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvAddReminder == null) {
        break missingId;
      }

      id = R.id.tv_empty_today;
      TextView tvEmptyToday = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyToday == null) {
        break missingId;
      }

      id = R.id.tv_empty_tomorrow;
      TextView tvEmptyTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTomorrow == null) {
        break missingId;
      }

      id = R.id.tv_month_count;
      TextView tvMonthCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCount == null) {
        break missingId;
      }

      id = R.id.tv_month_label;
      TextView tvMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_count;
      TextView tvTodayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCount == null) {
        break missingId;
      }

      id = R.id.tv_today_label;
      TextView tvTodayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayLabel == null) {
        break missingId;
      }

      id = R.id.tv_today_section;
      TextView tvTodaySection = ViewBindings.findChildViewById(rootView, id);
      if (tvTodaySection == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_section;
      TextView tvTomorrowSection = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowSection == null) {
        break missingId;
      }

      id = R.id.tv_week_count;
      TextView tvWeekCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekCount == null) {
        break missingId;
      }

      id = R.id.tv_week_label;
      TextView tvWeekLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekLabel == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as reminderRoot, so both fields refer to the
      // same view.
      return new ActivityReminderBinding((LinearLayout) rootView, btnAddReminder, btnBack,
          cardMonth, cardToday, cardWeek, layoutSummary, reminderRoot, rvToday, rvTomorrow,
          tvAddReminder, tvEmptyToday, tvEmptyTomorrow, tvMonthCount, tvMonthLabel, tvTitle,
          tvTodayCount, tvTodayLabel, tvTodaySection, tvTomorrowSection, tvWeekCount, tvWeekLabel);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
