/* Stand-in for libgdx's old Box2D EdgeShape (no registry serves that API): hands on to JBox2D. */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

public class EdgeShape extends Shape {
	public EdgeShape() {
		super(new org.jbox2d.collision.shapes.EdgeShape());
	}

	public void set(Vector2 v1, Vector2 v2) {
		((org.jbox2d.collision.shapes.EdgeShape) m_shape).set(new Vec2(v1.x, v1.y), new Vec2(v2.x, v2.y));
	}
}
