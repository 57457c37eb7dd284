/*
 * Carries one integer value for a likes message.
 */
package com.zaltevia.entity.socket;

public class TLikesMessage {

	public int value;

}
