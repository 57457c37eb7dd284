package com.zaltevia.melon.home;

import android.widget.TextView;

import com.zaltevia.melon.utils.GenderPrefHelper;

import app.core.domain.entity.User;

import h.a.a.a.d_2;

import i.c.a.b_2;

public final class ProfilePopupBinder {
   public static final Companion2 Companion = new Companion2(null);

   public static final class Companion2 {
      private Companion2() {
      }

      public Companion2(i.c.a.a_2 marker) {
         this();
      }

      /**
       * Both arguments must be non-null. Each text view is also checked for null before its text
       * is set, so an unbound view throws here.
       */
      public final void bindProfile(ProfilePopupFragment profileFragment, User user) {
         b_2.b(profileFragment, "profileFragment");
         b_2.b(user, "user");
         TextView likesCount = profileFragment.likesCount;
         b_2.a(likesCount, "profileFragment.likesCount");
         likesCount.setText(String.valueOf(user.getAge()));
         GenderPrefHelper.bindValue(profileFragment.ageView, user.getBirthday());
         GenderPrefHelper.bindValue(profileFragment.genderView, user.getGenderValue());
         TextView aboutView = profileFragment.aboutView;
         b_2.a(aboutView, "profileFragment.aboutView");
         aboutView.setText(user.getDisplayName());
         TextView locationView = profileFragment.locationView;
         b_2.a(locationView, "profileFragment.locationView");
         locationView.setText(user.getEmail());
      }

      /**
       * Builds a background rounded by the fragment's cornerRadius, with the TOP option.
       */
      public final d_2 createCornerBackground(ProfilePopupFragment profileFragment) {
         b_2.b(profileFragment, "profileFragment");
         return new d_2(profileFragment.cornerRadius, 0, d_2.a_2.TOP);
      }
   }
}
