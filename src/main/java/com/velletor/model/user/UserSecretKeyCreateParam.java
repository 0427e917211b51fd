/*
 * Body for creating a user secret key, with the namespace and the expiry time for the existing
 * key.
 */
package com.velletor.model.user;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "user_secret_key_create")
public class UserSecretKeyCreateParam {
	public String namespace, existingKeyExpiryTimeMins;
}
