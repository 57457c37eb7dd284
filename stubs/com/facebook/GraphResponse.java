/*
 * Stand-in for the Facebook SDK's com.facebook.GraphResponse (plain sign-in stand-in, see
 * FacebookSdk).
 */
package com.facebook;

import org.json.JSONObject;

/** The answer to a Graph request: an object, or an error. */
public class GraphResponse {

    private final JSONObject graphObject;
    private final FacebookRequestError error;

    GraphResponse(JSONObject graphObject, FacebookRequestError error) {
        this.graphObject = graphObject;
        this.error = error;
    }

    public JSONObject getJSONObject() {
        return graphObject;
    }

    public FacebookRequestError getError() {
        return error;
    }

    @Override
    public String toString() {
        return "{Response: " + (error != null ? error : graphObject) + "}";
    }
}
