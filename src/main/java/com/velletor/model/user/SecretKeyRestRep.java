/*
 * Reply that lists a user's two secret key slots, bound to the user_secret_keys element.
 */
package com.velletor.model.user;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "user_secret_keys")
public class SecretKeyRestRep {
	public String secretKey1, secretKey2;
}
