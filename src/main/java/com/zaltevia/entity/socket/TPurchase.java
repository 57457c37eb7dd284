/*
 * Carries one integer value for a purchase message.
 */
package com.zaltevia.entity.socket;

public class TPurchase {

	public int value;

}
