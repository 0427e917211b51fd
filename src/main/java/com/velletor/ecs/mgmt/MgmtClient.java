/*
 * Client for a management REST API over XML that keeps a session token between calls. login sends
 * the configured credentials as Basic authentication and stores the token the server returns in a
 * response header. Every later call goes through executeRequest, which adds that token and turns
 * any status of 400 or above into an exception. read picks GET or POST depending on whether there
 * is a body and decodes the reply into a model class, while send ignores the reply. query builds
 * the raw query strings, so login must come before other calls and logout ends the session.
 */
package com.velletor.ecs.mgmt;

import com.velletor.model.bucket.*;
import com.velletor.model.mgmtuserinfo.*;
import com.velletor.model.namespace.*;
import com.velletor.model.object.metering.*;
import com.velletor.model.user.*;
import com.velletor.model.vpool.*;

import static com.velletor.ecs.mgmt.Method.*;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.StringJoiner;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.core.Response;

public class MgmtClient extends AbstractJerseyClient implements MgmtApi {
	/**
	 * A single JAX-RS client instance serves every request this object makes, including login and
	 * logout.
	 */
	private final Client client = ClientBuilder.newClient();
	/**
	 * Null before login and after logout; while it is null, requests go out without the token
	 * header.
	 */
	private String token;

	public MgmtClient(MgmtClientConfig config) {
		super(config);
	}

	public void login() {
		MgmtRequest request = new MgmtRequest(GET, "/login", null, null);
		// The username and password are joined with a colon, encoded as UTF-8 and then
		// Base64-encoded, as Basic authentication requires.
		String credentials = Base64.getEncoder().encodeToString((config.username() + ":" + config.password()).getBytes(StandardCharsets.UTF_8));
		request.getHeaders().put("Authorization", List.of("Basic " + credentials));
		// If the reply has no such header, getHeaderString gives null and later calls are sent
		// without a token.
		token = executeAndClose(client, request).getHeaderString("X-SDS-AUTH-TOKEN");
	}

	public UserInfo getUserInfo() {
		return read("/user/whoami", null, null, UserInfo.class);
	}

	public void logout() {
		logout(false);
	}

	public void logout(boolean deleteKeys) {
		// logout(true) sends force=true. The token is cleared only after send returns, so a
		// rejected logout throws and leaves the token in place.
		send(GET, "/logout", "force=" + deleteKeys, null);
		token = null;
	}

	public NamespaceBillingRestRep getNamespaceBillingInfo(String namespace, String vpool, boolean tenant, SizeUnit unit) {
		// A null value is dropped from the query: unit GB, vpool null and tenant false give
		// sizeunit=GB&tenant=false.
		return read("/object/billing/namespace/" + namespace + "/info", query("sizeunit", unit, "vpool", vpool, "tenant", tenant), null, NamespaceBillingRestRep.class);
	}

	public NamespaceBillingSampleRestRep getNamespaceBillingSample(String namespaceId, String vpoolName, String startTime, String endTime, boolean tenant, SizeUnit unit) {
		return read("/object/billing/namespace/" + namespaceId + "/sample", query("start_time", startTime, "end_time", endTime, "sizeunit", unit, "vpool", vpoolName, "tenant", tenant), null, NamespaceBillingSampleRestRep.class);
	}

	public BucketBillingSampleRestRep getBucketBillingSample(String namespace, String bucketName, String vpool, String startTime, String endTime, SizeUnit unit) {
		return read("/object/billing/buckets/" + namespace + "/" + bucketName + "/sample", query("start_time", startTime, "end_time", endTime, "sizeunit", unit, "vpool", vpool), null, BucketBillingSampleRestRep.class);
	}

	/**
	 * Copies each argument into a create body and delegates, so the two overloads send identical
	 * requests.
	 */
	public ObjectBucketRestRep createBucket(String ns, String name, String replicationGroup, String retentionPolicy, String vPoolId, boolean isFS, boolean isEncrypted) {
		ObjectBucketParam param = new ObjectBucketParam();
		param.namespace = ns;
		param.name = name;
		param.replicationGroup = replicationGroup;
		param.retentionPolicy = retentionPolicy;
		param.vPoolId = vPoolId;
		param.filesystemEnabled = isFS;
		param.encryptionEnabled = isEncrypted;
		return createBucket(param);
	}

	public ObjectBucketRestRep createBucket(ObjectBucketParam bucketCreate) {
		// Because the body is not null, read sends this as a POST.
		return read("/object/bucket", null, bucketCreate, ObjectBucketRestRep.class);
	}

	public void deleteBucket(String namespace, String bucket) {
		// Deletion is a POST to the deactivate path with the namespace in the query and no body.
		send(POST, "/object/bucket/" + bucket + "/deactivate", query("namespace", namespace), null);
	}

	public MgmtUserInfoRestRep createManagementUser(String namespace, String user, boolean admin, boolean systemMonitor) {
		MgmtUserInfoRestRep param = new MgmtUserInfoRestRep();
		param.namespace = namespace;
		param.userId = user;
		param.isSystemAdmin = admin;
		param.isSystemMonitor = systemMonitor;
		return read("/vdc/users", null, param, MgmtUserInfoRestRep.class);
	}

	public void deleteManagementUser(String user) {
		send(POST, "/vdc/users/" + user + "/deactivate", null, null);
	}

	public SecretKeyInfoRep createUserSecretKey(String user, String expiryTime) {
		// Delegates with a null namespace, which leaves that field of the create body unset.
		return createUserSecretKey(user, null, expiryTime);
	}

	public SecretKeyInfoRep createUserSecretKey(String user, String namespace, String expiryTime) {
		UserSecretKeyCreateParam param = new UserSecretKeyCreateParam();
		param.namespace = namespace;
		param.existingKeyExpiryTimeMins = expiryTime;
		return createUserSecretKey(user, param);
	}

	public SecretKeyInfoRep createUserSecretKey(String user, UserSecretKeyCreateParam userKeyCreateSecret) {
		return read("/object/user-secret-keys/" + user, null, userKeyCreateSecret, SecretKeyInfoRep.class);
	}

	public SecretKeyRestRep getUserSecretKeys(String userId) {
		return getUserSecretKeys(userId, null);
	}

	public SecretKeyRestRep getUserSecretKeys(String userId, String namespace) {
		// With userId u1 and namespace n the path is /object/user-secret-keys/u1/n; with a null
		// namespace it stops at /u1.
		return read("/object/user-secret-keys/" + userId + (namespace == null ? "" : "/" + namespace), null, null, SecretKeyRestRep.class);
	}

	public SecretKeyInfoRep createObjectUser(String namespace, String user) {
		UserCreateParam param = new UserCreateParam();
		param.namespace = namespace;
		param.user = user;
		return createObjectUser(param);
	}

	public SecretKeyInfoRep createObjectUser(UserCreateParam userCreateParam) {
		return read("/object/users", null, userCreateParam, SecretKeyInfoRep.class);
	}

	public UserInfoRestRep getObjectUserInfo(String user) {
		return getObjectUserInfo(user, null);
	}

	public UserInfoRestRep getObjectUserInfo(String user, String namespace) {
		// A null namespace makes query return null, so no query string is added.
		return read("/object/users/" + user + "/info", query("namespace", namespace), null, UserInfoRestRep.class);
	}

	public void deleteObjectUser(String namespace, String user) {
		UserDeleteParam param = new UserDeleteParam();
		param.namespace = namespace;
		param.user = user;
		deleteObjectUser(param);
	}

	public void deleteObjectUser(UserDeleteParam userDeleteParam) {
		send(POST, "/object/users/deactivate", null, userDeleteParam);
	}

	public NamespaceRestRep createNamespace(String ns, String replicationGroup, String id) {
		NamespaceCreateParam param = new NamespaceCreateParam();
		param.namespace = ns;
		// The replicationGroup argument is stored as the namespace's default data services vpool.
		param.defaultDataServicesVpool = replicationGroup;
		param.id = id;
		return createNamespace(param);
	}

	public NamespaceRestRep createNamespace(NamespaceCreateParam namespaceCreateParam) {
		return read("/object/namespaces/namespace", null, namespaceCreateParam, NamespaceRestRep.class);
	}

	public NamespaceRestRep getNamespace(String namespace) {
		return read("/object/namespaces/namespace/" + namespace, null, null, NamespaceRestRep.class);
	}

	public void deleteNamespace(String namespace) {
		send(POST, "/object/namespaces/namespace/" + namespace + "/deactivate", null, null);
	}

	public NamespaceList getNamespaces() {
		return read("/object/namespaces", null, null, NamespaceList.class);
	}

	public NamespaceList getNamespaces(int pageSize, String marker, String namespace) {
		// pageSize is boxed and never null, so limit is always sent, while a null marker or name
		// is left out: 1, null, ns gives limit=1&name=ns.
		return read("/object/namespaces", query("limit", pageSize, "marker", marker, "name", namespace), null, NamespaceList.class);
	}

	public DataServiceVpoolListResponse getReplicationGroups() {
		return read("/vdc/data-service/vpools", null, null, DataServiceVpoolListResponse.class);
	}

	// executeAndClose comes here too
	@Override
	protected Response executeRequest(Client client, MgmtRequest request) {
		// The header is written into the request's own map just before sending, which replaces any
		// earlier value under that name.
		if (token != null) {
			request.getHeaders().put("X-SDS-AUTH-TOKEN", List.of(token));
		}
		Response response = super.executeRequest(client, request);
		// Error statuses become a WebApplicationException that carries the response, so read and
		// send only ever see successful replies and callers get the status from the exception.
		if (response.getStatus() >= 400) {
			throw new WebApplicationException(response);
		}
		return response;
	}

	private <T> T read(String path, String query, Object entity, Class<T> type) {
		// A non-null entity selects POST and a null one selects GET; the reply body is decoded
		// into the given type.
		return executeRequest(client, new MgmtRequest(entity == null ? GET : POST, path, query, entity)).readEntity(type);
	}

	private void send(Method method, String path, String query, Object entity) {
		// For calls whose reply body is not needed; the caller picks the verb, since deactivate
		// calls POST with no body.
		executeAndClose(client, new MgmtRequest(method, path, query, entity));
	}

	/**
	 * Arguments alternate name and value, so the array length must be even or the value lookup
	 * runs past the end. Pairs whose value is null are skipped.
	 */
	private static String query(Object... pairs) {
		StringJoiner query = new StringJoiner("&");
		for (int i = 0; i < pairs.length; i += 2) {
			if (pairs[i + 1] != null) {
				query.add(pairs[i] + "=" + pairs[i + 1]);
			}
		}
		// Returns null rather than an empty string, so resolvePath adds no question mark when
		// every value was null.
		return query.length() == 0 ? null : query.toString();
	}
}
