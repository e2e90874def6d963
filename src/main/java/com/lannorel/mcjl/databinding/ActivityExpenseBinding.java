/*
 * Gives typed, non-null references to the views of the activity_expense layout. The root
 * LinearLayout is held as both the root and expenseRoot, and seventeen children are found by id.
 * inflate creates the tree and passes its root to bind. bind looks the ids up in a fixed order,
 * stops at the first one missing and throws naming it; otherwise it hands all views to the private
 * constructor. An instance therefore exists only when every view was found with the expected
 * class.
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

public final class ActivityExpenseBinding implements ViewBinding {
  /**
   * This is the same object as expenseRoot, because bind passes the root view into both slots.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddExpense;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout cardCount;

  @NonNull
  public final LinearLayout cardMonthly;

  @NonNull
  public final LinearLayout cardYearly;

  @NonNull
  public final LinearLayout expenseRoot;

  @NonNull
  public final LinearLayout layoutSummary;

  /**
   * bind finds this RecyclerView but sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvExpenses;

  @NonNull
  public final TextView tvAddExpense;

  /**
   * bind sets no text on this or any other view; it only looks the views up.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountLabel;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvMonthlyLabel;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYearly;

  @NonNull
  public final TextView tvYearlyLabel;

  /**
   * Stores the nineteen views without checks. bind is the only caller and has ruled out null for
   * each one.
   */
  private ActivityExpenseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddExpense, @NonNull ImageButton btnBack,
      @NonNull LinearLayout cardCount, @NonNull LinearLayout cardMonthly,
      @NonNull LinearLayout cardYearly, @NonNull LinearLayout expenseRoot,
      @NonNull LinearLayout layoutSummary, @NonNull RecyclerView rvExpenses,
      @NonNull TextView tvAddExpense, @NonNull TextView tvCount, @NonNull TextView tvCountLabel,
      @NonNull TextView tvEmpty, @NonNull TextView tvMonthly, @NonNull TextView tvMonthlyLabel,
      @NonNull TextView tvSectionTitle, @NonNull TextView tvTitle, @NonNull TextView tvYearly,
      @NonNull TextView tvYearlyLabel) {
    this.rootView = rootView;
    this.btnAddExpense = btnAddExpense;
    this.btnBack = btnBack;
    this.cardCount = cardCount;
    this.cardMonthly = cardMonthly;
    this.cardYearly = cardYearly;
    this.expenseRoot = expenseRoot;
    this.layoutSummary = layoutSummary;
    this.rvExpenses = rvExpenses;
    this.tvAddExpense = tvAddExpense;
    this.tvCount = tvCount;
    this.tvCountLabel = tvCountLabel;
    this.tvEmpty = tvEmpty;
    this.tvMonthly = tvMonthly;
    this.tvMonthlyLabel = tvMonthlyLabel;
    this.tvSectionTitle = tvSectionTitle;
    this.tvTitle = tvTitle;
    this.tvYearly = tvYearly;
    this.tvYearlyLabel = tvYearlyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's parent-dependent layout attributes are not applied, and the
    // caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters here; the add happens below. So parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id in "id".
    int id;
    // A break jumps past the return with the failing id still in id. Example: if card_monthly and
    // tv_yearly are both absent, lookups stop at card_monthly, and only that id is reported.
    missingId: {
      id = R.id.btn_add_expense;
      LinearLayout btnAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (btnAddExpense == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.card_count;
      LinearLayout cardCount = ViewBindings.findChildViewById(rootView, id);
      if (cardCount == null) {
        break missingId;
      }

      id = R.id.card_monthly;
      LinearLayout cardMonthly = ViewBindings.findChildViewById(rootView, id);
      if (cardMonthly == null) {
        break missingId;
      }

      id = R.id.card_yearly;
      LinearLayout cardYearly = ViewBindings.findChildViewById(rootView, id);
      if (cardYearly == null) {
        break missingId;
      }

      // The root is cast only after the first five lookups succeed. A non-LinearLayout root whose
      // btn_back is missing therefore reports the missing id instead of throwing
      // ClassCastException.
      LinearLayout expenseRoot = (LinearLayout) rootView;

      id = R.id.layout_summary;
      LinearLayout layoutSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummary == null) {
        break missingId;
      }

      id = R.id.rv_expenses;
      RecyclerView rvExpenses = ViewBindings.findChildViewById(rootView, id);
      if (rvExpenses == null) {
        break missingId;
      }

      id = R.id.tv_add_expense;
      TextView tvAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvAddExpense == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_label;
      TextView tvCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_monthly;
      TextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tv_monthly_label;
      TextView tvMonthlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyLabel == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yearly;
      TextView tvYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvYearly == null) {
        break missingId;
      }

      id = R.id.tv_yearly_label;
      TextView tvYearlyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYearlyLabel == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot and expenseRoot return the same
      // view.
      return new ActivityExpenseBinding((LinearLayout) rootView, btnAddExpense, btnBack, cardCount,
          cardMonthly, cardYearly, expenseRoot, layoutSummary, rvExpenses, tvAddExpense, tvCount,
          tvCountLabel, tvEmpty, tvMonthly, tvMonthlyLabel, tvSectionTitle, tvTitle, tvYearly,
          tvYearlyLabel);
    }
    // getResourceName converts the int id into its package:type/entry name, so the message names
    // the view, for example ending in id/layout_summary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
