/*
 * Body for creating a bucket, bound by JAXB to the object_bucket_create element.
 */
package com.velletor.model.bucket;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "object_bucket_create")
public class ObjectBucketParam {
	public String name, namespace, replicationGroup, retentionPolicy, vPoolId;
	public boolean filesystemEnabled, encryptionEnabled;
}
