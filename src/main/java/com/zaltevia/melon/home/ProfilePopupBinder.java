/*
 * Fills a profile popup fragment's views from a stored user profile and builds the rounded-corner
 * transformation for its card. Both methods live on the static Companion instance, so callers
 * write ProfilePopupBinder.Companion.bindProfile(...). Each method checks its arguments and throws
 * at once on null.
 */
package com.zaltevia.melon.home;

import android.widget.TextView;

import com.zaltevia.melon.utils.GenderPrefHelper;

import app.db.UserProfile;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import kotlin.jvm.internal.Intrinsics;

public final class ProfilePopupBinder {
   public static final Companion2 Companion = new Companion2(null);

   public static final class Companion2 {
      private Companion2() {
      }

      public Companion2(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }

      public final void bindProfile(ProfilePopupFragment profileFragment, UserProfile user) {
         Intrinsics.checkParameterIsNotNull(profileFragment, "profileFragment");
         Intrinsics.checkParameterIsNotNull(user, "user");
         TextView likesCount = profileFragment.likesCount;
         // Throws if the view field has not been bound yet, so call this only after the fragment's
         // views exist.
         Intrinsics.checkExpressionValueIsNotNull(likesCount, "profileFragment.likesCount");
         // The likes count view gets the user's age as digits, for example 27 becomes "27".
         likesCount.setText(String.valueOf(user.getAge()));
         GenderPrefHelper.bindAge(profileFragment.ageView, user.getBirthday());
         GenderPrefHelper.setGenderText(profileFragment.genderView, user.getGenderValue());
         TextView aboutView = profileFragment.aboutView;
         Intrinsics.checkExpressionValueIsNotNull(aboutView, "profileFragment.aboutView");
         // The about view is filled from getDisplayName and the location view from getEmail.
         aboutView.setText(user.getDisplayName());
         TextView locationView = profileFragment.locationView;
         Intrinsics.checkExpressionValueIsNotNull(locationView, "profileFragment.locationView");
         locationView.setText(user.getEmail());
      }

      public final RoundedCornersTransformation createCornerBackground(ProfilePopupFragment profileFragment) {
         Intrinsics.checkParameterIsNotNull(profileFragment, "profileFragment");
         // Uses the fragment's radius with zero margin and rounds only the top corners.
         return new RoundedCornersTransformation(profileFragment.cornerRadius, 0, RoundedCornersTransformation.CornerType.TOP);
      }
   }
}
