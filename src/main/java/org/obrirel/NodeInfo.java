/*
 * Plain record of one placed object: its tag, position, rotation, dynamic flag, template type and
 * group flag, all set once by the constructor.
 */
package org.obrirel;

public class NodeInfo{
	public STAG tagName;
	public float fPosX;
	public float fPosY;
	public float fRotation;
	public boolean   blIsDynamic;
	public TT		 templateType;
	public boolean blIsGroup;
	
	public NodeInfo(STAG     tagName,
			float    fPosX,
			float    fPosY,
			float    fRotation,
			boolean  blIsDynamic,
			TT	     templateType,
			boolean  blIsGroup
			)
	{
		this.tagName = tagName;
		this.fPosX = fPosX;
		this.fPosY = fPosY;
		this.fRotation = fRotation;
		this.blIsDynamic = blIsDynamic;
		this.templateType = templateType;
		this.blIsGroup = blIsGroup;
	}
}
