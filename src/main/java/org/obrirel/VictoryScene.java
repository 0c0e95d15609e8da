/*
 * Builds the layer shown after a win. It saves the user info, then draws a scaled background, the
 * total-score caption and value, and a three-button menu, and plays a victory sound when sound is
 * on. Every node is scaled by Global.scaled_width and Global.scaled_height, and positions are
 * offsets from the window centre. Two buttons replace the running scene with a new main or
 * level-select scene, and the third opens a web page through the stored Activity.
 */
package org.obrirel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.torteren.R;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class VictoryScene extends CCLayer {

	CCSprite m_bgSprite;
	CCMenu m_menu;
	CCMenuItemSprite m_mainItem;
	CCMenuItemSprite m_levelItem;
	CCMenuItemSprite m_moreItem;
	CGSize m_winSize;
	
	Activity parent;
	
	public VictoryScene(Activity activity) {
		parent = activity;

		// Saving runs as soon as the layer is constructed, before any node is created.
		Global.saveUserInfo();
		m_winSize = CCDirector.sharedDirector().winSize();
		
		m_bgSprite = CCSprite.sprite("victory.png");
		m_bgSprite.setScaleX( Global.scaled_width );
		m_bgSprite.setScaleY( Global.scaled_height );
		m_bgSprite.setPosition( m_winSize.width / 2, m_winSize.height / 2);
		addChild(m_bgSprite, 0);
		
		// total score text
		CCSprite pTScoreTxt = CCSprite.sprite("text/tscore2.png", true);
		pTScoreTxt.setScaleX( Global.scaled_width );
		pTScoreTxt.setScaleY( Global.scaled_height );
		// Places the caption left of centre by a third of its scaled width and above centre by
		// half its scaled height. With a 300-wide texture and scale 1, its centre sits 100 left of
		// the middle.
		pTScoreTxt.setPosition( m_winSize.width / 2 - Global.scaled_width * pTScoreTxt.getContentSize().width/3,
				m_winSize.height/2 + Global.scaled_height * pTScoreTxt.getContentSize().height /2);
		addChild(pTScoreTxt, 2);
		
		// total score label and value
		CCLabel lblTotalScore = CCLabel.makeLabel( String.valueOf(Global.g_nTotalScore) , "Verdana-Bold", 20);
		lblTotalScore.setColor(ccColor3B.ccc3(255, 255, 0));
		lblTotalScore.setScaleX( Global.scaled_width );
		lblTotalScore.setScaleY( Global.scaled_height );
		// Positioned from the caption's size, not its own. It sits right of centre by half the
		// caption width and raised by height/1.7, which is about 0.59 of the caption height and so
		// slightly above the caption's 0.5 offset.
		lblTotalScore.setPosition( m_winSize.width / 2 + Global.scaled_width * pTScoreTxt.getContentSize().width/2,
				m_winSize.height/2 + Global.scaled_height * pTScoreTxt.getContentSize().height /1.7f);
		addChild(lblTotalScore, 6);
		
		// Add Buttons
		CCSprite pNormal = CCSprite.sprite("btn/menu_u.png", true);
		CCSprite pSelected = CCSprite.sprite("btn/menu_d.png", true);
		m_mainItem = CCMenuItemSprite.item(pNormal, pSelected, this, "onMain");
		m_mainItem.setScaleX(Global.scaled_width);
		m_mainItem.setScaleY(Global.scaled_height);
		// The buttons stack below centre at 1, 2.5 and 4 times each button's own scaled height.
		// For 50-high buttons at scale 1, that is 50, 125 and 200 below the middle.
		m_mainItem.setPosition(m_winSize.width/2,
				m_winSize.height / 2 - Global.scaled_height * m_mainItem.getContentSize().height);
		
		pNormal = CCSprite.sprite("btn/select_u.png", true);
		pSelected = CCSprite.sprite("btn/select_d.png", true);
		m_levelItem = CCMenuItemSprite.item(pNormal, pSelected, this, "onLevel");
		m_levelItem.setScaleX(Global.scaled_width);
		m_levelItem.setScaleY(Global.scaled_height);
		m_levelItem.setPosition(m_winSize.width/2,
				m_winSize.height / 2 - Global.scaled_height * m_levelItem.getContentSize().height * 2.5f );
		
		pNormal = CCSprite.sprite("btn/moregame_u.png", true);
		pSelected = CCSprite.sprite("btn/moregame_d.png", true);
		m_moreItem = CCMenuItemSprite.item(pNormal, pSelected, this, "onMore");
		m_moreItem.setScaleX(Global.scaled_width);
		m_moreItem.setScaleY(Global.scaled_height);
		m_moreItem.setPosition(m_winSize.width/2,
				m_winSize.height / 2 - Global.scaled_height * m_moreItem.getContentSize().height * 4.0f );
		
		m_menu = CCMenu.menu( m_mainItem, m_levelItem, m_moreItem );
		// A menu at 0,0 leaves the item positions set above as layer coordinates, with no offset
		// added by the menu.
		m_menu.setPosition( 0, 0 );
		addChild( m_menu, 1);
		
		// The sound is played with the director's activity context rather than parent.
		if (Global.g_soundFlag)
			SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.victory);
		
	}
	
	@Override
	public void onExit() {
		// Children are removed with cleanup before the base onExit runs. This is reached when a
		// handler below replaces this scene.
		removeAllChildren(true);
		super.onExit();
	}
	
	// main button handler
	public void onMain() {
		// new scene
		CCScene sScene = CCScene.node();
		// The new layer goes into a fresh scene at z -1, and replaceScene swaps it in, which exits
		// this layer.
		sScene.addChild(new MainScene(parent), -1);
		CCDirector.sharedDirector().replaceScene(sScene);
	}
	
	// select button handler
	public void onLevel() {
		// new scene
		CCScene sScene = CCScene.node();
		sScene.addChild(new LevelScene(parent), -1);
		CCDirector.sharedDirector().replaceScene(sScene);
	}
	
	// more button handler
	public void onMore() {
		// The page opens in an external viewer through an ACTION_VIEW intent started from the
		// activity given to the constructor.
		Uri uri = Uri.parse("http://www.moregames.example");
	    Intent promoIntent = new Intent(Intent.ACTION_VIEW, uri);
	    parent.startActivity(promoIntent);
	}
}
