/*
 * Holds the game's process-wide state as public static fields. These cover display scale values,
 * sound and touch flags, level progress and scores, per-level tables, a shape-name map and the
 * layout table for twenty levels. Scores and layouts are read by index, with slot or row i
 * belonging to level i + 1. loadUserInfo and saveUserInfo move progress between these fields and
 * an Android SharedPreferences file named by PREFS. The key "0" marks that a save has happened,
 * "GoTo" holds the completed level, and "Score1" upward hold each level's score.
 */
package org.obrirel;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.HashMap;

import org.cocos2d.nodes.CCDirector;

/**
 * Every member is static, so all callers share one copy of each value and nothing here depends on
 * an instance.
 */
public class Global {
	 /**
	  * Name of the preferences file. loadUserInfo and saveUserInfo must use the same name to see
	  * the same data.
	  */
	 public static final  String PREFS = "Game_Info";
	
	//game info
	public  static float scaled_width	= 1.0f;
	/**
	 * Like scaled_width above, starts at 1.0f and is not changed anywhere in this class.
	 */
	public  static float scaled_height = 1.0f;
	/**
	 * Starts at 1.0f and is not assigned in this class.
	 */
	public  static float g_fScale = 1.0f;
	/**
	 * Starts true. Neither loadUserInfo nor saveUserInfo stores it, so a new process always begins
	 * with true.
	 */
	public  static boolean g_soundFlag			= true;
	
	/**
	 * Both touch flags are plain static booleans set elsewhere, starting as false here and true on
	 * the next line.
	 */
	public static boolean g_bIsFrameTouched = false;
	public static boolean g_bIsTouchUp		= true;
	/**
	 * Starts at 1 and is not persisted, so each new process starts it at 1 again, unlike
	 * g_nCompleteLevel.
	 */
	public static int g_nTodoGameLevel	= 1;
	/**
	 * Persisted under the key "GoTo". loadUserInfo restores it, and falls back to 1 when the key
	 * is absent.
	 */
	public static int g_nCompleteLevel	= 1;
	/**
	 * Rebuilt by loadUserInfo as the sum of g_anScores, but only when a save exists; otherwise it
	 * keeps its current value.
	 */
	public static int g_nTotalScore = 0;
	/**
	 * Starts at 0 and is not assigned in this class.
	 */
	public static int g_nNodesPerLevel = 0;
	/**
	 * Starts null and is not assigned here, so code that reads it must run after something else
	 * sets it.
	 */
	public static PhysicalTypeMgr g_physicalTypeMgr = null;
	/**
	 * Same as g_physicalTypeMgr: null until assigned outside this class.
	 */
	public static TemplateDefMgr g_templateDefMgr = null;
	
	/**
	 * One score per level, where index i belongs to level i + 1.
	 */
	public  static int[] g_anScores = new int[Constants.LEVEL_COUNT];
	
	/**
	 * Has 20 entries, each equal to the length of the matching row in g_levelInfo. For example,
	 * entry 0 is 5 for the five BOX entries of level 1, and entry 15 is 28 for level 16's row.
	 * Editing a level's layout needs this count changed in step.
	 */
	public static int[] g_blocksPerLevel=new int[]{
		5,7,11,11,7,9,9,12,12,12,
		11,12,18,19,26,28,15,24,31,26
	} ;
	
	/**
	 * Has 20 entries that rise strictly from 30 for the first level to 200 for the last.
	 */
	public static int[] g_tipSecPerLevel=new int[]{
		30,35,40,50,60,65,70,80,100,110,
		120,130,140,150,160,170,180,190,195,200
	} ;
	
	/**
	 * Has 20 entries, one file name each, with names reused across levels. Entry 9 repeats entry
	 * 0's "bg1.png", and bg5, bg7 and bg9 each appear only once.
	 */
	public static String[] g_backgrounds = {"bg1.png", "bg2.png", "bg3.png", "bg4.png", "bg5.png", 
		"bg6.png", "bg7.png", "bg8.png", "bg9.png", "bg1.png",
		"bg2.png","bg3.png","bg4.png","bg6.png","bg8.png",
		"bg2.png", "bg4.png", "bg1.png", "bg4.png", "bg2.png"};
	/**
	 * Has 20 entries drawn from three file names, in the same order as g_backgrounds.
	 */
	public static String[] g_clouds = {"cloud_b.png", "cloud_b.png", "cloud_y.png", "cloud_w.png", "cloud_y.png", 
		"cloud_w.png", "cloud_b.png", "cloud_y.png", "cloud_w.png", "cloud_b.png",
		"cloud_b.png", "cloud_y.png", "cloud_w.png","cloud_w.png","cloud_y.png",
		"cloud_b.png", "cloud_w.png", "cloud_b.png","cloud_w.png","cloud_b.png"};
	
	
	/**
	 * Built with double-brace initialization, which makes an anonymous HashMap subclass whose
	 * instance initializer runs the put calls below. final fixes only the reference, so put can
	 * still change entries later. A get for a key that was never put returns null.
	 */
	public static final HashMap<TT, String> g_shapes = new HashMap<TT, String>() {
        { 
        	// The three frame keys are the only map entries that no row of g_levelInfo uses.
        	put(TT.TT_SIDEFRAME, "frame_s");
        	put(TT.TT_BOTTOMFRAME, "frame_b");
        	put(TT.TT_TOPFRAME, "frame_t");

        	// Box keys map to "box" plus the same number that ends the key, e.g. TT_BOX53 gives
        	// "box53". That same numeric suffix rule holds for every group below.
        	put(TT.TT_BOX21, "box21");
        	put(TT.TT_BOX27, "box27");
        	put(TT.TT_BOX29, "box29");
        	put(TT.TT_BOX30, "box30");
        	put(TT.TT_BOX32, "box32");
        	put(TT.TT_BOX38, "box38");
        	put(TT.TT_BOX53, "box53");

        	// Rectangle keys shorten to "rect" with the key's number kept.
        	put(TT.TT_RECT46, "rect46");
        	put(TT.TT_RECT50, "rect50");
        	put(TT.TT_RECT58, "rect58");
        	put(TT.TT_RECT59, "rect59");
        	put(TT.TT_RECT64, "rect64");
        	put(TT.TT_RECT76, "rect76");

        	// Circle keys shorten to "cir", so TT_CIRCLE46 maps to "cir46".
        	put(TT.TT_CIRCLE32, "cir32");
        	put(TT.TT_CIRCLE36, "cir36");
        	put(TT.TT_CIRCLE46, "cir46");
        	put(TT.TT_CIRCLE49, "cir49");
        	put(TT.TT_CIRCLE57, "cir57");

        	// Egg keys keep their number: TT_EGG50 gives "egg50".
        	put(TT.TT_EGG31, "egg31");
        	put(TT.TT_EGG33, "egg33");
        	put(TT.TT_EGG46, "egg46");
        	put(TT.TT_EGG50, "egg50");

        	// Hexagon keys shorten to "hex", so TT_HEXAGON60 maps to "hex60".
        	put(TT.TT_HEXAGON27, "hex27");
        	put(TT.TT_HEXAGON34, "hex34");
        	put(TT.TT_HEXAGON38, "hex38");
        	put(TT.TT_HEXAGON39, "hex39");
        	put(TT.TT_HEXAGON54, "hex54");
        	put(TT.TT_HEXAGON60, "hex60");

        	// Octagon keys shorten to "oct", e.g. TT_OCTAGON37 becomes "oct37".
        	put(TT.TT_OCTAGON33, "oct33");
        	put(TT.TT_OCTAGON34, "oct34");
        	put(TT.TT_OCTAGON37, "oct37");
        	put(TT.TT_OCTAGON60, "oct60");

        	// The three triangle groups are told apart by the part after "tri_", which is copied
        	// from the key: TRIACU, TRIREG and TRIRIG become "tri_acu", "tri_reg" and "tri_rig".
        	put(TT.TT_TRIACU50, "tri_acu50");
        	put(TT.TT_TRIACU56, "tri_acu56");
        	put(TT.TT_TRIACU79, "tri_acu79");

        	put(TT.TT_TRIREG33, "tri_reg33");
        	put(TT.TT_TRIREG35, "tri_reg35");
        	put(TT.TT_TRIREG36, "tri_reg36");
        	put(TT.TT_TRIREG50, "tri_reg50");
        	put(TT.TT_TRIREG52, "tri_reg52");
        	// The TRIRIG group has seven sizes, from 19 to 66. Level 19 uses TT_TRIRIG30 for 25 of
        	// its 31 entries.
        	put(TT.TT_TRIRIG19, "tri_rig19");
        	put(TT.TT_TRIRIG30, "tri_rig30");
        	put(TT.TT_TRIRIG32, "tri_rig32");
        	put(TT.TT_TRIRIG36, "tri_rig36");
        	put(TT.TT_TRIRIG41, "tri_rig41");
        	put(TT.TT_TRIRIG50, "tri_rig50");
        	put(TT.TT_TRIRIG66, "tri_rig66");
        }
    };


	/**
	 * Has one row per level. Row 0 is level 1, as the level2 marker after it shows, and row 19 is
	 * level 20. Each NodeInfo gets a STAG value, three numbers, a boolean, a shape key and another
	 * boolean. Every shape key used in these rows has an entry in g_shapes, so a lookup there
	 * never misses for them. Row lengths equal g_blocksPerLevel entry by entry: for example, row
	 * 14 (level 15) holds 19 entries before its blank line and 7 after, 26 in all.
	 */
	public static NodeInfo[][] g_levelInfo = new NodeInfo[][]{
		{
			new NodeInfo(STAG.BOX1, 101f, 383f, 0.f, true, TT.TT_BOX53, true),
			new NodeInfo(STAG.BOX2, 193f, 397f, 0.f, true, TT.TT_BOX53, true),
			new NodeInfo(STAG.BOX3, 312f, 399f, 0.f, true, TT.TT_BOX53, true),
			new NodeInfo(STAG.BOX4, 454f, 397f, 0.f, true, TT.TT_BOX53, true),
			new NodeInfo(STAG.BOX5, 563f, 324f, 0.f,	true, TT.TT_BOX53, true),
		},
		//level2
		{
			new NodeInfo(STAG.BOX1, 103f, 164f, 0.f, true, TT.TT_BOX53, true),
			new NodeInfo(STAG.TRIRIG1, 49f, 233f, 0.f, true, TT.TT_TRIRIG66, true),
			new NodeInfo(STAG.TRIRIG2, 80f, 327f, 0.f, true, TT.TT_TRIRIG66, true),
			new NodeInfo(STAG.TRIRIG3, 124f, 420f, 0.f, true, TT.TT_TRIRIG66, true),
			new NodeInfo(STAG.TRIRIG4, 325f, 413f, 0.f, true, TT.TT_TRIRIG66, true),
			new NodeInfo(STAG.TRIRIG5, 458f, 402f, 0.f, true, TT.TT_TRIRIG66, true),
			new NodeInfo(STAG.TRIRIG6, 539f, 304f, 0.f, true, TT.TT_TRIRIG66, true),
		},
		//level3		
		{
			new NodeInfo(STAG.BOX1, 80f, 168f, 0.f, true, TT.TT_BOX53, true),
			new NodeInfo(STAG.RECTANGLE1, 114f, 332f, 0.f, true, TT.TT_RECT76, true),

			new NodeInfo(STAG.TRIACU1, 124f, 389f, 180.f, true, TT.TT_TRIACU79, true),
			new NodeInfo(STAG.TRIACU2, 110f, 431f, 0.f, true, TT.TT_TRIACU79, true),
			new NodeInfo(STAG.TRIACU3, 277f, 399f, 0.f, true, TT.TT_TRIACU79, true),
			new NodeInfo(STAG.TRIACU4, 413f, 406f, 180.f, true, TT.TT_TRIACU79, true),
			new NodeInfo(STAG.TRIACU5, 550f, 400f, 180.f, true, TT.TT_TRIACU79, true),

			new NodeInfo(STAG.RECTANGLE2, 544f, 352f, 0.f, true, TT.TT_RECT76, true),
			new NodeInfo(STAG.TRIACU6, 550f, 294f, 0.f, true, TT.TT_TRIACU79, true),
			new NodeInfo(STAG.TRIACU7, 533f, 226f, 180.f, true, TT.TT_TRIACU79, true),
			new NodeInfo(STAG.BOX2, 544f, 145f, 0.f, true, TT.TT_BOX53, true),

			
		},
		//level4		
		{
			new NodeInfo(STAG.RECTANGLE1, 106f, 191f, 0.f, true, TT.TT_RECT76,true),
			new NodeInfo(STAG.TRIREG1, 115f, 242f, 180.f, true, TT.TT_TRIREG52,true),
			new NodeInfo(STAG.TRIRIG1, 104f, 341f, 180.f, true, TT.TT_TRIRIG50,true),
			new NodeInfo(STAG.TRIREG2, 169f, 390f, -120.f, true, TT.TT_TRIREG52,true),
			new NodeInfo(STAG.TRIREG3, 284f, 375f, 180.f, true, TT.TT_TRIREG52,true),
			new NodeInfo(STAG.TRIREG4, 380f, 395f, -120.f, true, TT.TT_TRIREG52,true),
			new NodeInfo(STAG.TRIREG5, 473f, 365f, -120.f,true, TT.TT_TRIREG52,true),

			new NodeInfo(STAG.TRIREG6, 600f, 345f, -60.f, true, TT.TT_TRIREG52,true),
			new NodeInfo(STAG.TRIRIG2, 505f, 321f, 180.f, true, TT.TT_TRIRIG50,true),
			new NodeInfo(STAG.TRIREG7, 582f, 263f, -60.f, true, TT.TT_TRIREG52,true),
			new NodeInfo(STAG.TRIREG8, 519f, 205f, -120.f, true, TT.TT_TRIREG52,true),
		},
		//level5		
		{
			new NodeInfo(STAG.HEXAGON1, 92f, 161f, -30.f, true, TT.TT_HEXAGON60,true),
			new NodeInfo(STAG.HEXAGON2, 103f, 269f, -30.f, true, TT.TT_HEXAGON60,true),
			new NodeInfo(STAG.HEXAGON3, 122f, 399f, -30.f, true, TT.TT_HEXAGON60,true),
			new NodeInfo(STAG.HEXAGON4, 433f, 399f, -30.f, true, TT.TT_HEXAGON60,true),

			new NodeInfo(STAG.BOX1, 497f, 323f, 0.f,	true, TT.TT_BOX30,true),
			new NodeInfo(STAG.BOX2, 483f, 247f, 0.f,	true, TT.TT_BOX30,true),

			new NodeInfo(STAG.HEXAGON5, 507f, 166f, -30.f, true, TT.TT_HEXAGON60,true),
		},
		// level6
		{
			new NodeInfo(STAG.TRIACU1, 98f, 191f, 90.f, true, TT.TT_TRIACU79, true),

			new NodeInfo(STAG.TRIRIG1, 71f, 276f, 45.f, true, TT.TT_TRIRIG50, true),
			new NodeInfo(STAG.TRIRIG2, 131f, 355f, 45.f, true, TT.TT_TRIRIG50, true),

			new NodeInfo(STAG.OCTAGON1, 243f, 395f, 22.5f, true, TT.TT_OCTAGON60,true),
			new NodeInfo(STAG.TRIRIG3, 423f, 403f, -90.f, true, TT.TT_TRIRIG50,true),

			new NodeInfo(STAG.OCTAGON2, 512f, 339f, 22.5f, true, TT.TT_OCTAGON60, true),
			
			new NodeInfo(STAG.EGG, 523f, 248f, -23, true, TT.TT_EGG50,true),
			new NodeInfo(STAG.TRIRIG4, 587f, 204f, -135.f, true, TT.TT_TRIRIG50, true),
			new NodeInfo(STAG.TRIRIG5, 533f, 132f, 45.f, true, TT.TT_TRIRIG50, true),

		},
		// level7
		{
			new NodeInfo(STAG.CIRCLE1, 108f, 209f, 0.f, true, TT.TT_CIRCLE46, true),
			new NodeInfo(STAG.EGG, 133f, 338f, 25.f,	true, TT.TT_EGG46,true),
			new NodeInfo(STAG.CIRCLE2, 98f, 403f, 0.f, true, TT.TT_CIRCLE46, true),
			new NodeInfo(STAG.CIRCLE3, 212f, 380f, 0.f, true, TT.TT_CIRCLE46, true),
			
			new NodeInfo(STAG.CIRCLE4, 290f, 387f, 0.f, true, TT.TT_CIRCLE46, true),
			new NodeInfo(STAG.CIRCLE5, 387f, 396f, 0.f, true, TT.TT_CIRCLE46, true),
			new NodeInfo(STAG.CIRCLE6, 511f, 384f, 0.f, true, TT.TT_CIRCLE46, true),
			new NodeInfo(STAG.CIRCLE7, 550f, 314f, 0.f, true, TT.TT_CIRCLE46, true),
			new NodeInfo(STAG.TRIREG1, 515f, 170f, -160.f, true, TT.TT_TRIREG50,true),
		},
		// level8
		{
			new NodeInfo(STAG.RECTANGLE1, 126f, 143f, -90.f, true, TT.TT_RECT76,true),
			new NodeInfo(STAG.TRIRIG1, 92f, 230f, 180.f, true, TT.TT_TRIRIG50,true),
			new NodeInfo(STAG.TRIRIG2, 64f, 251f, 0.f, true, TT.TT_TRIRIG50,true),

			new NodeInfo(STAG.TRIRIG3, 108f, 339f, 176f, true, TT.TT_TRIRIG50,true),
			new NodeInfo(STAG.TRIRIG4, 181f, 390f, 0.f, true, TT.TT_TRIRIG50,true),

			new NodeInfo(STAG.TRIRIG5, 280f, 399f, 183f, true, TT.TT_TRIRIG50,true),
			new NodeInfo(STAG.TRIRIG6, 375f, 390f, 0.f, true, TT.TT_TRIRIG50,true),

			new NodeInfo(STAG.TRIRIG7, 506f, 368f, 176.f, true, TT.TT_TRIRIG50,true),
			new NodeInfo(STAG.RECTANGLE2, 571f, 404f, -90, true, TT.TT_RECT76,true),
			new NodeInfo(STAG.TRIRIG8, 559f, 306f, 176.f, true, TT.TT_TRIRIG50,true),
			new NodeInfo(STAG.TRIRIG9, 527f, 208f, 0.f,	true, TT.TT_TRIRIG50,true),
			new NodeInfo(STAG.RECTANGLE3, 578f, 172f, -90.f, true, TT.TT_RECT76, true),
		},
		// level9
		{
			new NodeInfo(STAG.TRIREG1, 92f, 172f, 160.f, true, TT.TT_TRIREG52,true),
			new NodeInfo(STAG.RECTANGLE1, 51f, 205f, -45, true, TT.TT_RECT76,true),
			new NodeInfo(STAG.RECTANGLE2, 146f, 242f, -48, true, TT.TT_RECT76,true),
			new NodeInfo(STAG.BOX1, 87f, 291f, 0, true, TT.TT_BOX38,true),
			new NodeInfo(STAG.BOX2, 121f, 381f, 0.f, true, TT.TT_BOX38,true),

			new NodeInfo(STAG.RECTANGLE3, 229f, 417f, -60.f, true, TT.TT_RECT76,true),
			new NodeInfo(STAG.RECTANGLE4, 402f, 407f, +30.f, true, TT.TT_RECT76,true),
			new NodeInfo(STAG.BOX3, 533f, 353f, 0.f, true, TT.TT_BOX38,true),
			new NodeInfo(STAG.RECTANGLE5, 479f, 306f, +60.f, true, TT.TT_RECT76,true),
			new NodeInfo(STAG.BOX4, 577f, 281f, 0.f, true, TT.TT_BOX38,true),
			new NodeInfo(STAG.HEXAGON1, 521f, 207f, 0.f, true, TT.TT_HEXAGON54,true),
			new NodeInfo(STAG.RECTANGLE6, 506f, 113f, 45, true, TT.TT_RECT76,true),
		},
		// level10
		{
			new NodeInfo(STAG.BOX1, 58f, 165f, 0f, true, TT.TT_BOX38,true),
			new NodeInfo(STAG.BOX2, 106f, 230f, 0f, true, TT.TT_BOX38,true),

			new NodeInfo(STAG.TRIACU1, 45f, 282f, -110f, true, TT.TT_TRIACU79,true),
			new NodeInfo(STAG.RECTANGLE1, 76f, 341f, -57f, true, TT.TT_RECT76,true),
			new NodeInfo(STAG.TRIACU2, 131f, 347f, -65f, true, TT.TT_TRIACU79,true),
			new NodeInfo(STAG.RECTANGLE2, 161f, 346f, -60f, true, TT.TT_RECT76,true),
			new NodeInfo(STAG.TRIREG1, 241f, 379f, -60f, true, TT.TT_TRIREG52,true),
			
			new NodeInfo(STAG.TRIREG2, 324f, 390f, -120f, true, TT.TT_TRIREG52,true),
			new NodeInfo(STAG.TRIREG3, 418f, 390f, -120f, true, TT.TT_TRIREG52,true),
			new NodeInfo(STAG.TRIREG4, 486f, 331f, -120f, true, TT.TT_TRIREG52,true),

			new NodeInfo(STAG.TRIACU3, 555f, 292f, -90, true, TT.TT_TRIACU79,true),
			new NodeInfo(STAG.TRIACU4, 521f, 222f, -110.f, true, TT.TT_TRIACU79,true),
		},
		// level 11
		{
			new NodeInfo(STAG.RECTANGLE1, 127f, 98f, 0f, true, TT.TT_RECT76,true),
			new NodeInfo(STAG.TRIRIG1, 120f, 197f, 45.f, true, TT.TT_TRIRIG50,true),
			new NodeInfo(STAG.CIRCLE1, 44f, 256f, 0.f, true, TT.TT_CIRCLE49,true),

			new NodeInfo(STAG.TRIRIG2, 138f, 302f, 22.5f, true, TT.TT_TRIRIG32,true),
			new NodeInfo(STAG.CIRCLE2, 50f, 368f, 0.f, true, TT.TT_CIRCLE49,true),
			new NodeInfo(STAG.TRIACU1, 243f, 410f, 0.f, true, TT.TT_TRIACU79,true),

			new NodeInfo(STAG.TRIRIG3, 417f, 383f, 45.f, true, TT.TT_TRIRIG50,true),
			new NodeInfo(STAG.EGG, 547f, 385f, 90.f, true, TT.TT_EGG50,true),
			new NodeInfo(STAG.CIRCLE3, 582f, 267f, 0.f, true, TT.TT_CIRCLE49,true),

			new NodeInfo(STAG.TRIRIG4, 505f, 223f, 22.5f, true, TT.TT_TRIRIG32,true),
			new NodeInfo(STAG.CIRCLE4, 571f, 164f, 0.f, true, TT.TT_CIRCLE49,true),
		},
		// level 12
		{
			new NodeInfo(STAG.TRIACU1, 97f, 200f, 0.f, true, TT.TT_TRIACU79,true),
			new NodeInfo(STAG.TRIACU2, 88f, 271f, 180.f, true, TT.TT_TRIACU79,true),
			new NodeInfo(STAG.TRIRIG1, 46f, 346f, 180.f, true, TT.TT_TRIRIG50,true),

			new NodeInfo(STAG.TRIREG1, 126f, 347f, 160.f, true, TT.TT_TRIREG52,true),
			new NodeInfo(STAG.RECTANGLE1, 141f, 421f, 0.f, true, TT.TT_RECT76,true),
			new NodeInfo(STAG.CIRCLE1, 270f, 414f, 0.f, true, TT.TT_CIRCLE57,true),

			new NodeInfo(STAG.TRIRIG2, 372f, 396f, 0.f, true, TT.TT_TRIRIG50,true),
			new NodeInfo(STAG.RECTANGLE2,	451f, 409f, 0.f, true, TT.TT_RECT76,true),

			new NodeInfo(STAG.TRIRIG3, 553f, 402f, 180.f, true, TT.TT_TRIRIG50,true),
			new NodeInfo(STAG.TRIRIG4, 545f, 309f, 0.f, true, TT.TT_TRIRIG50,true),

			new NodeInfo(STAG.BOX1, 531f, 230f, 0.f, true, TT.TT_BOX38,true),
			new NodeInfo(STAG.BOX2, 513f, 143f, 0.f, true, TT.TT_BOX38,true),
		},
		// level13
		{
			new NodeInfo(STAG.TRIRIG1, 95f, 127f, 45.f, true, TT.TT_TRIRIG41,true),
			new NodeInfo(STAG.HEXAGON1, 39f, 190f, -30f, true, TT.TT_HEXAGON39,true),
			new NodeInfo(STAG.TRIRIG2, 89f, 205f, 45.f, true, TT.TT_TRIRIG19,true),
			new NodeInfo(STAG.HEXAGON2, 142f, 223f, -30f, true, TT.TT_HEXAGON39,true),

			new NodeInfo(STAG.TRIRIG3, 95f, 247f, 45.f, true, TT.TT_TRIRIG19,true),
			new NodeInfo(STAG.TRIRIG4, 39f, 280f, 45.f, true, TT.TT_TRIRIG19,true),
			new NodeInfo(STAG.TRIRIG5, 91f, 291f, 45.f, true, TT.TT_TRIRIG19,true),

			new NodeInfo(STAG.HEXAGON3, 147f, 328f, -30f, true, TT.TT_HEXAGON39,true),
			new NodeInfo(STAG.HEXAGON4, 60f, 362f, -30f, true, TT.TT_HEXAGON39,true),
			new NodeInfo(STAG.TRIRIG6, 132f, 394f, 45.f, true, TT.TT_TRIRIG41,true),

			new NodeInfo(STAG.HEXAGON5, 226f, 399f, -30f, true, TT.TT_HEXAGON39,true),
			new NodeInfo(STAG.HEXAGON6, 312f, 407f, -30f, true, TT.TT_HEXAGON39,true),
			new NodeInfo(STAG.HEXAGON7, 473f, 357f, -30f, true, TT.TT_HEXAGON39,true),
			new NodeInfo(STAG.HEXAGON8, 544f, 388f, -30.f, true, TT.TT_HEXAGON39,true),
			new NodeInfo(STAG.HEXAGON9, 538f, 298f, -30.f, true, TT.TT_HEXAGON39,true),
			new NodeInfo(STAG.TRIRIG7, 484f, 229f, 45.f, true, TT.TT_TRIRIG41,true),
			new NodeInfo(STAG.HEXAGON10, 538f, 197f, -30.f, true, TT.TT_HEXAGON39,true),
			new NodeInfo(STAG.HEXAGON11, 532f, 125f, -30.f, true, TT.TT_HEXAGON39,true),
		},
		// level 14
		{
			new NodeInfo(STAG.RECTANGLE1, 110f, 107f, 0f, true, TT.TT_RECT64,true),
			new NodeInfo(STAG.BOX1, 108f, 150f, 0.f, true, TT.TT_BOX29,true),
			new NodeInfo(STAG.EGG, 55f, 202f, 0.f, true, TT.TT_EGG33,true),
			new NodeInfo(STAG.RECTANGLE2, 32f, 286f, -90.f, true, TT.TT_RECT64,true),
			new NodeInfo(STAG.RECTANGLE3, 80f, 283f, -90.f, true, TT.TT_RECT64,true),
			new NodeInfo(STAG.RECTANGLE4, 102f, 251f, -90.f, true, TT.TT_RECT64,true),
			new NodeInfo(STAG.RECTANGLE5, 129f, 265f, -90.f, true, TT.TT_RECT64,true),
			new NodeInfo(STAG.BOX2, 157f, 367f, 0.f, true, TT.TT_BOX29,true),
			new NodeInfo(STAG.RECTANGLE6, 134f, 418f, 0f, true, TT.TT_RECT64,true),
			new NodeInfo(STAG.BOX3, 274f, 381f, 0f, true, TT.TT_BOX29,true),
			new NodeInfo(STAG.RECTANGLE7, 344f, 398f, -90.f, true, TT.TT_RECT64,true),

			new NodeInfo(STAG.BOX4, 390f, 412f, 0.f, true, TT.TT_BOX29,true),
			new NodeInfo(STAG.RECTANGLE8, 455f, 347f, 0.f, true, TT.TT_RECT64,true),
			new NodeInfo(STAG.RECTANGLE9, 513f, 367f, 0.f, true, TT.TT_RECT64,true),
			new NodeInfo(STAG.RECTANGLE10, 494f, 283f, -90.f, true, TT.TT_RECT64,true),
			new NodeInfo(STAG.RECTANGLE11, 544f, 300f, -90.f, true, TT.TT_RECT64,true),
			new NodeInfo(STAG.RECTANGLE12, 520f, 221f, 0.f, true, TT.TT_RECT64,true),
			new NodeInfo(STAG.RECTANGLE13, 511f, 153f, -90.f, true, TT.TT_RECT64,true),
			new NodeInfo(STAG.BOX5, 555f, 135.f, 0.f, true, TT.TT_BOX29,true),
		},
		// level15
		{
			new NodeInfo(STAG.RECTANGLE1, 78f, 125f, -5.f, true, TT.TT_RECT59,true),
			new NodeInfo(STAG.BOX1, 74f, 186f, 0f, true, TT.TT_BOX21,true),
			new NodeInfo(STAG.TRIREG1, 138f, 195f, -165.f, true, TT.TT_TRIREG36,true),
			new NodeInfo(STAG.TRIREG2, 34f, 239f, -120f, true, TT.TT_TRIREG36,true),
			new NodeInfo(STAG.TRIACU1, 82f, 233f, 160f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.TRIREG3, 142f, 242f, 180.f, true, TT.TT_TRIREG36,true),
			new NodeInfo(STAG.CIRCLE1, 62f, 287f, 0.f, true, TT.TT_CIRCLE36,true),
			new NodeInfo(STAG.TRIACU2, 112f, 296f, 90.f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.TRIREG4, 32f, 338f, 180.f, true, TT.TT_TRIREG36,true),
			new NodeInfo(STAG.TRIACU3, 69f, 357f, -90.f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.TRIREG5, 88f, 418f, -120.f, true, TT.TT_TRIREG36,true),
			new NodeInfo(STAG.TRIACU4, 149f, 383f, -90.f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.TRIREG6, 171f, 429f, 150.f, true, TT.TT_TRIREG36,true),
			new NodeInfo(STAG.TRIACU5, 219f, 383f, 90.f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.TRIACU6, 283f, 385f, -90.f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.TRIREG7, 305f, 433f, -120.f, true, TT.TT_TRIREG36,true),
			new NodeInfo(STAG.TRIREG8, 358f, 378f, -120.f, true, TT.TT_TRIREG36,true),
			new NodeInfo(STAG.TRIACU7, 406f, 392f, -65.f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.TRIREG9, 443f, 368f, 180.f, true, TT.TT_TRIREG36,true),

			new NodeInfo(STAG.RECTANGLE2, 492f, 273f, 90.f, true, TT.TT_RECT59,true),
			new NodeInfo(STAG.TRIREG10, 526f, 276f, -120.f, true, TT.TT_TRIREG36,true),
			new NodeInfo(STAG.TRIREG11, 466f, 204f, -116.f, true, TT.TT_TRIREG36,true),
			new NodeInfo(STAG.BOX2, 529f, 214f, 0.f, true, TT.TT_BOX21,true),
			new NodeInfo(STAG.RECTANGLE3, 564f, 192f, 90.f, true, TT.TT_RECT59,true),
			new NodeInfo(STAG.BOX3, 501f,147f, 0.f, true, TT.TT_BOX21,true),
			new NodeInfo(STAG.BOX4, 557f, 104f, 0.f, true, TT.TT_BOX21,true),

		},
		// level16
		{
			new NodeInfo(STAG.RECTANGLE1, 63f, 169f, 65.f, true, TT.TT_RECT64,true),
			new NodeInfo(STAG.RECTANGLE2, 90f, 178f, 65.f, true, TT.TT_RECT64,true),
			new NodeInfo(STAG.RECTANGLE3, 134f, 138f, 65.f, true, TT.TT_RECT64,true),
			new NodeInfo(STAG.TRIACU1, 147f, 209f, 180.f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.TRIACU2, 44f, 229f, 0.f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.TRIACU3, 97f, 259f, 180.f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.RECTANGLE4, 47f, 301f, 65f, true, TT.TT_RECT64,true),
			new NodeInfo(STAG.BOX1, 101f, 298f, 0.f, true, TT.TT_BOX21,true),
			new NodeInfo(STAG.TRIACU4, 148f, 291f, 180.f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.TRIREG1, 106f, 360f, -120f, true, TT.TT_TRIREG33,true),
			new NodeInfo(STAG.TRIREG2, 76f, 419f, -120f, true, TT.TT_TRIREG33,true),
			new NodeInfo(STAG.TRIACU5, 160f, 436f, -90.f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.TRIREG3, 169f, 462f, -120f, true, TT.TT_TRIREG33,true),
			new NodeInfo(STAG.EGG, 217f, 415f, -60.f, true, TT.TT_EGG31,true),
			new NodeInfo(STAG.BOX2, 252f, 431f, 0.f, true, TT.TT_BOX21,true),
			new NodeInfo(STAG.BOX3, 252f, 459f, 0.f, true, TT.TT_BOX21,true),
			new NodeInfo(STAG.BOX4, 348f, 371f, 0.f, true, TT.TT_BOX21,true),
			new NodeInfo(STAG.TRIACU6, 345f, 414f, 180.f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.TRIREG4, 459f, 439f, -60.f, true, TT.TT_TRIREG33,true),
			new NodeInfo(STAG.TRIACU7, 462f, 380f, 0.f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.TRIACU8, 540f, 377f, 180.f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.BOX5, 521f, 343f, 0.f, true, TT.TT_BOX21,true),
			new NodeInfo(STAG.TRIREG5, 590f, 336f, -120f, true, TT.TT_TRIREG33,true),
			new NodeInfo(STAG.TRIACU9, 533f, 274f, 0.f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.TRIACU10, 534f, 246f, 0.f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.TRIACU11, 534f, 165f, 0.f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.TRIACU12, 529f, 163f, 180.f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.TRIACU13, 534f, 141f, 0.f, true, TT.TT_TRIACU50,true),

		},
		// level17
		{
			new NodeInfo(STAG.HEXAGON1, 72f, 175f, +30.f, true, TT.TT_HEXAGON38,true),
			new NodeInfo(STAG.OCTAGON1, 142f, 156f, 22.5f, true, TT.TT_OCTAGON37,true),

			new NodeInfo(STAG.RECTANGLE1, 103f, 239f, 0f, true, TT.TT_RECT50,true),
			new NodeInfo(STAG.OCTAGON2, 114f, 268f, 22.5f, true, TT.TT_OCTAGON37,true),
			
			new NodeInfo(STAG.OCTAGON3, 79f, 344f, 0.f, true, TT.TT_OCTAGON34,true),
			new NodeInfo(STAG.RECTANGLE2, 126f, 324f, 0.f, true, TT.TT_RECT50,true),
			
			new NodeInfo(STAG.HEXAGON2, 103f, 410f, 30.f, true, TT.TT_HEXAGON38,true),
			new NodeInfo(STAG.OCTAGON4, 185f, 370f, 22.5f, true, TT.TT_OCTAGON37,true),
			
			new NodeInfo(STAG.OCTAGON5, 298f, 367f, 22.5f, true, TT.TT_OCTAGON37,true),
			new NodeInfo(STAG.HEXAGON3, 442f, 398f, 30.f, true, TT.TT_HEXAGON38,true),
			new NodeInfo(STAG.OCTAGON6, 512f, 349f, 22.5f, true, TT.TT_OCTAGON37,true),
			new NodeInfo(STAG.OCTAGON7, 573f, 301f, 22.5f, true, TT.TT_OCTAGON37,true),
			new NodeInfo(STAG.OCTAGON8, 521f, 232f, 22.5f, true, TT.TT_OCTAGON37,true),
			new NodeInfo(STAG.HEXAGON4, 572f, 190f, 30.f, true, TT.TT_HEXAGON38,true),
			new NodeInfo(STAG.OCTAGON9, 499f, 172f, 22.5f, true, TT.TT_OCTAGON37,true),

		},
		// Level18
		{
			new NodeInfo(STAG.TRIREG1, 112f, 160f, -60.f, true, TT.TT_TRIREG35,true),
			new NodeInfo(STAG.HEXAGON1, 47f, 198f, 0.f, true, TT.TT_HEXAGON27,true),
			new NodeInfo(STAG.TRIREG2, 115f, 209f, -60.f, true, TT.TT_TRIREG35,true),
			new NodeInfo(STAG.TRIREG3, 52f, 268f, -60.f, true, TT.TT_TRIREG35,true),
			new NodeInfo(STAG.TRIREG4, 134f, 254f, -60.f, true, TT.TT_TRIREG35,true),
			new NodeInfo(STAG.TRIREG5, 48f, 342f, -60.f, true, TT.TT_TRIREG35,true),
			new NodeInfo(STAG.TRIRIG1, 107f, 341f, 90.f, true, TT.TT_TRIRIG36,true),
			new NodeInfo(STAG.TRIACU1, 83f, 395f, 0.f, true, TT.TT_TRIACU56,true),
			new NodeInfo(STAG.TRIRIG2, 63f, 438f, -90.f, true, TT.TT_TRIRIG36,true),
			new NodeInfo(STAG.TRIRIG3, 129f, 406f, 160.f, true, TT.TT_TRIRIG36,true),
			new NodeInfo(STAG.BOX1, 182f, 386f, 0f, true, TT.TT_BOX32,true),
			new NodeInfo(STAG.TRIREG6, 229f, 428f, -60.f, true, TT.TT_TRIREG35,true),
			new NodeInfo(STAG.TRIREG7, 252f, 385f, -120f, true, TT.TT_TRIREG35,true),
			new NodeInfo(STAG.TRIRIG4, 293f, 366f, 90.f, true, TT.TT_TRIRIG36,true),
			new NodeInfo(STAG.TRIREG8, 319f, 406f, -120f, true, TT.TT_TRIREG35,true),
			new NodeInfo(STAG.TRIREG9, 381f, 373f, -120f, true, TT.TT_TRIREG35,true),
			new NodeInfo(STAG.TRIREG10, 440f, 421f, -120f, true, TT.TT_TRIREG35,true),
			new NodeInfo(STAG.TRIACU2, 507f, 390f, 180.f, true, TT.TT_TRIACU56,true),
			new NodeInfo(STAG.TRIACU3, 532f, 322f, 0.f, true, TT.TT_TRIACU56,true),
			new NodeInfo(STAG.TRIACU4, 542f, 295f, 180.f, true, TT.TT_TRIACU56,true),
			new NodeInfo(STAG.BOX2, 474f, 251f, 0f, true, TT.TT_BOX32,true),
			new NodeInfo(STAG.TRIREG11, 550f, 240f, -120f, true, TT.TT_TRIREG35,true),
			new NodeInfo(STAG.TRIREG12, 510f, 202f, -120f, true, TT.TT_TRIREG35,true),
			new NodeInfo(STAG.RECTANGLE1, 517f, 148f, 0.f, true, TT.TT_RECT46,true),

		},
		// Level 19
		{
			new NodeInfo(STAG.TRIRIG1, 119f, 114.f, 45.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIACU1, 95f, 143f, 0f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.RECTANGLE1, 167f, 182f, 90.f, true, TT.TT_RECT58,true),
			new NodeInfo(STAG.TRIRIG2, 41f, 181.f, 45.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIACU2, 102f, 208f, 0f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.TRIRIG3, 48f, 269.f, -135.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIRIG4, 111f, 265.f, 135.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIRIG5, 48f, 326.f, -135.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIRIG6, 115f, 320.f, -135.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIRIG7, 159f, 337.f, -135.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIRIG8, 104f, 349.f, 45.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIRIG9, 60f, 371.f, 45.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIRIG10, 34f, 414.f, -135.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIRIG11, 86f, 429.f, 45f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIRIG12, 128f, 396.f, 135.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIRIG13, 174f, 426.f, -135.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIRIG14, 181f, 387.f, -135.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIRIG15, 233f, 358.f, -135.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIRIG16, 266f, 366.f, 45.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIRIG17, 282f, 421.f, 45.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIRIG18, 327f, 381.f, -135.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIRIG19, 385f, 421.f, -45.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIRIG20, 390f, 359.f, 45.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIRIG21, 471f, 371.f, -45.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIRIG22, 532f, 336.f, 45.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIRIG23, 484f, 303.f, -135.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIRIG24, 546f, 278.f, 45.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIACU3, 526f, 224f, -170f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.RECTANGLE2, 461f, 184f, 90.f, true, TT.TT_RECT58,true),
			new NodeInfo(STAG.TRIRIG25, 523f, 175.f, 45.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIACU4, 522f, 140f, -170f, true, TT.TT_TRIACU50,true),

		},
		// Level 20
		{
			new NodeInfo(STAG.BOX1, 28f, 217f, 0.f, true, TT.TT_BOX27,true),
			new NodeInfo(STAG.RECTANGLE1, 83f, 194f, 0.f, true, TT.TT_RECT46,true),
			new NodeInfo(STAG.CIRCLE1, 81f, 238f, 0.f, true, TT.TT_CIRCLE32,true),
			new NodeInfo(STAG.HEXAGON1, 142f, 227.f, 0.f, true, TT.TT_HEXAGON34,true),
			new NodeInfo(STAG.TRIACU1, 51f, 306.f, 0f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.BOX2, 124f, 304f, 0f, true, TT.TT_BOX27,true),
			new NodeInfo(STAG.RECTANGLE2, 171f, 297f, 90.f, true, TT.TT_RECT46,true),
			new NodeInfo(STAG.RECTANGLE3, 32f, 387f, 90.f, true, TT.TT_RECT46,true),
			new NodeInfo(STAG.EGG, 58f, 347.f, -5.f, true, TT.TT_EGG33,true),
			new NodeInfo(STAG.TRIRIG1, 137f, 371.f, -140.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.OCTAGON1, 211f, 389.f, 22.5f, true, TT.TT_OCTAGON33,true),
			new NodeInfo(STAG.BOX3, 268f, 396.f, 0f, true, TT.TT_BOX27,true),
			new NodeInfo(STAG.RECTANGLE4, 301f, 383.f, 90.f, true, TT.TT_RECT46,true),
			new NodeInfo(STAG.TRIACU2, 333f, 386.f, -90.f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.TRIREG1, 394f, 390.f, 0.f, true, TT.TT_TRIREG33,true),
			new NodeInfo(STAG.HEXAGON2, 477.f, 372.f, 0.f, true, TT.TT_HEXAGON34,true),
			new NodeInfo(STAG.RECTANGLE5, 536.f, 345f, 0.f, true, TT.TT_RECT46,true),
			new NodeInfo(STAG.TRIREG2, 609f, 393.f, 120.f, true, TT.TT_TRIREG33,true),
			new NodeInfo(STAG.TRIREG3, 612f, 318f, 120.f, true, TT.TT_TRIREG33,true),
			new NodeInfo(STAG.TRIRIG2, 515f, 282.f, 160.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIACU3, 564f, 277.f, -170f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.TRIRIG3, 615f, 247.f, 175.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.RECTANGLE6, 536f, 233f, 0.f, true, TT.TT_RECT46,true),

			new NodeInfo(STAG.TRIRIG4, 572f, 201.f, 120.f, true, TT.TT_TRIRIG30,true),
			new NodeInfo(STAG.TRIACU4, 533f, 182f, -65.f, true, TT.TT_TRIACU50,true),
			new NodeInfo(STAG.BOX4, 580f, 125.f, 0.f, true, TT.TT_BOX27,true),
		},
		

	};


	/**
	 * will continue game's info.
	 */
	public static void loadUserInfo() 
	{ 
		// Restores progress written by saveUserInfo. It needs the director's activity to be
		// available when it is called.
		// MODE_PRIVATE keeps the preferences file readable only by this app.
		SharedPreferences _sharedPref = CCDirector.sharedDirector().getActivity().getSharedPreferences(PREFS, Activity.MODE_PRIVATE); 
		// A missing key yields the default false, which is the case before saveUserInfo has ever
		// run in this install.
		boolean finishFlag = _sharedPref.getBoolean(String.valueOf(0), false);

		// Returning early leaves every field as it is, so a fresh install keeps the initial
		// values: completed level 1, all scores 0 from the int array default, and total 0.
		if(!finishFlag) return;
		// The reset is needed because the loop further down adds onto this field. Without it, a
		// second call would double the total.
		g_nTotalScore = 0;
		// Falls back to 1 when "GoTo" is absent, matching the field's initial value.
		g_nCompleteLevel = _sharedPref.getInt("GoTo", 1);

		// Reads one key per level slot. A key that is absent, such as a level with no saved score,
		// gives 0 for that slot.
		for(int i = 0; i < Constants.LEVEL_COUNT; i++)
		{
			// Builds the key from the 1-based level number, so slot i = 2 reads "Score3". This
			// must match the key format in saveUserInfo exactly.
			String key = "Score" + (i + 1);
			g_anScores[i] = _sharedPref.getInt(key, 0);
		}
		// Sums every slot after all reads are done. For example, saved scores of 120 and 80 with
		// all others absent give a total of 200.
		for(int i = 0 ; i < Constants.LEVEL_COUNT ; i++)
			g_nTotalScore += g_anScores[i];

	}

	/*
	 * Writes the completed level and every level's score to the preferences.
	 */
	public static void saveUserInfo()
	{
		// Uses the same file name and mode as loadUserInfo, so a later load reads exactly what
		// this writes.
		SharedPreferences _sharedPref = CCDirector.sharedDirector().getActivity().getSharedPreferences(PREFS, Activity.MODE_PRIVATE); 
		// The put calls below only stage changes in the editor. Nothing reaches the preferences
		// file until commit runs.
		SharedPreferences.Editor _editor = _sharedPref.edit(); 
		// The flag is always written as true. Once any save has happened, loadUserInfo stops
		// returning early. new Integer(0).toString() yields the key "0", the same key
		// loadUserInfo reads with String.valueOf(0).
		_editor.putBoolean(new Integer(0).toString() , true);   
		// Only the completed level is stored. g_nTodoGameLevel and g_soundFlag are not, so they
		// reset to their initial values in a new process.
		_editor.putInt("GoTo", g_nCompleteLevel);
		
		// Writes every slot, zeros included, so each stored score mirrors the array exactly and
		// overwrites whatever was saved before.
		for(int i = 0; i < Constants.LEVEL_COUNT; i++)
		{
			// Same 1-based key scheme as loadUserInfo: slot 0 is stored under "Score1".
			String key = "Score" + (i + 1);
			_editor.putInt(key, g_anScores[i]);
		}
		// commit applies every staged value in one batch and writes it synchronously on the
		// calling thread before returning.
		_editor.commit();
	}
}
