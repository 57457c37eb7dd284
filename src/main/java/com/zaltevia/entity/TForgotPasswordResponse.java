/*
 * Password reset reply carrying the email address and a reset link.
 */
package com.zaltevia.entity;

public class TForgotPasswordResponse {

	public String email;

	public String resetLink;

}
