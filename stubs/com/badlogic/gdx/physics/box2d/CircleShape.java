/* Stand-in for libgdx's old Box2D CircleShape (no registry serves that API): hands on to JBox2D. */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class CircleShape extends Shape {
	public CircleShape() {
		super(new org.jbox2d.collision.shapes.CircleShape());
	}

	public void setRadius(float radius) {
		m_shape.m_radius = radius;
	}

	public void setPosition(Vector2 position) {
		((org.jbox2d.collision.shapes.CircleShape) m_shape).m_p.set(position.x, position.y);
	}
}
