/*
 * Bucket reply, read from the object_bucket element with its name and namespace.
 */
package com.velletor.model.bucket;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "object_bucket")
public class ObjectBucketRestRep {
	public String name, namespace;
}
