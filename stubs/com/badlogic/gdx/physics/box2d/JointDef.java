/* Stand-in for libgdx's old Box2D JointDef (no registry serves that API). */
package com.badlogic.gdx.physics.box2d;

public abstract class JointDef {
	public Body bodyA;
	public Body bodyB;
	public boolean collideConnected;
}
