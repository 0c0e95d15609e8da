/*
 * Builds a fixed lookup from template type to its size, image file and physical type, which
 * SpriteInfo reads through Global.g_templateDefMgr. The constructor creates the map, caches the
 * window size, and then registers every template. Each registration creates a new TemplateDefInfo
 * and puts it under its type key. The last two templates take their sizes from the cached window
 * size, so that size has to be read before makeTemplateInfo runs.
 */
package org.obrirel;

import java.util.HashMap;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGSize;

public class TemplateDefMgr {
	public HashMap<TT, TemplateDefInfo> 	m_templateInfoArray;
	CGSize m_winSize;
	
	public TemplateDefMgr() {
		m_templateInfoArray = new HashMap<TT, TemplateDefInfo>();
		// Has to come before makeTemplateInfo: with the two lines swapped, m_winSize would still
		// be null at the blank entries and the constructor would throw NullPointerException.
		m_winSize = CCDirector.sharedDirector().winSize();
		makeTemplateInfo();
	}
	
	/**
	 * Takes its arguments in a different order from setTmpDefInfo (width, height, file, physical
	 * type against physical type, width, height, file) and reorders them. Registering the same
	 * type twice replaces the earlier definition, because HashMap.put keeps only the last value
	 * for a key.
	 */
	public void setTemplateInfo( TT templateType, float width, float height, String filename, PT physicalType ) {
		TemplateDefInfo info = new TemplateDefInfo();
		info.setTmpDefInfo(templateType, physicalType, width, height, filename);
		m_templateInfoArray.put(templateType, info);
	}

	/**
	 * Entries are grouped by shape family, and each width and height pair becomes the object size
	 * that SpriteInfo copies. Not every shape is square: TT_CIRCLE32 is 32 by 31, for example.
	 * Frames and blanks are PT_STATIC_WOOD, circles and eggs are PT_WOODBALL, and the rest are
	 * PT_WOOD.
	 */
	public void makeTemplateInfo() {
		setTemplateInfo( TT.TT_SIDEFRAME, 19, 141, "frame_s.png", PT.PT_STATIC_WOOD);
		setTemplateInfo( TT.TT_BOTTOMFRAME, 143, 19, "frame_b.png", PT.PT_STATIC_WOOD );
		setTemplateInfo( TT.TT_TOPFRAME, 178, 19, "frame_t.png", PT.PT_STATIC_WOOD );
	
		setTemplateInfo( TT.TT_BOX21, 21, 21, "box21.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_BOX27, 27, 27, "box27.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_BOX29, 29, 29, "box29.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_BOX30, 30, 30, "box30.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_BOX32, 32, 32, "box32.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_BOX38, 38, 38, "box38.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_BOX53, 53, 53, "box53.png", PT.PT_WOOD );
	
		setTemplateInfo( TT.TT_RECT46, 46, 9, "rect46.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_RECT50, 50, 10, "rect50.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_RECT58, 58, 12, "rect58.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_RECT59, 59, 12, "rect59.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_RECT64, 64, 13, "rect64.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_RECT76, 76, 15, "rect76.png", PT.PT_WOOD );
	
		setTemplateInfo( TT.TT_CIRCLE32, 32, 31, "cir32.png", PT.PT_WOODBALL );
		setTemplateInfo( TT.TT_CIRCLE36, 36, 35, "cir36.png", PT.PT_WOODBALL );
		setTemplateInfo( TT.TT_CIRCLE46, 46, 46, "cir46.png", PT.PT_WOODBALL );
		setTemplateInfo( TT.TT_CIRCLE49, 49, 49, "cir49.png", PT.PT_WOODBALL );
		setTemplateInfo( TT.TT_CIRCLE57, 57, 56, "cir57.png", PT.PT_WOODBALL );
	
		setTemplateInfo( TT.TT_EGG31, 31, 22, "egg31.png", PT.PT_WOODBALL );
		setTemplateInfo( TT.TT_EGG33, 33, 23, "egg33.png", PT.PT_WOODBALL );
		setTemplateInfo( TT.TT_EGG46, 46, 32, "egg46.png", PT.PT_WOODBALL );
		setTemplateInfo( TT.TT_EGG50, 50, 35, "egg50.png", PT.PT_WOODBALL );
	
		setTemplateInfo( TT.TT_HEXAGON27, 27, 23, "hex27.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_HEXAGON34, 34, 29, "hex34.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_HEXAGON38, 38, 33, "hex38.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_HEXAGON39, 39, 34, "hex39.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_HEXAGON54, 54, 47, "hex54.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_HEXAGON60, 60, 52, "hex60.png", PT.PT_WOOD );
	
		setTemplateInfo( TT.TT_OCTAGON33, 33, 33, "oct33.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_OCTAGON34, 34, 34, "oct34.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_OCTAGON37, 37, 37, "oct37.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_OCTAGON60, 60, 60, "oct60.png", PT.PT_WOOD );
	
		setTemplateInfo( TT.TT_TRIACU50, 50, 18, "tri_acu50.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_TRIACU56, 56, 20, "tri_acu56.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_TRIACU79, 79, 29, "tri_acu79.png", PT.PT_WOOD );
	
		setTemplateInfo( TT.TT_TRIREG33, 33, 29, "tri_reg33.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_TRIREG35, 35, 30, "tri_reg35.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_TRIREG36, 36, 31, "tri_reg36.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_TRIREG50, 50, 43, "tri_reg50.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_TRIREG52, 52, 45, "tri_reg52.png", PT.PT_WOOD );
	
		setTemplateInfo( TT.TT_TRIRIG19, 19, 19, "tri_rig19.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_TRIRIG30, 30, 29, "tri_rig30.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_TRIRIG32, 32, 31, "tri_rig32.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_TRIRIG36, 36, 35, "tri_rig36.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_TRIRIG41, 41, 40, "tri_rig41.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_TRIRIG50, 50, 50, "tri_rig50.png", PT.PT_WOOD );
		setTemplateInfo( TT.TT_TRIRIG66, 66, 65, "tri_rig66.png", PT.PT_WOOD );
	
		// Both blank entries share one image and span the whole window. In an 800 by 480 window,
		// the horizontal one is 800 by 10 and the vertical one is 10 by 480. The size is the one
		// cached when the manager was constructed, so calling this method again does not pick up a
		// new window size.
		setTemplateInfo( TT.TT_BLANKHORZ, m_winSize.width, 10, "blank.png", PT.PT_STATIC_WOOD);
		setTemplateInfo( TT.TT_BLANKVERT, 10, m_winSize.height, "blank.png", PT.PT_STATIC_WOOD );
	}
}
