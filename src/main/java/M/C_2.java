/*
 * A one-argument callback whose behaviour depends on o. Variant 0 wraps the handler in an H.L_2,
 * and variant 1 calls handler.q(). Any other value builds a rectangle around the handler's
 * selection and maps it into the given coordinates. That rectangle combines both selection ends:
 * their offsets mapped through handler.b, their handle positions from handler.k, and the top of
 * each end's line in the layout, each converted through the editor state's own coordinates. The
 * result falls back to z0.b_2.e when there is no usable state, or when either coordinate object
 * fails its B() check.
 */
package M;

public final class C_2 implements r5.c_2 {
    public final int o;
    public final X.g0_2 p;

    public C_2(X.g0_2 selectionHandler, int variant) {
        this.o = variant;
        this.p = selectionHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        z0.b_2 result = z0.b_2.e;
        X.g0_2 handler = this.p;
        switch (this.o) {
            case 0:
                {
                    h0.I_2 scope = (h0.I_2) obj;
                    return new H.L_2(3, handler);
                }
            case 1:
                {
                    z0.a_2 offset = (z0.a_2) obj;
                    handler.q();
                    return e5.s_2.a;
                }
            default:
                {
                    R0.w_2 coordinates = (R0.w_2) obj;
                    e0_2 state = handler.d;
                    z0.b_2 bounds;
                    if (state != null) {
                        // A state whose p flag is set is treated the same as no state at all, so
                        // bounds becomes the empty rectangle z0.b_2.e.
                        if (state.p) {
                            state = null;
                        }
                        if (state != null) {
                            k1.r_2 mapping = handler.b;
                            long selection = handler.m().b;
                            int rangeConstant = f1.N_2.c;
                            // The selection long packs the start offset in its high 32 bits and
                            // the end offset in its low 32 bits. Each offset is mapped through
                            // handler.b before it is used to look up a line.
                            int start = mapping.b((int) (selection >> 32));
                            int end = handler.b.b((int) (handler.m().b & 0xffffffffL));
                            e0_2 startState = handler.d;
                            long endPosition = 0L;
                            R0.w_2 startCoordinates;
                            long startPosition;
                            // Each handle position stays 0L, which is (0,0) once unpacked, when
                            // the state or its coordinates are missing. Each line top likewise
                            // stays 0.0F.
                            if (startState != null && (startCoordinates = startState.c()) != null) {
                                startPosition = startCoordinates.G(handler.k(true));
                            } else {
                                startPosition = 0L;
                            }
                            e0_2 endState = handler.d;
                            if (endState != null) {
                                R0.w_2 endCoordinates = endState.c();
                                if (endCoordinates != null) {
                                    endPosition = endCoordinates.G(handler.k(false));
                                }
                            }
                            e0_2 startTopState = handler.d;
                            float endTop = 0.0F;
                            R0.w_2 startTopCoordinates;
                            float startTop;
                            if (startTopState != null && (startTopCoordinates = startTopState.c()) != null) {
                                K0_2 layout = state.d();
                                float lineTop = layout != null ? layout.a.c(start).b : 0.0F;
                                // Packs x = 0 and y = lineTop into one long and maps it through
                                // the state's coordinates. Only the low 32 bits are kept and read
                                // as a float, so only the mapped vertical position of the line top
                                // survives.
                                startTop = Float.intBitsToFloat((int) (startTopCoordinates.G((long) Float.floatToRawIntBits(0.0F)
                                        << 32 | Float.floatToRawIntBits(lineTop) & 0xffffffffL) & 0xffffffffL));
                            } else {
                                startTop = 0.0F;
                            }
                            e0_2 endTopState = handler.d;
                            if (endTopState != null) {
                                R0.w_2 endTopCoordinates = endTopState.c();
                                if (endTopCoordinates != null) {
                                    K0_2 layout = state.d();
                                    float lineTop = layout != null ? layout.a.c(end).b : 0.0F;
                                    endTop = Float.intBitsToFloat((int) (endTopCoordinates.G((long) Float.floatToRawIntBits(0.0F) << 32
                                            | Float.floatToRawIntBits(lineTop) & 0xffffffffL) & 0xffffffffL));
                                }
                            }
                            // Packed positions keep x in the high 32 bits and y in the low 32
                            // bits. For example, a start handle at (10,40) and an end handle at
                            // (60,20) give left 10, right 60, and a lowest y of 40. The top is the
                            // smaller of the two mapped line tops.
                            int startX = (int) (startPosition >> 32);
                            float startXValue = Float.intBitsToFloat(startX);
                            int endX = (int) (endPosition >> 32);
                            float left = Math.min(startXValue, Float.intBitsToFloat(endX));
                            float right = Math.max(Float.intBitsToFloat(startX), Float.intBitsToFloat(endX));
                            float top = Math.min(startTop, endTop);
                            float lowestY = Math.max(Float.intBitsToFloat((int) (startPosition & 0xffffffffL)),
                                    Float.intBitsToFloat((int) (endPosition & 0xffffffffL)));
                            // The bottom is the lower handle's y plus 25 times state.a.g.b(). With
                            // a lowest y of 40 and g.b() equal to 2, the bottom is 90.
                            float bottom = state.a.g.b() * 25 + lowestY;
                            bounds = new z0.b_2(left, top, right, bottom);
                        } else {
                            bounds = result;
                        }
                    } else {
                        bounds = result;
                    }
                    e0_2 currentState = handler.d;
                    R0.w_2 ownCoordinates;
                    if (currentState != null) {
                        ownCoordinates = currentState.c();
                    } else {
                        ownCoordinates = null;
                    }
                    // The state's own coordinates are required even when bounds already fell back
                    // to the empty rectangle. Without them this branch throws B5.u_2.
                    if (ownCoordinates == null) {
                        C.b_2.d("Required value was null.");
                        throw new B5.u_2(0);
                    }
                    // The rectangle is translated only when both coordinate objects pass B().
                    // Otherwise the empty rectangle is returned, not the unmapped bounds.
                    if (ownCoordinates.B() && coordinates.B()) {
                        long topLeft = bounds.d();
                        // The top-left corner is mapped through coordinates.n relative to
                        // ownCoordinates, then combined with bounds.c() to form the result.
                        result = Z.a_2.d(coordinates.n(R0.m0_2.h(ownCoordinates), topLeft), bounds.c());
                    }
                    return result;
                }
        }
    }
}
