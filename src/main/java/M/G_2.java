/*
 * A composable body that builds the modifier chain for an editor and emits its content. It pads
 * the base modifier by the editor's g state and adds min/max line limits. It remembers a layout
 * provider keyed on the editor, then chooses a scroll modifier from the orientation held in
 * selectionState. The stored modifiers are chained on, and everything is handed, with an F_2
 * content lambda, to Y2.e_2.m. selectionState.e is read and rewritten on each pass, so it always
 * holds the selection from the previous pass.
 */
package M;

public final class G_2 implements r5.e_2 {
    public final t0.r_2 v;
    public final B0.d_2 u;
    public final t0.r_2 w;
    public final t0.r_2 y;
    public final t0.r_2 x;
    public final int r;
    public final int q;
    public final r1.c_2 F;
    public final e0_2 o;
    public final k1.x_2 t;
    public final k1.r_2 E;
    public final r5.c_2 D;
    public final f1.O_2 p;
    public final I0_2 s;
    public final boolean B;
    public final boolean C;
    public final J.b_2 z;
    public final X.g0_2 A;

    public G_2(e0_2 editor, f1.O_2 textStyle, int minLines, int maxLines, I0_2 selectionState, k1.x_2 selectionRange, B0.d_2 density, t0.r_2 composedModifier, t0.r_2 gestureModifier, t0.r_2 longPressModifier, t0.r_2 keyModifier, J.b_2 bringIntoView, X.g0_2 selectionStore, boolean singleLine, boolean readOnly, r5.c_2 pointerHandler, k1.r_2 offsetMapping, r1.c_2 textMeasurer) {
        this.o = editor;
        this.p = textStyle;
        this.q = minLines;
        this.r = maxLines;
        this.s = selectionState;
        this.t = selectionRange;
        this.u = density;
        this.v = composedModifier;
        this.w = gestureModifier;
        this.x = longPressModifier;
        this.y = keyModifier;
        this.z = bringIntoView;
        this.A = selectionStore;
        this.B = singleLine;
        this.C = readOnly;
        this.D = pointerHandler;
        this.E = offsetMapping;
        this.F = textMeasurer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        h0.s_2 composer = (h0.s_2) obj;
        int changedFlags = ((Number) obj2).intValue();
        // When composer.S rejects the changed flags, all work is skipped and only composer.V()
        // runs. The test (changedFlags & 3) != 2 is passed as S's second argument.
        if (composer.S(changedFlags & 1, (changedFlags & 3) != 2)) {
            t0.o_2 modifier = t0.o_2.a;
            e0_2 editor = this.o;
            t0.r_2 paddedModifier = androidx.compose.foundation.layout.d_2.i(modifier, ((r1.f_2) editor.g.getValue()).o, 0.0F, 2);
            int minLines = this.q;
            int maxLines = this.r;
            f1.O_2 textStyle = this.p;
            t0.r_2 linesModifier = t0.a_2.a(paddedModifier, new U_2(minLines, maxLines, textStyle));
            boolean changed = composer.h(editor);
            Object remembered = composer.P();
            // The H.H_2 provider is rebuilt only when editor changed or nothing has been
            // remembered yet. Otherwise the same instance is reused across passes.
            if (changed || remembered == h0.m_2.a) {
                remembered = new H.H_2(9, editor);
                composer.m0(remembered);
            }
            r5.a_2 layoutProvider = (r5.a_2) remembered;
            I0_2 selectionState = this.s;
            z.G0_2 orientation = (z.G0_2) selectionState.f.getValue();
            k1.x_2 selectionRange = this.t;
            int rangeConstant = f1.N_2.c;
            long selection = selectionRange.b;
            // Chooses the selection end that moved since the last pass. If the start is unchanged
            // the end is used, and if both ends are unchanged f1.N_2.f(selection) decides. For
            // example, 3..3 becoming 3..8 gives cursor 8, while 3..8 becoming 5..8 gives 5.
            int cursor = (int) (selection >> 32);
            long previousSelection = selectionState.e;
            if (cursor == (int) (previousSelection >> 32)) {
                cursor = (int) (selection & 0xffffffffL);
                if (cursor == (int) (previousSelection & 0xffffffffL)) {
                    cursor = f1.N_2.f(selection);
                }
            }
            // Must run after the comparison above, so that the next pass compares against this
            // selection rather than an older one.
            selectionState.e = selection;
            f1.g_2 text = selectionRange.a;
            k1.F_2 transformedText = a0.n(this.u, text);
            int ordinal = orientation.ordinal();
            t0.r_2 scrollModifier;
            // Ordinal 0 gets V0 and ordinal 1 gets V_2. Any other ordinal throws B5.u_2, so adding
            // an orientation needs a new branch here.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new B5.u_2(0);
                }
                scrollModifier = new V_2(selectionState, cursor, transformedText, layoutProvider);
            } else {
                scrollModifier = new V0(selectionState, cursor, transformedText, layoutProvider);
            }
            // Chain order: line limits, scroll, v, w, then a D.E0_2 wrapper using the text style,
            // then x and y, with the whole chain passed to the relocation call together with z.
            t0.r_2 fullModifier = androidx.compose.foundation.relocation.a_2.a(t0.a_2.a(Z.a_2.i(linesModifier).b(scrollModifier).b(this.v).b(this.w),
                    new D.E0_2(3, textStyle)).b(this.x).b(this.y), this.z);
            X.g0_2 selectionStore = this.A;
            r1.c_2 textMeasurer = this.F;
            int lineLimit = this.r;
            boolean singleLine = this.B;
            boolean readOnly = this.C;
            r5.c_2 pointerHandler = this.D;
            k1.r_2 offsetMapping = this.E;
            // The content lambda receives the selection store, editor, both flags, pointer
            // handler, selection range, offset mapping, measurer and line limit. The combined
            // modifier goes in as the last argument.
            Y2.e_2.m(48, composer, p0.i_2.d(1412697320, new F_2(selectionStore, editor, singleLine, readOnly, pointerHandler, selectionRange, offsetMapping, textMeasurer, lineLimit), composer), fullModifier);
        } else {
            composer.V();
        }
        return e5.s_2.a;
    }
}
