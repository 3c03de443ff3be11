/*
 * Holds one shared int array of sizes taken once from Attributes.values(7).
 */
package graphics.points;

import app.attributes.Attributes;

public abstract class PathConstants {
	public static final int[] sizes = Attributes.values(7);
}
