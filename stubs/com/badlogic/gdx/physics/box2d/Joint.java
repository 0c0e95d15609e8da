/* Stand-in for libgdx's old Box2D Joint (no registry serves that API): holds a JBox2D joint. */
package com.badlogic.gdx.physics.box2d;

public abstract class Joint {
	protected final org.jbox2d.dynamics.joints.Joint m_joint;

	protected Joint(org.jbox2d.dynamics.joints.Joint joint) {
		m_joint = joint;
	}
}
