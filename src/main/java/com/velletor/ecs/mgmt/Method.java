/*
 * HTTP verbs used by the management client; only POST is treated as needing a request body.
 */
package com.velletor.ecs.mgmt;

public enum Method {
	GET, POST;

	public boolean isRequiresEntity() {
		return this == POST;
	}
}
