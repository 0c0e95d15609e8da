/*
 * Exercises the activity lifecycle against the progress held in Global and the static media
 * players. Destroy saves progress to the PREFS preferences and releases the music, the scene and
 * the sprite frames, and a fresh start reads the progress back. Pause, focus changes and
 * stop-restart act on the frames and the music.
 */
package org.obrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.junit.Test;

public class LifecycleTest extends GameTest {
	SharedPreferences prefs() {
		return m_activity.getSharedPreferences(Global.PREFS, Context.MODE_PRIVATE);
	}

	@Test
	public void progressSurvivesARestart() {
		Global.g_nCompleteLevel = 3;
		Global.g_anScores[0] = 480;
		Global.g_anScores[1] = 460;
		frames(2.2);
		m_controller.pause().stop().destroy();
		// The globals are reset to level 1 before the second start, so level 3 and the scores can
		// only come back from the saved preferences.
		Global.g_nCompleteLevel = 1;
		Global.g_anScores = new int[20];
		start();
		frames(2.2);
		tap(((MainScene) layer()).m_playItem);
		assertEquals(3, Global.g_nCompleteLevel);
		// 940 is 480 + 460, the total rebuilt from the saved scores. The 17 locks are levels 4 to
		// 20.
		assertTrue(MenuTest.labels(layer()).containsAll(java.util.List.of("Total Score : 940", "3", "480", "460")));
		assertEquals(17, Collections.frequency(MenuTest.images(layer()), "text/lock.png"));
	}

	@Test
	public void aStartAfterStopGoesOnWhereItWas() {
		frames(2.2);
		tap(((MainScene) layer()).m_playItem);
		Object levels = layer();
		Global.g_nCompleteLevel = 4;
		// Stop then restart, not destroy: the same level-select layer must still be running, and
		// the level set in memory after launch must stay 4.
		m_controller.pause().stop().restart().resume();
		frames(2.2);
		assertSame(levels, layer());
		assertEquals(4, Global.g_nCompleteLevel);
	}

	@Test
	public void focusPausesOnlyPlayingMusicAndRestartsWhatItPaused() {
		// Focus is lost and regained during the loading screen, before the music has started, so
		// regaining focus must not start it.
		m_controller.windowFocusChanged(false);
		m_controller.windowFocusChanged(true);
		assertFalse(Obrirel.sd_music_background.isPlaying());
		frames(2.2);
		m_controller.windowFocusChanged(false);
		assertFalse(Obrirel.sd_music_background.isPlaying());
		m_controller.windowFocusChanged(true);
		assertTrue(Obrirel.sd_music_background.isPlaying());
	}

	@Test
	public void pauseStopsTheFramesAndResumeGoesOn() {
		// While paused, three seconds pass without frames. The loading screen, which gives way at
		// 2.2 seconds, is therefore still up.
		m_controller.pause();
		frames(3);
		assertTrue(layer() instanceof Obrirel.LodingScene);
		m_controller.resume();
		frames(2.2);
		assertTrue(layer() instanceof MainScene);
	}

	@Test
	public void destroySavesAndReleasesEverything() {
		frames(2.2);
		Global.g_nCompleteLevel = 6;
		m_controller.pause().stop().destroy();
		assertEquals(6, prefs().getInt("GoTo", 0));
		assertNull(Obrirel.sd_music_background);
		assertNull(Obrirel.sd_victory);
		assertNull(CCDirector.sharedDirector().getRunningScene());
		// After destroy the frame cache is empty, so asking for a frame that was loaded at launch
		// throws IllegalArgumentException.
		try {
			CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame("btn/play_u.png");
			throw new AssertionError("frames kept");
		} catch (IllegalArgumentException e) {
			// cleared
		}
	}

	@Test
	public void loadReadsNothingBeforeTheFirstSaveAndRebuildsTheTotal() {
		Global.g_nCompleteLevel = 5;
		Global.g_nTotalScore = 999;
		Global.loadUserInfo();
		assertEquals(5, Global.g_nCompleteLevel);
		assertEquals(999, Global.g_nTotalScore);
		// The "0" key marks that a save has happened; without it the first load leaves the globals
		// alone. Score1 and Score3 sum to 300, and Score2, absent, reads as 0 into index 1.
		prefs().edit().putBoolean("0", true).putInt("GoTo", 4).putInt("Score1", 100).putInt("Score3", 200).commit();
		Global.loadUserInfo();
		assertEquals(4, Global.g_nCompleteLevel);
		assertEquals(300, Global.g_nTotalScore);
		assertEquals(0, Global.g_anScores[1]);
	}
}
