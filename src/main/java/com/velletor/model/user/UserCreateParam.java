/*
 * Body for creating an object user in a namespace, bound to user_create_param.
 */
package com.velletor.model.user;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "user_create_param")
public class UserCreateParam {
	public String user, namespace;
}
