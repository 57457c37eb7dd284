/*
 * Session start request whose client defaults to "android"; type is a free string, and the two
 * constants supply its lazy-init values.
 */
package com.zaltevia.entity;

import java.util.Date;

public class SessionInit {
	public static final String TYPE_LAZY_INIT = "lazy_init";
	public static final String TYPE_LAZY_INIT_V3 = "lazy_init_v3";

	public String session;
	public String userToken;

	public Date ts;
	public String deviceId;

	public String client = "android";
	public String type;
	public boolean likesEnabled;
	public boolean getAllChats;
	
	public boolean purchaseEnabled;
}
