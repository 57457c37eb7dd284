/*
 * Plain key and value string pair with public fields and no validation.
 */
package app.catalog;

public class NamedValue {
	public String key;
	public String value;
}
