/*
 * Handles a choice in the gender preference popup menu. When the config reports a subscription,
 * the chosen gender is shown in the label, saved in preferences by enum ordinal, and passed to the
 * presenter's showEntry. Otherwise the user only sees a short "coming soon" toast.
 */
package com.zaltevia.melon.chat;

import android.view.MenuItem;
import android.widget.Toast;

import app.db.Gender;

import com.zaltevia.melon.utils.GenderPrefHelper;
import com.melontechnologies.melon.R;

class GenderPrefMenuListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {

  final VideoChatActivity activity;

  GenderPrefMenuListener(VideoChatActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    if (activity.genderBalanceTracker.getConfig().isSubscribed()) {
      // Defaults to ANYONE, so an unknown item id still saves and shows ANYONE, but the label text
      // is left unchanged.
      Gender pref = Gender.ANYONE;
      switch (item.getItemId()) {
        case R.id.gender_pref_female:
          pref = Gender.FEMALE;
          GenderPrefHelper.setGenderText(activity.genderpref, pref);
          break;
        case R.id.gender_pref_male:
          pref = Gender.MALE;
          GenderPrefHelper.setGenderText(activity.genderpref, pref);
          break;
        case R.id.gender_pref_anyone:
          pref = Gender.ANYONE;
          GenderPrefHelper.setGenderText(activity.genderpref, pref);
          break;
      }
      // Saved as the ordinal, so reordering the Gender constants would change what already-saved
      // values mean.
      activity.preferences.edit().putInt("PREF_GENDER_PREFERENCE", pref.ordinal()).apply();
      activity.getPresenter().showEntry(pref);
    } else {
      String message = activity.getString(R.string.coming_soon);

      Toast
          .makeText(activity, message, Toast.LENGTH_SHORT)
          .show();
    }

    // Returns true on both paths, so the menu click is always reported as handled.
    return true;
  }
}
