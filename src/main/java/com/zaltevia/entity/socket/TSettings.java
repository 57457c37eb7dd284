/*
 * A single setting name paired with its string value.
 */
package com.zaltevia.entity.socket;

public class TSettings {

	public String setting;

	public String value;

}
