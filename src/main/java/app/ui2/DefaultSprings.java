/*
 * Builds two shared p0.d_2 values once at class load, one from SpringFactory.FAST and one from
 * SpringFactory.SLOW, each with false and its own fixed int.
 */
package app.ui2;

public abstract class DefaultSprings {
    public static final p0.d_2 fastSpring;
    public static final p0.d_2 slowSpring;

    static {
        SpringFactory springFactory = SpringFactory.FAST;
        fastSpring = new p0.d_2(springFactory, false, 1093248713);
        SpringFactory springFactory2 = SpringFactory.SLOW;
        slowSpring = new p0.d_2(springFactory2, false, 1893801398);
    }
}
