/*
 * Wraps a list of setting name and value pairs.
 */
package com.zaltevia.entity.socket;

import java.util.List;

public class TSettingsMessage {

	public List<TSettings> settings;

}
