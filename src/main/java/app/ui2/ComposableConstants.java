package app.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Cached composable lambdas, one per content entry; each integer is a fixed key that must stay
 * unique and stable.
 */
public abstract class ComposableConstants {
    public static final ComposableLambdaImpl colorA;
    public static final ComposableLambdaImpl colorB;
    public static final ComposableLambdaImpl colorC;
    public static final ComposableLambdaImpl colorD;
    public static final ComposableLambdaImpl colorE;
    public static final ComposableLambdaImpl colorF;
    public static final ComposableLambdaImpl colorG;

    static {
        PackSyncAction packSyncAction = PackSyncAction.COLOR_A_CONTENT;
        colorA = new ComposableLambdaImpl(-504653653, false, packSyncAction);
        PackSyncAction packSyncAction2 = PackSyncAction.COLOR_B_CONTENT;
        colorB = new ComposableLambdaImpl(-1203432805, false, packSyncAction2);
        PackSyncAction packSyncAction3 = PackSyncAction.COLOR_C_CONTENT;
        colorC = new ComposableLambdaImpl(462289500, false, packSyncAction3);
        PackSyncAction packSyncAction4 = PackSyncAction.COLOR_D_CONTENT;
        colorD = new ComposableLambdaImpl(1048621014, false, packSyncAction4);
        PackSyncAction packSyncAction5 = PackSyncAction.COLOR_E_CONTENT;
        colorE = new ComposableLambdaImpl(-956535169, false, packSyncAction5);
        PackSyncAction packSyncAction6 = PackSyncAction.COLOR_F_CONTENT;
        colorF = new ComposableLambdaImpl(1532447774, false, packSyncAction6);
        PackSyncAction packSyncAction7 = PackSyncAction.COLOR_G_CONTENT;
        colorG = new ComposableLambdaImpl(1114572464, false, packSyncAction7);
    }
}
