/*
 * A single data service vpool, with its id and name.
 */
package com.velletor.model.vpool;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "data_service_vpool")
public class DataServiceVpoolRestRep {
	public String id, name;
}
