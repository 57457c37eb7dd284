/*
 * Search result reduced to a single flag telling whether a match exists.
 */
package com.zaltevia.entity;

public class TSearchResult {
	public boolean exists;
}
