/*
 * Subscription status flag with an expiration date held as a long.
 */
package com.zaltevia.entity.socket;

public class TSubscription {
	public long expirationDate;

	public boolean status;

}
