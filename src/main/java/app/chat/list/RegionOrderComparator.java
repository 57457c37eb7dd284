/*
 * Orders catalog items by ascending sortOrder; for example, 2 comes before 5 because 2 - 5 is
 * negative. buildRegionList uses it to sort the archived items.
 */
package app.chat.list;

import app.catalog.Item;

import java.util.Comparator;

class RegionOrderComparator implements Comparator<Item> {
	final RegionPreferencesPresenter presenter;

	RegionOrderComparator(RegionPreferencesPresenter presenter) {
		this.presenter = presenter;
	}

	@Override public int compare(Item group1, Item group2) {
		return group1.sortOrder - group2.sortOrder;
	}
}
