/*
 * Stand-in for cocos2d-android's CCMenuItem (the engine is served by no registry): an item that
 * calls its target's method of the given name, with no arguments, when activated.
 */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItem extends CCNode {
	private Object m_target;
	private String m_selector;
	private boolean m_isEnabled = true;

	protected CCMenuItem(Object target, String selector) {
		m_target = target;
		m_selector = selector;
	}

	public void activate() {
		if (!m_isEnabled || m_target == null || m_selector == null)
			return;
		try {
			m_target.getClass().getMethod(m_selector).invoke(m_target);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
		}
	}

	public void selected() {
	}

	public void unselected() {
	}

	public void setIsEnabled(boolean enabled) {
		m_isEnabled = enabled;
	}

	public boolean isEnabled() {
		return m_isEnabled;
	}
}
