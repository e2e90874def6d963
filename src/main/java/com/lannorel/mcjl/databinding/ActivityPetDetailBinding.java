/*
 * Gives typed, final access to the views of the activity_pet_detail layout, so callers never look
 * them up by id. Both inflate methods end in bind, and bind can also wrap a root that is already
 * inflated. bind looks up twenty-seven children by id in a fixed order and stops at the first
 * absent one. The root itself fills a twenty-eighth field without any lookup. The constructor is
 * private and bind is its only caller, so no binding exists with a null view.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.mcjl.R;

public final class ActivityPetDetailBinding implements ViewBinding {
  /**
   * The view bind received; petDetailRoot holds the same object, so the two fields name one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, set once in the constructor from bind's lookup and never
   * reassigned.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout cardInfo;

  @NonNull
  public final LinearLayout cardProfile;

  /**
   * The three cardStat fields pair with tvStatDiary, tvStatReminder and tvStatWeight by name, but
   * all six are separate lookups, so each id must exist in the layout.
   */
  @NonNull
  public final LinearLayout cardStatDiary;

  @NonNull
  public final LinearLayout cardStatReminder;

  @NonNull
  public final LinearLayout cardStatWeight;

  @NonNull
  public final FrameLayout flAvatarRing;

  /**
   * Typed as GridLayout, so in the layout that id must belong to a GridLayout or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final GridLayout gridFeatures;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutStats;

  /**
   * Not looked up by id: bind fills it with the root cast to LinearLayout, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout petDetailRoot;

  @NonNull
  public final TextView tvInfoTitle;

  /**
   * The five tvLabel and five tvValue fields pair up by suffix (Birthday, Breed, Gender, Name,
   * Spayed); all ten are looked up on their own.
   */
  @NonNull
  public final TextView tvLabelBirthday;

  @NonNull
  public final TextView tvLabelBreed;

  @NonNull
  public final TextView tvLabelGender;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvLabelSpayed;

  @NonNull
  public final TextView tvPetName;

  @NonNull
  public final TextView tvStatDiary;

  @NonNull
  public final TextView tvStatReminder;

  @NonNull
  public final TextView tvStatWeight;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValueBirthday;

  @NonNull
  public final TextView tvValueBreed;

  @NonNull
  public final TextView tvValueGender;

  @NonNull
  public final TextView tvValueName;

  @NonNull
  public final TextView tvValueSpayed;

  /**
   * Private, so the only way in is bind, which passes the root twice, once as rootView and once as
   * petDetailRoot.
   */
  private ActivityPetDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull LinearLayout cardInfo, @NonNull LinearLayout cardProfile,
      @NonNull LinearLayout cardStatDiary, @NonNull LinearLayout cardStatReminder,
      @NonNull LinearLayout cardStatWeight, @NonNull FrameLayout flAvatarRing,
      @NonNull GridLayout gridFeatures, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout layoutStats, @NonNull LinearLayout petDetailRoot,
      @NonNull TextView tvInfoTitle, @NonNull TextView tvLabelBirthday,
      @NonNull TextView tvLabelBreed, @NonNull TextView tvLabelGender,
      @NonNull TextView tvLabelName, @NonNull TextView tvLabelSpayed, @NonNull TextView tvPetName,
      @NonNull TextView tvStatDiary, @NonNull TextView tvStatReminder,
      @NonNull TextView tvStatWeight, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull TextView tvValueBirthday, @NonNull TextView tvValueBreed,
      @NonNull TextView tvValueGender, @NonNull TextView tvValueName,
      @NonNull TextView tvValueSpayed) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cardInfo = cardInfo;
    this.cardProfile = cardProfile;
    this.cardStatDiary = cardStatDiary;
    this.cardStatReminder = cardStatReminder;
    this.cardStatWeight = cardStatWeight;
    this.flAvatarRing = flAvatarRing;
    this.gridFeatures = gridFeatures;
    this.ivAvatar = ivAvatar;
    this.layoutStats = layoutStats;
    // Receives the same reference as rootView above.
    this.petDetailRoot = petDetailRoot;
    this.tvInfoTitle = tvInfoTitle;
    this.tvLabelBirthday = tvLabelBirthday;
    this.tvLabelBreed = tvLabelBreed;
    this.tvLabelGender = tvLabelGender;
    this.tvLabelName = tvLabelName;
    this.tvLabelSpayed = tvLabelSpayed;
    this.tvPetName = tvPetName;
    this.tvStatDiary = tvStatDiary;
    this.tvStatReminder = tvStatReminder;
    this.tvStatWeight = tvStatWeight;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvValueBirthday = tvValueBirthday;
    this.tvValueBreed = tvValueBreed;
    this.tvValueGender = tvValueGender;
    this.tvValueName = tvValueName;
    this.tvValueSpayed = tvValueSpayed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root bind was given, which is also petDetailRoot, for the caller to attach.
    return rootView;
  }

  @NonNull
  public static ActivityPetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent, so inflate returns the layout's own root rather
    // than the parent, and bind gets the view it expects; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_pet_detail, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPetDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each null check breaks out of this block to the throw below, skipping the return. id keeps
    // the last id tried, so the message names the first missing view in this order. For example,
    // if card_stat_reminder is absent, the search stops there and later ids such as tv_title are
    // never checked.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // the assignment casts the result, so a wrong type throws ClassCastException instead.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.card_info;
      LinearLayout cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.card_profile;
      LinearLayout cardProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardProfile == null) {
        break missingId;
      }

      id = R.id.card_stat_diary;
      LinearLayout cardStatDiary = ViewBindings.findChildViewById(rootView, id);
      if (cardStatDiary == null) {
        break missingId;
      }

      id = R.id.card_stat_reminder;
      LinearLayout cardStatReminder = ViewBindings.findChildViewById(rootView, id);
      if (cardStatReminder == null) {
        break missingId;
      }

      id = R.id.card_stat_weight;
      LinearLayout cardStatWeight = ViewBindings.findChildViewById(rootView, id);
      if (cardStatWeight == null) {
        break missingId;
      }

      id = R.id.fl_avatar_ring;
      FrameLayout flAvatarRing = ViewBindings.findChildViewById(rootView, id);
      if (flAvatarRing == null) {
        break missingId;
      }

      id = R.id.grid_features;
      GridLayout gridFeatures = ViewBindings.findChildViewById(rootView, id);
      if (gridFeatures == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_stats;
      LinearLayout layoutStats = ViewBindings.findChildViewById(rootView, id);
      if (layoutStats == null) {
        break missingId;
      }

      // This cast runs after the first ten lookups, so a root that is not a LinearLayout fails
      // here with ClassCastException, before any of the TextView lookups.
      LinearLayout petDetailRoot = (LinearLayout) rootView;

      // The remaining eighteen lookups are all TextViews, done in the same find-then-check
      // pattern.
      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_label_birthday;
      TextView tvLabelBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBirthday == null) {
        break missingId;
      }

      id = R.id.tv_label_breed;
      TextView tvLabelBreed = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBreed == null) {
        break missingId;
      }

      id = R.id.tv_label_gender;
      TextView tvLabelGender = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelGender == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tv_label_spayed;
      TextView tvLabelSpayed = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSpayed == null) {
        break missingId;
      }

      id = R.id.tv_pet_name;
      TextView tvPetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPetName == null) {
        break missingId;
      }

      id = R.id.tv_stat_diary;
      TextView tvStatDiary = ViewBindings.findChildViewById(rootView, id);
      if (tvStatDiary == null) {
        break missingId;
      }

      id = R.id.tv_stat_reminder;
      TextView tvStatReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvStatReminder == null) {
        break missingId;
      }

      id = R.id.tv_stat_weight;
      TextView tvStatWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvStatWeight == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value_birthday;
      TextView tvValueBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvValueBirthday == null) {
        break missingId;
      }

      id = R.id.tv_value_breed;
      TextView tvValueBreed = ViewBindings.findChildViewById(rootView, id);
      if (tvValueBreed == null) {
        break missingId;
      }

      id = R.id.tv_value_gender;
      TextView tvValueGender = ViewBindings.findChildViewById(rootView, id);
      if (tvValueGender == null) {
        break missingId;
      }

      id = R.id.tv_value_name;
      TextView tvValueName = ViewBindings.findChildViewById(rootView, id);
      if (tvValueName == null) {
        break missingId;
      }

      id = R.id.tv_value_spayed;
      TextView tvValueSpayed = ViewBindings.findChildViewById(rootView, id);
      if (tvValueSpayed == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeed; the root is cast again here for the
      // rootView parameter.
      return new ActivityPetDetailBinding((LinearLayout) rootView, btnBack, cardInfo, cardProfile,
          cardStatDiary, cardStatReminder, cardStatWeight, flAvatarRing, gridFeatures, ivAvatar,
          layoutStats, petDetailRoot, tvInfoTitle, tvLabelBirthday, tvLabelBreed, tvLabelGender,
          tvLabelName, tvLabelSpayed, tvPetName, tvStatDiary, tvStatReminder, tvStatWeight,
          tvSubtitle, tvTitle, tvValueBirthday, tvValueBreed, tvValueGender, tvValueName,
          tvValueSpayed);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
