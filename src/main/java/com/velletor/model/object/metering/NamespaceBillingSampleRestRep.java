/*
 * Namespace billing totals for the time window between startTime and endTime.
 */
package com.velletor.model.object.metering;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "namespace_billing_sample")
public class NamespaceBillingSampleRestRep extends NamespaceBillingRestRep {
	public String startTime, endTime;
}
