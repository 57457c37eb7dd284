/*
 * Email address together with a flag saying whether it is validated.
 */
package com.zaltevia.entity.socket;

public class TEmail {

	public String email;
	
	public boolean isValidated;

}
