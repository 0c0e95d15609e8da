/*
 * Holds one template's size, physical type and image file name, all filled in by a single
 * setTmpDefInfo call from TemplateDefMgr.
 */
package org.obrirel;

public class TemplateDefInfo {
	public float 		m_fWidth;
	public float 		m_fHeight;
	public TT 			m_templateType;
	public PT			m_physicalType;
	public String		m_strFileName;
	
	public void setTmpDefInfo( TT tmpType, PT phType, float fWidth, float fHeight, String strFileName ) {
		m_templateType = tmpType;
		m_physicalType = phType;
		m_fWidth = fWidth;
		m_fHeight = fHeight;
		m_strFileName = strFileName;
	}
}
