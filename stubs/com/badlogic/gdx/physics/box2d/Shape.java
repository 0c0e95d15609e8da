/* Stand-in for libgdx's old Box2D Shape (no registry serves that API): holds a JBox2D shape. */
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
	final org.jbox2d.collision.shapes.Shape m_shape;

	Shape(org.jbox2d.collision.shapes.Shape shape) {
		m_shape = shape;
	}

	/** JBox2D shapes hold no native memory: nothing to free. */
	public void dispose() {
	}
}
