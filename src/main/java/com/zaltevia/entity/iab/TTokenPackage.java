/*
 * Token package pairing a key string with a token count.
 */
package com.zaltevia.entity.iab;

public class TTokenPackage {

	public String key;

	public int tokens;

}
