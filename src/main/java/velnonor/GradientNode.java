/*
 * A base for SVG gradient definitions holding units, transform, spread method, href and stops.
 * addChild accepts only GradientStop children and throws SvgParseException for any other child.
 */
package velnonor;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

public abstract class GradientNode extends SvgDefinition implements StopContainer
{
	public Boolean				gradientUnits;
	public Matrix				transform;
	public int spreadMethod;
	public String		href;
	public ArrayList	stops	= new ArrayList();

	@Override
	public List getStops()
	{
		return this.stops;
	}

	@Override
	public void addChild(final SvgChildNode elem) throws SvgParseException
	{
		if (!(elem instanceof GradientStop))
		{
			throw new SvgParseException("Gradient elements cannot contain " + elem + " elements.");
		}
		this.stops.add(elem);
	}
}
