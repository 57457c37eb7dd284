/*
 * Groups catalog items into three separate lists, each null until assigned.
 */
package app.catalog;

import java.util.List;

public class ItemGroups {
	public List<Item> primaryItems;
	public List<Item> secondaryItems;
	public List<Item> archivedItems;
}
