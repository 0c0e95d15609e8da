/*
 * Checks the launch path: the launcher intent reaches Obrirel, and the 480x320 loading layer is
 * still up after one second. By 2.2 seconds the main menu runs, with the background music playing
 * in a loop.
 */
package org.obrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LaunchTest extends GameTest {
	@Test
	public void loadingScreenGivesWayToTheMainMenuWithMusic() {
		assertEquals(Obrirel.class.getName(), m_activity.getIntent().getComponent().getClassName());
		assertTrue(layer() instanceof Obrirel.LodingScene);
		assertEquals(480, org.cocos2d.nodes.CCDirector.sharedDirector().winSize().width, 0);
		assertEquals(320, org.cocos2d.nodes.CCDirector.sharedDirector().winSize().height, 0);
		frames(1);
		assertTrue(layer() instanceof Obrirel.LodingScene);
		frames(1.2);
		assertTrue(layer() instanceof MainScene);
		assertTrue(Obrirel.sd_music_background.isPlaying());
		assertTrue(Obrirel.sd_music_background.isLooping());
	}
}
