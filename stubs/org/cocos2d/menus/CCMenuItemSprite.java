/*
 * Stand-in for cocos2d-android's CCMenuItemSprite (the engine is served by no registry): shows its
 * normal image, or its selected image while a finger is on it.
 */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;

public class CCMenuItemSprite extends CCMenuItem {
	private final CCSprite m_normalImage;
	private final CCSprite m_selectedImage;

	protected CCMenuItemSprite(CCSprite normal, CCSprite selected, Object target, String selector) {
		super(target, selector);
		m_normalImage = normal;
		m_selectedImage = selected;
		setContentSize(normal.getContentSize().width, normal.getContentSize().height);
		addChild(normal, 0);
		addChild(selected, 0);
		normal.setAnchorPoint(0, 0);
		selected.setAnchorPoint(0, 0);
		unselected();
	}

	public static CCMenuItemSprite item(CCSprite normal, CCSprite selected) {
		return new CCMenuItemSprite(normal, selected, null, null);
	}

	public static CCMenuItemSprite item(CCSprite normal, CCSprite selected, Object target, String selector) {
		return new CCMenuItemSprite(normal, selected, target, selector);
	}

	@Override
	public void selected() {
		super.selected();
		m_normalImage.setVisible(false);
		m_selectedImage.setVisible(true);
	}

	@Override
	public void unselected() {
		super.unselected();
		m_normalImage.setVisible(true);
		m_selectedImage.setVisible(false);
	}
}
