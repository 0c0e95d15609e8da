package org.obrirel;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;

/**
 * Finds the piece under a touch: keeps in m_fixture the first fixture of a dynamic body that
 * contains the point, and stops the query there.
 */
public class MyQueryCallback implements QueryCallback {
	Vector2 m_point;
	public Fixture m_fixture = null;
	
	public MyQueryCallback(Vector2 point) {
		m_point = point;
	}
	
	public boolean reportFixture(Fixture fixture) {
		if (fixture.getBody().getType() == BodyDef.BodyType.DynamicBody && fixture.testPoint(m_point)) {
			m_fixture = fixture;
			return false;
		}
		return true;
	}
}
