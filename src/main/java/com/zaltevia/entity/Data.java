/*
 * Generic envelope pairing a type string with a payload of type T.
 */
package com.zaltevia.entity;

public class Data<T> {
	public String type;

	public T data;

}
