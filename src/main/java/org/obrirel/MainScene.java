/*
 * Shows the main menu, which the level-select and credits screens return to. Each construction
 * saves user info through Global, starts the looping background music if it is not already
 * playing, and resets the chosen level to 1. Play and Credits swap in a new LevelScene or
 * CreditScene, and two buttons open external pages through the parent Activity. A two-state toggle
 * mutes or restores the five sounds held by Obrirel and records the choice in Global.g_soundFlag.
 */
package org.obrirel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

public class MainScene extends CCLayer{
	
	CGSize m_winSize;
	CCSprite m_bgSprite;
	CCMenu   m_menu;
	CCMenuItemSprite  m_playItem;
	CCMenuItemSprite  m_creditItem;
	CCMenuItemSprite  m_hostItem;
	CCMenuItemSprite  m_achieveItem;
	CCMenuItemToggle  m_soundItem;
	
	Activity parent;
	public MainScene(Activity parent)
	{
		this.parent = parent;
		
		// Runs every time the main menu is built, including on each return from the level or
		// credits screen.
		Global.saveUserInfo();
		
		// This check keeps music that is already playing from being restarted when the player
		// comes back to this screen.
		if (Obrirel.sd_music_background.isPlaying() == false)
		{
			Obrirel.sd_music_background.setLooping(true);
			Obrirel.sd_music_background.start();
		}
		
		m_winSize = CCDirector.sharedDirector().winSize();
		
		//-----background-------
		m_bgSprite = CCSprite.sprite("main.png");
		m_bgSprite.setScaleX(Global.scaled_width);
		m_bgSprite.setScaleY(Global.scaled_height);
		m_bgSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
		this.addChild(m_bgSprite, 0);
		
		//----menu items-----------
		CCSprite normalSprite = CCSprite.sprite("btn/play_u.png", true);
		CCSprite selectedSprite = CCSprite.sprite("btn/play_d.png", true);
		m_playItem = CCMenuItemSprite.item(normalSprite, selectedSprite, this, "onPlay");
		m_playItem.setScaleX(Global.scaled_width);
		m_playItem.setScaleY(Global.scaled_height);
		// The four buttons form one column at three quarters of the width, going down from 0.55 to
		// 0.2 of the height.
		m_playItem.setPosition(m_winSize.width * 3 / 4, m_winSize.height * 0.55f);
    	
		normalSprite = CCSprite.sprite("btn/credits_u.png", true);
		selectedSprite = CCSprite.sprite("btn/credits_d.png", true);
		m_creditItem = CCMenuItemSprite.item(normalSprite, selectedSprite, this, "onCredit");
		m_creditItem.setScaleX(Global.scaled_width);
		m_creditItem.setScaleY(Global.scaled_height);
		m_creditItem.setPosition(m_winSize.width * 3 / 4, m_winSize.height * 0.44f);
    	
		normalSprite = CCSprite.sprite("btn/host_u.png", true);
		selectedSprite = CCSprite.sprite("btn/host_d.png", true);
		m_hostItem = CCMenuItemSprite.item(normalSprite, selectedSprite, this, "onHost");
		m_hostItem.setScaleX(Global.scaled_width);
		m_hostItem.setScaleY(Global.scaled_height);
		m_hostItem.setPosition(m_winSize.width * 3 / 4, m_winSize.height * 0.32f);
    	
		normalSprite = CCSprite.sprite("btn/achievement_u.png", true);
		selectedSprite = CCSprite.sprite("btn/achievement_d.png", true);
		m_achieveItem = CCMenuItemSprite.item(normalSprite, selectedSprite, this, "onAchieve");
		m_achieveItem.setScaleX(Global.scaled_width);
		m_achieveItem.setScaleY(Global.scaled_height);
		m_achieveItem.setPosition(m_winSize.width * 3 / 4, m_winSize.height * 0.2f);
    	
		CCSprite soundOnSprite = CCSprite.sprite("btn/soundon_u.png", true);		
	    CCSprite soundOnClickSprite = CCSprite.sprite("btn/soundon_d.png", true);		
	    CCSprite soundOffSprite = CCSprite.sprite("btn/soundoff_u.png", true);		
	    CCSprite soundOffClickSprite = CCSprite.sprite("btn/soundoff_d.png", true);		
	    // The selectors are null because the two states only supply images; the toggle itself
	    // calls onSound.
	    CCMenuItemSprite soundOnItem = CCMenuItemSprite.item(soundOnSprite, soundOnClickSprite, this, null);		
	    CCMenuItemSprite soundOffItem = CCMenuItemSprite.item(soundOffSprite, soundOffClickSprite, this, null);
	    m_soundItem = CCMenuItemToggle.item(this, "onSound", soundOnItem, soundOffItem);
		m_soundItem.setScaleX(Global.scaled_width);
		m_soundItem.setScaleY(Global.scaled_height);
	    // Top-right corner, inset by 0.7 of the toggle's scaled width and height.
	    m_soundItem.setPosition(m_winSize.width - 0.7f * m_soundItem.getContentSize().width * Global.scaled_width, m_winSize.height - 0.7f * m_soundItem.getContentSize().height * Global.scaled_height);
	    // Index 0 is the sound-on image and index 1 the sound-off image, so the toggle opens
	    // showing the stored setting.
	    if (Global.g_soundFlag)
	    	m_soundItem.setSelectedIndex(0);
	    else
	    	m_soundItem.setSelectedIndex(1);
    	
		m_menu = CCMenu.menu(m_playItem, m_creditItem, m_hostItem, m_achieveItem, m_soundItem);
		m_menu.setPosition(0, 0);
		this.addChild(m_menu, 1);
		
		// Set after the menu is built; LevelScene's actionLevel overwrites it when a level is
		// chosen.
		Global.g_nTodoGameLevel = 1;
	}
	
	@Override
	public void onExit()
	{
		this.removeAllChildren(true);
		super.onExit();
	}
	
	//----go play ----
	public void onPlay()
	{
		//go to level ui
		CCScene scene = CCScene.node();
		scene.addChild(new LevelScene(parent), -1);
		CCDirector.sharedDirector().replaceScene(scene);
	}
	
	//----go credit ----
	public void onCredit()
	{
		//go to credit ui
		CCScene scene = CCScene.node();
		scene.addChild(new CreditScene(parent), -1);
		CCDirector.sharedDirector().replaceScene(scene);
	}
	
	//-------Go Host -------
	public void onHost()
	{
		// Hands the link to the system as a VIEW intent; the parent Activity is needed because a
		// layer is not a Context and cannot start activities itself.
		Uri uri = Uri.parse("http://www.tremorgames.com/playgame/5761/whats-unnecessary.html/?utm_source=SponsoredGames&utm_medium=FlashGame&utm_term=localhost&utm_content=Achievements&utm_campaign=Whats%20Unnecessary");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		parent.startActivity(intent);
	}
	
	//----- Go Achieve ------
	public void onAchieve()
	{
		Uri uri = Uri.parse("http://www.tremorgames.com/index.php?action=gamesforsite&gameid=5761&utm_source=SponsoredGames&utm_medium=FlashGame&utm_term=localhost&utm_content=HostThisGame&utm_campaign=Whats%20Unnecessary");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		parent.startActivity(intent);
	}
	
	//----- sound toggle-----
	public void onSound()
	{
		// Runs after the toggle has already moved to its new state, so index 1 means the player
		// just chose off. Sound is muted by setting the volume to zero, so the music keeps playing
		// silently and the flag stays in step with the toggle.
		if (m_soundItem.selectedIndex() == 1)
		{
			Obrirel.sd_music_background.setVolume(0.f, 0.f);
			Obrirel.sd_ammo_bonus.setVolume(0.f, 0.f);
			Obrirel.sd_level_compl.setVolume(0.f, 0.f);
			Obrirel.sd_pop.setVolume(0.f, 0.f);
			Obrirel.sd_victory.setVolume(0.f, 0.f);
			
			Global.g_soundFlag = false;
		}
		else
		{
			// Restores full volume on both channels for all five players.
			Obrirel.sd_music_background.setVolume(1.f, 1.f);
			Obrirel.sd_ammo_bonus.setVolume(1.f, 1.f);
			Obrirel.sd_level_compl.setVolume(1.f, 1.f);
			Obrirel.sd_pop.setVolume(1.f, 1.f);
			Obrirel.sd_victory.setVolume(1.f, 1.f);
			
			Global.g_soundFlag = true;
		}
	}
}
