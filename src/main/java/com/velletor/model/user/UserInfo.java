/*
 * Reply describing the logged-in user, read from the user element.
 */
package com.velletor.model.user;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "user")
public class UserInfo {
	public String commonName;
}
