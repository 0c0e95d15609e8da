/* Stand-in for libgdx's old Box2D MouseJoint (no registry serves that API): hands on to JBox2D. */
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Joint;

import org.jbox2d.common.Vec2;

public class MouseJoint extends Joint {
	public MouseJoint(org.jbox2d.dynamics.joints.MouseJoint joint) {
		super(joint);
	}

	public void setTarget(Vector2 target) {
		((org.jbox2d.dynamics.joints.MouseJoint) m_joint).setTarget(new Vec2(target.x, target.y));
	}
}
