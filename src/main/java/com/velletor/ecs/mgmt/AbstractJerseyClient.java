/*
 * Sends MgmtRequest objects through a JAX-RS Client. executeRequest chooses a body and content
 * type, then calls buildRequest. buildRequest resolves the target URI through the shared config
 * and copies every request header onto the invocation. executeAndClose runs a request and closes
 * the response before handing it back.
 */
package com.velletor.ecs.mgmt;

import com.velletor.ecs.mgmt.util.RestUtil;

import java.net.URI;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.Invocation;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

public class AbstractJerseyClient {
    protected MgmtClientConfig config;

    public AbstractJerseyClient(MgmtClientConfig config) {
        this.config = config;
    }

    /**
     * The response is closed before it is returned, so callers can read its status and headers but
     * can no longer read its body.
     */
    protected Response executeAndClose(Client client, MgmtRequest request) {
        Response response = executeRequest(client, request);
        response.close();
        return response;
    }

    protected Response executeRequest(Client client, MgmtRequest request) {
        Response response = null;

        // Methods that need a body default to an empty byte array sent as octet-stream. An
        // EntityRequest overrides each of these with its non-null values, while any other request
        // can only change the type, taken from its first Content-Type header.
        if (request.getMethod().isRequiresEntity()) {
            // look up entity and content type
            String contentType = MediaType.APPLICATION_OCTET_STREAM;
            Object entityObj = new byte[0];
            if (request instanceof EntityRequest) {
                EntityRequest entityRequest = (EntityRequest) request;
                if (entityRequest.getContentType() != null) {
                    contentType = entityRequest.getContentType();
                }
                if (entityRequest.getEntity() != null) {
                    entityObj = entityRequest.getEntity();
                }
            } else {
                String headerContentType = RestUtil.getFirstAsString(request.getHeaders(), "Content-Type");
                if (headerContentType != null) {
                    contentType = headerContentType;
                }
            }

            Invocation.Builder builder = buildRequest(client, request, contentType);


            // MediaType.valueOf throws IllegalArgumentException if the chosen content type string
            // cannot be parsed.
            Entity<?> entity = Entity.entity(entityObj, MediaType.valueOf(contentType));
            response = builder.method(request.getMethod().toString(), entity, Response.class);

        } else {
            // Methods without a body are sent with no entity and with XML as the accepted media
            // type.
            response = buildRequest(client, request, MediaType.APPLICATION_XML).method(request.getMethod().toString(), Response.class);
        }

        return response;
    }

    protected Invocation.Builder buildRequest(Client client, MgmtRequest request, String contentType) {
        URI uri = config.resolvePath(request.getPath(), request.getRawQueryString());
        WebTarget resource = client.target(uri);

        // The media type passed here goes to request(), which sets the accepted response types of
        // the invocation.
        Invocation.Builder builder = resource.request(contentType);

        // add headers
        for (String name : request.getHeaders().keySet()) {
            for (Object value : request.getHeaders().get(name)) {
                builder = builder.header(name, value);
            }
        }

        return builder;
    }

}
