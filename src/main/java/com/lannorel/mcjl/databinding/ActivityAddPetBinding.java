/*
 * Gives typed access to the views of the add-pet screen's layout, so callers use fields instead of
 * looking views up by id. An instance comes from inflate, which builds R.layout.activity_add_pet
 * and passes its root to bind, or from calling bind directly on a root the caller already has.
 * bind looks up 27 child views by id under that root and calls the private constructor only once
 * every one is found. The binding keeps no other state. A missing child ends binding with a
 * NullPointerException that names the id.
 */
package com.lannorel.mcjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorel.mcjl.R;

public final class ActivityAddPetBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as addPetRoot, because bind casts the one root view
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child view: bind fills it by casting the root itself, so it always equals
   * rootView.
   */
  @NonNull
  public final LinearLayout addPetRoot;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnGenderFemale;

  @NonNull
  public final TextView btnGenderMale;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnSpayedNo;

  @NonNull
  public final TextView btnSpayedYes;

  @NonNull
  public final LinearLayout cardAvatar;

  @NonNull
  public final LinearLayout cardBasic;

  @NonNull
  public final LinearLayout cardHealth;

  @NonNull
  public final EditText etBreedCustom;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FrameLayout flAvatarTap;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBreedArrow;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final FrameLayout layoutBirthday;

  @NonNull
  public final LinearLayout layoutBreed;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBreed;

  @NonNull
  public final TextView tvChangeAvatar;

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
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance. That guarantees every field was found
   * and is non-null before any caller sees the binding.
   */
  private ActivityAddPetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addPetRoot,
      @NonNull ImageButton btnBack, @NonNull TextView btnGenderFemale,
      @NonNull TextView btnGenderMale, @NonNull TextView btnSave, @NonNull TextView btnSpayedNo,
      @NonNull TextView btnSpayedYes, @NonNull LinearLayout cardAvatar,
      @NonNull LinearLayout cardBasic, @NonNull LinearLayout cardHealth,
      @NonNull EditText etBreedCustom, @NonNull EditText etName, @NonNull FrameLayout flAvatarTap,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBreedArrow, @NonNull ImageView ivCalendar,
      @NonNull FrameLayout layoutBirthday, @NonNull LinearLayout layoutBreed,
      @NonNull LinearLayout layoutHeader, @NonNull TextView tvBirthday, @NonNull TextView tvBreed,
      @NonNull TextView tvChangeAvatar, @NonNull TextView tvLabelBirthday,
      @NonNull TextView tvLabelBreed, @NonNull TextView tvLabelGender,
      @NonNull TextView tvLabelName, @NonNull TextView tvLabelSpayed, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addPetRoot = addPetRoot;
    this.btnBack = btnBack;
    this.btnGenderFemale = btnGenderFemale;
    this.btnGenderMale = btnGenderMale;
    this.btnSave = btnSave;
    this.btnSpayedNo = btnSpayedNo;
    this.btnSpayedYes = btnSpayedYes;
    this.cardAvatar = cardAvatar;
    this.cardBasic = cardBasic;
    this.cardHealth = cardHealth;
    this.etBreedCustom = etBreedCustom;
    this.etName = etName;
    this.flAvatarTap = flAvatarTap;
    this.ivAvatar = ivAvatar;
    this.ivBreedArrow = ivBreedArrow;
    this.ivCalendar = ivCalendar;
    this.layoutBirthday = layoutBirthday;
    this.layoutBreed = layoutBreed;
    this.layoutHeader = layoutHeader;
    this.tvBirthday = tvBirthday;
    this.tvBreed = tvBreed;
    this.tvChangeAvatar = tvChangeAvatar;
    this.tvLabelBirthday = tvLabelBirthday;
    this.tvLabelBreed = tvLabelBreed;
    this.tvLabelGender = tvLabelGender;
    this.tvLabelName = tvLabelName;
    this.tvLabelSpayed = tvLabelSpayed;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root of the layout, the view that callers attach or show.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, the inflater has no parent
   * to build the root's LayoutParams from.
   */
  @NonNull
  public static ActivityAddPetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets LayoutParams that suit that parent, but always passes false
    // for attaching. The inflater then returns the layout root itself rather than the parent, and
    // attaching is done on the next lines.
    View root = inflater.inflate(R.layout.activity_add_pet, parent, false);
    // attachToParent true needs a non-null parent. With parent null, the addView call below throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view may already have been added to parent. A missing child therefore
    // throws while the view stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityAddPetBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // An unchecked cast: a root that is not a LinearLayout throws ClassCastException before any
      // lookup runs.
      LinearLayout addPetRoot = (LinearLayout) rootView;

      // id is set before each lookup, so at a break it holds the id that failed. Lookups run in
      // this fixed order, so if both btn_back and tv_title are missing, only btn_back is reported.
      id = R.id.btn_back;
      // Searches below the root for the id and returns null when no such view exists. The null is
      // turned into a break rather than a crash at the point of use.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_gender_female;
      TextView btnGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnGenderFemale == null) {
        break missingId;
      }

      id = R.id.btn_gender_male;
      TextView btnGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (btnGenderMale == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_spayed_no;
      TextView btnSpayedNo = ViewBindings.findChildViewById(rootView, id);
      if (btnSpayedNo == null) {
        break missingId;
      }

      id = R.id.btn_spayed_yes;
      TextView btnSpayedYes = ViewBindings.findChildViewById(rootView, id);
      if (btnSpayedYes == null) {
        break missingId;
      }

      id = R.id.card_avatar;
      LinearLayout cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.card_basic;
      LinearLayout cardBasic = ViewBindings.findChildViewById(rootView, id);
      if (cardBasic == null) {
        break missingId;
      }

      id = R.id.card_health;
      LinearLayout cardHealth = ViewBindings.findChildViewById(rootView, id);
      if (cardHealth == null) {
        break missingId;
      }

      id = R.id.et_breed_custom;
      EditText etBreedCustom = ViewBindings.findChildViewById(rootView, id);
      if (etBreedCustom == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.fl_avatar_tap;
      FrameLayout flAvatarTap = ViewBindings.findChildViewById(rootView, id);
      if (flAvatarTap == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_breed_arrow;
      ImageView ivBreedArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBreedArrow == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.layout_birthday;
      FrameLayout layoutBirthday = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthday == null) {
        break missingId;
      }

      id = R.id.layout_breed;
      LinearLayout layoutBreed = ViewBindings.findChildViewById(rootView, id);
      if (layoutBreed == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_breed;
      TextView tvBreed = ViewBindings.findChildViewById(rootView, id);
      if (tvBreed == null) {
        break missingId;
      }

      id = R.id.tv_change_avatar;
      TextView tvChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAvatar == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all 27 lookups have returned non-null views. rootView is passed twice,
      // once as the root and once as addPetRoot.
      return new ActivityAddPetBinding((LinearLayout) rootView, addPetRoot, btnBack,
          btnGenderFemale, btnGenderMale, btnSave, btnSpayedNo, btnSpayedYes, cardAvatar,
          cardBasic, cardHealth, etBreedCustom, etName, flAvatarTap, ivAvatar, ivBreedArrow,
          ivCalendar, layoutBirthday, layoutBreed, layoutHeader, tvBirthday, tvBreed,
          tvChangeAvatar, tvLabelBirthday, tvLabelBreed, tvLabelGender, tvLabelName,
          tvLabelSpayed, tvTitle);
    }
    // Turns the int id of the failed lookup into its resource name, such as one ending in
    // id/tv_title, so the message names the view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller gets either a fully bound object or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
