/* Stand-in for libgdx's old Box2D Fixture (no registry serves that API): hands on to JBox2D. */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

public class Fixture {
	final org.jbox2d.dynamics.Fixture m_fixture;
	private final Body m_body;

	Fixture(org.jbox2d.dynamics.Fixture fixture, Body body) {
		m_fixture = fixture;
		m_body = body;
		fixture.setUserData(this);
	}

	public Body getBody() {
		return m_body;
	}

	public boolean testPoint(Vector2 p) {
		return m_fixture.testPoint(new Vec2(p.x, p.y));
	}
}
