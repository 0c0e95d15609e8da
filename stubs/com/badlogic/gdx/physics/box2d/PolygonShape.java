/* Stand-in for libgdx's old Box2D PolygonShape (no registry serves that API): hands on to JBox2D. */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

public class PolygonShape extends Shape {
	public PolygonShape() {
		super(new org.jbox2d.collision.shapes.PolygonShape());
	}

	public void setAsBox(float hx, float hy) {
		((org.jbox2d.collision.shapes.PolygonShape) m_shape).setAsBox(hx, hy);
	}

	/** The vertices in counter-clockwise order. */
	public void set(Vector2[] vertices) {
		Vec2[] v = new Vec2[vertices.length];
		for (int i = 0; i < v.length; i++)
			v[i] = new Vec2(vertices[i].x, vertices[i].y);
		((org.jbox2d.collision.shapes.PolygonShape) m_shape).set(v, v.length);
	}
}
