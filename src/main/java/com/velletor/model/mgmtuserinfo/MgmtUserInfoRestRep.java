/*
 * Management user body and reply, bound to mgmt_user_info, with its admin and monitor flags.
 */
package com.velletor.model.mgmtuserinfo;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "mgmt_user_info")
public class MgmtUserInfoRestRep {
	public String userId, namespace;
	public boolean isSystemAdmin, isSystemMonitor;
}
