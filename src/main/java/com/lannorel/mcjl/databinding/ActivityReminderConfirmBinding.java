/*
 * Gives typed access to the views of the reminder confirmation layout, whose root is a FrameLayout
 * holding a content card with texts and a confirm control. inflate inflates the layout and passes
 * its root to bind, or a caller can call bind on a view tree it already has. bind looks up seven
 * child views by id in a fixed order and casts the root. It creates the object only when every
 * lookup succeeds and throws otherwise.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.mcjl.R;

public final class ActivityReminderConfirmBinding implements ViewBinding {
  /**
   * Same object as confirmRoot, because bind passes the root view into both slots.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a TextView, so any click handling is attached to it as a plain view.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout cardContent;

  @NonNull
  public final FrameLayout confirmRoot;

  @NonNull
  public final TextView tvAlertTitle;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvEventTitle;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSubtitle;

  private ActivityReminderConfirmBinding(@NonNull FrameLayout rootView, @NonNull TextView btnConfirm,
      @NonNull LinearLayout cardContent, @NonNull FrameLayout confirmRoot,
      @NonNull TextView tvAlertTitle, @NonNull TextView tvEmoji, @NonNull TextView tvEventTitle,
      @NonNull TextView tvNote, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardContent = cardContent;
    this.confirmRoot = confirmRoot;
    this.tvAlertTitle = tvAlertTitle;
    this.tvEmoji = tvEmoji;
    this.tvEventTitle = tvEventTitle;
    this.tvNote = tvNote;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * Returns the view given to bind; after inflate it sits in a parent only if the caller asked for
   * that.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies layout params to the inflater, and attaching is done here by
   * addView. If attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityReminderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reminder_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderConfirmBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    // A failed lookup breaks out to the throw below with id holding the failed id. If card_content
    // is absent, the exception names card_content and the five later ids are never checked.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.card_content;
      LinearLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a FrameLayout fails here with
      // ClassCastException.
      FrameLayout confirmRoot = (FrameLayout) rootView;

      id = R.id.tv_alert_title;
      TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      id = R.id.tv_emoji;
      TextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tv_event_title;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new ActivityReminderConfirmBinding((FrameLayout) rootView, btnConfirm, cardContent,
          confirmRoot, tvAlertTitle, tvEmoji, tvEventTitle, tvNote, tvSubtitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
