/*
 * Plain data holder for API, app, device, locale and OS details, with no logic.
 */
package app.dto;

public class SessionInfo {

    public String apiVersion;

    public String appVersion;

    public String deviceId;

    public String locale;

    public String deviceModel;

    public String osVersion;

    public boolean isTablet;
}
