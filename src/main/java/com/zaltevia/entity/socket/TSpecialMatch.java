/*
 * Special match message with an integer value, text and a tappable string.
 */
package com.zaltevia.entity.socket;

public class TSpecialMatch {

	public int value;

	public String text;

	public String tappable;

}
