/*
 * Stand-in for cocos2d-android's CCLayer (the engine is served by no registry): a node the size of
 * the window that, once touch-enabled, gets the touches no menu takes.
 */
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {
	private boolean m_isTouchEnabled;

	public CCLayer() {
		setContentSize(CCDirector.sharedDirector().winSize().width, CCDirector.sharedDirector().winSize().height);
	}

	public void setIsTouchEnabled(boolean enabled) {
		m_isTouchEnabled = enabled;
	}

	public boolean isTouchEnabled() {
		return m_isTouchEnabled;
	}

	public boolean ccTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesEnded(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesCancelled(MotionEvent event) {
		return false;
	}
}
