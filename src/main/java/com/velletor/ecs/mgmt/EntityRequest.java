/*
 * Exposes a request body, its content type, length and chunkability.
 */
package com.velletor.ecs.mgmt;

public interface EntityRequest {
    public Object getEntity();

    public String getContentType();

    public Long getContentLength();

    public boolean isChunkable();

}
