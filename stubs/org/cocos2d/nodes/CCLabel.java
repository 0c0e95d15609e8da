/*
 * Stand-in for cocos2d-android's CCLabel (the engine is served by no registry; nothing is drawn):
 * keeps its string, colour and font, a Typeface read from assets as the font's name plus ".ttf",
 * and takes its content size from the text measured in that font.
 */
package org.cocos2d.nodes;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCSprite {
	private final Paint m_paint = new Paint();
	private String m_string;
	private ccColor3B m_color = ccColor3B.ccc3(255, 255, 255);

	protected CCLabel(String string, String fontName, float fontSize) {
		super(fontName, org.cocos2d.types.CGSize.make(0, 0));
		m_paint.setTypeface(Typeface.createFromAsset(CCDirector.sharedDirector().getActivity().getAssets(), fontName + ".ttf"));
		m_paint.setTextSize(fontSize);
		setString(string);
	}

	public static CCLabel makeLabel(String string, String fontName, float fontSize) {
		return new CCLabel(string, fontName, fontSize);
	}

	public void setString(String string) {
		m_string = string;
		setContentSize(m_paint.measureText(string), m_paint.getTextSize());
	}

	public String getString() {
		return m_string;
	}

	public void setColor(ccColor3B color) {
		m_color = color;
	}

	public ccColor3B getColor() {
		return m_color;
	}
}
