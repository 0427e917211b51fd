/*
 * Reads the first value of a multi-valued header map as text.
 */
package com.velletor.ecs.mgmt.util;

import java.util.List;
import java.util.Map;

public class RestUtil {
	public static String getFirstAsString(Map<String, List<Object>> headers, String name) {
		List<Object> values = headers.get(name);
		// Gives null for an absent or empty list; a null first element becomes the text null
		// through String.valueOf.
		return values == null || values.isEmpty() ? null : String.valueOf(values.get(0));
	}
}
