/*
 * Batch reply carrying raw Gson JsonElement updates, latest version strings, return code, init
 * timestamp and token.
 */
package com.zaltevia.entity.socket;

import com.google.gson.JsonElement;

import java.util.Date;
import java.util.List;

public class TBatch {
	public String latestIos;
	public String latestAndroid;
	public int returnCode;
	public Date initTs;

	public List<JsonElement> updates;

	public String token;

}
