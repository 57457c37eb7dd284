/*
 * Email presence string plus an emailRequired flag that defaults to false.
 */
package com.zaltevia.entity.socket;

public class TEmailPresence {
	public String emailPresent;

	public boolean emailRequired = false;
}
