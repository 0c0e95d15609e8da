/*
 * Stand-in for cocos2d-android's CCMenu (the engine is served by no registry): a touch on an
 * enabled item selects it, and lifting the finger on that item activates it.
 */
package org.cocos2d.menus;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMenu extends CCLayer {
	private CCMenuItem m_selectedItem;

	public static CCMenu menu(CCMenuItem... items) {
		CCMenu menu = new CCMenu();
		for (CCMenuItem item : items)
			menu.addChild(item, 0);
		return menu;
	}

	public boolean touchBegan(CGPoint location) {
		m_selectedItem = itemForTouch(location);
		if (m_selectedItem == null)
			return false;
		m_selectedItem.selected();
		return true;
	}

	public void touchMoved(CGPoint location) {
		CCMenuItem item = itemForTouch(location);
		if (item == m_selectedItem)
			return;
		if (m_selectedItem != null)
			m_selectedItem.unselected();
		m_selectedItem = item;
		if (item != null)
			item.selected();
	}

	/** Activates the selected item when the finger lifts on it. */
	public void touchEnded(CGPoint location, boolean lifted) {
		CCMenuItem item = m_selectedItem;
		m_selectedItem = null;
		if (item == null)
			return;
		item.unselected();
		if (lifted && itemForTouch(location) == item)
			item.activate();
	}

	private CCMenuItem itemForTouch(CGPoint location) {
		java.util.ArrayList<CCNode> children = getChildren();
		for (int i = children.size() - 1; i >= 0; i--) {
			CCNode node = children.get(i);
			if (!(node instanceof CCMenuItem) || !node.getVisible() || !((CCMenuItem) node).isEnabled())
				continue;
			CGPoint p = node.getWorldPosition();
			float w = node.getContentSize().width * Math.abs(node.getScaleX());
			float h = node.getContentSize().height * Math.abs(node.getScaleY());
			float left = p.x - node.getAnchorPoint().x * w;
			float bottom = p.y - node.getAnchorPoint().y * h;
			if (location.x >= left && location.x <= left + w && location.y >= bottom && location.y <= bottom + h)
				return (CCMenuItem) node;
		}
		return null;
	}
}
