/*
 * Gives typed access to the views of the feeding-record layout so callers skip repeated id
 * lookups. inflate inflates the layout and passes its root to bind, or a caller can call bind on a
 * view tree it already has. bind looks up ten child views by id in a fixed order and casts the
 * root to LinearLayout. It builds the object only when every lookup succeeds and throws otherwise,
 * and the final fields tie each binding to that one tree.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.mcjl.R;

public final class ActivityRecordFeedingBinding implements ViewBinding {
  /**
   * Same object as recordFeedingRoot, because bind passes the root view into both slots.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout cardForm;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final LinearLayout layoutMeal;

  @NonNull
  public final FrameLayout layoutTime;

  /**
   * Holds the root view itself, so unlike the other fields it is never looked up by id.
   */
  @NonNull
  public final LinearLayout recordFeedingRoot;

  @NonNull
  public final TextView tvMeal;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityRecordFeedingBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView btnSave, @NonNull LinearLayout cardForm, @NonNull EditText etAmount,
      @NonNull EditText etNote, @NonNull LinearLayout layoutMeal, @NonNull FrameLayout layoutTime,
      @NonNull LinearLayout recordFeedingRoot, @NonNull TextView tvMeal, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.cardForm = cardForm;
    this.etAmount = etAmount;
    this.etNote = etNote;
    this.layoutMeal = layoutMeal;
    this.layoutTime = layoutTime;
    this.recordFeedingRoot = recordFeedingRoot;
    this.tvMeal = tvMeal;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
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
  public static ActivityRecordFeedingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies layout params to the inflater, and attaching is done here by
   * addView. If attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityRecordFeedingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_record_feeding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the written order and stop at the first failure. With btn_back, btn_save and
   * card_form present but et_amount absent, the exception names et_amount, and the ids after it
   * are never checked.
   */
  @NonNull
  public static ActivityRecordFeedingBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the id
    // that failed; when every lookup succeeds, the return leaves before the throw.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card_form;
      LinearLayout cardForm = ViewBindings.findChildViewById(rootView, id);
      if (cardForm == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.layout_meal;
      LinearLayout layoutMeal = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeal == null) {
        break missingId;
      }

      id = R.id.layout_time;
      FrameLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than the missing-view exception.
      LinearLayout recordFeedingRoot = (LinearLayout) rootView;

      id = R.id.tv_meal;
      TextView tvMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvMeal == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityRecordFeedingBinding((LinearLayout) rootView, btnBack, btnSave, cardForm,
          etAmount, etNote, layoutMeal, layoutTime, recordFeedingRoot, tvMeal, tvTime, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
