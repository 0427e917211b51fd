/*
 * Retention class bound to the retention_class element: a name and a period.
 */
package com.velletor.model.retention;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "retention_class")
public class RetentionClassInfoRep {
	public String name;
	public long period;
}
