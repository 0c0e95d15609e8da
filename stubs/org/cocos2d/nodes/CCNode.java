/*
 * Stand-in for cocos2d-android's CCNode (the engine is served by no registry): a scene-graph node
 * with children ordered by z, a transform, visibility and selectors scheduled by name, which the
 * director calls on each frame while the node is running.
 */
package org.cocos2d.nodes;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCNode {
	private final ArrayList<CCNode> m_children = new ArrayList<CCNode>();
	private final LinkedHashMap<String, Timer> m_timers = new LinkedHashMap<String, Timer>();
	private CCNode m_parent;
	private int m_zOrder;
	private CGPoint m_position = CGPoint.ccp(0, 0);
	private CGPoint m_anchorPoint = CGPoint.ccp(0.5f, 0.5f);
	private CGSize m_contentSize = CGSize.make(0, 0);
	private float m_scaleX = 1;
	private float m_scaleY = 1;
	private float m_rotation;
	private boolean m_visible = true;
	private boolean m_isRunning;

	/** A selector called with the seconds since its last call once its interval has passed. */
	private static class Timer {
		Method method;
		float interval;
		float elapsed;
	}

	public void addChild(CCNode child, int z) {
		int i = 0;
		while (i < m_children.size() && m_children.get(i).m_zOrder <= z)
			i++;
		child.m_zOrder = z;
		child.m_parent = this;
		m_children.add(i, child);
		if (m_isRunning)
			child.onEnter();
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (!m_children.remove(child))
			return;
		if (child.m_isRunning)
			child.onExit();
		if (cleanup)
			child.cleanup();
		child.m_parent = null;
	}

	public void removeAllChildren(boolean cleanup) {
		for (CCNode child : getChildren())
			removeChild(child, cleanup);
	}

	public ArrayList<CCNode> getChildren() {
		return new ArrayList<CCNode>(m_children);
	}

	public void onEnter() {
		m_isRunning = true;
		for (CCNode child : getChildren())
			child.onEnter();
	}

	public void onExit() {
		for (CCNode child : getChildren())
			child.onExit();
		m_isRunning = false;
	}

	public boolean isRunning() {
		return m_isRunning;
	}

	/** Stops this node's and its children's selectors. */
	public void cleanup() {
		unscheduleAllSelectors();
		for (CCNode child : getChildren())
			child.cleanup();
	}

	public void schedule(String selector, float interval) {
		Timer timer = new Timer();
		try {
			timer.method = getClass().getMethod(selector, float.class);
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException("no selector " + selector + "(float) in " + getClass(), e);
		}
		timer.interval = interval;
		m_timers.put(selector, timer);
	}

	public void unschedule(String selector) {
		m_timers.remove(selector);
	}

	public void unscheduleAllSelectors() {
		m_timers.clear();
	}

	/** Runs this node's due selectors, then its children's; called by the director each frame. */
	void tick(float dt) {
		for (Map.Entry<String, Timer> entry : new ArrayList<Map.Entry<String, Timer>>(m_timers.entrySet())) {
			Timer timer = entry.getValue();
			// A selector run earlier in this frame may have unscheduled this one.
			if (m_timers.get(entry.getKey()) != timer)
				continue;
			timer.elapsed += dt;
			if (timer.elapsed < timer.interval)
				continue;
			float elapsed = timer.elapsed;
			timer.elapsed = 0;
			try {
				timer.method.invoke(this, elapsed);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
			}
		}
		for (CCNode child : getChildren())
			if (child.m_isRunning)
				child.tick(dt);
	}

	public void setPosition(float x, float y) {
		m_position = CGPoint.ccp(x, y);
	}

	public CGPoint getPosition() {
		return CGPoint.ccp(m_position.x, m_position.y);
	}

	/** The position in the scene, adding up the positions of the parents. */
	public CGPoint getWorldPosition() {
		CGPoint p = getPosition();
		for (CCNode n = m_parent; n != null; n = n.m_parent) {
			p.x += n.m_position.x;
			p.y += n.m_position.y;
		}
		return p;
	}

	public void setAnchorPoint(float x, float y) {
		m_anchorPoint = CGPoint.ccp(x, y);
	}

	public CGPoint getAnchorPoint() {
		return CGPoint.ccp(m_anchorPoint.x, m_anchorPoint.y);
	}

	public void setContentSize(float width, float height) {
		m_contentSize = CGSize.make(width, height);
	}

	public CGSize getContentSize() {
		return CGSize.make(m_contentSize.width, m_contentSize.height);
	}

	public void setScale(float scale) {
		m_scaleX = scale;
		m_scaleY = scale;
	}

	public void setScaleX(float scaleX) {
		m_scaleX = scaleX;
	}

	public void setScaleY(float scaleY) {
		m_scaleY = scaleY;
	}

	public float getScaleX() {
		return m_scaleX;
	}

	public float getScaleY() {
		return m_scaleY;
	}

	public void setRotation(float degrees) {
		m_rotation = degrees;
	}

	public void setVisible(boolean visible) {
		m_visible = visible;
	}

	public boolean getVisible() {
		return m_visible;
	}
}
