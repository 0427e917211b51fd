/*
 * List of data service vpools, returned by the replication group lookup.
 */
package com.velletor.model.vpool;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "data_service_vpools")
public class DataServiceVpoolListResponse {
	public List<DataServiceVpoolRestRep> vpools;
}
