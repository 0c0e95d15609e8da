/*
 * Drives the menus by tapping their items. It covers main menu to level select, credits and two
 * outside pages, the sound toggle, level buttons with their locks, stars and scores, and the
 * victory screen after level 20. labels and images collect a layer's CCLabel texts and the names
 * of its other sprite children; LifecycleTest uses them too.
 */
package org.obrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import java.util.ArrayList;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;
import org.torteren.R;

public class MenuTest extends GameTest {
	static ArrayList<String> labels(CCNode layer) {
		ArrayList<String> strings = new ArrayList<String>();
		for (CCNode node : layer.getChildren())
			if (node instanceof CCLabel)
				strings.add(((CCLabel) node).getString());
		return strings;
	}

	static ArrayList<String> images(CCNode layer) {
		ArrayList<String> names = new ArrayList<String>();
		// Labels are left out here, since a label can also be a CCSprite and would otherwise count
		// as an image.
		for (CCNode node : layer.getChildren())
			if (node instanceof CCSprite && !(node instanceof CCLabel))
				names.add(((CCSprite) node).getName());
		return names;
	}

	@Test
	public void mainMenuOpensLevelSelectCreditsAndPages() {
		frames(2.2);
		MainScene main = (MainScene) layer();
		tap(main.m_playItem);
		assertTrue(layer() instanceof LevelScene);
		tap(((LevelScene) layer()).m_mainMenuItem);
		tap(((MainScene) layer()).m_creditItem);
		assertTrue(layer() instanceof CreditScene);
		tap(((CreditScene) layer()).m_backItem);
		main = (MainScene) layer();
		tap(main.m_hostItem);
		assertTrue(viewed().startsWith("http://www.tremorgames.com/playgame/5761/"));
		tap(main.m_achieveItem);
		assertTrue(viewed().startsWith("http://www.tremorgames.com/index.php?action=gamesforsite"));
	}

	@Test
	public void soundToggleShowsTheSettingAndMutesEveryPlayer() {
		Global.g_soundFlag = false;
		frames(2.2);
		MainScene main = (MainScene) layer();
		// With g_soundFlag false before the menu is built, the toggle shows its second item, index
		// 1.
		assertEquals(1, main.m_soundItem.selectedIndex());
		// All five shared players must follow the toggle, checked through the left or right volume
		// Robolectric records for each.
		MediaPlayer[] players = {Obrirel.sd_music_background, Obrirel.sd_ammo_bonus, Obrirel.sd_level_compl, Obrirel.sd_pop, Obrirel.sd_victory};
		tap(main.m_soundItem);
		assertTrue(Global.g_soundFlag);
		for (MediaPlayer player : players)
			assertEquals(1f, shadowOf(player).getLeftVolume(), 0);
		tap(main.m_soundItem);
		assertFalse(Global.g_soundFlag);
		// Toggling back off shows index 1 again.
		assertEquals(1, main.m_soundItem.selectedIndex());
		for (MediaPlayer player : players)
			assertEquals(0f, shadowOf(player).getRightVolume(), 0);
	}

	@Test
	public void levelSelectShowsReachedLevelsAndLocksTheRest() {
		Global.g_nCompleteLevel = 3;
		Global.g_anScores[0] = 480;
		Global.g_anScores[1] = 460;
		Global.g_nTotalScore = 940;
		frames(2.2);
		tap(((MainScene) layer()).m_playItem);
		LevelScene levels = (LevelScene) layer();
		ArrayList<String> labels = labels(levels);
		assertTrue(labels.contains("Total Score : 940"));
		assertTrue(labels.containsAll(java.util.List.of("1", "2", "3", "480", "460")));
		// Level 4 is past g_nCompleteLevel 3, so its button shows a lock instead of a number. The
		// 17 locks cover levels 4 to 20.
		assertFalse(labels.contains("4"));
		assertEquals(17, java.util.Collections.frequency(images(levels), "text/lock.png"));
		// A score of 480 on level 1 loses 20 points, within its tip time of 30, so it earns three
		// stars.
		assertTrue(images(levels).contains("text/star3.png"));
		tap(levels.m_aLevelBtnGroup.elementAt(3));
		// A tap on locked level 4 leaves the same layer running.
		assertTrue(layer() == levels);
		tap(levels.m_moreItem);
		assertEquals("http://www.moregames.example", viewed());
		tap(levels.m_aLevelBtnGroup.elementAt(1));
		assertTrue(layer() instanceof GameScene);
		// Button index 1 starts level 2, which is recorded in g_nTodoGameLevel.
		assertEquals(2, Global.g_nTodoGameLevel);
		tap(((GameScene) layer()).m_mainItem);
		tap(((MainScene) layer()).m_playItem);
		tap(((LevelScene) layer()).m_mainMenuItem);
		assertTrue(layer() instanceof MainScene);
	}

	@Test
	public void starsFollowTheTipTimeOfEachLevel() {
		Global.g_nCompleteLevel = 4;
		// Tip times 30, 35, 40 and 50: points lost within 1, 1.5 and 1.75 tip times earn 3, 2 and 1
		// stars.
		Global.g_anScores = new int[] {470, 448, 430, 412, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		frames(2.2);
		tap(((MainScene) layer()).m_playItem);
		ArrayList<String> images = images(layer());
		// Points lost are 30, 52, 70 and 88. Against the tip times, 30 ≤ 30 gives three stars, 52
		// ≤ 52.5 two, 70 ≤ 70 one, and 88 > 87.5 none, though the 412 is still shown.
		assertEquals(1, java.util.Collections.frequency(images, "text/star3.png"));
		assertEquals(1, java.util.Collections.frequency(images, "text/star2.png"));
		assertEquals(1, java.util.Collections.frequency(images, "text/star1.png"));
		assertTrue(labels(layer()).contains("412"));
	}

	@Test
	public void victoryShowsTheTotalAndLeadsOn() throws Exception {
		Global.g_nCompleteLevel = 20;
		Global.g_anScores[0] = 321;
		GameScene game = startLevel(20);
		// dispGameDone is called directly, ending the level without moving any pieces.
		game.dispGameDone();
		tap(game.m_nextItem);
		VictoryScene victory = (VictoryScene) layer();
		assertTrue(played(R.raw.victory));
		// The victory total is level 1's stored 321 plus the score of this run.
		assertTrue(labels(victory).contains(String.valueOf(321 + game.m_nScore)));
		tap(victory.m_moreItem);
		assertEquals("http://www.moregames.example", viewed());
		tap(victory.m_levelItem);
		// Replaying level 20 from the victory screen's level list leads to victory again; this
		// time the main menu item is used to leave.
		tap(((LevelScene) layer()).m_aLevelBtnGroup.elementAt(19));
		game = (GameScene) layer();
		game.dispGameDone();
		tap(game.m_nextItem);
		tap(((VictoryScene) layer()).m_mainItem);
		assertTrue(layer() instanceof MainScene);
	}
}
