/*
 * Bundles the precomputed viewing-condition constants of a color appearance model and builds one
 * DEFAULT set when the class loads. The static block reads the white point and RGB matrix from
 * RuleKey and maps white into that RGB space. It then derives the adapting luminance, the degree
 * of adaptation, the luminance factor fl and the background terms, and compresses the adapted
 * white to get aw. Every field is final, so each instance is fixed once constructed.
 */
package app.color;

public final class ViewingConditions {
    /**
     * Parameters are intermediate values of the color appearance model.
     *
     * @param n                   background luminance ratio L_b / L_w
     * @param aw                  achromatic response to white
     * @param nbb                 brightness induction factor
     * @param ncb                 chromatic induction factor
     * @param c                   surround exponential factor/impact of surround
     * @param nc                  surround factor
     * @param rgbD                RGB discount-illuminant factor
     * @param fl                  luminance-level adaptation factor
     * @param fLRoot              fourth root of fl
     * @param z                   base exponential nonlinearity
     */
    public ViewingConditions(
            float n,
            float aw,
            float nbb,
            float ncb,
            float c,
            float nc,
            float[] rgbD,
            float fl,
            float fLRoot,
            float z)
    {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        // The array is stored as given, not copied, so the caller's array and rgbD are the same
        // object.
        this.rgbD = rgbD;
        this.fl = fl;
        this.fLRoot = fLRoot;
        this.z = z;
    }

    public final float n;
    public final float aw;
    public final float nbb;
    public final float ncb;
    public final float c;
    public final float nc;
    public final float[] rgbD;
    public final float fl;
    public final float fLRoot;
    public final float z;

    public static final ViewingConditions DEFAULT;

    static {
        float whiteLuminance = RuleKey.whitePoint[1];
        // With these constants this evaluates to about 11.73.
        float adaptingLuminance = (float) (Math.pow(0.5689655172413793, 3.0) * 100.0 * 63.66197723675813 / 100.0);
        float[] whitePoint = RuleKey.whitePoint;
        float[][] matrix = RuleKey.rgbMatrix;

        // Transform white point XYZ to rgb
        float rW = whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1] + whitePoint[2] * matrix[0][2];
        float gW = whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1] + whitePoint[2] * matrix[1][2];
        float bW = whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1] + whitePoint[2] * matrix[2][2];
        float f = 1.0f;
        // f is fixed at 1.0, so the first branch is taken and c is 0.69000006.
        float c = f >= 0.9 ? 0.69000006f : 0.6549999f;
        // With adaptingLuminance ≈ 11.73, exp(-53.73/92) ≈ 0.558, times 0.2777778 gives ≈ 0.155,
        // so dRgb ≈ 0.845; the clamp keeps other inputs within 0–1.
        float dRgb = (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * f;
        if (dRgb > 1.0) {
            dRgb = 1.0f;
        } else if (dRgb < 0.0) {
            dRgb = 0.0f;
        }
        float rgbFactorW = 100.0f / rW;
        // Blends full white normalisation (100/rW) with no change (1.0), weighted by dRgb: a dRgb
        // of 1 gives 100/rW and a dRgb of 0 gives 1.
        float rFactor = rgbFactorW * dRgb + 1.0f - dRgb;
        float gFactor = (100.0f / gW) * dRgb + 1.0f - dRgb;
        float bFactor = (100.0f / bW) * dRgb + 1.0f - dRgb;
        float[] rgbD = {rFactor, gFactor, bFactor};

        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        // Here k ≈ 1/59.6 ≈ 0.0168, so k4 is near zero and fl ≈ 0.1·cbrt(58.6) ≈ 0.389; the fLRoot
        // passed later is about 0.79.
        float flPowered = 0.1f * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;

        // Background luminance from L* = 50, relative to the white point
        double backgroundLstar = 50.0f;
        // L* 50 exceeds 8, so the cube branch applies: 0.569³·100 ≈ 18.42, divided by the white Y.
        // For a white Y of 100 this gives n ≈ 0.184, z ≈ 1.91 and nbb ≈ 1.02.
        float n = (float) (backgroundLstar > 8.0
                ? Math.pow((backgroundLstar + 16.0) / 116.0, 3.0) * 100.0
                : backgroundLstar / 903.2962962962963 * 100.0) / whiteLuminance;
        float z = 1.48f + (float) Math.sqrt(n);
        float nbb = 0.725f / (float) Math.pow(n, 0.2f);
        float ncb = nbb;

        // A negative product would make Math.pow return NaN here.
        float f4 = (float) Math.pow(rgbD[0] * flPowered * rW / 100.0f, 0.42f);
        float f5 = (float) Math.pow(rgbD[1] * flPowered * gW / 100.0f, 0.42f);
        float f6 = (float) Math.pow(rgbD[2] * flPowered * bW / 100.0f, 0.42f);

        // 400f/(27.13+f) compresses each response, which approaches 400 but stays below it for
        // positive f.
        float[] rgbApW = {(float) ((400.0f * f4) / (27.13f + f4)),
                (float) ((400.0f * f5) / (27.13f + f5)),
                (float) ((400.0f * f6) / (27.13f + f6))};
        float aw = (rgbApW[0] * 2.0f + rgbApW[1] + 0.05f * rgbApW[2]) * nbb;

        // f fills the nc slot, so nc equals 1.0; fLRoot is fl raised to 0.25.
        DEFAULT =
                new ViewingConditions(
                        n,
                        aw,
                        nbb,
                        ncb,
                        c,
                        f,
                        rgbD,
                        flPowered,
                        (float) Math.pow(flPowered, 0.25f),
                        z);
    }
}
