/*
 * Keeps the current profile in memory and derives two values from it: a one-letter gender code
 * ("m", "f", or null for other genders or no profile) and an age, which is 0 when no birth date is
 * known.
 */
package app.chat2;

import app.db.Gender;
import app.ui.UserProfile;
import app.util.DateUtils2;

public class UserProfileHolder {

  private UserProfile profile;

  public void setProfile(UserProfile model) {
    this.profile = model;
  }

  public String getGenderCode() {
    if (profile == null) return null;
    if (profile.gender == Gender.MALE) return "m";
    if (profile.gender == Gender.FEMALE) return "f";
    return null;
  }

  public UserProfile getProfile() {
    return profile;
  }

  public int getAge() {
    if (profile == null || profile.birthDate == null) return 0;
    return DateUtils2.getAge(profile.birthDate);
  }
}
