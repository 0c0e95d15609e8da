/*
 * Stand-in for cocos2d-android's SoundEngine (the engine is served by no registry): plays short
 * effects from res/raw with a SoundPool.
 */
package org.cocos2d.sound;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * One shared SoundPool of at most four streams loads each raw resource once; playing an effect
 * loads it first if needed, then plays it.
 */
public class SoundEngine {
	private static final SoundEngine s_shared = new SoundEngine();
	private final HashMap<Integer, Integer> m_effects = new HashMap<Integer, Integer>();
	private SoundPool m_soundPool;

	public static SoundEngine sharedEngine() {
		return s_shared;
	}

	public void preloadEffect(Context context, int resId) {
		if (m_soundPool == null)
			m_soundPool = new SoundPool.Builder().setMaxStreams(4).build();
		if (!m_effects.containsKey(resId))
			m_effects.put(resId, m_soundPool.load(context, resId, 1));
	}

	public void playEffect(Context context, int resId) {
		preloadEffect(context, resId);
		m_soundPool.play(m_effects.get(resId), 1, 1, 1, 0, 1);
	}

	public void realesAllEffects() {
		if (m_soundPool != null)
			m_soundPool.release();
		m_soundPool = null;
		m_effects.clear();
	}
}
