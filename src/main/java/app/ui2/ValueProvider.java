/*
 * Returns a value derived from a float, chosen by kind: the raw value, a clamped copy, or the
 * result of SessionBasedInstallSession.n.
 */
package app.ui2;

import ru.welsatia.ackpine.impl.installer.session.SessionBasedInstallSession;

public final class ValueProvider implements r5.a_2 {
    public final int kind;
    public final float value;

    public ValueProvider(int i, float f) {
        this.kind = i;
        this.value = f;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Float.valueOf(this.value);
            case 1:
                // Clamped to the 0..1 range.
                return Float.valueOf(Z.a_2.l(this.value, 0.0f, 1.0f));
            // Any kind other than 0 or 1, including negative ones, takes this branch.
            default:
                return SessionBasedInstallSession.n(this.value);
        }
    }
}
