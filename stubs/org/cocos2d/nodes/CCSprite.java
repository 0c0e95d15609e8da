/*
 * Stand-in for cocos2d-android's CCSprite (the engine is served by no registry; nothing is drawn):
 * its content size is that of its texture in assets, or of a frame from the sprite frame cache.
 */
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;

public class CCSprite extends CCNode {
	private final String m_name;
	private int m_opacity = 255;

	protected CCSprite(String name, CGSize size) {
		m_name = name;
		setContentSize(size.width, size.height);
	}

	public static CCSprite sprite(String filename) {
		return new CCSprite(filename, CCTextureCache.sharedTextureCache().addImage(filename));
	}

	/** With isFrame, name is a frame that CCSpriteFrameCache.addSpriteFrames registered. */
	public static CCSprite sprite(String name, boolean isFrame) {
		if (!isFrame)
			return sprite(name);
		return new CCSprite(name, CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame(name));
	}

	public String getName() {
		return m_name;
	}

	public void setOpacity(int opacity) {
		m_opacity = opacity;
	}

	public int getOpacity() {
		return m_opacity;
	}
}
