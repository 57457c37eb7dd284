/*
 * Gson model holding the url string of a JSON picture object.
 */
package app.invite.ui;

import com.google.gson.annotations.SerializedName;

public class Picture {
    @SerializedName("url")
    public String url;
}
