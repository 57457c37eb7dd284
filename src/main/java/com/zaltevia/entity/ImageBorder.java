package com.zaltevia.entity;

/**
 * Entity to keep image information related to border
 */
public class ImageBorder {

	/**
	 * color of border around image
	 */
	private int borderColor;

	/**
	 * thickness of border around image
	 */
	private int borderWidth;

	/**
	 * Both values are set only here; the class has no setters.
	 */
	public ImageBorder(int color, int width) {
		borderColor = color;
		borderWidth = width;
	}

}
