package app.iconpack;

public final class InitialStateHolder {
    public final h0.i0_2 $initial$delegate;

    /**
     * Kind 1 starts the state at false; every other kind starts it at null.
     */
    public InitialStateHolder(int kind) {
        switch (kind) {
            case 1:
                $initial$delegate = h0.b_2.x(Boolean.FALSE);
                return;
            default:
                $initial$delegate = h0.b_2.x(null);
                return;
        }
    }
}
