/*
 * At construction, builds a map from each of the three PT kinds to its friction, restitution and
 * density values.
 */
package org.obrirel;

import java.util.HashMap;

public class PhysicalTypeMgr{
	/**
	 * Filled by makePhysicsInfo; calling it again replaces each entry with a fresh object.
	 */
	public HashMap<PT, PhysicalTypeInfo> m_physicalInfoArray = new HashMap<PT, PhysicalTypeInfo>();
	
	public PhysicalTypeMgr(){
		makePhysicsInfo();
	}
	
	public void makePhysicsInfo(){
		PhysicalTypeInfo typeInfo = new PhysicalTypeInfo();
		typeInfo.setPhysicalTypeInfo(PT.PT_WOOD,
				1.0f,	//friction
				0.f,	//restitution
				3.0f	//density
				);
		m_physicalInfoArray.put(PT.PT_WOOD, typeInfo);
		
		// A new object is made for each put, because reusing typeInfo would make all the keys
		// share one instance.
		typeInfo = new PhysicalTypeInfo();
		typeInfo.setPhysicalTypeInfo(PT.PT_WOODBALL,
				0.5f,	//friction
				0.f,	//restitution
				3.0f	//density
				);
		m_physicalInfoArray.put(PT.PT_WOODBALL, typeInfo);
		
		typeInfo = new PhysicalTypeInfo();
		typeInfo.setPhysicalTypeInfo(PT.PT_STATIC_WOOD,
				0.8f,	//friction
				0.f,	//restitution
				0.5f	//density
				);
		m_physicalInfoArray.put(PT.PT_STATIC_WOOD, typeInfo);
	}
}
