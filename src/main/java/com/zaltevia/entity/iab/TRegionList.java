/*
 * Regions grouped as locked, open and default; the JSON key "default" is mapped to defaultList
 * because default is a Java keyword.
 */
package com.zaltevia.entity.iab;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TRegionList {
	public List<TRegion> locked;
	public List<TRegion> open;
	@SerializedName("default")
	public List<TRegion> defaultList;
}
