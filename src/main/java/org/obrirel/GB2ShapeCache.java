/*
 * Loads body fixture data from plists into one shared cache keyed by body name, then builds Box2D
 * fixtures from that data onto a given body. addShapesWithFile must have loaded a name before
 * addScaledFixturesToBody can use it; both read and write the two maps held by the single shared
 * instance. Each fixture is a circle or a list of polygons. Their points are strings that point
 * parses, scaled by the sprite's scale divided by the file's ptm_ratio.
 */
package org.obrirel;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.utils.PlistParser;

/**
 * Body shapes read from PhysicsEditor-style plists in assets, by body name. Polygons and circles
 * are in pixels about the sprite's centre; ptm_ratio turns pixels into world units.
 */
public class GB2ShapeCache {
	/**
	 * Created lazily by sharedShapeCache. The check is not guarded by any lock.
	 */
	static GB2ShapeCache _sharedShapeCache = null;
	
	HashMap<String, ArrayList<HashMap<String, Object>>> m_shapeObjects = new HashMap<String, ArrayList<HashMap<String, Object>>>();
	HashMap<String, Float> m_ptmRatios = new HashMap<String, Float>();
	
	public static GB2ShapeCache sharedShapeCache() {
		if (_sharedShapeCache == null)
			_sharedShapeCache = new GB2ShapeCache();
		return _sharedShapeCache;
	}
	
	@SuppressWarnings("unchecked")
	public void addShapesWithFile(String plist) {
		HashMap<String, Object> dict = PlistParser.parse(plist);
		HashMap<String, Object> metadata = (HashMap<String, Object>) dict.get("metadata");
		Float ptmRatio = (Float) metadata.get("ptm_ratio");
		HashMap<String, Object> bodies = (HashMap<String, Object>) dict.get("bodies");
		// Every body in a file gets that file's ratio. Loading a later file with a body of the
		// same name replaces both its fixtures and its ratio.
		for (String name : bodies.keySet()) {
			HashMap<String, Object> body = (HashMap<String, Object>) bodies.get(name);
			m_shapeObjects.put(name, (ArrayList<HashMap<String, Object>>) body.get("fixtures"));
			m_ptmRatios.put(name, ptmRatio);
		}
	}
	
	/**
	 * Adds the named body's fixtures to body, scaled by the sprite's scale X and Y.
	 */
	@SuppressWarnings("unchecked")
	public void addScaledFixturesToBody(Body body, String name, CCSprite sprite) {
		ArrayList<HashMap<String, Object>> fixtures = m_shapeObjects.get(name);
		if (fixtures == null)
			throw new IllegalArgumentException("no shape " + name);
		// Turns pixels into world units. With ptm_ratio 32 and sprite scale 2, a point at x 16 px
		// ends at 16 * 2 / 32 = 1.
		float scaleX = sprite.getScaleX() / m_ptmRatios.get(name);
		float scaleY = sprite.getScaleY() / m_ptmRatios.get(name);
		for (HashMap<String, Object> fixture : fixtures) {
			FixtureDef fixtureDef = new FixtureDef();
			// These three casts unbox Float into float, so each key must be present.
			// Boolean.TRUE.equals below lets a missing isSensor read as false.
			fixtureDef.density = (Float) fixture.get("density");
			fixtureDef.friction = (Float) fixture.get("friction");
			fixtureDef.restitution = (Float) fixture.get("restitution");
			fixtureDef.isSensor = Boolean.TRUE.equals(fixture.get("isSensor"));
			if ("CIRCLE".equals(fixture.get("fixture_type"))) {
				HashMap<String, Object> circle = (HashMap<String, Object>) fixture.get("circle");
				CircleShape shape = new CircleShape();
				// The radius uses only scaleX, so on an unevenly scaled sprite the circle stays
				// round and is sized by the x scale.
				shape.setRadius((Float) circle.get("radius") * scaleX);
				Vector2 position = point((String) circle.get("position"));
				shape.setPosition(new Vector2(position.x * scaleX, position.y * scaleY));
				fixtureDef.shape = shape;
				body.createFixture(fixtureDef);
				// Box2D copies the shape into the new fixture, so the shape can be disposed right
				// away. The same FixtureDef is reused for the next shape.
				shape.dispose();
				continue;
			}
			// Any fixture type other than CIRCLE is read as polygons. Each polygon becomes its own
			// fixture with the same density, friction, restitution and sensor flag.
			for (ArrayList<Object> polygon : (ArrayList<ArrayList<Object>>) fixture.get("polygons")) {
				Vector2[] vertices = new Vector2[polygon.size()];
				for (int i = 0; i < vertices.length; i++) {
					Vector2 vertex = point((String) polygon.get(i));
					vertices[i] = new Vector2(vertex.x * scaleX, vertex.y * scaleY);
				}
				PolygonShape shape = new PolygonShape();
				shape.set(vertices);
				fixtureDef.shape = shape;
				body.createFixture(fixtureDef);
				shape.dispose();
			}
		}
	}
	
	/**
	 * Reads a point written as "{x,y}".
	 */
	static Vector2 point(String text) {
		// Strips braces and whitespace, then splits on the comma, so "{ 12.5, -3 }" gives 12.5 and
		// -3.
		String[] xy = text.replaceAll("[{}\\s]", "").split(",");
		return new Vector2(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
	}
}
