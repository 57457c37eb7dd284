/*
 * Minimum and recommended version numbers, both zero until set.
 */
package com.zaltevia.entity.socket;

public class TAndroidVersion {

	public int minimum;

	public int recommended;

}
