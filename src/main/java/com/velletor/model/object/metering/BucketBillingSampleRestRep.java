/*
 * Bucket billing sample: the namespace sample fields, including its times and total size, plus the
 * bucket name.
 */
package com.velletor.model.object.metering;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "bucket_billing_sample")
public class BucketBillingSampleRestRep extends NamespaceBillingSampleRestRep {
	public String name;
}
