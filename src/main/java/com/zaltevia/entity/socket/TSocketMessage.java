/*
 * Generic socket envelope pairing a type string with a payload of type T.
 */
package com.zaltevia.entity.socket;

public class TSocketMessage<T> {
	public String type;

	public T data;

}
