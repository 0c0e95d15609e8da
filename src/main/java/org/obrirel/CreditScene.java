/*
 * Shows a full-screen credits image with one back button that returns to the main menu. The
 * constructor builds everything, using the scale factors in Global to stretch the art to the
 * window. The parent Activity is kept only to pass on to the new MainScene.
 */
package org.obrirel;

import android.app.Activity;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

public class CreditScene extends CCLayer{
	CGSize m_winSize;
	CCSprite m_bgSprite;
	CCMenuItemSprite m_backItem;
	CCMenu m_menu;
	
	Activity parent;
	public CreditScene(Activity parent)
	{
		this.parent = parent;
		
		m_winSize = CCDirector.sharedDirector().winSize();
		
		//------background------
		m_bgSprite = CCSprite.sprite("creditsM.png");
		m_bgSprite.setScaleX(Global.scaled_width);
		m_bgSprite.setScaleY(Global.scaled_height);
		m_bgSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
		this.addChild(m_bgSprite, 0);
		
		//------back item-------
		CCSprite normalSprite = CCSprite.sprite("btn/back_u.png", true);
		CCSprite selectedSprite = CCSprite.sprite("btn/back_d.png", true);
		m_backItem = CCMenuItemSprite.item(normalSprite, selectedSprite, this, "onBack");
		m_backItem.setScaleX(Global.scaled_width);
		m_backItem.setScaleY(Global.scaled_height);
    	m_backItem.setPosition(m_winSize.width / 2, m_winSize.height / 10);
    	
    	//------menu------
    	m_menu = CCMenu.menu(m_backItem);
    	// With the menu at the origin, each item's own position counts as a window coordinate.
    	m_menu.setPosition(0, 0);
    	this.addChild(m_menu, 1);
	}
	
	@Override
	public void onExit()
	{
		// Frees the background and menu with cleanup when the scene is replaced, before the base
		// class tears down.
		this.removeAllChildren(true);
		super.onExit();
	}
	
	//----go back ----
	public void onBack()
	{
		//go to main ui
		CCScene scene = CCScene.node();
		// replaceScene swaps this scene out, which runs onExit above on the way.
		scene.addChild(new MainScene(parent), -1);
		CCDirector.sharedDirector().replaceScene(scene);
	}
}
