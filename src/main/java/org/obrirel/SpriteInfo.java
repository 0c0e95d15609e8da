/*
 * Stores one placed object's position, rotation, dynamic flag and template type, and builds its
 * CCSprite from the template registered for that type in Global.g_templateDefMgr. It takes its
 * width and height from that template, not from the loaded image.
 */
package org.obrirel;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

public class SpriteInfo extends CCNode {
	public CCSprite			m_sprite;
	public STAG				m_tagName;
	public float			m_fPosX;
	public float			m_fPosY;
	public float			m_fWidth;
	public float			m_fHeight;
	public float			m_fRotate;
	public boolean			m_bDynamic;
	public TT				m_templateType;
	public boolean			m_bCircle = false;
		
	public void setSpriteInfo( STAG tagName, float fPosX, float fPosY, float fRotate, boolean bDynamic, TT templateType, boolean bBatch ) {
		m_tagName = tagName;
		m_fPosX = fPosX;
		m_fPosY = fPosY;
		m_fRotate = fRotate;
		m_bDynamic = bDynamic;
		m_templateType = templateType;
		
		TemplateDefInfo tmpDef = Global.g_templateDefMgr.m_templateInfoArray.get(templateType);
		// A type with no entry in the template map leaves tmpDef null, so this method throws
		// NullPointerException. bBatch only picks which CCSprite.sprite overload loads the same
		// image file.
		if ( bBatch ) {
			m_sprite = CCSprite.sprite(tmpDef.m_strFileName, true);
		} else {
			m_sprite = CCSprite.sprite(tmpDef.m_strFileName);
		}
		
		m_fWidth = tmpDef.m_fWidth;
		m_fHeight = tmpDef.m_fHeight;
	}
	
}
