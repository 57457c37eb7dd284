/*
 * Carries an error message together with a numeric return code.
 */
package com.zaltevia.entity;

public class ApiError {
	public int returnCode;

	public String error;

}
