/*
 * Stand-in for libgdx's old Box2D World (no registry serves that API): hands every call on to
 * JBox2D's World. Each JBox2D body and fixture keeps its wrapper as its user data.
 */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;

import java.util.ArrayList;
import java.util.Iterator;

import org.jbox2d.collision.AABB;
import org.jbox2d.common.Vec2;

public class World {
	final org.jbox2d.dynamics.World m_world;

	public World(Vector2 gravity, boolean doSleep) {
		m_world = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
		m_world.setAllowSleep(doSleep);
	}

	public Body createBody(BodyDef def) {
		org.jbox2d.dynamics.BodyDef bd = new org.jbox2d.dynamics.BodyDef();
		bd.type = org.jbox2d.dynamics.BodyType.values()[def.type.ordinal()];
		bd.position.set(def.position.x, def.position.y);
		bd.angle = def.angle;
		Body body = new Body(m_world.createBody(bd));
		body.m_body.setUserData(body);
		return body;
	}

	public void destroyBody(Body body) {
		m_world.destroyBody(body.m_body);
	}

	/** A snapshot, so bodies may be destroyed while it is walked. */
	public Iterator<Body> getBodies() {
		ArrayList<Body> bodies = new ArrayList<Body>();
		for (org.jbox2d.dynamics.Body b = m_world.getBodyList(); b != null; b = b.getNext())
			bodies.add((Body) b.getUserData());
		return bodies.iterator();
	}

	public void step(float timeStep, int velocityIterations, int positionIterations) {
		m_world.step(timeStep, velocityIterations, positionIterations);
	}

	public void QueryAABB(final QueryCallback callback, float lowerX, float lowerY, float upperX, float upperY) {
		m_world.queryAABB(new org.jbox2d.callbacks.QueryCallback() {
			public boolean reportFixture(org.jbox2d.dynamics.Fixture fixture) {
				return callback.reportFixture((Fixture) fixture.getUserData());
			}
		}, new AABB(new Vec2(lowerX, lowerY), new Vec2(upperX, upperY)));
	}

	public Joint createJoint(JointDef def) {
		MouseJointDef md = (MouseJointDef) def;
		org.jbox2d.dynamics.joints.MouseJointDef jd = new org.jbox2d.dynamics.joints.MouseJointDef();
		jd.bodyA = md.bodyA.m_body;
		jd.bodyB = md.bodyB.m_body;
		jd.collideConnected = md.collideConnected;
		jd.target.set(md.target.x, md.target.y);
		jd.maxForce = md.maxForce;
		jd.frequencyHz = md.frequencyHz;
		jd.dampingRatio = md.dampingRatio;
		return new MouseJoint((org.jbox2d.dynamics.joints.MouseJoint) m_world.createJoint(jd));
	}

	public void destroyJoint(Joint joint) {
		m_world.destroyJoint(joint.m_joint);
	}

	/** JBox2D's world holds no native memory: nothing to free. */
	public void dispose() {
	}
}
