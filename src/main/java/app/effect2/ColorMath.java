/*
 * Converts 8-bit sRGB colors to CIE Lab through a precomputed linearization table, and checks
 * whether a point lies outside a pixel array or is fully transparent.
 */
package app.effect2;

public abstract class ColorMath {
    // Maps an 8-bit sRGB channel value to linear light.
    public static final double[] SRGB_TO_LINEAR;

    static {
        // Built once at class load, so rgbToLab does one array lookup per channel instead of a pow
        // call; index 0 maps to 0.0 and 255 to 1.0.
        double[] table = new double[256];
        for (int i = 0; i < 256; i++) {
            double d = i / 255.0d;
            table[i] = d <= 0.04045d ? d / 12.92d : Math.pow((d + 0.055d) / 1.055d, 2.4d);
        }
        SRGB_TO_LINEAR = table;
    }

    /**
     * Writes L, a and b into lab[0..2], so lab needs at least three slots; white (255,255,255)
     * gives y of about 1 and L of about 100.
     */
    public static void rgbToLab(int red, int green, int blue, float[] lab) {
        double[] table = SRGB_TO_LINEAR;
        double r = table[red];
        double g = table[green];
        double b = table[blue];
        double x = labF((0.1804375d * b + (0.3575761d * g + 0.4124564d * r)) / 0.95047d);
        double y = labF(0.072175d * b + (0.7151522d * g + 0.2126729d * r));
        double z = labF((b * 0.9503041d + (g * 0.119192d + r * 0.0193339d)) / 1.08883d);
        lab[0] = (float) ((116.0d * y) - 16.0d);
        lab[1] = (float) ((x - y) * 500.0d);
        lab[2] = (float) ((y - z) * 200.0d);
    }

    // CIE Lab companding function.
    public static final double labF(double d) {
        if (d > 0.008856d) {
            return Math.cbrt(d);
        }
        return (d * 7.787d) + 0.13793103448275862d;
    }

    public static final boolean isOutOfBoundsOrTransparent(int width, int height, int x, int y, int[] pixels) {
        // Bounds are tested first, so the index is computed only for in-range points; the unsigned
        // shift leaves the alpha byte of the ARGB int.
        return x < 0 || y < 0 || x >= width || y >= height || pixels[(y * width) + x] >>> 24 == 0;
    }
}
