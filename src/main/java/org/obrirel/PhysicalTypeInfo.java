/*
 * Holds one material's friction, density and restitution under its PT key.
 */
package org.obrirel;

public class PhysicalTypeInfo{
	public PT m_physicalType;

	public float m_rFriction;
	public float m_rDensity;
	public float m_rRestitution;
	
	/**
	 * The arguments come in the order friction, restitution, density, which differs from the field
	 * order.
	 */
	public void setPhysicalTypeInfo(PT phType,
			float    friction,
			float    restitution,
			float    density)
	{
		m_physicalType = phType;
		m_rFriction = friction;
		m_rDensity = density;
		m_rRestitution = restitution;
	}
}
