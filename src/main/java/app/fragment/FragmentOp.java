/*
 * Mutable record of one transaction operation: a command code, the target fragment and four
 * animation values.
 */
package app.fragment;

public final class FragmentOp {
    public int cmd;
    public Fragment fragment;
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
}
