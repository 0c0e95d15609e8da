/*
 * Physical material kinds, used as keys in PhysicalTypeMgr's property map.
 */
package org.obrirel;

enum PT{
	PT_WOODBALL,
	PT_WOOD,
	PT_STATIC_WOOD
}
