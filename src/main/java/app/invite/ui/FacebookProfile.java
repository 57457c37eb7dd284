/*
 * Gson model of a profile response with email, name, gender, a wrapped picture and an age range.
 */
package app.invite.ui;

import com.google.gson.annotations.SerializedName;
import com.zaltevia.entity.Data;

public class FacebookProfile {

    @SerializedName("email")
    public String email;

    @SerializedName("name")
    public String name;

    @SerializedName("gender")
    public String gender;

    @SerializedName("picture")
    public Data<Picture> picture;

    @SerializedName("age_range")
    public AgeRange ageRange;

    /**
     * Null stays null; male in any letter case gives M, and every other value gives F.
     */
    public String getGenderCode() {
        if(gender == null)
            return null;
        return gender.equalsIgnoreCase("male") ? "M":"F";
    }
}
