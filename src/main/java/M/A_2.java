/*
 * Reacts to a z0.a_2 scope in two stages. First it settles focus: if editorState.b() is false it
 * calls y0.r_2.b on the text layout, and otherwise, when q is false, it calls b() on editorState.c
 * if one is present. Then, if editorState.b() is true and r allows selection, it either moves the
 * cursor to the position in the scope or hands the scope to the selection handler s. Every path
 * returns the unit value.
 */
package M;

public final class A_2 implements r5.c_2 {
    public final boolean r;
    public final e0_2 o;
    public final k1.r_2 t;
    public final X.g0_2 s;
    public final boolean q;
    public final y0.r_2 p;

    public A_2(e0_2 editorState, y0.r_2 textLayout, boolean allowFocusLoss, boolean allowSelection, X.g0_2 selectionHandler, k1.r_2 offsetMapping) {
        this.o = editorState;
        this.p = textLayout;
        this.q = allowFocusLoss;
        this.r = allowSelection;
        this.s = selectionHandler;
        this.t = offsetMapping;
    }

    @Override
    public final Object invoke(Object obj) {
        z0.a_2 scope = (z0.a_2) obj;
        e0_2 editorState = this.o;
        if (!editorState.b()) {
            y0.r_2.b(this.p);
        } else if (!this.q) {
            U0.S0_2 controller = editorState.c;
            if (controller != null) {
                ((U0.w0_2) controller).b();
            }
        }
        if (editorState.b() && this.r) {
            // Any state other than T_2.Selection places a cursor. During an active selection the
            // scope goes to s.g instead.
            if (editorState.a() != T_2.Selection) {
                K0_2 layout = editorState.d();
                if (layout != null) {
                    // The position in scope.a becomes a layout offset, and t maps that offset
                    // before it is stored. For example, layout offset 7 that t maps to 9 yields
                    // the range 9..9.
                    int offset = layout.b(true, scope.a);
                    int transformedOffset = this.t.a(offset);
                    // Copies the current value held in editorState.d.p, replacing its range with
                    // the collapsed range from transformedOffset to itself. The result is then
                    // pushed through editorState.v.
                    k1.x_2 value = k1.x_2.a((k1.x_2) editorState.d.p, null, f1.E_2.b(transformedOffset, transformedOffset), 5);
                    editorState.v.invoke(value);
                    // The Cursor state is set only when editorState.a.a.p is non-empty. With empty
                    // text the stored value still changes, but k keeps its old state.
                    if (editorState.a.a.p.length() > 0) {
                        T_2 cursor = T_2.Cursor;
                        editorState.k.setValue(cursor);
                    }
                }
            } else {
                this.s.g(scope);
            }
        }
        return e5.s_2.a;
    }
}
