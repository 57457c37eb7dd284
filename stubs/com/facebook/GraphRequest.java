/*
 * Stand-in for the Facebook SDK's com.facebook.GraphRequest (plain sign-in stand-in, see
 * FacebookSdk). No request leaves the device: the signed-in user's own node ("me" or its id) is
 * answered from StandInAccounts; any other path is refused.
 */
package com.facebook;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/** A read of one Graph node, with the fields asked for in the "fields" parameter. */
public class GraphRequest {

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Callback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, String graphPath, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", callback == null ? null : new Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                callback.onCompleted(response.getJSONObject(), response);
            }
        });
    }

    public static GraphRequest newGraphPathRequest(AccessToken accessToken, String graphPath, Callback callback) {
        return new GraphRequest(accessToken, graphPath, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Answers the request on this thread, hands the answer to the callback and returns it. */
    public GraphResponse executeAndWait() {
        GraphResponse response = answer();
        if (callback != null) {
            callback.onCompleted(response);
        }
        return response;
    }

    private GraphResponse answer() {
        if (accessToken == null) {
            return failure("An active access token must be used to query information about the current user.");
        }
        if (accessToken.isExpired()) {
            return failure("Error validating access token: Session has expired.");
        }
        JSONObject user = StandInAccounts.userFor(accessToken);
        if (user == null) {
            return failure("Invalid OAuth access token.");
        }
        String path = graphPath == null ? "" : graphPath.replaceFirst("^/", "");
        if (!path.equals("me") && !path.equals(accessToken.getUserId())) {
            return failure("Unsupported get request: " + graphPath);
        }
        String fields = parameters.getString("fields", "id,name");
        try {
            JSONObject node = new JSONObject().put("id", user.getString("id"));
            for (String field : fields.split(",")) {
                // A field may carry modifiers, as in picture.type(large) or picture.width(100).
                String name = field.trim().split("[.{(]", 2)[0];
                boolean granted = !name.equals("email") || accessToken.getPermissions().contains("email");
                if (user.has(name) && granted) {
                    node.put(name, user.get(name));
                }
            }
            return new GraphResponse(node, null);
        } catch (JSONException e) {
            return failure(e.getMessage());
        }
    }

    private static GraphResponse failure(String message) {
        return new GraphResponse(null, new FacebookRequestError(message));
    }
}
