/*
 * Runs one level of a physics puzzle: a Box2D world bounded by the screen edges holds a four-sided
 * frame and the level's pieces, which the player drags with a mouse joint. The constructor calls
 * init, which builds the world, HUD and menus. initGame and loadlevel then place the level chosen
 * by the 1-based Global.g_nTodoGameLevel and schedule five timed callbacks. update steps the
 * physics and copies body poses onto sprites, while contactChecker and getObjectsInFrame use
 * Global.g_bIsFrameTouched and m_nObjectNum to build up m_nDelay. When m_nDelay reaches
 * Constants.MAX_DELAY_TIME the level ends with a score and star rating, and releaseGame must tear
 * everything down before init runs again, as onRetry and onNext do.
 */
package org.obrirel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import org.torteren.R;
import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemSprite;
import org.cocos2d.menus.CCMenuItemToggle;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

/**
 * Every node it adds is also recorded in m_spriteArray so releaseGame can remove it. Z-order runs
 * from background -1, clouds 2 and pieces 3, through game menu 5 and tutorial text, labels and
 * completion backdrop 6, to completion menu and stars 7.
 */
public class GameScene extends CCLayer
{	
	// pixels per Box2D world unit
	static final float WORLD_PTM_RATIO = 32.0f;
	
	/**
	 * Recreated by each init and disposed by releaseGame, so no body, joint or fixture from an
	 * earlier world may be used after a release.
	 */
	World _world;						
	/**
	 * Body with no fixtures at the origin; it serves only as the fixed bodyA of the drag mouse
	 * joint.
	 */
	Body _groundbody;					
	/**
	 * Non-null while a drag is in progress; created in ccTouchesBegan and destroyed on touch end
	 * or cancel, and while set it blocks a second grab.
	 */
	MouseJoint _mouseJoint;

	CGSize 					m_winSize;	
	/**
	 * Current x of the two cloud sprites in pixels, with m_fCloudPosY shared by both; spriteMove
	 * advances and wraps these values and positions the sprites from them rather than reading the
	 * sprites back.
	 */
	float 					m_fCloudPosX1; 
	float 					m_fCloudPosX2; 
	float					m_fCloudPosY;

	CCSprite 				m_bgSprite;	
	CCSprite 				m_skySprite1;
	CCSprite				m_skySprite2;
	CCSprite 				m_levelCompleteSprite_back;
	
	CCSprite				m_tuttxt1;
	CCSprite 				m_tuttxt2; 
	CCSprite 				m_tuttxt3;
	CCSprite 				m_tuttxt4;
	CCSprite				m_tuttxt5;
	
	CCMenu					m_gameMenu;
	CCMenuItemSprite		m_nextItem;	
	CCMenuItemSprite		m_retryItem;
	CCMenuItemSprite		m_mainItem;
	CCMenuItemSprite		m_moreItem;
	CCMenuItemToggle		m_soundItem;
	
	CCMenuItemSprite		m_retryItemle;
	CCMenuItemSprite		m_mainItemle;
	CCMenuItemToggle		m_soundItemle;
	CCMenu					m_levelCompleteMenu;
	
	CCSprite				m_star1;
	CCSprite				m_star2;
	CCSprite				m_star3;
	
	/**
	 * Body last grabbed by a touch, set in ccTouchesBegan.
	 */
	Body 					m_activeBody;
	/**
	 * Body of the TT_TOPFRAME piece, assigned in addNormalSprite; IsValidGameDone dereferences it,
	 * so loadlevel must have created the top frame before the delay can run out.
	 */
	Body					m_topFrame;
	/**
	 * Nodes this layer adds, kept so releaseGame can remove them in one pass; it holds the piece
	 * sprites as well as HUD, menus and overlays.
	 */
	Vector<CCNode>			m_spriteArray;	
	
	CCLabel					m_lblLevel;
	CCLabel					m_lblScore;
	/**
	 * Starts at Constants.MAX_SCORE each level and drops by one per onScore tick, floored at zero,
	 * so it counts down in seconds.
	 */
	int 					m_nScore;			

	/**
	 * Number of pieces whose sprite centre lies inside the frame, as last counted by
	 * getObjectsInFrame.
	 */
	int 					m_nObjectNum;		
	/**
	 * Half-second ticks counted by getObjectsInFrame while the piece count matches its target;
	 * reaching Constants.MAX_DELAY_TIME ends the level. It is not reset when the count stops
	 * matching, so the ticks need not be consecutive.
	 */
	int 					m_nDelay;			
	
	/**
	 * Set once the level has been scored, which stops dispGameDone from repeating and blocks new
	 * grabs; cleared by initGame and releaseGame.
	 */
	boolean					m_bGamedone;		

	/**
	 * Activity used to start the more-games intent and handed to the next scene.
	 */
	Activity 				parent;
	
	/**
	 * Releases the world and sprites before the base class leaves, so the scheduled callbacks are
	 * stopped before the layer detaches.
	 */
	public void onExit()
	{
		releaseGame();

		m_spriteArray.removeAllElements();
		
	    removeAllChildren(true);
        
	    super.onExit();	   
	}

	/**
	 * The window size is stored before init because every position computed in init and its
	 * callees derives from it.
	 */
	public GameScene(Activity activity)
	{
		parent = activity;

		m_winSize = CCDirector.sharedDirector().winSize();

		m_spriteArray = new Vector<CCNode>();
		
		setIsTouchEnabled( true );
				
		init();	
	}
		
	/**
	 * Builds everything for the level in Global.g_nTodoGameLevel. createButtons must run before
	 * initGame, which hides the completion menu and stars made there. A second call needs
	 * releaseGame first, since it creates a fresh world and adds fresh children.
	 */
	void init()
	{
		Global.saveUserInfo();
		
		Vector2 gravity = new Vector2();
		// Gravity of 10 world units per second squared downward, which is 320 pixels per second
		// squared at the 32-pixel ratio.
		gravity.set(0.0f, -10.0f);

		// Sleeping lets resting bodies drop out of simulation, which is why ccTouchesBegan wakes a
		// grabbed body.
		boolean doSleep = true;		
		_world = new World(gravity, doSleep);
		
		BodyDef groundBodyDef = new BodyDef();
		groundBodyDef.position.set(0.0f, 0.0f);
		_groundbody = _world.createBody(groundBodyDef);

		m_topFrame = null;
		m_activeBody = null;				
	    	    
		// Static boundary body with four edge fixtures along the screen rectangle in world units;
		// a 480 by 320 window gives 15 by 10 units. The single edge shape is reused because
		// createFixture copies it, and it is disposed after the fourth fixture.
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(0.0f, 0.0f);
		Body boundBody = _world.createBody(bodyDef);
		bodyDef.type = BodyDef.BodyType.StaticBody;
		EdgeShape boxShape = new EdgeShape();
		FixtureDef boxShapeDef = new FixtureDef();
		boxShapeDef.shape = boxShape;
		boxShape.set( new Vector2(0, 0), new Vector2(m_winSize.width / WORLD_PTM_RATIO, 0 ) );
		boundBody.createFixture(boxShapeDef);
		boxShape.set( new Vector2(0, 0), new Vector2(0, m_winSize.height / WORLD_PTM_RATIO) );
		boundBody.createFixture(boxShapeDef);
		boxShape.set( new Vector2(0, m_winSize.height / WORLD_PTM_RATIO), new Vector2(m_winSize.width / WORLD_PTM_RATIO, m_winSize.height / WORLD_PTM_RATIO) );
		boundBody.createFixture(boxShapeDef);
		boxShape.set( new Vector2(m_winSize.width / WORLD_PTM_RATIO, m_winSize.height / WORLD_PTM_RATIO), new Vector2(m_winSize.width / WORLD_PTM_RATIO, 0) );
		boundBody.createFixture(boxShapeDef);
		boxShape.dispose();


		// Tutorial hints are created for every level but stay hidden until loadlevel shows the
		// ones for level 1 or 2.
		m_tuttxt1 = CCSprite.sprite("text/tuttext1.png", true);
		m_tuttxt1.setScaleX(Global.scaled_width); 
	    m_tuttxt1.setScaleY(Global.scaled_height); 
		m_tuttxt1.setPosition(m_winSize.width / 5, m_winSize.height / 2);
		addChild(m_tuttxt1, 6);
		
		m_tuttxt2 = CCSprite.sprite("text/tuttext2.png", true);
		m_tuttxt2.setScaleX(Global.scaled_width); 
	    m_tuttxt2.setScaleY(Global.scaled_height); 
		m_tuttxt2.setPosition(m_winSize.width * 6/7, m_winSize.height / 2);
		addChild(m_tuttxt2, 6);
		
		m_tuttxt3 = CCSprite.sprite("text/tuttext3.png", true);
		m_tuttxt3.setScaleX(Global.scaled_width); 
	    m_tuttxt3.setScaleY(Global.scaled_height); 
		m_tuttxt3.setPosition(m_winSize.width / 1.9f, m_winSize.height / 5);
		addChild(m_tuttxt3, 6);
		
		m_tuttxt4 = CCSprite.sprite("text/tuttext4.png", true);
		m_tuttxt4.setScaleX(Global.scaled_width); 
	    m_tuttxt4.setScaleY(Global.scaled_height); 
		m_tuttxt4.setPosition(m_winSize.width * 6/7, m_winSize.height / 2);
		addChild(m_tuttxt4, 6);
		
		m_tuttxt5 = CCSprite.sprite("text/arrow.png", true);
		m_tuttxt5.setScaleX(Global.scaled_width); 
	    m_tuttxt5.setScaleY(Global.scaled_height); 
		m_tuttxt5.setPosition(m_winSize.width * 0.8f, m_winSize.height * 2 / 3);
		addChild(m_tuttxt5, 6);
		
		m_spriteArray.add(m_tuttxt1); 
		m_spriteArray.add(m_tuttxt2); 
		m_spriteArray.add(m_tuttxt3); 
		m_spriteArray.add(m_tuttxt4); 
		m_spriteArray.add(m_tuttxt5); 
		
		// Level-complete backdrop, hidden by initGame and shown by showCompleteScene.
		m_levelCompleteSprite_back = CCSprite.sprite("complete.png");
		m_levelCompleteSprite_back.setScaleX(Global.scaled_width); 
		m_levelCompleteSprite_back.setScaleY(Global.scaled_height); 
		m_levelCompleteSprite_back.setPosition(m_winSize.width / 2, m_winSize.height / 2);
		addChild(m_levelCompleteSprite_back, 6);
		
		m_spriteArray.add(m_levelCompleteSprite_back); 
		
		createButtons();
		
		// Labels sit in the top strip, lowered by two thirds of the scaled label height; loadlevel
		// fills in the level number and score.
		m_lblLevel = CCLabel.makeLabel("LEVEL " , "Helvetica-BoldOblique", 14);
		m_lblLevel.setColor(ccColor3B.ccc3(255, 255, 255));
		m_lblLevel.setScaleX(Global.scaled_width); 
		m_lblLevel.setScaleY(Global.scaled_height); 
		m_lblLevel.setPosition(m_winSize.width / 10, m_winSize.height - Global.scaled_height * m_lblLevel.getContentSize().height / 1.5f);
		addChild(m_lblLevel, 6);
		
		m_lblScore = CCLabel.makeLabel("SCORE " , "Helvetica-BoldOblique", 14);
		m_lblScore.setColor(ccColor3B.ccc3(255, 255, 255));
		m_lblScore.setScaleX(Global.scaled_width); 
		m_lblScore.setScaleY(Global.scaled_height); 
		m_lblScore.setPosition(m_winSize.width * 0.3f, m_winSize.height - Global.scaled_height * m_lblScore.getContentSize().height / 1.5f);
		addChild(m_lblScore, 6);

		m_spriteArray.add(m_lblLevel); 
		m_spriteArray.add(m_lblScore); 
	    
		initGame();	
	}
	
	/**
	 * Builds two menus: the in-game bar of sound, main and retry at the top right, and the
	 * completion menu of more-games and next at the bottom centre. It also adds three star sprites
	 * stacked at one point above them. Top-bar x offsets are 0.7, 2.1 and 3.5 scaled item widths
	 * from the right edge, which puts sound rightmost, then main, then retry.
	 */
	public void createButtons()
	{
		CCSprite soundonNormal = CCSprite.sprite("btn/soundon_u.png", true);
		CCSprite soundonSelected = CCSprite.sprite("btn/soundon_d.png", true);		
		CCMenuItemSprite soundonItem = CCMenuItemSprite.item(soundonNormal, soundonSelected);
	     
		CCSprite soundoffNormal = CCSprite.sprite("btn/soundoff_u.png", true);
		CCSprite soundoffSelected = CCSprite.sprite("btn/soundoff_d.png", true);		
		CCMenuItemSprite soundoffItem = CCMenuItemSprite.item(soundoffNormal, soundoffSelected);
	     
	    // Toggle index 0 is the sound-on item and 1 the sound-off item; onSound reads the index
	    // after each tap.
	    m_soundItem = CCMenuItemToggle.item(this, "onSound", soundonItem, soundoffItem);
	    m_soundItem.setScaleX(Global.scaled_width); 
		m_soundItem.setScaleY(Global.scaled_height); 
	    m_soundItem.setPosition(m_winSize.width - Global.scaled_width * m_soundItem.getContentSize().width * 0.7f, m_winSize.height - Global.scaled_height * m_soundItem.getContentSize().height * 0.7f);
	    
	    CCSprite retryNormal = CCSprite.sprite("btn/retry_u.png", true);
		CCSprite retrySelected = CCSprite.sprite("btn/retry_d.png", true);		
		m_retryItem = CCMenuItemSprite.item(retryNormal, retrySelected, this, "onRetry");
		m_retryItem.setScaleX(Global.scaled_width); 
		m_retryItem.setScaleY(Global.scaled_height); 
		m_retryItem.setPosition(m_winSize.width - Global.scaled_width * m_retryItem.getContentSize().width * 3.5f, m_winSize.height - Global.scaled_height * m_retryItem.getContentSize().height * 0.7f);
	     
	    CCSprite mainNormal = CCSprite.sprite("btn/main_u.png", true);
		CCSprite mainSelected = CCSprite.sprite("btn/main_d.png", true);		
		m_mainItem = CCMenuItemSprite.item(mainNormal, mainSelected, this, "onMain");
		m_mainItem.setScaleX(Global.scaled_width); 
		m_mainItem.setScaleY(Global.scaled_height); 
		m_mainItem.setPosition(m_winSize.width - Global.scaled_width * m_mainItem.getContentSize().width * 2.1f, m_winSize.height  - Global.scaled_height * m_mainItem.getContentSize().height * 0.7f);		
		
	    // Both menus sit at the origin so their items' positions act as screen coordinates.
	    m_gameMenu = CCMenu.menu(m_soundItem, m_retryItem, m_mainItem);
	    m_gameMenu.setPosition( 0, 0 );
	    addChild(m_gameMenu, 5);
	    	    
	    CCSprite moreNormal = CCSprite.sprite("btn/moregame_u.png", true);
		CCSprite moreSelected = CCSprite.sprite("btn/moregame_d.png", true);		
		m_moreItem = CCMenuItemSprite.item(moreNormal, moreSelected, this, "onMore");	    
		m_moreItem.setScaleX(Global.scaled_width); 
		m_moreItem.setScaleY(Global.scaled_height); 
	    // More and next sit 0.6 scaled widths left and right of centre, one scaled height above
	    // the bottom edge.
	    m_moreItem.setPosition(m_winSize.width / 2 - Global.scaled_width * m_moreItem.getContentSize().width * 0.6f, Global.scaled_height * m_moreItem.getContentSize().height);
	    
	    CCSprite nextNormal = CCSprite.sprite("btn/next_u.png", true);
		CCSprite nextSelected = CCSprite.sprite("btn/next_d.png", true);		
		m_nextItem = CCMenuItemSprite.item(nextNormal, nextSelected, this, "onNext");
		m_nextItem.setScaleX(Global.scaled_width); 
		m_nextItem.setScaleY(Global.scaled_height); 
	    m_nextItem.setPosition(m_winSize.width / 2 + Global.scaled_width * m_nextItem.getContentSize().width * 0.6f, Global.scaled_height * m_nextItem.getContentSize().height);
	    
	    m_levelCompleteMenu = CCMenu.menu(m_moreItem, m_nextItem);
	    m_levelCompleteMenu.setPosition( 0, 0 );
	    addChild(m_levelCompleteMenu, 7);

	    m_spriteArray.add(m_gameMenu); 
		m_spriteArray.add(m_levelCompleteMenu); 
	    
	    // Matches the toggle picture to the stored sound flag.
	    if (Global.g_soundFlag == true) 
	    	m_soundItem.setSelectedIndex(0);
	    else 
	    	m_soundItem.setSelectedIndex(1);
	    
	    // showCompleteScene makes at most one of the three visible, so the shared position shows a
	    // single rating image.
	    m_star1 = CCSprite.sprite("text/star1.png", true);
	    m_star1.setScaleX(Global.scaled_width); 
		m_star1.setScaleY(Global.scaled_height);
	    m_star1.setPosition(m_winSize.width / 2, Global.scaled_height * m_nextItem.getContentSize().height * 2.1f);
	    addChild(m_star1, 7);
	    
	    m_star2 = CCSprite.sprite("text/star2.png", true);
	    m_star2.setScaleX(Global.scaled_width); 
		m_star2.setScaleY(Global.scaled_height);
	    m_star2.setPosition(m_winSize.width / 2, Global.scaled_height * m_nextItem.getContentSize().height * 2.1f);
	    addChild(m_star2, 7);
	    
	    m_star3 = CCSprite.sprite("text/star3.png", true);
	    m_star3.setScaleX(Global.scaled_width); 
		m_star3.setScaleY(Global.scaled_height);
	    m_star3.setPosition(m_winSize.width / 2, Global.scaled_height * m_nextItem.getContentSize().height * 2.1f);
	    addChild(m_star3, 7);
	    
	    m_spriteArray.add(m_star1); 
		m_spriteArray.add(m_star2); 
		m_spriteArray.add(m_star3); 
	}
	
	/**
	 * Adds the level's background and two copies of its cloud image, indexed by g_nTodoGameLevel -
	 * 1. The level must therefore lie between 1 and the length of Global.g_backgrounds and
	 * Global.g_clouds. It then hides every overlay, clears the done flag and hands over to
	 * loadlevel.
	 */
	public void initGame()
	{		
		m_bgSprite = CCSprite.sprite(Global.g_backgrounds[Global.g_nTodoGameLevel - 1]);
		m_bgSprite.setScaleX(Global.scaled_width); 
		m_bgSprite.setScaleY(Global.scaled_height); 
		m_bgSprite.setPosition(m_winSize.width / 2, m_winSize.height / 2);
		addChild(m_bgSprite, -1);
		
		m_spriteArray.add(m_bgSprite); 
		
		m_skySprite1 = CCSprite.sprite(Global.g_clouds[Global.g_nTodoGameLevel - 1], true);
		m_skySprite1.setScaleX(Global.scaled_width); 
		m_skySprite1.setScaleY(Global.scaled_height); 
		m_skySprite1.setPosition(m_winSize.width / 2, m_winSize.height - Global.scaled_height * m_skySprite1.getContentSize().height / 1.5f);
		addChild(m_skySprite1, 2);
		
		m_skySprite2 = CCSprite.sprite(Global.g_clouds[Global.g_nTodoGameLevel - 1], true);
		m_skySprite2.setScaleX(Global.scaled_width); 
		m_skySprite2.setScaleY(Global.scaled_height); 
		// The second cloud starts half a scaled width past the left edge so it trails the first
		// onto the screen.
		m_skySprite2.setPosition(-Global.scaled_width * m_skySprite2.getContentSize().width / 2, m_winSize.height - Global.scaled_height * m_skySprite2.getContentSize().height / 1.5f);
		addChild(m_skySprite2, 2);	
		
		m_spriteArray.add(m_skySprite1); 
		m_spriteArray.add(m_skySprite2); 
		
		// Copies the start positions into the fields that spriteMove updates.
		m_fCloudPosX1 = m_winSize.width / 2;
		m_fCloudPosX2 = -Global.scaled_width * m_skySprite2.getContentSize().width/ 2;
		m_fCloudPosY = m_winSize.height - Global.scaled_height * m_skySprite2.getContentSize().height / 1.5f;
		
		m_levelCompleteMenu.setVisible(false);
		m_levelCompleteSprite_back.setVisible(false);
		
		m_tuttxt1.setVisible(false);
		m_tuttxt2.setVisible(false);
		m_tuttxt3.setVisible(false);
		m_tuttxt4.setVisible(false);
		m_tuttxt5.setVisible(false);
		
		m_star1.setVisible(false);
		m_star2.setVisible(false);
		m_star3.setVisible(false);
			
		m_bGamedone = false;
		
		loadlevel();
	}
	
	/**
	 * Unscheduling comes first so no update or checker runs against a world that is being
	 * destroyed.
	 */
	public void releaseGame()
	{
		unscheduleAllSelectors();
		
		m_bGamedone = false;

		// Removes each piece's sprite along with its body, walking a copy of the world's bodies
		// because destroyBody removes them from the world's own.
		ArrayList<Body> bodies = new ArrayList<Body>();
		for (Iterator<Body> it = _world.getBodies(); it.hasNext(); )
			bodies.add(it.next());
		Iterator<Body> arrayBody = bodies.iterator();
        while(arrayBody.hasNext())
        {
        	Body b = arrayBody.next();
        	// Bodies carrying a SpriteInfo are pieces, and their sprite is removed with them.
        	// Bodies without user data, such as the ground and boundary, are destroyed by the
        	// second test. Setting b to null keeps a piece from being destroyed twice.
        	if (b.getUserData() != null)
        	{
        		SpriteInfo myActor = (SpriteInfo)b.getUserData();
        		if (myActor != null)
        		{
        			removeChild(myActor.m_sprite, true);
        			_world.destroyBody(b);
        			b = null;
        		}
        	}
            if (b != null)
            {
			   _world.destroyBody(b);
            }
        }
		// Frees the native world after all its bodies are gone; _world must be replaced by init
		// before any further use.
		_world.dispose();

		// Removes every tracked node and then any remaining children, leaving the layer empty for
		// the next init.
		for (int i = 0; i < m_spriteArray.size(); i++)
		{
			removeChild(m_spriteArray.elementAt(i), true);
		}
		
		m_spriteArray.removeAllElements();
	    removeAllChildren(true);
	}
	
	/**
	 * Maps an x on a 640-wide design layout to screen pixels; on an 800-wide screen, 320 becomes
	 * 400.
	 */
	public float getX(float x)
	{
		return m_winSize.width * x / 640.0f;
	}
	
	/**
	 * Maps a y on a 480-tall design layout, where y grows downward, to cocos2d's upward y; on a
	 * 480-tall screen, 135 becomes 345 and 345 becomes 135.
	 */
	public float getY(float y)
	{
		return m_winSize.height - m_winSize.height * y / 480.0f;
	}
	
	/**
	 * Places the first nNodes entries of levelInfo in order, so nNodes must not exceed its length;
	 * each entry's design coordinates go through setSpriteInfo.
	 */
	public void levelLayout(NodeInfo[] levelInfo, int nNodes)
	{
		for (int index = 0; index < nNodes; index++)
		{
			STAG tagName = levelInfo[index].tagName;
			float fPosX = levelInfo[index].fPosX;
			float fPosY = levelInfo[index].fPosY;	
			float fRotation = levelInfo[index].fRotation;		
			TT template = levelInfo[index].templateType;
			boolean blIsDynamic = levelInfo[index].blIsDynamic;   
			boolean blIsGroup = levelInfo[index].blIsGroup;
				
			setSpriteInfo(tagName, fPosX, fPosY, fRotation, blIsDynamic, template, blIsGroup);
		}
	}
	
	public void loadlevel()
	{	
		if (Global.g_nTodoGameLevel == 1)
		{
			m_tuttxt1.setVisible(true);
			m_tuttxt2.setVisible(true);
			m_tuttxt3.setVisible(true);
		}
		else if (Global.g_nTodoGameLevel == 2)
		{
			m_tuttxt4.setVisible(true);
			m_tuttxt5.setVisible(true);
		}
				
		// Four static frame pieces in design coordinates. The sides are at x 215 and 427,
		// symmetric about 321, where the bottom and top are centred. Once getY flips the axis, the
		// top at design y 135 lies above the bottom at 345.
		setSpriteInfo(STAG.FRAMEBOXL, 215, 254, 0, false, TT.TT_SIDEFRAME, true);
		setSpriteInfo(STAG.FRAMEBOXB, 321, 345, 0, false, TT.TT_BOTTOMFRAME, true);
		setSpriteInfo(STAG.FRAMEBOXR, 427, 254, 0, false, TT.TT_SIDEFRAME, true);
		setSpriteInfo(STAG.FRAMEBOXT, 321, 135, 0, false, TT.TT_TOPFRAME, true);

		m_nObjectNum = 0;
		m_nDelay = 0;

		// getObjectsInFrame reads g_nNodesPerLevel again to set the target piece count.
		Global.g_nNodesPerLevel = Global.g_blocksPerLevel[Global.g_nTodoGameLevel - 1];
		
		levelLayout(Global.g_levelInfo[Global.g_nTodoGameLevel - 1], Global.g_nNodesPerLevel);
		
		m_nScore = Constants.MAX_SCORE;
		m_lblLevel.setString("LEVEL " + Global.g_nTodoGameLevel);
		m_lblScore.setString("SCORE " + m_nScore);
	
		// Timers: physics at 60 Hz, clouds every 0.02 s, top-frame contact every 0.1 s, frame
		// count every 0.5 s and score every second.
		schedule("update", 1.0f / 60.0f);	
		schedule("spriteMove", 0.02f);
		schedule("contactChecker", 0.1f);
		schedule("getObjectsInFrame", 0.5f);		
		schedule("onScore", 1.0f);
	}
	
	/**
	 * Shows the sprite held by info and gives it a Box2D body at the same place in world units.
	 * info is stored as user data so update, the checkers and releaseGame can reach the sprite
	 * from the body. Density, friction and restitution come from the physical type named by the
	 * template.
	 */
	public void addNormalSprite(SpriteInfo info)
	{
		CCSprite sprite = info.m_sprite;
		
		// The top frame is drawn at opacity 100 of 255, the same value update restores when the
		// frame is not touched.
		if (info.m_templateType == TT.TT_TOPFRAME)
			sprite.setOpacity(100);
		
		// Blank templates keep their unscaled size.
		if (info.m_templateType != TT.TT_BLANKHORZ && info.m_templateType != TT.TT_BLANKVERT)
		{
			sprite.setScaleX(Global.scaled_width); 
		    sprite.setScaleY(Global.scaled_height); 
		}
	    
	    sprite.setRotation(info.m_fRotate);
		sprite.setPosition(info.m_fPosX, info.m_fPosY);
		addChild(sprite, 3);
		
		m_spriteArray.add(sprite); 
		
		TemplateDefInfo tmpInfo = Global.g_templateDefMgr.m_templateInfoArray.get(info.m_templateType);
		PT physicsType = tmpInfo.m_physicalType;
		PhysicalTypeInfo physicalInfo = Global.g_physicalTypeMgr.m_physicalInfoArray.get(physicsType);

		BodyDef bodyDef = new BodyDef();
		bodyDef.type = info.m_bDynamic?BodyDef.BodyType.DynamicBody:BodyDef.BodyType.StaticBody;
		bodyDef.position.set(info.m_fPosX / WORLD_PTM_RATIO, info.m_fPosY / WORLD_PTM_RATIO);
		// Sprite rotation is in degrees and body angle in radians.
		bodyDef.angle = ccMacros.CC_DEGREES_TO_RADIANS(info.m_fRotate);
		Body body = _world.createBody(bodyDef);
		body.setUserData(info);
		
		// Templates ordered from TT_BOX21 to TT_TRIRIG66 take their fixtures from GB2ShapeCache
		// through Global.g_shapes, scaled to the sprite; contactChecker tests exactly this range.
		if (info.m_templateType.ordinal() >= TT.TT_BOX21.ordinal() && info.m_templateType.ordinal() <= TT.TT_TRIRIG66.ordinal())
		{
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(body, Global.g_shapes.get(info.m_templateType), sprite);
		}
		else
		{
			FixtureDef shapeDef = new FixtureDef();
			if (info.m_bCircle)
			{
				CircleShape circle = new CircleShape();
				circle.setRadius(Global.g_fScale * tmpInfo.m_fWidth / WORLD_PTM_RATIO);
				shapeDef.shape = circle;
			}
			else
			{
				PolygonShape poly = new PolygonShape();
				// setAsBox takes half extents. A template 64 pixels wide at scale 1 gives 64 / 64
				// = 1 unit, spanning 32 pixels on each side of the centre.
				poly.setAsBox(Global.scaled_width * tmpInfo.m_fWidth / (WORLD_PTM_RATIO * 2), Global.scaled_height * tmpInfo.m_fHeight / (WORLD_PTM_RATIO * 2));
				shapeDef.shape = poly;
			}
			
			shapeDef.density = physicalInfo.m_rDensity;
			shapeDef.friction = physicalInfo.m_rFriction;
			shapeDef.restitution = physicalInfo.m_rRestitution;
			// The top frame is a sensor, so pieces overlap it without being pushed.
			if (info.m_templateType == TT.TT_TOPFRAME)
				shapeDef.isSensor = true;
			else
				shapeDef.isSensor = false;
			body.createFixture(shapeDef);
			// The fixture holds its own copy, so the native shape can be freed here.
			shapeDef.shape.dispose();
		}

		// Remembers the top frame for contactChecker, update and IsValidGameDone; if more than one
		// were made, the last would win.
		if (info.m_templateType == TT.TT_TOPFRAME)
			m_topFrame = body;
	}
	
	/**
	 * Tags ordered from SCREENLEFT to SCREENTOP keep their coordinates as given. Every other tag
	 * is converted from design coordinates with getX and getY before the piece is built.
	 */
	public void setSpriteInfo(STAG tagName, float posX, float posY, float rotation, boolean bDynamic, TT template, boolean bGroup)
	{
		SpriteInfo info = new SpriteInfo();

		if (tagName.ordinal() >= STAG.SCREENLEFT.ordinal() && tagName.ordinal() <= STAG.SCREENTOP.ordinal())
		{
			info.setSpriteInfo(tagName, posX, posY, rotation, bDynamic, template, bGroup);
		}
		else
		{
			float x = getX(posX);
			float y = getY(posY);
			
			info.setSpriteInfo(tagName, x, y, rotation, bDynamic, template, bGroup);
		}
				
		addNormalSprite(info);
	}

	/**
	 * Moves both clouds right one pixel per call, 50 pixels per second at the 0.02 s interval. A
	 * cloud whose x passes the right edge plus half its scaled width jumps back to minus half its
	 * unscaled width.
	 */
	public void spriteMove(float dt)
	{
		if (m_fCloudPosX1 > m_winSize.width + Global.scaled_width * m_skySprite1.getContentSize().width / 2)
			m_fCloudPosX1 = - m_skySprite1.getContentSize().width / 2;
		else
			m_fCloudPosX1 += 1.0f;
		
		if (m_fCloudPosX2 > m_winSize.width + Global.scaled_width * m_skySprite2.getContentSize().width / 2)
			m_fCloudPosX2 = - m_skySprite2.getContentSize().width / 2;
		else 
			m_fCloudPosX2 += 1.0f;
		
		m_skySprite1.setPosition(m_fCloudPosX1, m_fCloudPosY);
		m_skySprite2.setPosition(m_fCloudPosX2, m_fCloudPosY);
	}
	
	/**
	 * True only on the tick where m_nDelay equals Constants.MAX_DELAY_TIME. That tick stops the
	 * score, the frame count and physics, and shows the top frame fully opaque. Because update is
	 * unscheduled here, it does not run again after the call that gets true.
	 */
	public boolean IsValidGameDone()
	{
    	boolean bResult = false;

		if (m_nDelay == Constants.MAX_DELAY_TIME)
    	{
			unschedule("onScore");
			unschedule("getObjectsInFrame");
			unschedule("update");
			
			SpriteInfo myActor = (SpriteInfo)m_topFrame.getUserData();		
			myActor.m_sprite.setOpacity(255);
    		bResult = true;
    	}
    	
    	return bResult;
	}

	/**
	 * Guarded by m_bGamedone so it runs once per level. It records this level's score, recomputes
	 * the total and raises the completion level if this is the furthest level reached. It then
	 * plays the sound if enabled and shows the results.
	 */
	public void dispGameDone()
	{
		if (!m_bGamedone)
		{
			// The total sums levels below g_nCompleteLevel as it stands before this completion
			// raises it; that is 21 once level 20 is done, hence the cap at the level count.
			Global.g_nTotalScore = 0;
			Global.g_anScores[Global.g_nTodoGameLevel - 1] = m_nScore;
			for (int i = 0; i < Math.min(Global.g_nCompleteLevel, Constants.LEVEL_COUNT); i++)
				Global.g_nTotalScore += Global.g_anScores[i]; 
			
			m_bGamedone = true;
			
			// Replaying an earlier level leaves g_nCompleteLevel unchanged; finishing level 3
			// while it is 3 sets it to 4.
			if (Global.g_nTodoGameLevel + 1 > Global.g_nCompleteLevel)
				Global.g_nCompleteLevel = Global.g_nTodoGameLevel + 1;
						
			if (Global.g_soundFlag)
				SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.level_compl);
			
			showCompleteScene();
		}
	}
	
	/**
	 * nDiff is the seconds spent, because the score started at MAX_SCORE and lost one per second,
	 * capped at MAX_SCORE by the zero floor. With a level tip of 20 seconds, 20 or less shows
	 * star3, up to 30 star2, up to 35 star1, and anything more shows none.
	 */
	public void showCompleteScene()
	{
		int nDiff = Constants.MAX_SCORE - m_nScore;

		if (nDiff <= Global.g_tipSecPerLevel[Global.g_nTodoGameLevel - 1])
		{
			if (Global.g_soundFlag)
				SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.ammo_bonus);
			m_star3.setVisible(true);
		}
		else if (nDiff <= Global.g_tipSecPerLevel[Global.g_nTodoGameLevel - 1] * 1.5f)
		{
			if (Global.g_soundFlag)
				SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.ammo_bonus);
			m_star2.setVisible(true);
		}
		else if (nDiff <= Global.g_tipSecPerLevel[Global.g_nTodoGameLevel - 1] * 1.75f)
		{
			if (Global.g_soundFlag)
				SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.ammo_bonus);
			m_star1.setVisible(true);
		}
		
		// The completion menu and backdrop appear whatever the rating.
		m_levelCompleteMenu.setVisible(true);	
		m_levelCompleteSprite_back.setVisible(true);
		
	}
	
	/**
	 * Sets Global.g_bIsFrameTouched when any shaped piece (TT_BOX21 to TT_TRIRIG66) covers a point
	 * on the outline of the top frame's sprite. The outline is the axis-aligned scaled sprite
	 * rectangle, ignoring rotation, sampled every pixel: top and bottom edges first, then left and
	 * right. The first hit returns at once; with no hit the flag is cleared.
	 */
	public void contactChecker(float dt)
	{
		// With no top frame the bounds stay 0, so only the origin is sampled.
		float x1 = 0, y1 = 0, x2 = 0, y2 = 0;		
		
		if (m_topFrame != null && m_topFrame.getUserData() != null)
		{
			SpriteInfo topSInfo = (SpriteInfo)m_topFrame.getUserData();

			CCSprite topSprite = topSInfo.m_sprite;
			x1 = topSprite.getPosition().x - Global.scaled_width * topSprite.getContentSize().width / 2;
			x2 = topSprite.getPosition().x + Global.scaled_width * topSprite.getContentSize().width / 2;
			
			y1 = topSprite.getPosition().y - Global.scaled_height * topSprite.getContentSize().height / 2;
			y2 = topSprite.getPosition().y + Global.scaled_height * topSprite.getContentSize().height / 2;
		}

		Iterator<Body> arrayBody = _world.getBodies();
        while(arrayBody.hasNext())
        {
        	Body b = arrayBody.next();
        	if (b.getUserData() != null)
            {
        	   SpriteInfo myActor = (SpriteInfo)b.getUserData();

        	   if (myActor.m_templateType.ordinal() >= TT.TT_BOX21.ordinal() && myActor.m_templateType.ordinal() <= TT.TT_TRIRIG66.ordinal())
        	   {
        		   Vector2 vertex1, vertex2;
        		   ArrayList<Fixture> fixture = b.getFixtureList();        		   

        			// Each step tests one point on each horizontal edge; a frame 200 pixels wide
        			// gives about 201 steps per shaped body, each testing every fixture twice.
        			for (float x = x1; x <= x2; x += 1.0)
        		   {
        			   vertex1 = new Vector2(x / WORLD_PTM_RATIO, y1 / WORLD_PTM_RATIO);
        			   vertex2 = new Vector2(x / WORLD_PTM_RATIO, y2 / WORLD_PTM_RATIO);
        			   
        			   for (int i = 0; i < fixture.size(); i++)
            		   {
        				   if (fixture.get(i).testPoint(vertex1) || fixture.get(i).testPoint(vertex2))
        				   {
        					   Global.g_bIsFrameTouched = true;
        					   return;
        				   }
            		   }
        		   }
        		   
        		   for (float y = y1; y <= y2; y += 1.0)
           		   {
           			   vertex1 = new Vector2(x1 / WORLD_PTM_RATIO, y / WORLD_PTM_RATIO);
           			   vertex2 = new Vector2(x2 / WORLD_PTM_RATIO, y / WORLD_PTM_RATIO);
           			   
           			   for (int i = 0; i < fixture.size(); i++)
            		   {
        				   if (fixture.get(i).testPoint(vertex1) || fixture.get(i).testPoint(vertex2))
        				   {
        					   Global.g_bIsFrameTouched = true;
        					   return;
        				   }
            		   }
           		   }
        	   }
            }
        }

		Global.g_bIsFrameTouched = false;
	}

	/**
	 * Reads the frame's inner bounds from the four frame sprites. Top is the top frame's lower
	 * edge, bottom the bottom frame's centre y, and left and right the side frames' centre x. A
	 * missing frame piece leaves its bound at 0.
	 */
	public void getObjectsInFrame(float dt)
	{
		float topPos = 0.0f, bottomPos = 0.0f, leftPos = 0.0f, rightPos = 0.0f;
		
		Iterator<Body> arrayBody = _world.getBodies();
        while(arrayBody.hasNext())
        {
        	Body b = arrayBody.next();
        	if (b.getUserData() != null)
            {
        	   SpriteInfo myActor = (SpriteInfo)b.getUserData();
        	   CCSprite sprite = myActor.m_sprite;

        	   if (myActor.m_tagName == STAG.FRAMEBOXT)
        	   {
        		   topPos = sprite.getPosition().y - Global.scaled_height * sprite.getContentSize().height / 2;
        	   }
        	   else if (myActor.m_tagName == STAG.FRAMEBOXB)
        	   {
        		   bottomPos = sprite.getPosition().y;
        	   }
        	   else if (myActor.m_tagName == STAG.FRAMEBOXL)
        	   {
        		   leftPos = sprite.getPosition().x;
        	   }
        	   else if (myActor.m_tagName == STAG.FRAMEBOXR)
        	   {
        		   rightPos = sprite.getPosition().x;
        	   }
            }
        }

		// Recounts only while no piece covers the top frame and no finger is down; otherwise the
		// last count stands and still drives m_nDelay below.
		if (!Global.g_bIsFrameTouched && Global.g_bIsTouchUp)
		{
			m_nObjectNum = 0;
			Iterator<Body> bodyList = _world.getBodies();
	        while(bodyList.hasNext())
	        {
	        	Body b = bodyList.next();
	        	if (b.getUserData() != null)
	            {
	        	   SpriteInfo myActor = (SpriteInfo)b.getUserData();

	        	   // Frame pieces are excluded by counting only tags ordered before FRAMEBOXL; a
	        	   // piece counts when its sprite centre lies strictly inside the bounds.
	        	   if (myActor.m_tagName.ordinal() <  STAG.FRAMEBOXL.ordinal())
	        	   {
	        		   float x = myActor.m_sprite.getPosition().x;
	        		   float y = myActor.m_sprite.getPosition().y;
	        		   if (x > leftPos && x < rightPos && y > bottomPos && y < topPos)
	        			   m_nObjectNum++;
	        	   }
	            }
	        }
		}
		        
		// m_nDelay grows by one each half second while the count equals one less than
		// g_nNodesPerLevel. IsValidGameDone fires when it equals MAX_DELAY_TIME, and the clamp
		// pulls any overshoot back to that value.
		if (m_nDelay > Constants.MAX_DELAY_TIME)
		{
			m_nDelay = Constants.MAX_DELAY_TIME;
		}
		else if (m_nObjectNum == Global.g_nNodesPerLevel - 1)
		{				
			m_nDelay++;
		}
	}
	
	/**
	 * Rotates a vector counterclockwise by fAngle radians about the origin into a new vector; (1,
	 * 0) by pi/2 gives (0, 1) up to rounding.
	 */
	Vector2 rotateVertex(Vector2 vertex, float fAngle)
	{
		Vector2 result = new Vector2();
		
		result.x = (float)(vertex.x * Math.cos(fAngle) - vertex.y * Math.sin(fAngle));
		result.y = (float)(vertex.x * Math.sin(fAngle) + vertex.y * Math.cos(fAngle));
		
		return result;
	}
	
	/**
	 * Called once a second; the floor at zero keeps nDiff in showCompleteScene from exceeding
	 * MAX_SCORE.
	 */
	public void onScore(float dt)
	{
		m_nScore--;
		if (m_nScore < 0)
			m_nScore = 0;
		
		m_lblScore.setString("SCORE " + m_nScore);
	}

	/**
	 * Steps the world by the frame time and copies every piece body's pose onto its sprite. It
	 * then shows or hides the top frame from the latest contactChecker result and finally checks
	 * whether the level has ended.
	 */
	public void update(float dt)
	{
		int velocityIterations = 8;
		int positionIterations = 1;

		_world.step(dt, velocityIterations, positionIterations);
		
		Iterator<Body> arrayBody = _world.getBodies();
        while(arrayBody.hasNext())
        {
        	Body b = arrayBody.next();
        	if (b.getUserData() != null)
            {
        	   SpriteInfo myActor = (SpriteInfo)b.getUserData();
        	   CCSprite sprite = myActor.m_sprite;        	   
        	   // Converts world units back to pixels; the angle is negated because cocos2d rotates
        	   // clockwise in degrees while Box2D measures counterclockwise radians.
        	   sprite.setPosition(b.getPosition().x * WORLD_PTM_RATIO, b.getPosition().y * WORLD_PTM_RATIO);
        	   sprite.setRotation(-1 * ccMacros.CC_RADIANS_TO_DEGREES(b.getAngle()));  
        	   
        	   // While a piece covers the top frame, the frame body is taken out of the simulation
        	   // and its sprite hidden; otherwise it is active again at opacity 100.
        	   if (myActor.m_templateType == TT.TT_TOPFRAME && Global.g_bIsFrameTouched)
        	   {
        		   m_topFrame.setActive(false);
        		   sprite.setOpacity(0);
        	   }
        	   else if (myActor.m_templateType == TT.TT_TOPFRAME && !Global.g_bIsFrameTouched)
        	   {
        		   m_topFrame.setActive(true);
        		   sprite.setOpacity(100);
        	   }
            }
        }
        
        if (!m_bGamedone && IsValidGameDone())
    	{
        	dispGameDone();
    	}
	}
	
	/**
	 * Starts a drag by converting the touch to world units and searching a 1 by 1 unit box around
	 * it, 16 pixels each way, for a fixture. A hit body is joined to the ground body with a mouse
	 * joint. g_bIsTouchUp is cleared even when the touch is refused, which pauses the recount in
	 * getObjectsInFrame.
	 */
	public boolean ccTouchesBegan(MotionEvent event)
    {
			// convertToGL flips the top-left origin of the touch event to GL's bottom-left.
			CGPoint location = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
				
	        //convert from screen coordinates to world coordinates
	        Vector2 convertedTouch = new Vector2();
	        convertedTouch.x = location.x / WORLD_PTM_RATIO;
	        convertedTouch.y = location.y / WORLD_PTM_RATIO;

	        Global.g_bIsTouchUp = false;
	        
	        if (_mouseJoint != null) 
	            return false;
	        
	        float deltaVal = 0.5f;
	        float lowerX = convertedTouch.x - deltaVal;
	        float lowerY = convertedTouch.y - deltaVal;
	        float upperX = convertedTouch.x + deltaVal;
	        float upperY = convertedTouch.y + deltaVal;

	        // Once the level is done no new grab starts, though the touch is still claimed.
	        if (m_bGamedone == false)
	        {
	        MyQueryCallback callback = new MyQueryCallback(convertedTouch);
	        _world.QueryAABB(callback, lowerX, lowerY, upperX, upperY);
	        
	        if (callback.m_fixture != null)
	        {
		        Body body = callback.m_fixture.getBody();
		        m_activeBody = body;
		        
		        MouseJointDef md = new MouseJointDef();
		        md.bodyA = _groundbody;
		        md.bodyB = body;
		        md.collideConnected = true;
		        md.target.set(convertedTouch);
		        // Maximum force scales with mass so heavy and light pieces follow the finger
		        // alike.
		        md.maxForce = 1000.0f * body.getMass();
		        _mouseJoint = (MouseJoint)_world.createJoint(md);
		        // A sleeping body would ignore the joint until woken.
		        body.setAwake(true);
		    }
	    }
        
        return true;
    }    
	 
	 /**
	  * Moves the joint target to the finger in world units; with no drag active the event is
	  * declined.
	  */
	 public boolean ccTouchesMoved(MotionEvent event)
	 {
		  if (_mouseJoint == null) 
		 	return false;
		 
		  CGPoint location = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));
		  Vector2 locationworld = new Vector2();
		  locationworld.x = location.x / WORLD_PTM_RATIO;
		  locationworld.y = location.y / WORLD_PTM_RATIO;
		    
		  _mouseJoint.setTarget(locationworld);
		   
		  return true;
	 }
	 
	 /**
	  * Ends any drag and marks the finger as up so getObjectsInFrame may recount.
	  */
	 public boolean ccTouchesEnded(MotionEvent event)
	 {
		  Global.g_bIsTouchUp = true;
		  if (_mouseJoint != null) 
		  {
			  _world.destroyJoint(_mouseJoint);
			  _mouseJoint = null;
		  }
		  
		  return true;
	 }
	 
	 /**
	  * A cancelled touch ends a drag the same way a lift does.
	  */
	 public boolean ccTouchesCancelled(MotionEvent event)
	 {
		  Global.g_bIsTouchUp = true;
		  
		  if (_mouseJoint != null) 
		  {
			  _world.destroyJoint(_mouseJoint);
			  _mouseJoint = null;
		  }
		  
		  return true;
	 }

	/**
	 * Toggle index 1 is the sound-off picture, so it mutes the five sounds held by Obrirel and
	 * clears g_soundFlag; any other index restores full volume. g_soundFlag also gates the effects
	 * played on completion.
	 */
	public void onSound()
	{
		if (m_soundItem.selectedIndex() == 1)
		{
			Obrirel.sd_music_background.setVolume(0, 0);
			Obrirel.sd_ammo_bonus.setVolume(0, 0);
			Obrirel.sd_level_compl.setVolume(0, 0);
			Obrirel.sd_pop.setVolume(0, 0);
			Obrirel.sd_victory.setVolume(0, 0);

			Global.g_soundFlag = false;
		}
		else 
		{
			Obrirel.sd_music_background.setVolume(1, 1);
			Obrirel.sd_ammo_bonus.setVolume(1, 1);
			Obrirel.sd_level_compl.setVolume(1, 1);
			Obrirel.sd_pop.setVolume(1, 1);
			Obrirel.sd_victory.setVolume(1, 1);
			
			Global.g_soundFlag = true;
		}
	}
	
	/**
	 * Restarts the current level by tearing down and rebuilding everything; g_nTodoGameLevel is
	 * unchanged.
	 */
	public void onRetry()
	{
		releaseGame();

		init();
	}

	/**
	 * Switches to the main menu scene.
	 */
	public void onMain()
	{
		CCScene scene = CCScene.node();
		scene.addChild(new MainScene(parent), -1);
		CCDirector.sharedDirector().replaceScene(scene);
	}
	
	/**
	 * Opens the more-games web page with an ACTION_VIEW intent started from the parent activity.
	 */
	public void onMore()
	{
		Uri uri = Uri.parse("http://www.moregames.example");  
		Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);  
		parent.startActivity(myIntent);  
	}
	
	/**
	 * Advances the level. Past Constants.LEVEL_COUNT it shows the victory scene; otherwise it
	 * rebuilds this layer for the new level.
	 */
	public void onNext()
	{
		Global.g_nTodoGameLevel++;
  
		if (Global.g_nTodoGameLevel > Constants.LEVEL_COUNT)
		{			
			CCScene scene = CCScene.node();
			scene.addChild(new VictoryScene(parent), -1);
			CCDirector.sharedDirector().replaceScene(scene);
		}
		else
		{
			releaseGame();

			init();
		}
	}	
}
