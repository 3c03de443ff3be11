/*
 * Sample strings for height measurement: a repeated "H" line, and two such lines.
 */
package app.render2;

import app.region.StringRegion;

public abstract class MeasureSamples {

	public static final String SAMPLE_TEXT = StringRegion.repeat(10, "H"); 
	public static final String DOUBLE_SAMPLE_TEXT = SAMPLE_TEXT + "\n" + SAMPLE_TEXT;
}
