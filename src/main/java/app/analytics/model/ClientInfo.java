/*
 * Describes the sending client for an analytics event, serialized by Gson under the snake_case
 * keys in the annotations. Every value comes from the constructor and cannot change afterwards.
 * Platform is a field initializer rather than a constructor argument.
 */
package app.analytics.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import analytics.service.required.Required;

public class ClientInfo {

    @Required
    @SerializedName("platform")
    private final String platform = "Android";

    @Required
    @SerializedName("device_id")
    private final String deviceId;

    @Required
    @SerializedName("version")
    private final int version;

    /**
     * The optional fields are object or boxed types, so they may be null, and by default Gson
     * leaves null fields out of the output.
     */
    @SerializedName("user_id")
    private final String userId;

    @SerializedName("buckets")
    private final JsonArray buckets;

    @SerializedName("time_since_start_of_session")
    private final Double timeSinceStart;

    @SerializedName("session")
    private final JsonObject session;

    @SerializedName("fresh_install")
    private final Boolean freshInstall;

    public ClientInfo(final String deviceId,
                      final int version,
                      final String userId,
                      final JsonArray buckets,
                      final Double timeSinceStart,
                      final JsonObject session,
                      final Boolean freshInstall) {
        this.deviceId = deviceId;
        this.version = version;
        this.userId = userId;
        this.buckets = buckets;
        this.timeSinceStart = timeSinceStart;
        this.session = session;
        this.freshInstall = freshInstall;
    }
}
