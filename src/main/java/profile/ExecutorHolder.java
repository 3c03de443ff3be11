/*
 * Bundles unrelated services behind one int type tag: factories for T3.a_2 arrays and instances,
 * profile-installer result logging, and static helpers. The helpers do a piecewise-linear lookup
 * and enter, pin and restore r0.f_2 snapshots kept through l_2. Every interface method switches on
 * the type fixed at construction, so an instance answers for one kind only. Ids without a case of
 * their own fall to each switch's default branch, which yields app.model.n_2 in the factories and
 * means logging in the report methods. The static snapshot helpers share state only through l_2's
 * fields and the l_2.c lock.
 */
package profile;

import D.G0_2;

import android.util.Log;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import f5.o_2;

import app.model.n_2;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;

import bytecode.nodes.V_2;
import bytecode.nodes.n0_2;

import ui.popup.m_2;

import r0.C_2;
import r0.D_2;
import r0.l_2;

import s.L_2;

public final class ExecutorHolder implements T3.f_2, m_2, r2.d_2, i5.g_2 {
    /**
     * Set once by a constructor; selects the branch taken by B, d, l, e, o and toString.
     */
    public final int type;

    public ExecutorHolder(int type) {
        this.type = type;
    }

    /**
     * Piecewise-linear lookup of |dx| in {@code x}, mapped onto {@code y} and given the sign of dx.
     * Beyond the last point the value is scaled by the last y / x ratio.
     */
    public static final float interpolate(float dx, float[] x, float[] y) {
        float abs = Math.abs(dx);
        float signum = Math.signum(dx);
        // x must be sorted ascending for binarySearch. An exact hit returns the matching y with
        // dx's sign, so x={2,4}, y={10,30}, dx=-4 gives -30.
        int index = Arrays.binarySearch(x, abs);
        if (index >= 0) {
            return y[index] * signum;
        }
        // A miss returns -(insertionPoint) - 1, so upper is the first index whose x exceeds |dx|
        // and lower is the index before it.
        int upper = -(index + 1);
        int lower = upper - 1;
        // Past the last point, the line through the origin and the last point is extended. With
        // x={1,2}, y={10,30}, dx=-4, the insertion point is 2 and lower is 1, giving 30/2 * -4 =
        // -60; the sign comes from dx itself. x needs at least one point, because with an empty
        // array lower -1 reaches this branch and reading x[-1] throws
        // ArrayIndexOutOfBoundsException.
        if (lower >= x.length - 1) {
            float lastX = x[x.length - 1];
            float lastY = y[x.length - 1];
            return lastX == 0.0f ? 0.0f : (lastY / lastX) * dx;
        }
        float lowerX;
        float upperX;
        float lowerY;
        float upperY;
        // Below the first point, the segment starts at (0, 0). With x={2,4}, y={10,30} and dx=1,
        // the fraction is 0.5 and the result is 5.
        if (lower == -1) {
            lowerX = 0.0f;
            upperX = x[0];
            lowerY = 0.0f;
            upperY = y[0];
        } else {
            lowerX = x[lower];
            upperX = x[upper];
            lowerY = y[lower];
            upperY = y[upper];
        }
        // Equal neighbouring x values give fraction 0 instead of dividing by zero, and the clamp
        // keeps the result on the segment. With x={2,4}, y={10,30} and dx=3, the fraction is
        // (3-2)/(4-2) = 0.5 and the result is 20.
        float fraction = lowerX == upperX ? 0.0f : (abs - lowerX) / (upperX - lowerX);
        return ((upperY - lowerY) * Math.max(0.0f, Math.min(1.0f, fraction)) + lowerY) * signum;
    }

    /**
     * Reads the current snapshot through l_2.b.o(), the same lookup withSnapshot starts from.
     */
    public static r0.f_2 currentSnapshot() {
        return (r0.f_2) l_2.b.o();
    }

    /**
     * A C_2 whose t field, or a D_2 whose i field, equals p0.i_2.b() is returned as is. Its r or h
     * field is cleared, which is the field applySnapshot later writes an observer back into.
     */
    public static r0.f_2 pinSnapshot(r0.f_2 snapshot) {
        if (snapshot instanceof C_2) {
            C_2 transparent = (C_2) snapshot;
            if (transparent.t == p0.i_2.b()) {
                transparent.r = null;
                return snapshot;
            }
        }
        if (snapshot instanceof D_2) {
            D_2 nested = (D_2) snapshot;
            if (nested.i == p0.i_2.b()) {
                nested.h = null;
                return snapshot;
            }
        }
        // Any other snapshot gets a new one from l_2.h with no observer, and j() is called on it
        // before it is returned. applySnapshot then sees two different objects and takes its q and
        // c() path.
        r0.f_2 pinned = l_2.h(snapshot, null, false);
        pinned.j();
        return pinned;
    }

    /**
     * Runs block with observer attached to the current snapshot and returns block's result. A null
     * observer just runs block.
     */
    public static Object withSnapshot(r5.c_2 observer, r5.a_2 block) {
        if (observer == null) {
            return block.invoke();
        }
        r0.f_2 current = (r0.f_2) l_2.b.o();
        if (current instanceof C_2) {
            C_2 transparent = (C_2) current;
            if (transparent.t == p0.i_2.b()) {
                r5.c_2 previousObserver = transparent.r;
                r5.c_2 previousSecondObserver = transparent.s;
                // For a matching C_2, observer is combined with the existing r through l_2.l for
                // this call only. The finally block puts back both r and s even if block throws,
                // leaving the snapshot as found.
                try {
                    ((C_2) current).r = l_2.l(observer, previousObserver, true);
                    ((C_2) current).s = previousSecondObserver;
                    return block.invoke();
                } finally {
                    transparent.r = previousObserver;
                    transparent.s = previousSecondObserver;
                }
            }
        }
        r0.f_2 snapshot;
        // A current snapshot that is neither null nor an r0.b_2 derives a child through
        // u(observer). Otherwise a new C_2 is created, parented on current only when current is an
        // r0.b_2.
        if (current != null && !(current instanceof r0.b_2)) {
            if (observer == null) {
                return block.invoke();
            }
            snapshot = current.u(observer);
        } else {
            snapshot = new C_2(current instanceof r0.b_2 ? (r0.b_2) current : null, observer, null, true, false);
        }
        Object result;
        try {
            // j() returns the previously current snapshot. The inner finally hands it to r0.f_2.q
            // before the outer finally calls c() on the new snapshot, so the restore always
            // precedes c(), whether block returns or throws.
            r0.f_2 previous = snapshot.j();
            try {
                result = block.invoke();
            } finally {
                r0.f_2.q(previous);
            }
        } finally {
            snapshot.c();
        }
        return result;
    }

    /**
     * Calls l_2.f(l_2.a) first. Then, holding l_2.c, it replaces l_2.h with o_2.B0 of the old
     * collection and the observer. The returned F3.k carries tag 5 and the observer.
     */
    public static F3.k registerObserver(G0_2 observer) {
        l_2.f(l_2.a);
        synchronized (l_2.c) {
            l_2.h = o_2.B0((Collection) l_2.h, observer);
        }
        return new F3.k(5, observer);
    }

    /**
     * Mirrors pinSnapshot. When both arguments are the same object, observer is written back into
     * r for a C_2 or into h for a D_2, and any other type there throws IllegalStateException. For
     * different objects, previous goes to q and then snapshot's c() is called, in that order.
     */
    public static void applySnapshot(r0.f_2 previous, r0.f_2 snapshot, r5.c_2 observer) {
        if (previous == snapshot) {
            if (previous instanceof C_2) {
                ((C_2) previous).r = observer;
                return;
            }
            if (!(previous instanceof D_2)) {
                throw new IllegalStateException(("Non-transparent snapshot was reused: " + previous).toString());
            }
            ((D_2) previous).h = observer;
            return;
        }
        r0.f_2.q(previous);
        snapshot.c();
    }

    /**
     * Only the check of l_2.j.h runs under l_2.c. A null l_2.j.h, or one whose h() is false,
     * leaves pending false, and l_2.a() is called only after the lock is released.
     */
    public static void notifyIfPending() {
        boolean pending;
        synchronized (l_2.c) {
            L_2 changes = l_2.j.h;
            pending = false;
            if (changes != null && changes.h()) {
                pending = true;
            }
        }
        if (pending) {
            l_2.a();
        }
    }

    private void emptyHook() {
    }

    private void emptyReport(int i, Serializable serializable) {
    }

    /**
     * The array factory and the single-instance factory d() share one type-to-class table. Types
     * 0, 5 to 21 and any other unlisted id get app.model.n_2.
     */
    @Override
    public T3.a_2[] B(int size) {
        switch (this.type) {
            case 1:
                return new n4.o_2[size];
            case 2:
                return new a4.g_2[size];
            case 3:
                return new V_2[size];
            case 4:
                return new n0_2[size];
            case 22:
                return new t4.i_2[size];
            case 23:
                return new j4.c_2[size];
            case 24:
                return new j4.e_2[size];
            case 25:
                return new j4.b_2[size];
            case 26:
                return new j4.h_2[size];
            case 27:
                return new m4.a_2[size];
            case 28:
                return new m4.f_2[size];
            default:
                return new n_2[size];
        }
    }

    @Override
    public void a(o.h_2 h_, boolean z1) {
    }

    @Override
    public T3.a_2 d() {
        switch (this.type) {
            case 1:
                return new n4.o_2(8);
            case 2:
                return new a4.g_2(4, 0);
            case 3:
                return new V_2(4);
            case 4:
                return new n0_2(4);
            case 22:
                return new t4.i_2();
            case 23:
                return new j4.c_2(false);
            case 24:
                return new j4.e_2();
            case 25:
                return new j4.b_2();
            case 26:
                return new j4.h_2();
            case 27:
                return new m4.a_2();
            case 28:
                return new m4.f_2();
            default:
                return new n_2();
        }
    }

    /**
     * Type 7 ignores every report. Other types turn code into a ProfileInstaller result name, with
     * 9 and unknown codes mapping to an empty string.
     */
    @Override
    public void e(int code, Serializable data) {
        switch (this.type) {
            case 7:
                break;
            default: {
                String message;
                switch (code) {
                    case 1:
                        message = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        message = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        message = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        message = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        message = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        message = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                    default:
                        message = "";
                        break;
                }
                // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so data must
                // be a Throwable or null for them. All other codes go to the debug log without
                // data.
                if (code != 6 && code != 7 && code != 8) {
                    Log.d("ProfileInstaller", message);
                    break;
                }
                Log.e("ProfileInstaller", message, (Throwable) data);
                break;
            }
        }
    }

    /**
     * Types 1 to 4, 23 and 24 reuse d(), including its constructor arguments. The remaining types
     * build the same class as d() directly.
     */
    @Override
    public T3.a_2 l(int position) {
        switch (this.type) {
            case 1:
                return d();
            case 2:
                return d();
            case 3:
                return d();
            case 4:
                return d();
            case 22:
                return new t4.i_2();
            case 23:
                return d();
            case 24:
                return d();
            case 25:
                return new j4.b_2();
            case 26:
                return new j4.h_2();
            case 27:
                return new m4.a_2();
            case 28:
                return new m4.f_2();
            default:
                return new n_2();
        }
    }

    @Override
    public boolean n(o.h_2 h_) {
        return false;
    }

    /**
     * As in e, type 7 stays silent, and every other type writes the compressed-profile diagnostic
     * to the debug log.
     */
    @Override
    public void o() {
        switch (this.type) {
            case 7:
                break;
            default: {
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                break;
            }
        }
    }

    /**
     * Only type 11 has a fixed name; every other type uses Object's default.
     */
    @Override
    public String toString() {
        switch (this.type) {
            case 11:
                return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }

    public ExecutorHolder(int type, Object owner) {
        this.type = type;
    }

    /**
     * Fixes the type to 21, which has no case in any switch and so takes every default branch.
     */
    public ExecutorHolder(StaggeredGridLayoutManager manager) {
        this.type = 21;
    }
}
