/*
 * Stand-in for cocos2d-android's CCTextureCache (the engine is served by no registry; no GL
 * texture is made): it reads each image's pixel size from the PNG header of the file in assets.
 */
package org.cocos2d.nodes;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;

import org.cocos2d.types.CGSize;

public class CCTextureCache {
	private static final CCTextureCache s_shared = new CCTextureCache();
	private final HashMap<String, CGSize> m_textures = new HashMap<String, CGSize>();

	public static CCTextureCache sharedTextureCache() {
		return s_shared;
	}

	/** The image's size in pixels. */
	public CGSize addImage(String filename) {
		CGSize size = m_textures.get(filename);
		if (size == null) {
			try (DataInputStream in = new DataInputStream(CCDirector.sharedDirector().getActivity().getAssets().open(filename))) {
				// 8 bytes of signature, then the IHDR chunk's length and type, then width and height.
				in.skipBytes(16);
				size = CGSize.make(in.readInt(), in.readInt());
			} catch (IOException e) {
				throw new IllegalArgumentException("no image " + filename, e);
			}
			m_textures.put(filename, size);
		}
		return CGSize.make(size.width, size.height);
	}

	public void removeAllTextures() {
		m_textures.clear();
	}
}
