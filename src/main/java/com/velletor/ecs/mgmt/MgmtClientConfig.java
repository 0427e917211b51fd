/*
 * Holds the connection settings (endpoint plus login credentials) and builds full request URIs
 * from a path and a raw query.
 */
package com.velletor.ecs.mgmt;

import java.net.URI;

public record MgmtClientConfig(URI endpoint, String username, String password) {
	public URI resolvePath(String path, String rawQuery) {
		return URI.create(endpoint + path + (rawQuery == null ? "" : "?" + rawQuery));
	}
}
