/*
 * Builds the level-select screen. It holds a background, a button back to the main menu, a button
 * to an external page, a total-score label and a five-column grid of level buttons.
 * createLevelBtnGroup, called last by the constructor, makes one button per level whose callback
 * name is built as the string onLevelN, so each button reaches the matching onLevelN method and
 * from there actionLevel. The first Global.g_nCompleteLevel levels show their number, best score
 * and a star rating; the rest are disabled and covered by a lock image. Choosing a level writes
 * its number to Global and swaps in a GameScene.
 */
package org.obrirel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Vector;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class LevelScene extends CCLayer
{
	CGSize m_winSize;
	CCSprite m_bgSprite;
	CCMenuItemSprite m_moreItem;
	CCMenuItemSprite m_mainMenuItem;
	CCMenu m_menu;
	
	CCMenu m_levelMenu;
	/**
	 * Level buttons in order, with index i holding level i + 1; the lock pass below reaches them
	 * by the same index to disable them.
	 */
	Vector<CCMenuItemSprite> m_aLevelBtnGroup;
	CCMenuItemSprite m_submitItem;
	
	Activity parent;
	public LevelScene(Activity parent)
	{
		this.parent = parent;
		
		m_aLevelBtnGroup = new Vector<CCMenuItemSprite>();
		
		m_winSize = CCDirector.sharedDirector().winSize();
		
		//------background------
		m_bgSprite = CCSprite.sprite("levelsel.png");
		m_bgSprite.setScaleX(Global.scaled_width);
		m_bgSprite.setScaleY(Global.scaled_height);
		m_bgSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
		this.addChild(m_bgSprite, 0);
		
		//-------create menu items-------
		CCSprite normalSprite = CCSprite.sprite("btn/moregame_u.png", true);
		CCSprite selectedSprite = CCSprite.sprite("btn/moregame_d.png", true);
		m_moreItem = CCMenuItemSprite.item(normalSprite, selectedSprite, this, "onMore");
		m_moreItem.setScaleX(Global.scaled_width);
		m_moreItem.setScaleY(Global.scaled_height);
    	// Bottom-left corner: x is one scaled button width in, and y is about 0.71 of a scaled
    	// button height up.
    	m_moreItem.setPosition(m_moreItem.getContentSize().width * Global.scaled_width, m_moreItem.getContentSize().height / 1.4f * Global.scaled_height);
		
		normalSprite = CCSprite.sprite("btn/menu_u.png", true);
		selectedSprite = CCSprite.sprite("btn/menu_d.png", true);
		m_mainMenuItem = CCMenuItemSprite.item(normalSprite, selectedSprite, this, "onMain");
		m_mainMenuItem.setScaleX(Global.scaled_width);
		m_mainMenuItem.setScaleY(Global.scaled_height);
    	// Bottom-right corner, mirrored: x is one and a fifth scaled widths in from the right
    	// edge.
    	m_mainMenuItem.setPosition(m_winSize.width - m_mainMenuItem.getContentSize().width * 1.2f * Global.scaled_width, m_mainMenuItem.getContentSize().height / 1.4f * Global.scaled_height);
    	
    	//-----text------
    	CCLabel lblScore = CCLabel.makeLabel("Total Score : " + Global.g_nTotalScore, "AmericanTypewriter-Bold", 12);
    	lblScore.setColor(ccColor3B.ccc3(255, 255, 255));
    	lblScore.setScaleX(Global.scaled_width);
		lblScore.setScaleY(Global.scaled_height);
    	// Centered across the window, at a height taken from the main-menu button's size so it
    	// sits along the bottom row of buttons.
    	lblScore.setPosition(m_winSize.width / 2, m_mainMenuItem.getContentSize().height * 0.8f * Global.scaled_height);
    	this.addChild(lblScore, 6);
		
    	//-----menu------
    	m_menu = CCMenu.menu(m_moreItem, m_mainMenuItem);
    	m_menu.setPosition(0, 0);
    	this.addChild(m_menu, 1);
    	
    	//-------level buttons-----
    	createLevelBtnGroup();
	}
	
	/**
	 * Makes two passes over LEVEL_COUNT. The first pass makes the buttons and their menu; the
	 * second overlays labels, stars or locks at the same grid points, so the posX and posY
	 * formulas must stay identical in both loops.
	 */
	public void createLevelBtnGroup()
	{
		CCSprite normalSprite = CCSprite.sprite("btn/thumb.png", true);
		CCSprite selectedSprite = CCSprite.sprite("btn/thumb.png", true);
		for (int i = 0; i < Constants.LEVEL_COUNT; i++)
		{
			// The menu item calls back by name, so this must match a public no-argument method on
			// this class, such as onLevel7.
			String levelName = "onLevel" + (i + 1);
			CCMenuItemSprite tmpSprite = CCMenuItemSprite.item(normalSprite, selectedSprite, this, levelName);
			tmpSprite.setScaleX(Global.scaled_width);
			tmpSprite.setScaleY(Global.scaled_height);
	    	// Five columns, filled row by row from the top: for i = 7, the column is i % 5 = 2 and
	    	// the row is i / 5 = 1, so the button sits two spaced widths right of the first column
	    	// and one spaced height below the top row.
	    	float posX = m_winSize.width / 5.4f + Global.scaled_width * tmpSprite.getContentSize().width * 1.22f * (i % 5);
	    	float posY = m_winSize.height / 1.32f - Global.scaled_height * tmpSprite.getContentSize().height * 1.05f * (i / 5);
	    	tmpSprite.setPosition(posX, posY);
	    	m_aLevelBtnGroup.add(tmpSprite);
		}
		// Lists indices 0 to 19 one by one, so the vector needs at least 20 buttons, and any
		// beyond that are not added to the menu.
		m_levelMenu = CCMenu.menu(
				m_aLevelBtnGroup.elementAt(0),
				m_aLevelBtnGroup.elementAt(1),
				m_aLevelBtnGroup.elementAt(2),
				m_aLevelBtnGroup.elementAt(3),
				m_aLevelBtnGroup.elementAt(4),
				m_aLevelBtnGroup.elementAt(5),
				m_aLevelBtnGroup.elementAt(6),
				m_aLevelBtnGroup.elementAt(7),
				m_aLevelBtnGroup.elementAt(8),
				m_aLevelBtnGroup.elementAt(9),
				m_aLevelBtnGroup.elementAt(10),
				m_aLevelBtnGroup.elementAt(11),
				m_aLevelBtnGroup.elementAt(12),
				m_aLevelBtnGroup.elementAt(13),
				m_aLevelBtnGroup.elementAt(14),
				m_aLevelBtnGroup.elementAt(15),
				m_aLevelBtnGroup.elementAt(16),
				m_aLevelBtnGroup.elementAt(17),
				m_aLevelBtnGroup.elementAt(18),
				m_aLevelBtnGroup.elementAt(19)
				);
		// At the origin, each button's grid position counts as a window coordinate.
		m_levelMenu.setPosition(0, 0);
		this.addChild(m_levelMenu, 1);
		
		//----level numbers, scores and stars; lock the levels not yet reached----
		for (int i = 0; i < Constants.LEVEL_COUNT; i++)
		{
			float posX = m_winSize.width / 5.4f + Global.scaled_width * normalSprite.getContentSize().width * 1.22f * (i % 5);
	    	float posY = m_winSize.height / 1.32f - Global.scaled_height * normalSprite.getContentSize().height * 1.05f * (i / 5);
	    	
	    	// Stars come from how far the score falls short of MAX_SCORE, measured against the
	    	// level's g_tipSecPerLevel value t. With t = 20, a score of 480 leaves 20 for 3 stars,
	    	// 475 leaves 25 (at most 30) for 2, 467 leaves 33 (at most 35) for 1, and 460 leaves
	    	// 40 for none.
	    	int nDiff = Constants.MAX_SCORE - Global.g_anScores[i];
	    	int nStar;
	    	if (nDiff <= Global.g_tipSecPerLevel[i])
	    		nStar = 3;
	    	else if (nDiff <= Global.g_tipSecPerLevel[i] * 1.5f)
	    		nStar = 2;
	    	else if (nDiff <= Global.g_tipSecPerLevel[i] * 1.75f)
	    		nStar = 1;
	    	else
	    		nStar = 0;
			// Index i is level i + 1, so g_nCompleteLevel = 3 opens levels 1 to 3 and locks
			// everything from level 4 on.
			if (i < Global.g_nCompleteLevel)
			{
				//-----text------
		    	CCLabel lblLevel = CCLabel.makeLabel(String.valueOf(i + 1), "TrebuchetMS-Bold", 24);
		    	lblLevel.setColor(ccColor3B.ccc3(255, 255, 255));
		    	lblLevel.setScaleX(Global.scaled_width);
				lblLevel.setScaleY(Global.scaled_height);
		    	lblLevel.setPosition(posX, posY);
		    	this.addChild(lblLevel, 6);
		    	
		    	//-----text------
		    	if (Global.g_anScores[i] != 0)
		    	{
		    		CCLabel lblScore = CCLabel.makeLabel(String.valueOf(Global.g_anScores[i]), "Marker Felt", 10);
			    	lblScore.setColor(ccColor3B.ccc3(255, 255, 255));
			    	lblScore.setScaleX(Global.scaled_width);
					lblScore.setScaleY(Global.scaled_height);
			    	lblScore.setPosition(posX, posY + normalSprite.getContentSize().height * 0.36f * Global.scaled_height);
			    	this.addChild(lblScore, 6);
			    	
			    	//-----stars -----
			    	if (nStar != 0)
			    	{
				    	CCSprite spriteStar = CCSprite.sprite("text/star" + nStar + ".png", true);
						// A uniform scale that makes the star 10 units tall times scaled_height,
						// whatever the image's own height.
						spriteStar.setScale(10.0f * Global.scaled_height / spriteStar.getContentSize().height);
						spriteStar.setPosition(posX, posY - normalSprite.getContentSize().height * 0.36f * Global.scaled_height);
						this.addChild(spriteStar, 6);
			    	}
		    	}
			}
			else
			{
				// Disabled so the locked button ignores touches; the lock image is drawn over it
				// at the same point.
				m_aLevelBtnGroup.elementAt(i).setIsEnabled(false);
				
				//-----lock -------
				CCSprite lockSprite = CCSprite.sprite("text/lock.png", true);
				lockSprite.setScaleX(Global.scaled_width);
				lockSprite.setScaleY(Global.scaled_height);
				lockSprite.setPosition(posX, posY);
		    	this.addChild(lockSprite, 6);
			}
		}
	}
	
	//-------- Goto More Screen---
	public void onMore()
	{
		// Hands the link to the system as a VIEW intent through the parent Activity; the current
		// scene stays as it is.
		Uri uri = Uri.parse("http://www.moregames.example");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		parent.startActivity(intent);
	}
	
	//------Goto Main Screen ------
	public void onMain()
	{
		//go to main ui
		CCScene scene = CCScene.node();
		scene.addChild(new MainScene(parent), -1);
		CCDirector.sharedDirector().replaceScene(scene);
	}
	
	/**
	 * Stores the 1-based level number in Global before the GameScene is constructed, then replaces
	 * this scene, which runs onExit here.
	 */
	public void actionLevel(int nLevel)
	{
		//go to game ui
		Global.g_nTodoGameLevel = nLevel;
		CCScene scene = CCScene.node();
		scene.addChild(new GameScene(parent), -1);
		CCDirector.sharedDirector().replaceScene(scene);
	}
	
	//------go to select Level------
	public void onLevel1()
	{
		actionLevel(1);
	}
	public void onLevel2()
	{
		actionLevel(2);
	}
	public void onLevel3()
	{
		actionLevel(3);
	}
	public void onLevel4()
	{
		actionLevel(4);
	}
	public void onLevel5()
	{
		actionLevel(5);
	}
	public void onLevel6()
	{
		actionLevel(6);
	}
	public void onLevel7()
	{
		actionLevel(7);
	}
	public void onLevel8()
	{
		actionLevel(8);
	}
	public void onLevel9()
	{
		actionLevel(9);
	}
	public void onLevel10()
	{
		actionLevel(10);
	}
	public void onLevel11()
	{
		actionLevel(11);
	}
	public void onLevel12()
	{
		actionLevel(12);
	}
	public void onLevel13()
	{
		actionLevel(13);
	}
	public void onLevel14()
	{
		actionLevel(14);
	}
	public void onLevel15()
	{
		actionLevel(15);
	}
	public void onLevel16()
	{
		actionLevel(16);
	}
	public void onLevel17()
	{
		actionLevel(17);
	}
	public void onLevel18()
	{
		actionLevel(18);
	}
	public void onLevel19()
	{
		actionLevel(19);
	}
	public void onLevel20()
	{
		actionLevel(20);
	}
	
	@Override
	public void onExit()
	{
		// Frees every child with cleanup when the scene is replaced.
		this.removeAllChildren(true);
		super.onExit();
	}
}
