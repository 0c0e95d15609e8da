/* Stand-in for cocos2d-android's ccMacros (the engine is served by no registry): angle conversions. */
package org.cocos2d.config;

public class ccMacros {
	public static float CC_RADIANS_TO_DEGREES(float radians) {
		return (float) Math.toDegrees(radians);
	}

	public static float CC_DEGREES_TO_RADIANS(float degrees) {
		return (float) Math.toRadians(degrees);
	}
}
