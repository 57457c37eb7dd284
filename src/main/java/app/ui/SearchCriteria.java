/*
 * Mutable search filter: gender defaults to ANYONE, item to null and minimum age to zero.
 */
package app.ui;

import app.catalog.Item;
import app.db.Gender;

public class SearchCriteria {
	public Gender gender = Gender.ANYONE;
	public Item item;
	public int minAge;
}
