/*
 * A name and value pair bound by JAXB to the tag element.
 */
package com.velletor.model.user;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "tag")
public class UserTagParam {
	public String name, value;
}
