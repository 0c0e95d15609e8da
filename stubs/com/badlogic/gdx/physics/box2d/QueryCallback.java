/* Stand-in for libgdx's old Box2D QueryCallback (no registry serves that API). */
package com.badlogic.gdx.physics.box2d;

public interface QueryCallback {
	/** Returns false to stop the query. */
	boolean reportFixture(Fixture fixture);
}
