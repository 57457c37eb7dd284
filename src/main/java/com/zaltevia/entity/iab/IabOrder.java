/*
 * Purchase order details, every one kept as a string, including purchase time and state.
 */
package com.zaltevia.entity.iab;

public class IabOrder {


	public String orderId;
	public String packageName;
	public String productId;
	public String purchaseTime;
	public String purchaseState;
	public String purchaseToken;

	public String developerPayload;

}
