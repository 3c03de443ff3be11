/*
 * Captures the data and thirteen values of a category editor so they can be replayed as a
 * two-argument composable function. invoke forwards every captured value, in constructor order, to
 * Overlays.showCategoryEditor, together with the composer and a composite key. Nothing is
 * transformed or checked on the way, so a null list or callback reaches the editor exactly as it
 * was given.
 */
package app.ui2;

import app.screens.Overlays;
import compose.runtime.ComposeHelpers;
import compose.runtime.Composer;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CategoryEditorContent implements Function2 {
    public final List items;
    /**
     * A boxed Long that may be null; it is passed on unchanged.
     */
    public final Long timestamp;
    public final List labels;
    public final ArrayList selected;
    public final boolean expanded;
    public final Function0 onSave;
    public final Function0 onCancel;
    public final Function0 onDelete;
    public final Function1 onSelect;
    public final Function1 onHover;
    public final Function1 onLongPress;
    public final Function0 onCreate;
    public final Function0 onDismiss;

    /**
     * The trailing int argument is accepted but not stored, so it has no effect on what is shown.
     */
    public CategoryEditorContent(List list, Long l2, List list2, ArrayList arrayList, boolean z2, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function1 function12, Function1 function13, Function0 function04, Function0 function05, int i2) {
        this.items = list;
        this.timestamp = l2;
        this.labels = list2;
        this.selected = arrayList;
        this.expanded = z2;
        this.onSave = function0;
        this.onCancel = function02;
        this.onDelete = function03;
        this.onSelect = function1;
        this.onHover = function12;
        this.onLongPress = function13;
        this.onCreate = function04;
        this.onDismiss = function05;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int compositeKey = ComposeHelpers.getCompositeKey(918552577);
        ArrayList selected = this.selected;
        boolean z2 = this.expanded;
        Function0 function0 = this.onSave;
        Function0 function02 = this.onCancel;
        Function0 function03 = this.onDelete;
        Function1 function1 = this.onSelect;
        Function1 function12 = this.onHover;
        Function1 function13 = this.onLongPress;
        Function0 function04 = this.onCreate;
        Function0 function05 = this.onDismiss;
        // The argument order must match showCategoryEditor exactly. Five Function0 values and
        // three Function1 values sit side by side, so swapping two of them would still compile but
        // would wire the wrong callback.
        Overlays.showCategoryEditor(this.items, this.timestamp, this.labels, selected, z2, function0, function02, function03, function1, function12, function13, function04, function05, composer, compositeKey);
        return Unit.INSTANCE;
    }
}
