/*
 * Wires the edit-profile layout to EditProfileActivity: each widget is looked up in the source
 * view and stored in an activity field, and the interactive ones get a listener or text watcher
 * built from this binding and the activity. Required lookups throw when a view is missing or has
 * the wrong type, while the coin, like and background views may be absent and then leave their
 * fields null. The large avatar size is read from resources last, after every view has been
 * assigned.
 */
package com.zaltevia.melon.profile;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.melontechnologies.melon.R;
import com.google.android.material.textfield.TextInputEditText;
import com.zaltevia.melon.BaseActivity_ViewBinding;

public class EditProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditProfileActivity target;

  /**
   * Each view that receives a listener or watcher is also kept in one of these fields, so the
   * binding holds its own reference to it alongside the activity's field.
   */
  private View view2131361924;

  /**
   * The screen-name watcher needs its own field because removing a watcher from a TextView
   * requires the same instance that was added.
   */
  private TextWatcher view2131361924TextWatcher;

  private View view2131362060;

  private View view2131361938;

  private View view2131361936;

  private View view2131362056;

  private View view2131362059;

  private View view2131361994;

  private View view2131361993;

  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for every view that needs both a field and a listener: findRequiredView fetches it
    // untyped, castView then checks the type, and that same reference receives the listener.
    View view;
    // The quoted descriptions are only used in the error message thrown when a required view is
    // missing or of the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.toolbar_screen_title, "field 'title'", TextView.class);
    target.usernameInput = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.edt_prof_username_input, "field 'usernameInput'", TextInputEditText.class);
    view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.edt_prof_screen_name_input, "field 'screennameInput' and method 'onScreenNameTextChanged'");
    target.screennameInput = Utils.castView(view, com.melontechnologies.melon.R.id.edt_prof_screen_name_input, "field 'screennameInput'", TextInputEditText.class);
    view2131361924 = view;
    view2131361924TextWatcher = new ScreenNameTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(view2131361924TextWatcher);
    view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.edt_prof_age_input, "field 'ageInput' and method 'onAgeClicked'");
    target.ageInput = Utils.castView(view, com.melontechnologies.melon.R.id.edt_prof_age_input, "field 'ageInput'", TextInputEditText.class);
    view2131362060 = view;
    // Age and location inputs get click listeners, not text watchers, attached to the text field
    // views themselves.
    view.setOnClickListener(new AgeClickListener(this, target));
    view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.edt_prof_location_input, "field 'locationInput' and method 'onLocationCLicked'");
    target.locationInput = Utils.castView(view, com.melontechnologies.melon.R.id.edt_prof_location_input, "field 'locationInput'", TextInputEditText.class);
    view2131361938 = view;
    view.setOnClickListener(new LocationClickListener(this, target));
    target.statusInput = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.edt_prof_status_input, "field 'statusInput'", TextInputEditText.class);
    view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.edt_prof_update_profile, "field 'updateProfile' and method 'onUpdateProfileClicked'");
    target.updateProfile = Utils.castView(view, com.melontechnologies.melon.R.id.edt_prof_update_profile, "field 'updateProfile'", TextView.class);
    view2131362056 = view;
    view.setOnClickListener(new UpdateProfileClickListener(this, target));
    // The photo and the pick-photo button both name onPickPhotoClicked in their descriptions, yet
    // each gets its own listener class.
    view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.edt_prof_photo, "field 'photo' and method 'onPickPhotoClicked'");
    target.photo = Utils.castView(view, com.melontechnologies.melon.R.id.edt_prof_photo, "field 'photo'", ImageView.class);
    view2131361994 = view;
    view.setOnClickListener(new PickPhotoClickListener(this, target));
    view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.edt_prof_pick_photo, "field 'pickPhoto' and method 'onPickPhotoClicked'");
    target.pickPhoto = Utils.castView(view, com.melontechnologies.melon.R.id.edt_prof_pick_photo, "field 'pickPhoto'", ImageView.class);
    view2131361993 = view;
    view.setOnClickListener(new PickPhotoButtonClickListener(this, target));
    // The gender radio buttons use plain click listeners, so their handlers fire on taps and not
    // when setChecked is called from code.
    view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.edt_prof_female_toggle, "field 'femaleToggle' and method 'onFemaleSelected'");
    target.femaleToggle = Utils.castView(view, com.melontechnologies.melon.R.id.edt_prof_female_toggle, "field 'femaleToggle'", RadioButton.class);
    view2131361936 = view;
    view.setOnClickListener(new FemaleSelectListener(this, target));
    view = Utils.findRequiredView(source, com.melontechnologies.melon.R.id.edt_prof_male_toggle, "field 'maleToggle' and method 'onMaleSelected'");
    target.maleToggle = Utils.castView(view, com.melontechnologies.melon.R.id.edt_prof_male_toggle, "field 'maleToggle'", RadioButton.class);
    view2131362059 = view;
    view.setOnClickListener(new MaleSelectListener(this, target));
    target.usernameProgress = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.username_progress_bar, "field 'usernameProgress'", ProgressBar.class);
    // Optional lookups return null instead of throwing when the layout lacks the view, so the
    // activity must null-check coinsCount, likesCount and bgImage.
    target.coinsCount = Utils.findOptionalViewAsType(source, com.melontechnologies.melon.R.id.edt_prof_coins_text, "field 'coinsCount'", TextView.class);
    target.likesCount = Utils.findOptionalViewAsType(source, com.melontechnologies.melon.R.id.edt_prof_likes_text, "field 'likesCount'", TextView.class);
    target.uploadProgress = Utils.findRequiredViewAsType(source, com.melontechnologies.melon.R.id.image_upload_progress, "field 'uploadProgress'", ProgressBar.class);
    target.bgImage = Utils.findOptionalViewAsType(source, com.melontechnologies.melon.R.id.edt_prof_bg_img, "field 'bgImage'", ImageView.class);

    Context context = source.getContext();
    // getDimensionPixelSize converts the dimension to whole pixels for the current density,
    // rounding, and any nonzero size yields at least 1.
    target.avatarSize = context.getResources().getDimensionPixelSize(com.melontechnologies.melon.R.dimen.avatar_size_large);
  }
}
