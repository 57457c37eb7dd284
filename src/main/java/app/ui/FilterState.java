/*
 * Mutable UI state for a filter, holding visibility, selection and text. It starts hidden,
 * unselected and with empty text, and the setters apply no checks.
 */
package app.ui;

public class FilterState {

	private boolean visible = false;
	private boolean selected = false;
	private String text = "";

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	public boolean isVisible() {
		return visible;
	}

	public String getText() {
		return text;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setText(String text) {
		this.text = text;
	}

}
