/*
 * Region with display name, group id and region code.
 */
package com.zaltevia.entity.iab;

public class TRegion {

	public String regionName;

	public int regionGroupId;

	public String regionCode;

}
