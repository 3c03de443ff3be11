/*
 * Builds seven static d_2 values when the class is first loaded. Each one pairs a different
 * PackSyncAction content constant with false and a fixed int literal.
 */
package app.ui2;

import p0.d_2;

public abstract class ComposableConstants {
    public static final d_2 colorA;
    public static final d_2 colorB;
    public static final d_2 colorC;
    public static final d_2 colorD;
    public static final d_2 colorE;
    public static final d_2 colorF;
    public static final d_2 colorG;

    static {
        // Each field from colorA to colorG gets its own constant and its own literal, and the
        // literal goes to d_2 unchanged. The fields are final, so these values cannot change after
        // this block runs.
        PackSyncAction packSyncAction = PackSyncAction.COLOR_A_CONTENT;
        colorA = new d_2(packSyncAction, false, -504653653);
        PackSyncAction packSyncAction2 = PackSyncAction.COLOR_B_CONTENT;
        colorB = new d_2(packSyncAction2, false, -1203432805);
        PackSyncAction packSyncAction3 = PackSyncAction.COLOR_C_CONTENT;
        colorC = new d_2(packSyncAction3, false, 462289500);
        PackSyncAction packSyncAction4 = PackSyncAction.COLOR_D_CONTENT;
        colorD = new d_2(packSyncAction4, false, 1048621014);
        PackSyncAction packSyncAction5 = PackSyncAction.COLOR_E_CONTENT;
        colorE = new d_2(packSyncAction5, false, -956535169);
        PackSyncAction packSyncAction6 = PackSyncAction.COLOR_F_CONTENT;
        colorF = new d_2(packSyncAction6, false, 1532447774);
        PackSyncAction packSyncAction7 = PackSyncAction.COLOR_G_CONTENT;
        colorG = new d_2(packSyncAction7, false, 1114572464);
    }
}
