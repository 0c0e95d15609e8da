/* Stand-in for libgdx's old Box2D Body (no registry serves that API): hands on to a JBox2D Body. */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class Body {
	final org.jbox2d.dynamics.Body m_body;
	private final ArrayList<Fixture> m_fixtures = new ArrayList<Fixture>();
	private Object m_userData;

	Body(org.jbox2d.dynamics.Body body) {
		m_body = body;
	}

	public Fixture createFixture(FixtureDef def) {
		org.jbox2d.dynamics.FixtureDef fd = new org.jbox2d.dynamics.FixtureDef();
		fd.shape = def.shape.m_shape;
		fd.density = def.density;
		fd.friction = def.friction;
		fd.restitution = def.restitution;
		fd.isSensor = def.isSensor;
		Fixture fixture = new Fixture(m_body.createFixture(fd), this);
		m_fixtures.add(fixture);
		return fixture;
	}

	public ArrayList<Fixture> getFixtureList() {
		return m_fixtures;
	}

	public Object getUserData() {
		return m_userData;
	}

	public void setUserData(Object userData) {
		m_userData = userData;
	}

	/**
	 * Builds a new Vector2 on each call, unlike libgdx, whose Body returns one reused vector that
	 * later steps overwrite.
	 */
	public Vector2 getPosition() {
		return new Vector2(m_body.getPosition().x, m_body.getPosition().y);
	}

	public float getAngle() {
		return m_body.getAngle();
	}

	public float getMass() {
		return m_body.getMass();
	}

	public BodyDef.BodyType getType() {
		return BodyDef.BodyType.values()[m_body.getType().ordinal()];
	}

	public void setActive(boolean active) {
		m_body.setActive(active);
	}

	public boolean isActive() {
		return m_body.isActive();
	}

	public void setAwake(boolean awake) {
		m_body.setAwake(awake);
	}
}
