/*
 * Gives typed access to the views of the add-reminder screen's layout, so callers use fields
 * instead of looking views up by id. inflate builds R.layout.activity_add_reminder and hands its
 * root to bind; bind can also be called on a root the caller already has. bind finds 14 child
 * views by id under a FrameLayout root and builds the binding only when all of them exist. A
 * missing one ends binding with a NullPointerException naming the id.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.mcjl.R;

public final class ActivityAddReminderBinding implements ViewBinding {
  /**
   * Same object as addReminderRoot, because both come from casting the one root view in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled by casting the root view itself, not by a child lookup, so it always equals rootView.
   */
  @NonNull
  public final FrameLayout addReminderRoot;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout cardForm;

  @NonNull
  public final CheckBox cbAllDay;

  @NonNull
  public final TextView chipOther;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final GridLayout gridEventType;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutPet;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPet;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only through bind, after every child has been found non-null.
   */
  private ActivityAddReminderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addReminderRoot, @NonNull ImageButton btnBack,
      @NonNull TextView btnSave, @NonNull LinearLayout cardForm, @NonNull CheckBox cbAllDay,
      @NonNull TextView chipOther, @NonNull EditText etNote, @NonNull GridLayout gridEventType,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutPet,
      @NonNull LinearLayout layoutTime, @NonNull TextView tvDate, @NonNull TextView tvPet,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addReminderRoot = addReminderRoot;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.cardForm = cardForm;
    this.cbAllDay = cbAllDay;
    this.chipOther = chipOther;
    this.etNote = etNote;
    this.gridEventType = gridEventType;
    this.layoutDate = layoutDate;
    this.layoutPet = layoutPet;
    this.layoutTime = layoutTime;
    this.tvDate = tvDate;
    this.tvPet = tvPet;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets LayoutParams that match it. Attaching is done separately
    // below, which keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_reminder, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddReminderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // An unchecked cast: a root that is not a FrameLayout throws ClassCastException before any
      // child is looked up.
      FrameLayout addReminderRoot = (FrameLayout) rootView;

      // id is assigned before each lookup so that it names the failed view at a break. Checks run
      // in this order, so the earliest missing view in the sequence is the one reported.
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

      id = R.id.cb_all_day;
      CheckBox cbAllDay = ViewBindings.findChildViewById(rootView, id);
      if (cbAllDay == null) {
        break missingId;
      }

      id = R.id.chip_other;
      TextView chipOther = ViewBindings.findChildViewById(rootView, id);
      if (chipOther == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.grid_event_type;
      GridLayout gridEventType = ViewBindings.findChildViewById(rootView, id);
      if (gridEventType == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_pet;
      LinearLayout layoutPet = ViewBindings.findChildViewById(rootView, id);
      if (layoutPet == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_pet;
      TextView tvPet = ViewBindings.findChildViewById(rootView, id);
      if (tvPet == null) {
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

      // Reached only when all 14 lookups have succeeded. The root is passed both as rootView and
      // as addReminderRoot.
      return new ActivityAddReminderBinding((FrameLayout) rootView, addReminderRoot, btnBack,
          btnSave, cardForm, cbAllDay, chipOther, etNote, gridEventType, layoutDate, layoutPet,
          layoutTime, tvDate, tvPet, tvTime, tvTitle);
    }
    // Converts the failed int id into its resource name, for example one ending in id/cb_all_day,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
