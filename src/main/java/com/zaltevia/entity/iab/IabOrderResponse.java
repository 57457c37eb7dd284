/*
 * Reply to an order with purchase id, return code and token.
 */
package com.zaltevia.entity.iab;

public class IabOrderResponse {

	public String purchaseId;

	public int returnCode;

	public String token;
}
