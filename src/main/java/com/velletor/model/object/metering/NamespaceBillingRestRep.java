/*
 * Namespace billing totals, with the size expressed in the unit named by totalSizeUnit.
 */
package com.velletor.model.object.metering;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "namespace_billing_info")
public class NamespaceBillingRestRep {
	public String namespace, totalSizeUnit;
	public long totalSize;
}
