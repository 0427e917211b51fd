/*
 * Body for deactivating an object user in a namespace, bound to user_delete_param.
 */
package com.velletor.model.user;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "user_delete_param")
public class UserDeleteParam {
	public String user, namespace;
}
