/*
 * Holds a single integer count of tokens, zero when not set.
 */
package com.zaltevia.entity;

public class TToken {

	public int tokenCount;

}
