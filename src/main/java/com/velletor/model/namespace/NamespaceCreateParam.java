/*
 * Body for creating a namespace, bound by JAXB to the namespace_create element.
 */
package com.velletor.model.namespace;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "namespace_create")
public class NamespaceCreateParam {
	public String namespace, defaultDataServicesVpool, id;
}
