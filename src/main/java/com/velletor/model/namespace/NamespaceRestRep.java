/*
 * Namespace reply bound to the namespace element, with its id, name and default vpool.
 */
package com.velletor.model.namespace;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "namespace")
public class NamespaceRestRep {
	public String id, name, defaultDataServicesVpool;
}
