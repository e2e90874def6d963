/*
 * Gives typed, non-null references to the activity_feedback layout: the root LinearLayout and
 * eight children found by id. inflate creates the tree and passes its root to bind. bind checks
 * each id in order and throws a NullPointerException naming the first one that is absent;
 * otherwise it constructs the binding.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.mcjl.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed TextView, so the view under btn_submit may be any TextView subclass, such as a Button.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout cardForm;

  /**
   * bind reads nothing from either EditText. Their contents are whatever is entered at the time a
   * caller reads them.
   */
  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout feedbackRoot;

  @NonNull
  public final TextView tvLabelContact;

  @NonNull
  public final TextView tvLabelContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView btnSubmit, @NonNull LinearLayout cardForm, @NonNull EditText etContact,
      @NonNull EditText etContent, @NonNull LinearLayout feedbackRoot,
      @NonNull TextView tvLabelContact, @NonNull TextView tvLabelContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.cardForm = cardForm;
    this.etContact = etContact;
    this.etContent = etContent;
    this.feedbackRoot = feedbackRoot;
    this.tvLabelContact = tvLabelContact;
    this.tvLabelContent = tvLabelContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with parent-dependent layout attributes unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id in "id".
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.card_form;
      LinearLayout cardForm = ViewBindings.findChildViewById(rootView, id);
      if (cardForm == null) {
        break missingId;
      }

      id = R.id.et_contact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // The cast comes after five lookups, so a missing btn_back is reported before a wrong root
      // class would be.
      LinearLayout feedbackRoot = (LinearLayout) rootView;

      id = R.id.tv_label_contact;
      TextView tvLabelContact = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelContact == null) {
        break missingId;
      }

      id = R.id.tv_label_content;
      TextView tvLabelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, btnBack, btnSubmit, cardForm,
          etContact, etContent, feedbackRoot, tvLabelContact, tvLabelContent, tvTitle);
    }
    // Example: if et_contact is absent, id holds R.id.et_contact, and the message ends with
    // id/et_contact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
