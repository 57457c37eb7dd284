/*
 * Holds the queue id returned when entering a queue.
 */
package com.zaltevia.entity.chat;

public class TEnqueue {
	public String queueId;

}
