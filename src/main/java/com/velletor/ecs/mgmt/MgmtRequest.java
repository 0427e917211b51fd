/*
 * Immutable description of one management call (verb, path, raw query and optional body), plus a
 * mutable header map that callers fill in before the request is sent. The content type reports XML
 * only when there is a body, which matches the JAXB-annotated models sent as entities.
 */
package com.velletor.ecs.mgmt;

import java.util.List;
import java.util.Map;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedHashMap;

public class MgmtRequest implements EntityRequest {
	private final Method method;
	private final String path;
	private final String rawQueryString;
	private final Object entity;
	/**
	 * A mutable multi-valued map; login puts Authorization here and executeRequest puts the token
	 * header here, so both are added after construction.
	 */
	private final Map<String, List<Object>> headers = new MultivaluedHashMap<>();

	public MgmtRequest(Method method, String path, String rawQueryString, Object entity) {
		this.method = method;
		this.path = path;
		this.rawQueryString = rawQueryString;
		this.entity = entity;
	}

	public Method getMethod() {
		return method;
	}

	public String getPath() {
		return path;
	}

	public String getRawQueryString() {
		return rawQueryString;
	}

	public Map<String, List<Object>> getHeaders() {
		return headers;
	}

	public Object getEntity() {
		return entity;
	}

	public String getContentType() {
		// Null when there is no body, as with GET calls or body-less POSTs such as the deactivate
		// calls.
		return entity == null ? null : MediaType.APPLICATION_XML;
	}

	public Long getContentLength() {
		return null;
	}

	public boolean isChunkable() {
		return false;
	}
}
