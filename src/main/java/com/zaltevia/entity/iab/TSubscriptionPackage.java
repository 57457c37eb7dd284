/*
 * Holds weekly and monthly subscription identifier strings for the geofilter.
 */
package com.zaltevia.entity.iab;

public class TSubscriptionPackage {

	public String androidGeofilterWeeklySubscriptionIdentifier;
	public String androidGeofilterMonthlySubscriptionIdentifier;

}
