/*
 * Stand-in for cocos2d-android's PlistParser (the engine is served by no registry): reads an XML
 * property list from assets into maps, lists, strings, numbers and booleans.
 */
package org.cocos2d.utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.cocos2d.nodes.CCDirector;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Parses an asset's XML plist by converting its root's first child element recursively: dict
 * children pair up as key then value, arrays keep their order, real and integer become Float, and
 * other tags give their text.
 */
public class PlistParser {
	@SuppressWarnings("unchecked")
	public static HashMap<String, Object> parse(String filename) {
		try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(filename)) {
			Element plist = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			return (HashMap<String, Object>) value(elements(plist).get(0));
		} catch (Exception e) {
			throw new IllegalArgumentException("cannot read " + filename, e);
		}
	}

	private static ArrayList<Element> elements(Element parent) {
		ArrayList<Element> list = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				list.add((Element) n);
		return list;
	}

	private static Object value(Element e) {
		String tag = e.getTagName();
		if (tag.equals("dict")) {
			HashMap<String, Object> dict = new HashMap<String, Object>();
			ArrayList<Element> items = elements(e);
			for (int i = 0; i + 1 < items.size(); i += 2)
				dict.put(items.get(i).getTextContent(), value(items.get(i + 1)));
			return dict;
		}
		if (tag.equals("array")) {
			ArrayList<Object> array = new ArrayList<Object>();
			for (Element item : elements(e))
				array.add(value(item));
			return array;
		}
		if (tag.equals("real") || tag.equals("integer"))
			return Float.valueOf(e.getTextContent().trim());
		if (tag.equals("true") || tag.equals("false"))
			return Boolean.valueOf(tag);
		return e.getTextContent();
	}
}
