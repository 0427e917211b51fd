/*
 * Reply that carries a single user secret key, bound to the user_secret_key element.
 */
package com.velletor.model.user;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "user_secret_key")
public class SecretKeyInfoRep {
	public String secretKey;
}
