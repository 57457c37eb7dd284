/*
 * Plain catalog record with a name, a description and an integer sort order.
 */
package app.catalog;

public class Item {
	public String name;
	public String description;
	public int sortOrder;
}
