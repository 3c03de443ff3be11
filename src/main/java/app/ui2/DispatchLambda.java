/*
 * Stores up to four arguments in generic fields and, when invoked with a composer and an int,
 * forwards them to one of six composable calls chosen by kind. Each constructor either sets kind
 * itself or, in the general constructor, takes it as a parameter, and each decides which argument
 * goes into first, second, third and flag. invoke casts the fields back by kind, so a mismatch
 * between constructor and kind throws ClassCastException.
 */
package app.ui2;

import android.graphics.Bitmap;
import app.effect2.ColorizerStyle;
import app.iconpack.InstallerOption;
import app.iconpack.InstallerSelection;
import app.installer.InstallerComposables;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    // Selects which composable call this lambda performs.
    public final int kind;
    /**
     * first holds a ColorizerStyle, String, InstallerOption, InstallerSelection or B.k, depending
     * on kind.
     */
    public final Object first;
    /**
     * second holds a Bitmap for kind 0, a String for kind 1, a Function0 for kinds 2 to 4 and an
     * A0.a0 for kind 5.
     */
    public final Object second;
    public final boolean flag;
    /**
     * third holds a Function1 for kinds 0 to 2, a Function0 for kind 3, a String for kind 4 and a
     * c0.h5 for kind 5.
     */
    public final Object third;

    public DispatchLambda(ColorizerStyle colorizerStyle, Function1 function1, Bitmap bitmap, boolean z, int i) {
        this.kind = 0;
        this.first = colorizerStyle;
        this.third = function1;
        this.second = bitmap;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                h0.s_2 composer = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags = h0.b_2.J(49);
                ColorPickerComposables.StyleEditor((ColorizerStyle) this.first, (Function1) this.third, (Bitmap) this.second, this.flag, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                h0.s_2 composer = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags = h0.b_2.J(1);
                SliderMath.TextInput((String) this.first, (String) this.second, this.flag, (Function1) this.third, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                h0.s_2 composer = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags = h0.b_2.J(1);
                InstallerComposables.OptionRow((InstallerOption) this.first, this.flag, (Function1) this.third, (Function0) this.second, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                h0.s_2 composer = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags = h0.b_2.J(1);
                InstallerComposables.SelectionRow((InstallerSelection) this.first, this.flag, (Function0) this.third, (Function0) this.second, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                h0.s_2 composer = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags = h0.b_2.J(1);
                PresetComposables.selectableItem((String) this.first, (String) this.third, this.flag, (Function0) this.second, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Kind 5, and any kind outside 0 to 4, lands here. Unlike the other branches it reads
            // the int: its low bit, and whether its low two bits differ from 2, go to composer.S.
            // Only a true result runs the call; otherwise composer.V runs. Example: 2 gives S(0,
            // false) and 3 gives S(1, true).
            default: {
                h0.s_2 composer = (h0.s_2) obj;
                int intValue = (Integer) obj2;
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    c0.k5_2.a.a(this.flag, (B.k) this.first, (c0.h5) this.third, (A0.a0) this.second, composer, 114822144);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public DispatchLambda(boolean z, B.k interactionSource, c0.h5 h5, A0.a0 a0) {
        this.kind = 5;
        this.flag = z;
        this.first = interactionSource;
        this.third = h5;
        this.second = a0;
    }

    public DispatchLambda(String str, String str2, boolean z, Function0 function0, int i) {
        this.kind = 4;
        this.first = str;
        this.third = str2;
        this.flag = z;
        this.second = function0;
    }

    public DispatchLambda(int i, String str, String str2, Function1 function1, boolean z) {
        this.kind = 1;
        this.first = str;
        this.second = str2;
        this.flag = z;
        this.third = function1;
    }

    /**
     * This is the only constructor that takes kind as a parameter, and no other constructor sets
     * kind 2 or 3. Those branches are therefore reached only through it, and obj must then be an
     * InstallerOption or an InstallerSelection.
     */
    public DispatchLambda(Object obj, boolean z, Function function, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.flag = z;
        this.third = function;
        this.second = function0;
    }
}
