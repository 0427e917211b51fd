/*
 * Declares the management operations a client offers: session login and logout, namespace and
 * bucket billing queries, and create, read and delete calls for buckets, management users, object
 * users, secret keys and namespaces, plus a replication group listing. Several operations come as
 * overload pairs, one taking individual values and the other a prepared parameter object.
 */
package com.velletor.ecs.mgmt;

import com.velletor.model.bucket.ObjectBucketParam;
import com.velletor.model.bucket.ObjectBucketRestRep;
import com.velletor.model.mgmtuserinfo.MgmtUserInfoRestRep;
import com.velletor.model.namespace.NamespaceCreateParam;
import com.velletor.model.namespace.NamespaceList;
import com.velletor.model.namespace.NamespaceRestRep;
import com.velletor.model.object.metering.BucketBillingSampleRestRep;
import com.velletor.model.object.metering.NamespaceBillingRestRep;
import com.velletor.model.object.metering.NamespaceBillingSampleRestRep;
import com.velletor.model.user.SecretKeyInfoRep;
import com.velletor.model.user.SecretKeyRestRep;
import com.velletor.model.user.UserCreateParam;
import com.velletor.model.user.UserDeleteParam;
import com.velletor.model.user.UserInfo;
import com.velletor.model.user.UserInfoRestRep;
import com.velletor.model.user.UserSecretKeyCreateParam;
import com.velletor.model.vpool.DataServiceVpoolListResponse;

public interface MgmtApi {
	  void login();
	  UserInfo getUserInfo();
	  void logout();
	  /**
	   * This overload adds a deleteKeys flag to the plain logout.
	   */
	  void logout(boolean deleteKeys);
	  NamespaceBillingRestRep getNamespaceBillingInfo(String namespace, String vpool, boolean tenant, SizeUnit unit);
	  /**
	   * The billing sample calls take startTime and endTime as plain strings, so the caller
	   * supplies them already formatted.
	   */
	  NamespaceBillingSampleRestRep getNamespaceBillingSample(String namespaceId, String vpoolName, String startTime, String endTime, boolean tenant, SizeUnit unit);
	  BucketBillingSampleRestRep getBucketBillingSample(String namespace, String bucketName, String vpool, String startTime, String endTime, SizeUnit unit);
	  /**
	   * This form takes the bucket fields one by one, including file-system and encryption flags;
	   * the next overload takes a single ObjectBucketParam instead.
	   */
	  ObjectBucketRestRep createBucket(String ns, String name, String replicationGroup, String retentionPolicy, String vPoolId, boolean isFS, boolean isEncrypted);
	  ObjectBucketRestRep createBucket(ObjectBucketParam bucketCreate);
	  void deleteBucket(String namespace, String bucket);
	  MgmtUserInfoRestRep createManagementUser(String namespace, String user, boolean admin, boolean systemMonitor);
	  void deleteManagementUser(String user);
	  /**
	   * There are three overloads: a user with an expiry time, the same plus a namespace, or a
	   * prepared UserSecretKeyCreateParam. Each returns a SecretKeyInfoRep.
	   */
	  SecretKeyInfoRep createUserSecretKey(String user, String expiryTime);
	  SecretKeyInfoRep createUserSecretKey(String user, String namespace, String expiryTime);
	  SecretKeyInfoRep createUserSecretKey(String user, UserSecretKeyCreateParam userKeyCreateSecret);
	  SecretKeyRestRep getUserSecretKeys(String userId);
	  SecretKeyRestRep getUserSecretKeys(String userId, String namespace);
	  /**
	   * Creating an object user returns a SecretKeyInfoRep rather than a user representation.
	   */
	  SecretKeyInfoRep createObjectUser(String namespace, String user);
	  SecretKeyInfoRep createObjectUser(UserCreateParam userCreateParam);
	  UserInfoRestRep getObjectUserInfo(String user);
	  UserInfoRestRep getObjectUserInfo(String user, String namespace);
	  /**
	   * Deletion takes either a namespace and user name or a prepared UserDeleteParam.
	   */
	  void deleteObjectUser(String namespace, String user);
	  void deleteObjectUser(UserDeleteParam userDeleteParam);
	  NamespaceRestRep createNamespace(String ns, String replicationGroup, String id);
	  NamespaceRestRep createNamespace(NamespaceCreateParam namespaceCreateParam);
	  NamespaceRestRep getNamespace(String namespace);
	  void deleteNamespace(String namespace);
	  NamespaceList getNamespaces();
	  /**
	   * The paged listing takes a page size, a marker string and a namespace, unlike the
	   * no-argument form above.
	   */
	  NamespaceList getNamespaces(int pageSize, String marker, String namespace);
	  DataServiceVpoolListResponse getReplicationGroups();
}
