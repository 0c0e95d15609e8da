/* Stand-in for libgdx's old Box2D BodyDef (no registry serves that API). */
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class BodyDef {
	/** In JBox2D's order, which World maps by ordinal. */
	public enum BodyType {
		StaticBody, KinematicBody, DynamicBody
	}

	public BodyType type = BodyType.StaticBody;
	public final Vector2 position = new Vector2();
	public float angle;
}
