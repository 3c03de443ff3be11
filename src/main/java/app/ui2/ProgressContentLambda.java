/*
 * Draws one editable path entry from a list at a given index. It reads the holder's zoom and
 * selection, builds a vector from modifier with the entry's path as its only node, and describes
 * the entry by its points. It then passes the drawing to ShapePaths.drawProgressPath along with
 * three actions: replace, remove and update. Each action is stored through P and m0 and rebuilt
 * only when its captured values are reported changed, or when P returns h0.m_2.a.
 */
package app.ui2;

import java.util.List;

import app.drawable.JoinStyle;
import app.drawable.VectorIconBuilder;
import app.vector.VectorBuilders;

public final class ProgressContentLambda implements r5.g_2 {
    public final List items;
    public final G0.f_2 modifier;

    public final UiState holder;

    public final float startProgress;

    public final float endProgress;

    public ProgressContentLambda(
            List items, G0.f_2 modifier,
            UiState holder, float startProgress, float endProgress) {
        this.items = items;
        this.modifier = modifier;
        this.holder = holder;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
    }

    @Override
    public final Object f(Object a, Object b, Object c, Object d) {
        F.c_2 scope = (F.c_2) a;
        int index = ((Number) b).intValue();
        h0.s_2 f = (h0.s_2) c;
        int flags = ((Number) d).intValue();
        // The same mask steps are used here: mask 6 gets 4 or 2 from f.f(scope), and mask 48 gets
        // 32 or 16 from f.d(index). After this step the index bits are never both clear.
        if ((flags & 6) == 0) {
            flags |= f.f(scope) ? 4 : 2;
        }

        int flags2 = flags;
        if ((flags & 48) == 0) {
            flags2 = flags | (f.d(index) ? 32 : 16);
        }

        int flags3 = flags2;
        if (f.S(flags2 & 1, (flags2 & 147) != 146)) {
            PathEntry entry = (PathEntry) items.get(index);
            f.b0(778910958);
            float floatValue = ((Number) holder.zoom.getValue()).floatValue();
            e5.g_2 selection = holder.getSelection();
            VectorIconBuilder vectorIcon = VectorBuilders.toBuilder(modifier);
            // With a selection, its first component o becomes viewportWidth and its second
            // component p becomes viewportHeight. Without one, the builder keeps the values it
            // already has.
            if (selection != null) {
                float f0 = ((Number) selection.o).floatValue();
                float viewportWidth = ((Number) selection.p).floatValue();
                vectorIcon.viewportWidth = f0;
                vectorIcon.viewportHeight = viewportWidth;
            }

            JoinStyle joinStyle = vectorIcon.group;
            // Clearing first leaves the group holding only this entry's node, scaled by the zoom
            // value read above.
            joinStyle.nodes.clear();
            joinStyle.nodes.add(ShapePaths.toPathPoint(entry, floatValue));

            G0.f_2 vector = vectorIcon.build();
            String description = Z.b_2.B((List) entry.path.points);
            f.b0(-1746271574);
            // The index test is true when the mask-48 bits equal 32. With 32, (32 ^ 48) = 16 is
            // not above 32, but 32 == 32 holds. With 16 both tests fail. When bit 64 is set,
            // f.d(index) decides.
            boolean rememberedValue = f.f(holder) | ((flags3 & 112 ^ 48) > 32 && f.d(index) || (flags3 & 48) == 32) | f.f(entry);
            Object rememberedValue2 = f.P();
            h0.V_2 empty = h0.m_2.a;
            if (rememberedValue || rememberedValue2 == empty) {
                Object obj = new ReplaceItemAction(holder, index, entry);
                f.m0(obj);
                rememberedValue2 = obj;
            }

            r5.a_2 onAdd = (r5.a_2) rememberedValue2;
            f.p(false);
            f.b0(-1633490746);
            // The remove action captures only holder and index, so entry is left out of its check.
            boolean rememberedValue3 = f.f(holder) | ((flags3 & 112 ^ 48) > 32 && f.d(index) || (flags3 & 48) == 32);
            Object rememberedValue4 = f.P();
            if (rememberedValue3 || rememberedValue4 == empty) {
                Object obj2 = new RemoveItemAction(holder, index);
                f.m0(obj2);
                rememberedValue4 = obj2;
            }

            r5.a_2 onRemove = (r5.a_2) rememberedValue4;
            f.p(false);
            f.b0(-1224400529);
            boolean rememberedValue5 = f.f(modifier) | f.c(startProgress) | f.c(endProgress) | f.f(entry);
            // The updater captures six values, and all six are checked; the two float bounds are
            // checked through f.c.
            boolean updaterChanged = f.f(holder) | rememberedValue5 | ((flags3 & 112 ^ 48) > 32 && f.d(index) || (flags3 & 48) == 32);
            Object rememberedValue6 = f.P();
            if (updaterChanged || rememberedValue6 == empty) {
                Object obj3 = new VectorPathUpdater(modifier, startProgress, endProgress, entry, holder, index);
                f.m0(obj3);
                rememberedValue6 = obj3;
            }

            r5.c_2 onUpdate = (r5.c_2) rememberedValue6;
            f.p(false);
            ShapePaths.drawProgressPath(vector, description, entry.filled, onAdd, onRemove, onUpdate, f, 0);
            f.p(false);
        } else {
            f.V();
        }

        return e5.s_2.a;
    }
}
