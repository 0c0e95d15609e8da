/*
 * Shared integer limits; LevelScene builds LEVEL_COUNT level buttons and rates stars against
 * MAX_SCORE.
 */
package org.obrirel;

public class Constants {
    public static final int PTM_RATIO = 32;
	public static final int MAX_POLYGON_VERTICES = 30;
	
	public static final int TOTAL_OBJECTS_NUM = 52;
	public static final int LEVEL_COUNT = 20;
	public static final int MAX_SCORE = 500;
	public static final int MAX_OBJECTS_PER_LEVEL = 31;
	
	public static final int MAX_DELAY_TIME = 3;
}
