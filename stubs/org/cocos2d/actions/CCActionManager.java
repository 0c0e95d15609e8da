/*
 * Stand-in for cocos2d-android's CCActionManager (the engine is served by no registry). The game
 * runs no actions, so there is nothing to remove.
 */
package org.cocos2d.actions;

public class CCActionManager {
	private static final CCActionManager s_shared = new CCActionManager();

	public static CCActionManager sharedManager() {
		return s_shared;
	}

	public void removeAllActions() {
	}
}
