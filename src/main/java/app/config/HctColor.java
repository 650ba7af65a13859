/*
 * Converts an ARGB colour to hue, chroma and tone and keeps the ARGB it came from. The static
 * block works out the viewing-condition factors once. fromInt then linearizes the channels with
 * ColorMath and maps them to XYZ. It adapts them through the CAT16 matrix and those factors, takes
 * hue and chroma from the adapted responses, and takes tone from Y alone. Instances never change
 * after construction.
 */
package app.config;

import android.graphics.Color;

/**
 * A colour as hue (degrees, 0 to 360), chroma and tone (CIE L*, 0 to 100), hue and chroma by the
 * CAM16 colour appearance model under the default viewing conditions (D65 white, an adapting
 * luminance of a grey of L* 50 lit at 200 lux, an average surround). The colour palettes score
 * and filter wallpaper colours by these.
 */
public final class HctColor {
    private static final double[][] XYZ_TO_CAT16 = {
            {0.401288, 0.650173, -0.051461},
            {-0.250268, 1.204414, 0.045854},
            {-0.002079, 0.048952, 0.953127},
    };
    /**
     * The XYZ of the white point, on the same 0..100 scale as fromInt's XYZ.
     */
    private static final double[] WHITE_POINT_D65 = {95.047, 100.0, 108.883};

    // The default viewing conditions, worked out once.
    private static final double N;
    private static final double AW;
    private static final double NBB;
    private static final double NCB;
    private static final double C;
    private static final double NC;
    private static final double[] RGB_D;
    private static final double FL;
    private static final double Z;

    static {
        // yFromLstar(50) is about 18.42, so the adapting luminance is about 63.66 × 0.1842 ≈
        // 11.73.
        double adaptingLuminance = (200.0 / Math.PI) * yFromLstar(50.0) / 100.0;
        double surround = 2.0;
        double[][] m = XYZ_TO_CAT16;
        double[] wp = WHITE_POINT_D65;
        double rW = wp[0] * m[0][0] + wp[1] * m[0][1] + wp[2] * m[0][2];
        double gW = wp[0] * m[1][0] + wp[1] * m[1][1] + wp[2] * m[1][2];
        double bW = wp[0] * m[2][0] + wp[1] * m[2][1] + wp[2] * m[2][2];
        // Surround 2.0 gives f = 1.0, so c takes the upper branch: lerp(0.59, 0.69, 1.0) = 0.69.
        double f = 0.8 + surround / 10.0;
        double c = f >= 0.9 ? lerp(0.59, 0.69, (f - 0.9) * 10.0) : lerp(0.525, 0.59, (f - 0.8) * 10.0);
        double d = f * (1.0 - (1.0 / 3.6) * Math.exp((-adaptingLuminance - 42.0) / 92.0));
        // The degree of adaptation is kept within 0..1.
        d = Math.max(0.0, Math.min(1.0, d));
        double[] rgbD = {
                d * (100.0 / rW) + 1.0 - d,
                d * (100.0 / gW) + 1.0 - d,
                d * (100.0 / bW) + 1.0 - d,
        };
        double k = 1.0 / (5.0 * adaptingLuminance + 1.0);
        double k4 = k * k * k * k;
        double k4F = 1.0 - k4;
        double fl = k4 * adaptingLuminance + 0.1 * k4F * k4F * Math.cbrt(5.0 * adaptingLuminance);
        // n is 18.42 / 100 ≈ 0.184, which gives z ≈ 1.91 and nbb ≈ 1.02.
        double n = yFromLstar(50.0) / wp[1];
        double z = 1.48 + Math.sqrt(n);
        double nbb = 0.725 / Math.pow(n, 0.2);
        double[] rgbAFactors = {
                Math.pow(fl * rgbD[0] * rW / 100.0, 0.42),
                Math.pow(fl * rgbD[1] * gW / 100.0, 0.42),
                Math.pow(fl * rgbD[2] * bW / 100.0, 0.42),
        };
        double[] rgbA = {
                400.0 * rgbAFactors[0] / (rgbAFactors[0] + 27.13),
                400.0 * rgbAFactors[1] / (rgbAFactors[1] + 27.13),
                400.0 * rgbAFactors[2] / (rgbAFactors[2] + 27.13),
        };
        N = n;
        // AW is the white's achromatic response; dividing by it in fromInt gives the white a
        // lightness j of 100.
        AW = (2.0 * rgbA[0] + rgbA[1] + 0.05 * rgbA[2]) * nbb;
        NBB = nbb;
        NCB = nbb;
        C = c;
        NC = f;
        RGB_D = rgbD;
        FL = fl;
        Z = z;
    }

    private final float hue;
    private final float chroma;
    private final float tone;
    private final int argb;

    private HctColor(float hue, float chroma, float tone, int argb) {
        this.hue = hue;
        this.chroma = chroma;
        this.tone = tone;
        this.argb = argb;
    }

    public static HctColor fromArgb(int argb) {
        return fromInt(argb);
    }

    public static HctColor fromInt(int argb) {
        // Channels are linearized to 0..100. The Y row sums to 1, so white gives y = 100.
        double red = ColorMath.linearized(Color.red(argb));
        double green = ColorMath.linearized(Color.green(argb));
        double blue = ColorMath.linearized(Color.blue(argb));
        double[][] s = ColorMath.srgbToXyz;
        double x = s[0][0] * red + s[0][1] * green + s[0][2] * blue;
        double y = s[1][0] * red + s[1][1] * green + s[1][2] * blue;
        double z = s[2][0] * red + s[2][1] * green + s[2][2] * blue;

        double[][] m = XYZ_TO_CAT16;
        double rD = RGB_D[0] * (m[0][0] * x + m[0][1] * y + m[0][2] * z);
        double gD = RGB_D[1] * (m[1][0] * x + m[1][1] * y + m[1][2] * z);
        double bD = RGB_D[2] * (m[2][0] * x + m[2][1] * y + m[2][2] * z);
        double rA = adapt(rD);
        double gA = adapt(gD);
        double bA = adapt(bD);

        double a = (11.0 * rA + -12.0 * gA + bA) / 11.0;
        double b = (rA + gA - 2.0 * bA) / 9.0;
        double u = (20.0 * rA + 20.0 * gA + 21.0 * bA) / 20.0;
        double p2 = (40.0 * rA + 20.0 * gA + bA) / 20.0;
        // atan2 gives -180..180 degrees, so a hue of -30 is wrapped to 330.
        double hue = Math.toDegrees(Math.atan2(b, a));
        if (hue < 0) {
            hue += 360.0;
        } else if (hue >= 360.0) {
            hue -= 360.0;
        }
        double ac = p2 * NBB;
        double j = 100.0 * Math.pow(ac / AW, C * Z);
        // Hues below 20.14 are lifted by 360, so the eccentricity cosine is read over one unbroken
        // range.
        double huePrime = hue < 20.14 ? hue + 360.0 : hue;
        double eHue = 0.25 * (Math.cos(Math.toRadians(huePrime) + 2.0) + 3.8);
        double p1 = 50000.0 / 13.0 * eHue * NC * NCB;
        double t = p1 * Math.hypot(a, b) / (u + 0.305);
        double alpha = Math.pow(1.64 - Math.pow(0.29, N), 0.73) * Math.pow(t, 0.9);
        double chroma = alpha * Math.sqrt(j / 100.0);
        // Tone depends on Y only. White (y = 100) gives 116 × 1 − 16 = 100. Black (y = 0) gives
        // 116 × 16/116 − 16 = 0.
        double tone = 116.0 * labF(y / 100.0) - 16.0;
        return new HctColor((float) hue, (float) chroma, (float) tone, argb);
    }

    public float getHue() {
        return hue;
    }

    public float getChroma() {
        return chroma;
    }

    public float getTone() {
        return tone;
    }

    /**
     * Gives back the ARGB passed in, not a colour rebuilt from hue, chroma and tone.
     */
    public int toInt() {
        return argb;
    }

    /**
     * The magnitude is compressed and the sign is put back, so negative cone responses stay
     * negative and 0 stays 0.
     */
    private static double adapt(double component) {
        double af = Math.pow(FL * Math.abs(component) / 100.0, 0.42);
        return Math.signum(component) * 400.0 * af / (af + 27.13);
    }

    private static double lerp(double start, double stop, double amount) {
        return (1.0 - amount) * start + amount * stop;
    }

    private static double labF(double t) {
        double e = 216.0 / 24389.0;
        double kappa = 24389.0 / 27.0;
        // Below e (about 0.00886) a straight line replaces the cube root.
        return t > e ? Math.cbrt(t) : (kappa * t + 16.0) / 116.0;
    }

    private static double yFromLstar(double lstar) {
        // This is the inverse of labF, scaled to 0..100. L* 50 gives about 18.42.
        double ft = (lstar + 16.0) / 116.0;
        double ft3 = ft * ft * ft;
        double e = 216.0 / 24389.0;
        double kappa = 24389.0 / 27.0;
        return 100.0 * (ft3 > e ? ft3 : (116.0 * ft - 16.0) / kappa);
    }
}
