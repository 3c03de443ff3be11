/*
 * Holds two shared PolygonVertex constants with empty point arrays and zero, differing only in
 * their first argument.
 */
package graphics.points;

import android.graphics.PointF;

public abstract class PointConstants {
	public static final PolygonVertex primary = new PolygonVertex(7, new PointF[0], 0f);
	public static final PolygonVertex secondary = new PolygonVertex(6, new PointF[0], 0f);
}
