/* Stand-in for libgdx's old Box2D FixtureDef (no registry serves that API). */
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
	public Shape shape;
	public float friction = 0.2f;
	public float restitution;
	public float density;
	public boolean isSensor;
}
