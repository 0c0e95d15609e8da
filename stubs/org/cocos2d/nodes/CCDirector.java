/*
 * Stand-in for cocos2d-android's CCDirector (the engine is served by no registry; nothing is
 * drawn). It keeps the activity and the window size, runs a frame loop of about 60 frames a second
 * on the main Looper that swaps in a replacing scene and calls the scheduled selectors, and hands
 * touches to the menus first and then to the touch-enabled layers.
 */
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
	private static final long FRAME_MS = 16;
	private static CCDirector s_shared;

	private final Handler m_handler = new Handler(Looper.getMainLooper());
	private final Runnable m_frame = new Runnable() {
		public void run() {
			mainLoop();
		}
	};
	private Activity m_activity;
	private CGSize m_winSize = CGSize.make(0, 0);
	private CCScene m_runningScene;
	private CCScene m_nextScene;
	private CCMenu m_touchedMenu;
	private boolean m_paused;
	private long m_lastFrame;

	public static CCDirector sharedDirector() {
		if (s_shared == null)
			s_shared = new CCDirector();
		return s_shared;
	}

	public void attachInView(View view) {
		m_activity = (Activity) view.getContext();
		DisplayMetrics dm = new DisplayMetrics();
		m_activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		m_winSize = CGSize.make(dm.widthPixels, dm.heightPixels);
	}

	public Activity getActivity() {
		return m_activity;
	}

	public CGSize winSize() {
		return CGSize.make(m_winSize.width, m_winSize.height);
	}

	public CCScene getRunningScene() {
		return m_runningScene;
	}

	public void runWithScene(CCScene scene) {
		m_runningScene = scene;
		m_nextScene = null;
		scene.onEnter();
		m_paused = false;
		startLoop();
	}

	/** The scene is swapped in at the next frame. */
	public void replaceScene(CCScene scene) {
		m_nextScene = scene;
	}

	public void pause() {
		m_paused = true;
		m_handler.removeCallbacks(m_frame);
	}

	public void resume() {
		if (!m_paused || m_runningScene == null)
			return;
		m_paused = false;
		startLoop();
	}

	public void end() {
		m_handler.removeCallbacks(m_frame);
		if (m_runningScene != null) {
			m_runningScene.onExit();
			m_runningScene.cleanup();
		}
		m_runningScene = null;
		m_nextScene = null;
		m_touchedMenu = null;
	}

	public CGPoint convertToGL(CGPoint p) {
		return CGPoint.ccp(p.x, m_winSize.height - p.y);
	}

	private void startLoop() {
		m_handler.removeCallbacks(m_frame);
		m_lastFrame = SystemClock.uptimeMillis();
		m_handler.postDelayed(m_frame, FRAME_MS);
	}

	private void mainLoop() {
		if (m_runningScene == null)
			return;
		long now = SystemClock.uptimeMillis();
		float dt = (now - m_lastFrame) / 1000.0f;
		m_lastFrame = now;
		if (m_nextScene != null) {
			m_runningScene.onExit();
			m_runningScene.cleanup();
			m_runningScene = m_nextScene;
			m_nextScene = null;
			m_touchedMenu = null;
			m_runningScene.onEnter();
		}
		((CCNode) m_runningScene).tick(dt);
		if (!m_paused)
			m_handler.postDelayed(m_frame, FRAME_MS);
	}

	/** Menus take a touch first, the topmost first; what no menu takes goes to the touch-enabled layers. */
	public boolean onTouchEvent(MotionEvent event) {
		if (m_runningScene == null)
			return false;
		int action = event.getActionMasked();
		CGPoint location = convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		ArrayList<CCNode> nodes = new ArrayList<CCNode>();
		collect(m_runningScene, nodes);
		if (action == MotionEvent.ACTION_DOWN) {
			m_touchedMenu = null;
			for (int i = nodes.size() - 1; i >= 0 && m_touchedMenu == null; i--)
				if (nodes.get(i) instanceof CCMenu && ((CCMenu) nodes.get(i)).touchBegan(location))
					m_touchedMenu = (CCMenu) nodes.get(i);
		}
		if (m_touchedMenu != null) {
			CCMenu menu = m_touchedMenu;
			if (action == MotionEvent.ACTION_MOVE)
				menu.touchMoved(location);
			else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				m_touchedMenu = null;
				menu.touchEnded(location, action == MotionEvent.ACTION_UP);
			}
			return true;
		}
		for (CCNode node : nodes) {
			if (!(node instanceof CCLayer) || !((CCLayer) node).isTouchEnabled())
				continue;
			CCLayer layer = (CCLayer) node;
			if (action == MotionEvent.ACTION_DOWN)
				layer.ccTouchesBegan(event);
			else if (action == MotionEvent.ACTION_MOVE)
				layer.ccTouchesMoved(event);
			else if (action == MotionEvent.ACTION_UP)
				layer.ccTouchesEnded(event);
			else if (action == MotionEvent.ACTION_CANCEL)
				layer.ccTouchesCancelled(event);
		}
		return true;
	}

	/** The running, visible nodes under node, each before its children, in drawing order. */
	private static void collect(CCNode node, ArrayList<CCNode> out) {
		if (!node.isRunning() || !node.getVisible())
			return;
		out.add(node);
		for (CCNode child : node.getChildren())
			collect(child, out);
	}
}
