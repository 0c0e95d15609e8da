/*
 * Stand-in for cocos2d-android's CCMenuItemToggle (the engine is served by no registry): shows one
 * of its items; activation moves to the next item, then calls the target.
 */
package org.cocos2d.menus;

public class CCMenuItemToggle extends CCMenuItem {
	private final CCMenuItem[] m_subItems;
	private int m_selectedIndex = -1;

	protected CCMenuItemToggle(Object target, String selector, CCMenuItem... items) {
		super(target, selector);
		m_subItems = items;
		setSelectedIndex(0);
	}

	public static CCMenuItemToggle item(Object target, String selector, CCMenuItem... items) {
		return new CCMenuItemToggle(target, selector, items);
	}

	public void setSelectedIndex(int index) {
		if (index == m_selectedIndex)
			return;
		if (m_selectedIndex >= 0)
			removeChild(m_subItems[m_selectedIndex], false);
		m_selectedIndex = index;
		CCMenuItem item = m_subItems[index];
		addChild(item, 0);
		item.setAnchorPoint(0, 0);
		item.setPosition(0, 0);
		setContentSize(item.getContentSize().width, item.getContentSize().height);
	}

	public int selectedIndex() {
		return m_selectedIndex;
	}

	@Override
	public void activate() {
		if (isEnabled())
			setSelectedIndex((m_selectedIndex + 1) % m_subItems.length);
		super.activate();
	}

	@Override
	public void selected() {
		super.selected();
		m_subItems[m_selectedIndex].selected();
	}

	@Override
	public void unselected() {
		super.unselected();
		m_subItems[m_selectedIndex].unselected();
	}
}
