/*
 * Gender choices, stored in UserProfile by constant name, with ANYONE as the non-specific option.
 */
package app.db;

public enum Gender {
	MALE, FEMALE, ANYONE
}
