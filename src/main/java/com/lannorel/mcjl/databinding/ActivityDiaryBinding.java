/*
 * Gives typed, non-null references to the views of the activity_diary layout: the root plus eight
 * children found by id. The inflate overloads build the tree and hand its root to bind. bind
 * checks each id in turn and either returns a filled binding or throws naming the first id it
 * could not find.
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

public final class ActivityDiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed LinearLayout, so the view under btn_add_diary must be a LinearLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout btnAddDiary;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout diaryRoot;

  /**
   * bind only finds both RecyclerViews. It sets no adapter or layout manager on either one.
   */
  @NonNull
  public final RecyclerView rvDiaries;

  @NonNull
  public final RecyclerView rvWeekDays;

  @NonNull
  public final TextView tvAddDiary;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityDiaryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAddDiary,
      @NonNull ImageButton btnBack, @NonNull LinearLayout diaryRoot,
      @NonNull RecyclerView rvDiaries, @NonNull RecyclerView rvWeekDays,
      @NonNull TextView tvAddDiary, @NonNull TextView tvEmpty, @NonNull TextView tvListTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddDiary = btnAddDiary;
    this.btnBack = btnBack;
    this.diaryRoot = diaryRoot;
    this.rvDiaries = rvDiaries;
    this.rvWeekDays = rvWeekDays;
    this.tvAddDiary = tvAddDiary;
    this.tvEmpty = tvEmpty;
    this.tvListTitle = tvListTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached, and its parent-dependent layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it below.
    View root = inflater.inflate(R.layout.activity_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id in "id".
    int id;
    missingId: {
      id = R.id.btn_add_diary;
      LinearLayout btnAddDiary = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDiary == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The root is cast only after btn_add_diary and btn_back are found. For a non-LinearLayout
      // root with btn_back missing, the caller sees the missing-view NullPointerException rather
      // than a ClassCastException.
      LinearLayout diaryRoot = (LinearLayout) rootView;

      id = R.id.rv_diaries;
      RecyclerView rvDiaries = ViewBindings.findChildViewById(rootView, id);
      if (rvDiaries == null) {
        break missingId;
      }

      id = R.id.rv_week_days;
      RecyclerView rvWeekDays = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekDays == null) {
        break missingId;
      }

      id = R.id.tv_add_diary;
      TextView tvAddDiary = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDiary == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root field and diaryRoot receive the same object.
      return new ActivityDiaryBinding((LinearLayout) rootView, btnAddDiary, btnBack, diaryRoot,
          rvDiaries, rvWeekDays, tvAddDiary, tvEmpty, tvListTitle, tvTitle);
    }
    // Example: if rv_week_days is absent, id still holds R.id.rv_week_days here, and the message
    // ends with id/rv_week_days.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
