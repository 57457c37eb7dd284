/*
 * Holds a single string naming the next cursor position.
 */
package com.zaltevia.entity;

public class TCursor {
	public String next;
}
