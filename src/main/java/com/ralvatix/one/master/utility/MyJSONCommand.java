/*
 * Builds a JSON command whose sender is HomeScreen's current portal user id and whose recipients,
 * type and text come from the constructor; a JSONException is only printed.
 */
package com.ralvatix.one.master.utility;

import com.ralvatix.one.master.teacher.HomeScreen;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJSONCommand extends JSONObject {

	public MyJSONCommand(int to, int commandType, String command, String toId,
			String toList) {
		super();
		try {
			put("from", HomeScreen.portalUserId);
			put("to", to);
			put("commandType", commandType);
			put("command", command);
			put("toList", toList);
			put("toId", toId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
