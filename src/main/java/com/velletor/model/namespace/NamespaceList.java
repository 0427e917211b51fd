/*
 * One page of namespaces; nextMarker is the marker for the next page and is null on the last.
 */
package com.velletor.model.namespace;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "namespaces")
public class NamespaceList {
	public List<NamespaceRestRep> namespaces;
	public String nextMarker;
}
