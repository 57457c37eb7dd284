/*
 * Holds only a numeric return code for replies that carry no other data.
 */
package com.zaltevia.entity;

public class GenericResponse {
	public int returnCode;
}
