/*
 * Wraps the add-expense form's view tree in a binding object whose final fields point at its
 * inputs, category grid, date and pet pickers, and header controls. The inflate overloads produce
 * the root view, and bind resolves twelve required descendants one by one, sharing a single id
 * variable with the error path. If every lookup succeeds, the root and the views go to the private
 * constructor. Otherwise a NullPointerException reports the resource name of the first absent
 * view, so a layout edit that drops or renames an id fails on the first bind, not later at use.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Instances come only from inflate or bind, since the constructor is private.
 */
public final class ActivityAddExpenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView, so the root can be reached both through getRoot and
   * by its field.
   */
  @NonNull
  public final LinearLayout addExpenseRoot;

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
  public final EditText etTitle;

  /**
   * Holds the category grid only as a container; nothing here fills it or reads a selection from
   * it.
   */
  @NonNull
  public final GridLayout gridCategory;

  @NonNull
  public final FrameLayout layoutDate;

  @NonNull
  public final LinearLayout layoutPet;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPet;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddExpenseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addExpenseRoot, @NonNull ImageButton btnBack, @NonNull TextView btnSave,
      @NonNull LinearLayout cardForm, @NonNull EditText etAmount, @NonNull EditText etNote,
      @NonNull EditText etTitle, @NonNull GridLayout gridCategory, @NonNull FrameLayout layoutDate,
      @NonNull LinearLayout layoutPet, @NonNull TextView tvDate, @NonNull TextView tvPet,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addExpenseRoot = addExpenseRoot;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.cardForm = cardForm;
    this.etAmount = etAmount;
    this.etNote = etNote;
    this.etTitle = etTitle;
    this.gridCategory = gridCategory;
    this.layoutDate = layoutDate;
    this.layoutPet = layoutPet;
    this.tvDate = tvDate;
    this.tvPet = tvPet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the inflated root
    // itself, which bind needs as its argument.
    View root = inflater.inflate(R.layout.activity_add_expense, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation succeeds, and it throws NullPointerException if
      // parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddExpenseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The label is only a jump target: each null result breaks here, skipping the constructor, and
    // execution continues at the name lookup after the block.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException,
      // not the missing-view message.
      LinearLayout addExpenseRoot = (LinearLayout) rootView;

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

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the root, so an id placed on the root
      // view itself would not be found here.
      id = R.id.grid_category;
      GridLayout gridCategory = ViewBindings.findChildViewById(rootView, id);
      if (gridCategory == null) {
        break missingId;
      }

      id = R.id.layout_date;
      FrameLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_pet;
      LinearLayout layoutPet = ViewBindings.findChildViewById(rootView, id);
      if (layoutPet == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views, so every final field of the
      // new binding is non-null.
      return new ActivityAddExpenseBinding((LinearLayout) rootView, addExpenseRoot, btnBack, btnSave,
          cardForm, etAmount, etNote, etTitle, gridCategory, layoutDate, layoutPet, tvDate, tvPet,
          tvTitle);
    }
    // Example: if layout_date were removed, the lookups from btn_back to grid_category succeed, id
    // becomes R.id.layout_date, and the exception text is the fixed prefix followed by that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
