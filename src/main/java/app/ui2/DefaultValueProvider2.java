/*
 * Supplies an initial value for one of thirty slots, chosen by caseIndex when invoke runs. Most
 * cases wrap Boolean.FALSE, null or an empty string with h0.b_2.x. Case 7 returns the shared
 * NoOpTracer.instance, and case 13 builds a new h0.f0_2 with argument 0.
 */
package app.ui2;

public final class DefaultValueProvider2 implements r5.a_2 {
    /**
     * Cases 0 to 28 are listed individually; 29 and any other value, including negatives, take the
     * default branch and get h0.b_2.x(Boolean.FALSE).
     */
    public final int caseIndex;

    public DefaultValueProvider2(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Each call makes a new h0.b_2.x call or builds a new h0.f0_2, except case 7, whose
     * NoOpTracer.instance is one static field shared by every caller.
     */
    @Override
    public final Object invoke() {
        ActionType state;
        switch (caseIndex) {
            case 0:
                return h0.b_2.x(Boolean.FALSE);
            case 1:
                return h0.b_2.x(Boolean.FALSE);
            case 2:
                return h0.b_2.x(Boolean.FALSE);
            case 3:
                return h0.b_2.x(null);
            case 4:
                return h0.b_2.x("");
            case 5:
                return h0.b_2.x(null);
            case 6:
                return h0.b_2.x(null);
            case 7:
                return NoOpTracer.instance;
            case 8:
                return h0.b_2.x(Boolean.FALSE);
            case 9:
                return h0.b_2.x(Boolean.FALSE);
            case 10:
                return h0.b_2.x(Boolean.FALSE);
            case 11:
                return h0.b_2.x(Boolean.FALSE);
            case 12:
                return h0.b_2.x(null);
            case 13:
                state = ActionType.BLUR;
                return new h0.f0_2(0);
            case 14:
                return h0.b_2.x(Boolean.FALSE);
            case 15:
                return h0.b_2.x(Boolean.FALSE);
            case 16:
                return h0.b_2.x(Boolean.FALSE);
            case 17:
                return h0.b_2.x(Boolean.FALSE);
            case 18:
                return h0.b_2.x(Boolean.FALSE);
            case 19:
                return h0.b_2.x(null);
            case 20:
                return h0.b_2.x(Boolean.FALSE);
            case 21:
                return h0.b_2.x(Boolean.FALSE);
            case 22:
                return h0.b_2.x("");
            case 23:
                return h0.b_2.x("");
            case 24:
                return h0.b_2.x("");
            case 25:
                return h0.b_2.x(null);
            case 26:
                return h0.b_2.x(null);
            case 27:
                return h0.b_2.x(Boolean.FALSE);
            case 28:
                return h0.b_2.x(Boolean.FALSE);
            default:
                return h0.b_2.x(Boolean.FALSE);
        }
    }
}
