/*
 * Gives typed, non-null references to the views of the activity_backup layout. The root
 * LinearLayout is held as both the root and backupRoot, and eighteen children are found by id.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up each id in a
 * fixed order and either builds the binding or throws on the first id it cannot find. An instance
 * therefore exists only when every view was found with the expected class.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lannorel.mcjl.R;

public final class ActivityBackupBinding implements ViewBinding {
  /**
   * This is the same object as backupRoot, because bind passes the root view into both constructor
   * slots.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backupRoot;

  @NonNull
  public final ImageButton btnBack;

  /**
   * The field is typed LinearLayout, so the view under btn_backup must be a LinearLayout or a
   * subclass. Any other class makes the assignment in bind throw ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout btnBackup;

  @NonNull
  public final LinearLayout cardAuto;

  @NonNull
  public final LinearLayout cardContent;

  @NonNull
  public final LinearLayout cardStatus;

  @NonNull
  public final ImageView ivBackupAction;

  @NonNull
  public final LinearLayout listContent;

  @NonNull
  public final SwitchMaterial switchAutoBackup;

  @NonNull
  public final TextView tvAutoSubtitle;

  @NonNull
  public final TextView tvAutoTitle;

  @NonNull
  public final TextView tvBackupAction;

  @NonNull
  public final TextView tvBackupStatus;

  @NonNull
  public final TextView tvContentSectionTitle;

  @NonNull
  public final TextView tvLastBackupTime;

  @NonNull
  public final TextView tvLastTimeLabel;

  @NonNull
  public final TextView tvStatusLabel;

  @NonNull
  public final TextView tvStatusSectionTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityBackupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backupRoot,
      @NonNull ImageButton btnBack, @NonNull LinearLayout btnBackup, @NonNull LinearLayout cardAuto,
      @NonNull LinearLayout cardContent, @NonNull LinearLayout cardStatus,
      @NonNull ImageView ivBackupAction, @NonNull LinearLayout listContent,
      @NonNull SwitchMaterial switchAutoBackup, @NonNull TextView tvAutoSubtitle,
      @NonNull TextView tvAutoTitle, @NonNull TextView tvBackupAction,
      @NonNull TextView tvBackupStatus, @NonNull TextView tvContentSectionTitle,
      @NonNull TextView tvLastBackupTime, @NonNull TextView tvLastTimeLabel,
      @NonNull TextView tvStatusLabel, @NonNull TextView tvStatusSectionTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backupRoot = backupRoot;
    this.btnBack = btnBack;
    this.btnBackup = btnBackup;
    this.cardAuto = cardAuto;
    this.cardContent = cardContent;
    this.cardStatus = cardStatus;
    this.ivBackupAction = ivBackupAction;
    this.listContent = listContent;
    this.switchAutoBackup = switchAutoBackup;
    this.tvAutoSubtitle = tvAutoSubtitle;
    this.tvAutoTitle = tvAutoTitle;
    this.tvBackupAction = tvBackupAction;
    this.tvBackupStatus = tvBackupStatus;
    this.tvContentSectionTitle = tvContentSectionTitle;
    this.tvLastBackupTime = tvLastBackupTime;
    this.tvLastTimeLabel = tvLastTimeLabel;
    this.tvStatusLabel = tvStatusLabel;
    this.tvStatusSectionTitle = tvStatusSectionTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's parent-dependent layout attributes are not applied and the
    // root is left unattached, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from the parent's type
    // without adding the view yet. The add happens below only when asked, so parent must be
    // non-null whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If an id is missing, the exception is thrown while the root is
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBackupBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id in "id".
    int id;
    // Each lookup sets id before it searches, so a break leaves the failing id in id. The return
    // inside the block skips the throw when all eighteen lookups succeed. Example: if btn_back and
    // tv_title are both absent, the first check breaks with R.id.btn_back and tv_title is never
    // searched.
    missingId: {
      // Casts the root itself rather than searching for it. A root that is not a LinearLayout
      // throws ClassCastException here, before any child lookup.
      LinearLayout backupRoot = (LinearLayout) rootView;

      id = R.id.btn_back;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The null check below turns that null into the break.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_backup;
      LinearLayout btnBackup = ViewBindings.findChildViewById(rootView, id);
      if (btnBackup == null) {
        break missingId;
      }

      id = R.id.card_auto;
      LinearLayout cardAuto = ViewBindings.findChildViewById(rootView, id);
      if (cardAuto == null) {
        break missingId;
      }

      id = R.id.card_content;
      LinearLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.card_status;
      LinearLayout cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.iv_backup_action;
      ImageView ivBackupAction = ViewBindings.findChildViewById(rootView, id);
      if (ivBackupAction == null) {
        break missingId;
      }

      id = R.id.list_content;
      LinearLayout listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.switch_auto_backup;
      SwitchMaterial switchAutoBackup = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoBackup == null) {
        break missingId;
      }

      id = R.id.tv_auto_subtitle;
      TextView tvAutoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_auto_title;
      TextView tvAutoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoTitle == null) {
        break missingId;
      }

      id = R.id.tv_backup_action;
      TextView tvBackupAction = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupAction == null) {
        break missingId;
      }

      id = R.id.tv_backup_status;
      TextView tvBackupStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupStatus == null) {
        break missingId;
      }

      id = R.id.tv_content_section_title;
      TextView tvContentSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_backup_time;
      TextView tvLastBackupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastBackupTime == null) {
        break missingId;
      }

      id = R.id.tv_last_time_label;
      TextView tvLastTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_status_label;
      TextView tvStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLabel == null) {
        break missingId;
      }

      id = R.id.tv_status_section_title;
      TextView tvStatusSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot and backupRoot give the same view.
      return new ActivityBackupBinding((LinearLayout) rootView, backupRoot, btnBack, btnBackup,
          cardAuto, cardContent, cardStatus, ivBackupAction, listContent, switchAutoBackup,
          tvAutoSubtitle, tvAutoTitle, tvBackupAction, tvBackupStatus, tvContentSectionTitle,
          tvLastBackupTime, tvLastTimeLabel, tvStatusLabel, tvStatusSectionTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, the
    // message ends in id/tv_title when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
