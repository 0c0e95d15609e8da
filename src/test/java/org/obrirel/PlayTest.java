/*
 * Plays levels on the Box2D world that GameScene builds. Every level's pieces settle inside the
 * 480x320 window, a touch grabs only dynamic pieces through a mouse joint, and a piece over the
 * top frame hides it. The score counts down, and filling the frame completes a level. Two tests
 * leave the scene aside and check GB2ShapeCache and MyQueryCallback on worlds of their own. pieces
 * picks a level's pieces out of the world's bodies; drag moves a finger along a path in small
 * steps so the joint can follow.
 */
package org.obrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.Iterator;

import org.cocos2d.nodes.CCSprite;
import org.junit.Test;
import org.torteren.R;

public class PlayTest extends GameTest {
	/** The level's pieces, frame parts left out. */
	static ArrayList<SpriteInfo> pieces(GameScene game) {
		ArrayList<SpriteInfo> pieces = new ArrayList<SpriteInfo>();
		for (Iterator<Body> it = game._world.getBodies(); it.hasNext();) {
			Object info = it.next().getUserData();
			// Bodies without user data are skipped. Pieces are told apart from frame parts by STAG
			// order: every tag before FRAMEBOXL is a piece.
			if (info != null && ((SpriteInfo) info).m_tagName.ordinal() < STAG.FRAMEBOXL.ordinal())
				pieces.add((SpriteInfo) info);
		}
		return pieces;
	}

	/** Touches (x, y), moves the finger to each point in 5 px steps a frame apart, and lifts it. */
	void drag(float x, float y, float... path) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		for (int i = 0; i < path.length; i += 2) {
			float dx = path[i] - x, dy = path[i + 1] - y;
			// Steps are at most 5 px. A 12 px leg takes ceil(12 / 5) = 3 moves of 4 px, each
			// followed by 0.02 s of frames.
			int steps = (int) Math.ceil(Math.hypot(dx, dy) / 5);
			for (int s = 1; s <= steps; s++) {
				touch(MotionEvent.ACTION_MOVE, x + dx * s / steps, y + dy * s / steps);
				frames(0.02);
			}
			// Each leg starts where the last one ended, so path holds absolute points, two floats
			// each.
			x = path[i];
			y = path[i + 1];
		}
		// Half a second lets the piece catch up with the finger before it lifts.
		frames(0.5);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	@Test
	public void everyLevelBuildsAndItsPiecesSettleInsideTheWindow() {
		Global.g_nCompleteLevel = 20;
		frames(2.2);
		for (int level = 1; level <= 20; level++) {
			tap(((MainScene) layer()).m_playItem);
			tap(((LevelScene) layer()).m_aLevelBtnGroup.elementAt(level - 1));
			GameScene game = (GameScene) layer();
			assertEquals("LEVEL " + level, game.m_lblLevel.getString());
			ArrayList<SpriteInfo> pieces = pieces(game);
			// The count must match g_blocksPerLevel for that level. Three seconds of frames then
			// let the pieces fall before their positions are checked.
			assertEquals(Global.g_blocksPerLevel[level - 1], pieces.size());
			frames(3);
			for (SpriteInfo piece : pieces) {
				CCSprite sprite = piece.m_sprite;
				assertTrue(level + " " + piece.m_tagName, sprite.getPosition().x > 0 && sprite.getPosition().x < 480);
				assertTrue(level + " " + piece.m_tagName, sprite.getPosition().y > 0 && sprite.getPosition().y < 320);
			}
			// The main item returns to the main menu, where the next round taps Play again.
			tap(game.m_mainItem);
		}
	}

	@Test
	public void aTouchGrabsAPieceAndDragsItOneAtATime() {
		GameScene game = startLevel(1);
		frames(2);
		touch(MotionEvent.ACTION_DOWN, 240, 290);
		assertNull(game._mouseJoint);
		touch(MotionEvent.ACTION_UP, 240, 290);
		// The bottom frame is static: nothing to grab there.
		touch(MotionEvent.ACTION_DOWN, 241, 90);
		assertNull(game._mouseJoint);
		touch(MotionEvent.ACTION_UP, 241, 90);
		CCSprite sprite = pieces(game).get(0).m_sprite;
		float x = sprite.getPosition().x, y = sprite.getPosition().y;
		// Touching a piece at its own centre grabs it and clears g_bIsTouchUp.
		touch(MotionEvent.ACTION_DOWN, x, y);
		assertNotNull(game._mouseJoint);
		assertFalse(Global.g_bIsTouchUp);
		Object joint = game._mouseJoint;
		// A second finger going down while a joint exists keeps the same joint.
		touch(MotionEvent.ACTION_DOWN, 400, 30);
		assertTrue(game._mouseJoint == joint);
		touch(MotionEvent.ACTION_MOVE, x, y + 100);
		frames(1);
		// Within a second the joint pulls the piece to within 3 px of the finger. Once released,
		// the piece falls back to within 1 px of where it lay.
		assertEquals(y + 100, sprite.getPosition().y, 3);
		touch(MotionEvent.ACTION_UP, x, y + 100);
		assertNull(game._mouseJoint);
		assertTrue(Global.g_bIsTouchUp);
		frames(1);
		assertEquals(y, sprite.getPosition().y, 1);
	}

	@Test
	public void aPieceOnTheTopFrameHidesItUntilItLeaves() {
		GameScene game = startLevel(1);
		frames(2);
		CCSprite top = ((SpriteInfo) game.m_topFrame.getUserData()).m_sprite;
		// With no piece over it, the top frame's sprite shows at opacity 100.
		assertEquals(100, top.getOpacity());
		CCSprite sprite = pieces(game).get(0).m_sprite;
		touch(MotionEvent.ACTION_DOWN, sprite.getPosition().x, sprite.getPosition().y);
		touch(MotionEvent.ACTION_MOVE, sprite.getPosition().x, 300);
		frames(1);
		// Carrying the piece to (240, 230), over the frame, sets g_bIsFrameTouched, hides the top
		// frame and deactivates its body. Moving back up to y 300 restores both.
		touch(MotionEvent.ACTION_MOVE, 240, 230);
		frames(1);
		assertTrue(Global.g_bIsFrameTouched);
		assertEquals(0, top.getOpacity());
		assertFalse(game.m_topFrame.isActive());
		touch(MotionEvent.ACTION_MOVE, 240, 300);
		frames(1);
		assertEquals(100, top.getOpacity());
		assertTrue(game.m_topFrame.isActive());
	}

	@Test
	public void theScoreCountsDownOnceASecondToZero() {
		GameScene game = startLevel(1);
		assertEquals("SCORE 500", game.m_lblScore.getString());
		frames(3.05);
		// From 500 the score loses one a second, so 3.05 seconds give 497. Set to 1, two more
		// seconds end at 0, not below it.
		assertEquals(497, game.m_nScore);
		assertEquals("SCORE 497", game.m_lblScore.getString());
		game.m_nScore = 1;
		frames(2);
		assertEquals("SCORE 0", game.m_lblScore.getString());
	}

	@Test
	public void allPiecesButOneInTheFrameCompleteTheLevel() throws Exception {
		GameScene game = startLevel(1);
		frames(2);
		ArrayList<SpriteInfo> pieces = pieces(game);
		// Once sorted by x, indices 0 and 1 are the leftmost pieces and 3 and 4 the rightmost.
		// Index 2 is never moved.
		pieces.sort((a, b) -> Float.compare(a.m_sprite.getPosition().x, b.m_sprite.getPosition().x));
		// The outer boxes go first, so the inner ones can step away from the frame.
		SpriteInfo[] order = {pieces.get(0), pieces.get(1), pieces.get(4), pieces.get(3)};
		float[][] targets = {{200, 135}, {262, 135}, {200, 190}, {262, 190}};
		for (int i = 0; i < 4; i++) {
			float x = order[i].m_sprite.getPosition().x, y = order[i].m_sprite.getPosition().y;
			// Each piece goes out to the side (x at most 110 or at least 370), up to y 290 above
			// the frame, across to its target x, then down into the frame.
			float side = x < 240 ? Math.min(x, 110) : Math.max(x, 370);
			drag(x, y, side, y, side, 290, targets[i][0], 290, targets[i][0], targets[i][1]);
			frames(0.5);
		}
		// Completion does not show the moment the last piece is placed, only after two more
		// seconds of frames.
		assertFalse(game.m_bGamedone);
		frames(2);
		assertTrue(game.m_bGamedone);
		// On completion the run's score is stored in slot 0 and level 2 is unlocked. The check
		// below shows the score no longer counts down.
		assertEquals(game.m_nScore, Global.g_anScores[0]);
		assertEquals(2, Global.g_nCompleteLevel);
		assertTrue(played(R.raw.level_compl));
		assertTrue(played(R.raw.ammo_bonus));
		assertTrue(game.m_star3.getVisible());
		assertTrue(game.m_levelCompleteMenu.getVisible());
		int score = game.m_nScore;
		frames(2);
		assertEquals(score, game.m_nScore);
		tap(game.m_moreItem);
		assertEquals("http://www.moregames.example", viewed());
		// Next reuses the same GameScene for level 2: 7 pieces, score reset to 500, completion
		// menu hidden.
		tap(game.m_nextItem);
		assertEquals("LEVEL 2", game.m_lblLevel.getString());
		assertEquals(500, game.m_nScore);
		assertEquals(7, pieces(game).size());
		assertFalse(game.m_levelCompleteMenu.getVisible());
	}

	@Test
	public void retryRebuildsTheLevelAndTheToggleMutes() {
		Global.g_nCompleteLevel = 3;
		GameScene game = startLevel(3);
		frames(2.5);
		// Retry rebuilds the same level in place and resets the score.
		tap(game.m_retryItem);
		assertEquals(500, game.m_nScore);
		assertEquals("LEVEL 3", game.m_lblLevel.getString());
		assertEquals(Global.g_blocksPerLevel[2], pieces(game).size());
		tap(game.m_soundItem);
		assertFalse(Global.g_soundFlag);
		// Muting from the game sets the pop player's volume to 0.
		assertEquals(0f, org.robolectric.Shadows.shadowOf(Obrirel.sd_pop).getLeftVolume(), 0);
		tap(game.m_soundItem);
		assertTrue(Global.g_soundFlag);
	}

	@Test
	public void onlyPiecesStrictlyInsideTheFrameCountAndOnlyWhileUntouched() {
		GameScene game = startLevel(1);
		// With the timers stopped, only the direct calls below change the counts, and positions
		// set by hand stay put.
		game.unscheduleAllSelectors();
		ArrayList<SpriteInfo> pieces = pieces(game);
		// The frame's inside runs from x 161.25 to 320.25 and from y 90 to 220.5.
		for (int i = 0; i < 4; i++)
			pieces.get(i).m_sprite.setPosition(200 + 20 * i, 150);
		// 161.25 is the frame's left edge itself, so this piece is not strictly inside. The count
		// is 4, and m_nDelay moves to 1.
		pieces.get(4).m_sprite.setPosition(161.25f, 150);
		game.getObjectsInFrame(0.5f);
		assertEquals(4, game.m_nObjectNum);
		assertEquals(1, game.m_nDelay);
		// 220.5 is the top edge, so piece 0 now lies outside. While a finger is down, the count
		// keeps its last value of 4.
		pieces.get(0).m_sprite.setPosition(200, 220.5f);
		Global.g_bIsTouchUp = false;
		game.getObjectsInFrame(0.5f);
		assertEquals(4, game.m_nObjectNum);
		Global.g_bIsTouchUp = true;
		// While g_bIsFrameTouched is set the count also holds, and m_nDelay goes to 3. Once it is
		// cleared, the new count 3 is taken and m_nDelay stays 3.
		Global.g_bIsFrameTouched = true;
		game.getObjectsInFrame(0.5f);
		assertEquals(4, game.m_nObjectNum);
		assertEquals(3, game.m_nDelay);
		Global.g_bIsFrameTouched = false;
		game.getObjectsInFrame(0.5f);
		assertEquals(3, game.m_nObjectNum);
		assertEquals(3, game.m_nDelay);
	}

	@Test
	public void everyShapeLoadsAndScalesWithItsSprite() {
		frames(2.2);
		World world = new World(new Vector2(0, -10), true);
		// For each shape in g_shapes, a fixture built at the sprite's own scale must contain the
		// point an eighth of the template's width and height left of and below the body origin, at
		// 32 px per unit.
		for (java.util.Map.Entry<TT, String> shape : Global.g_shapes.entrySet()) {
			TemplateDefInfo template = Global.g_templateDefMgr.m_templateInfoArray.get(shape.getKey());
			Body body = world.createBody(new BodyDef());
			GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(body, shape.getValue(), CCSprite.sprite(template.m_strFileName, true));
			Vector2 inside = new Vector2(-template.m_fWidth / 8 / 32, -template.m_fHeight / 8 / 32);
			assertTrue(shape.getValue(), body.getFixtureList().get(0).testPoint(inside));
		}
		// box21 is scaled by 2 in x only. A point 15 px right of centre falls inside, the same
		// distance up does not, so x and y scale separately.
		CCSprite sprite = CCSprite.sprite("box21.png", true);
		sprite.setScaleX(2);
		Body body = world.createBody(new BodyDef());
		GB2ShapeCache.sharedShapeCache().addScaledFixturesToBody(body, "box21", sprite);
		assertTrue(body.getFixtureList().get(0).testPoint(new Vector2(15f / 32, 0)));
		assertFalse(body.getFixtureList().get(0).testPoint(new Vector2(0, 15f / 32)));
	}

	@Test
	public void theQueryPicksOnlyADynamicBodyUnderThePoint() {
		// A static 2x2 box at the origin spans x -1 to 1; a dynamic one centred at x 1.5 spans 0.5
		// to 2.5.
		World world = new World(new Vector2(0, -10), true);
		BodyDef def = new BodyDef();
		FixtureDef fixture = new FixtureDef();
		PolygonShape box = new PolygonShape();
		box.setAsBox(1, 1);
		fixture.shape = box;
		world.createBody(def).createFixture(fixture);
		def.type = BodyDef.BodyType.DynamicBody;
		def.position.set(1.5f, 0);
		Body piece = world.createBody(def);
		piece.createFixture(fixture);
		MyQueryCallback callback = new MyQueryCallback(new Vector2(-0.5f, 0));
		// Point -0.5 lies only in the static box, so nothing is picked.
		world.QueryAABB(callback, -1, -0.5f, 0, 0.5f);
		assertNull(callback.m_fixture);
		callback = new MyQueryCallback(new Vector2(0.75f, 0));
		// Point 0.75 lies in both boxes, and only the dynamic one is kept.
		world.QueryAABB(callback, 0.25f, -0.5f, 1.25f, 0.5f);
		assertTrue(callback.m_fixture.getBody() == piece);
		callback = new MyQueryCallback(new Vector2(2.75f, 0));
		// Point 2.75 is inside the query area but past the dynamic box's right edge at 2.5, so
		// testPoint rejects it.
		world.QueryAABB(callback, 2.25f, -0.5f, 3.25f, 0.5f);
		assertNull(callback.m_fixture);
	}
}
