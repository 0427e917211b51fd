/*
 * Size units for billing queries, sent as the sizeunit value by constant name, such as GB.
 */
package com.velletor.ecs.mgmt;

public enum SizeUnit {
	KB, MB, GB
}
