/*
 * Gson model for a JSON object with integer min and max fields.
 */
package app.invite.ui;

import com.google.gson.annotations.SerializedName;

public class AgeRange {
    @SerializedName("min")
    public int min;
    @SerializedName("max")
    public int max;

}
