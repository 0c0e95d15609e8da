package org.obrirel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.time.Duration;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Launches the game as the host does, with media known to the host and a 480x320 landscape
 * display (robolectric.properties), and drives it by frames and touches.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	ActivityController<Obrirel> m_controller;
	Obrirel m_activity;

	@Before
	public void launch() {
		// An hour long: the host's looping player posts more events at each end of a track.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		Global.g_soundFlag = true;
		Global.g_bIsTouchUp = true;
		Global.g_bIsFrameTouched = false;
		Global.g_nCompleteLevel = 1;
		Global.g_nTotalScore = 0;
		Global.g_anScores = new int[20];
		start();
	}

	void start() {
		// Started as the launcher starts it, from the manifest's MAIN/LAUNCHER entry.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("org.torteren");
		m_controller = Robolectric.buildActivity(Obrirel.class, launch).setup();
		m_activity = m_controller.get();
	}

	@After
	public void destroy() {
		if (!m_activity.isDestroyed())
			m_controller.pause().stop().destroy();
	}

	/** Whether the engine's sound pool played the effect. */
	static boolean played(int resId) throws ReflectiveOperationException {
		Field pool = SoundEngine.class.getDeclaredField("m_soundPool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(SoundEngine.sharedEngine())).wasResourcePlayed(resId);
	}

	/** The page the last started activity was asked to view. */
	String viewed() {
		Intent intent = shadowOf(m_activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	/** Launch, then the main menu's Play, then level nLevel's button. */
	GameScene startLevel(int nLevel) {
		frames(2.2);
		tap(((MainScene) layer()).m_playItem);
		tap(((LevelScene) layer()).m_aLevelBtnGroup.elementAt(nLevel - 1));
		return (GameScene) layer();
	}

	static void frames(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** The layer the running scene holds. */
	static CCNode layer() {
		return CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	/** A touch at (x, y) in the game's coordinates, origin bottom-left, as the screen gets it. */
	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		float screenY = CCDirector.sharedDirector().winSize().height - y;
		MotionEvent event = MotionEvent.obtain(now, now, action, x, screenY, 0);
		((android.view.ViewGroup) m_activity.findViewById(android.R.id.content)).getChildAt(0).dispatchTouchEvent(event);
		event.recycle();
	}

	/** A tap on (x, y), then frames enough for a replaced scene to come in. */
	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(0.05);
	}

	void tap(CCNode item) {
		tap(item.getWorldPosition().x, item.getWorldPosition().y);
	}
}
