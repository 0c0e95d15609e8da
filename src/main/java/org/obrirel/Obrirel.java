/*
 * Hosts a cocos2d game in a full-screen, landscape GL surface and manages its resources across the
 * activity lifecycle. onCreate builds the surface view. onStart attaches the director to it and,
 * only when no scene is running yet, does the one-time setup: screen scale factors, a loading
 * layer, sound preloading, static MediaPlayers, user info, sprite frames and shape data. Focus
 * changes pause and restart the background music through the shared activityStatus flag. onDestroy
 * saves user info and releases sounds, caches and the director; the loading layer fills its bar on
 * a timer and then hands over to MainScene.
 */
package org.obrirel;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import org.torteren.R;
import org.cocos2d.actions.CCActionManager;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;

public class Obrirel extends Activity {
    private CCGLSurfaceView mGLSurfaceView;
    /**
     * Set to 1 when losing focus paused the music, and reset to 0 by loadSounds; music restarts on
     * focus gain only while it is 1.
     */
    private static int activityStatus;
    /**
     * The players are static, so they outlive one activity instance; null means not yet created or
     * already released.
     */
    public static MediaPlayer sd_music_background = null;
    public static MediaPlayer sd_ammo_bonus = null;
    public static MediaPlayer sd_level_compl = null;
    public static MediaPlayer sd_victory = null;
    public static MediaPlayer sd_pop = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
        mGLSurfaceView = new CCGLSurfaceView(this);
        setContentView(mGLSurfaceView);
    }
	
	private void preloadSoundEffect(){
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.ammo_bonus);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.level_compl);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.pop);
		SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.victory);
	}
	

	
    @Override
    protected void onStart(){
        super.onStart();
        // Attaching happens before the early return, so a restarted activity still draws the
        // running scene into the new view.
        CCDirector.sharedDirector().attachInView(mGLSurfaceView);
		// A start after onStop goes on with the running scene and the progress held in memory.
		if (CCDirector.sharedDirector().getRunningScene() != null)
			return;
		// Must run before the loading layer is built, because its constructor scales and places
		// sprites by Global.scaled_width and scaled_height.
		getScaledCoordinate();
		CCScene scene = CCScene.node();
		scene.addChild(new LodingScene(this), -1);
		CCDirector.sharedDirector().runWithScene(scene);
		
		preloadSoundEffect();
		loadSounds();
		Global.loadUserInfo();
		loadPLists();
		ResourceManager.sharedResourceManager();
    }
	

    
    @Override 
	public void onWindowFocusChanged(boolean hasFocus){
		if(hasFocus){
			if(sd_music_background != null && activityStatus == 1)
				sd_music_background.start();
		}
		else{
			// The music is paused only if it is playing, so losing focus while the music is
			// stopped leaves activityStatus unchanged.
			if(sd_music_background != null && sd_music_background.isPlaying()){
				sd_music_background.pause();
				activityStatus = 1;			
			}
		}
		super.onWindowFocusChanged(hasFocus);
	}
	

    @Override 
	protected void onDestroy(){
		// User info is saved first, before the sounds, caches and director are torn down.
		Global.saveUserInfo();
		super.onDestroy();
		// releaseSounds sets each static player to null, so the next loadSounds creates fresh ones
		// instead of reusing released players.
		releaseSounds();
		SoundEngine.sharedEngine().realesAllEffects();
		CCTextureCache.sharedTextureCache().removeAllTextures();
        CCActionManager.sharedManager().removeAllActions();
        CCSpriteFrameCache.sharedSpriteFrameCache().removeAllSpriteFrames();
        
		CCDirector.sharedDirector().end();
	}
	
    @Override
    protected void onPause() {
        super.onPause();
        // Ties the game loop to the activity, so scheduled steps and actions stop while paused and
        // continue in onResume.
        CCDirector.sharedDirector().pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CCDirector.sharedDirector().resume();
    }
	
    static {
		// Runs once when the class is initialized, so the native library is loaded before any
		// activity code runs.
		System.loadLibrary("gdx");
    }
	
	private void getScaledCoordinate(){		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The screen is measured against a 480x320 design; an 800x480 display gives scaled_width
		// 1.667 and scaled_height 1.5.
		Global.scaled_width = dm.widthPixels/480.0f;
		Global.scaled_height = dm.heightPixels/320.0f;
		// g_fScale takes the smaller factor, 1.5 in that example, so uniformly scaled content fits
		// both dimensions.
		Global.g_fScale = (Global.scaled_width>Global.scaled_height)?Global.scaled_height:Global.scaled_width;
	}
	
	
    void loadSounds(){
		// Each player is created only when its field is null, so repeated calls keep existing
		// players.
		if (sd_music_background == null) { 
			sd_music_background = MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.main_sound); 
			sd_music_background.setVolume(1.0f, 1.0f);
		}
    
		if (sd_ammo_bonus == null) { 
        	sd_ammo_bonus = MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.ammo_bonus); 
        	sd_ammo_bonus.setVolume(1.0f, 1.0f);
		}
		if (sd_level_compl == null) { 
        	sd_level_compl = MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.level_compl); 
        	sd_level_compl.setVolume(1.0f, 1.0f);
		}
		if (sd_pop == null) { 
        	sd_pop = MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.pop); 
        	sd_pop.setVolume(1.0f, 1.0f);
		}
		if (sd_victory == null) { 
        	sd_victory = MediaPlayer.create(CCDirector.sharedDirector().getActivity().getApplicationContext(), R.raw.victory); 
        	sd_victory.setVolume(1.0f, 1.0f);
		}
		activityStatus = 0;	
	}
	
	void loadPLists(){
      CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("btn_text.plist");
      CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrames("objects.plist");         
		
      // Each shape file is added to the shared GB2ShapeCache, which other code reads later.
      GB2ShapeCache.sharedShapeCache().addShapesWithFile("box.plist");
      GB2ShapeCache.sharedShapeCache().addShapesWithFile("cir&egg.plist");
      GB2ShapeCache.sharedShapeCache().addShapesWithFile("hex&oct.plist");
      GB2ShapeCache.sharedShapeCache().addShapesWithFile("rect.plist");
      GB2ShapeCache.sharedShapeCache().addShapesWithFile("tri_acu&reg.plist");
      GB2ShapeCache.sharedShapeCache().addShapesWithFile("tri_rig.plist");
	}


    void releaseSounds(){
		if (sd_music_background != null) {
	    	sd_music_background.stop(); 
			sd_music_background.release(); 
			sd_music_background = null;
		}
    
		if (sd_ammo_bonus != null) {
        	sd_ammo_bonus.stop(); 
        	sd_ammo_bonus.release(); 
        	sd_ammo_bonus = null;			
		}
    
		if (sd_level_compl != null) {
        	sd_level_compl.stop(); 
        	sd_level_compl.release(); 
        	sd_level_compl = null;			
		}
    
		if (sd_pop != null) {
        	sd_pop.stop(); 
        	sd_pop.release(); 
        	sd_pop = null;			
		}
    
		if (sd_victory != null) {
        	sd_victory.stop(); 
        	sd_victory.release(); 
        	sd_victory = null;			
		}
	}
	
    public static class LodingScene extends CCLayer{
		Activity parent;
		CGSize winSize;
		CCSprite preloaderBar;
		
        public void onExit(){
            // Children are removed with cleanup on exit, so the loading sprites do not linger
            // after the scene is replaced.
            removeAllChildren(true);
            super.onExit();
        }
		
		public LodingScene(Activity parentActivity){
			parent = parentActivity;
			winSize = CCDirector.sharedDirector().winSize();
			
			CCSprite backScreen = CCSprite.sprite("default.png");
			backScreen.setScaleX(Global.scaled_width);
			backScreen.setScaleY(Global.scaled_height);
			backScreen.setPosition(winSize.width/2, winSize.height/2);
			addChild(backScreen, -1);
			
			preloaderBar = CCSprite.sprite("loading_barSegment.png");
			preloaderBar.setScaleX(Global.scaled_width);
			preloaderBar.setScaleY(Global.scaled_height);			
			// With a bottom-left anchor, raising scaleX lengthens the bar to the right while its
			// left edge stays at design x 113.
			preloaderBar.setAnchorPoint(0, 0);
			preloaderBar.setPosition( 113.0f*Global.scaled_width, 73.5f*Global.scaled_height);
			addChild(preloaderBar, 0);
			
			CCSprite preloaderFrame = CCSprite.sprite("loading_frame.png");
			preloaderFrame.setScaleX(Global.scaled_width);
			preloaderFrame.setScaleY(Global.scaled_height);
			preloaderFrame.setPosition(winSize.width/2, 80*Global.scaled_height);
			addChild(preloaderFrame, 1);
			
			// doStep runs every 0.1 seconds until it unschedules itself.
			this.schedule("doStep", 0.1f);
		}
		
		public void doStep(float delta){	
			// The bar starts at scaleX = scaled_width and gains scaled_width per step. With
			// scaled_width 1, it goes 1, 2, …, 19; at 19 the test 20 > 19.54 is true, so it is
			// clamped to 19.54, about 1.9 seconds in.
			if(preloaderBar.getScaleX()+1.0  > (19.54f*Global.scaled_width)){
				preloaderBar.setScaleX(19.54f*Global.scaled_width);
				// Unscheduling before the scene switch keeps doStep from firing again and building
				// a second MainScene.
				unschedule("doStep");
				
				CCScene scene = CCScene.node();
				scene.addChild(new MainScene(parent), -1);
				CCDirector.sharedDirector().replaceScene(scene);
			}
			else{
				preloaderBar.setScaleX(preloaderBar.getScaleX()+Global.scaled_width);
			}
		}
	}
}
