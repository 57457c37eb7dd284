package app.analytics.model;

import d.c.c.t;
import d.c.c.z;
import d.c.c.a.c_2;

import analytics.service.required.Required;

public class ClientInfo {

    @Required
    @c_2("platform")
    private final String platform = "Android";

    @Required
    @c_2("device_id")
    private final String deviceId;

    @Required
    @c_2("version")
    private final int version;

    @c_2("user_id")
    private final String userId;

    @c_2("buckets")
    private final t buckets;

    @c_2("time_since_start_of_session")
    private final Double timeSinceStart;

    @c_2("session")
    private final z session;

    @c_2("fresh_install")
    private final Boolean freshInstall;

    /**
     * Only deviceId and version are required and supplied by the caller; platform is fixed.
     */
    public ClientInfo(final String deviceId,
                      final int version,
                      final String userId,
                      final t buckets,
                      final Double timeSinceStart,
                      final z session,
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
