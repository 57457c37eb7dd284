/*
 * Network name paired with an integer verified value.
 */
package com.zaltevia.entity.socket;

public class TNetwork {

    public String network;

	public int verified;

}
