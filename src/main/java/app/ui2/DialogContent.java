package app.ui2;

import app.controls.Controls;

/**
 * One restart lambda for two composables; the constructor chosen sets kind and decides what the
 * shared fields hold.
 */
public final class DialogContent implements kotlin.jvm.functions.Function2 {
    // Selects which composable is called again on recomposition.
    public final int kind;
    public final Object primary;
    public final int value;
    public final Object secondary;
    public final boolean enabled;
    public final int flags;

    public DialogContent(androidx.compose.material3.a_2 obj, int i, String str, boolean z, int i2) {
        // In this form value is the option argument and flags carries the changed bits.
        this.kind = 1;
        this.primary = obj;
        this.value = i;
        this.secondary = str;
        this.enabled = z;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.value | 1);
                boolean z = this.enabled;
                int i2 = this.flags;
                Controls.button((kotlin.jvm.functions.Function0) this.primary, (androidx.compose.ui.Modifier) this.secondary, z, composer, i, i2);
                break;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                String str = (String) this.secondary;
                boolean z2 = this.enabled;
                ListItems.optionItem((androidx.compose.material3.a_2) this.primary, this.value, str, z2, composer2, i3);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    public DialogContent(kotlin.jvm.functions.Function0 function0, androidx.compose.ui.Modifier modifier, boolean z, int i, int i2) {
        // In this form value carries the changed bits and flags the defaults mask, the opposite of
        // the other constructor.
        this.kind = 0;
        this.primary = function0;
        this.secondary = modifier;
        this.enabled = z;
        this.value = i;
        this.flags = i2;
    }
}
