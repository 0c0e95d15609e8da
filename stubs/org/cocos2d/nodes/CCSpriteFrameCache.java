/*
 * Stand-in for cocos2d-android's CCSpriteFrameCache (the engine is served by no registry): it
 * reads a sprite sheet's plist from assets and keeps each frame's size by name.
 */
package org.cocos2d.nodes;

import java.util.HashMap;
import java.util.Map;

import org.cocos2d.types.CGSize;
import org.cocos2d.utils.PlistParser;

public class CCSpriteFrameCache {
	private static final CCSpriteFrameCache s_shared = new CCSpriteFrameCache();
	private final HashMap<String, CGSize> m_frames = new HashMap<String, CGSize>();

	public static CCSpriteFrameCache sharedSpriteFrameCache() {
		return s_shared;
	}

	/** Frames are given as "{{x,y},{width,height}}"; the sheet image must be in assets too. */
	@SuppressWarnings("unchecked")
	public void addSpriteFrames(String plist) {
		HashMap<String, Object> dict = PlistParser.parse(plist);
		HashMap<String, Object> metadata = (HashMap<String, Object>) dict.get("metadata");
		CCTextureCache.sharedTextureCache().addImage((String) metadata.get("textureFileName"));
		for (Map.Entry<String, Object> entry : ((HashMap<String, Object>) dict.get("frames")).entrySet()) {
			String[] rect = ((String) ((HashMap<String, Object>) entry.getValue()).get("frame")).replaceAll("[{}]", "").split(",");
			m_frames.put(entry.getKey(), CGSize.make(Float.parseFloat(rect[2].trim()), Float.parseFloat(rect[3].trim())));
		}
	}

	public CGSize getSpriteFrame(String name) {
		CGSize size = m_frames.get(name);
		if (size == null)
			throw new IllegalArgumentException("no sprite frame " + name);
		return CGSize.make(size.width, size.height);
	}

	public void removeAllSpriteFrames() {
		m_frames.clear();
	}
}
