/*
 * Holds up to six arguments for one of three composable calls and replays them when invoked with a
 * composer and an int. Each constructor fixes kind and decides which generic field holds which
 * argument. invoke casts the fields back according to kind, so the role of each field differs from
 * kind to kind.
 */
package app.ui2;

import app.dao.RuleWithDetails;
import app.iconpack2.Profile;
import app.installer.InstallerComposables;
import app.typeface.creator.TypefaceCreator;
import java.util.ArrayList;
import java.util.List;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ChainedLambda2 implements Function2 {
    public final int kind;
    /**
     * first holds a Profile for kind 0, a G0.f_2 for kind 1 and a RuleWithDetails for kind 2.
     */
    public final Object first;
    public final Function0 primary;
    /**
     * For kind 0, secondary and second are both Function0 values; for kind 1, secondary is a
     * Function0 and second a String; for kind 2, secondary is a List and second an ArrayList.
     */
    public final Object secondary;
    public final Object second;
    public final boolean flag;
    /**
     * third is a Function0 for kind 0, a Function1 for kind 1 and a Function3 for kind 2.
     */
    public final Function third;

    public ChainedLambda2(Profile profile, boolean z, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.kind = 0;
        this.first = profile;
        this.flag = z;
        this.primary = function0;
        this.secondary = function02;
        this.second = function03;
        this.third = function04;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                h0.s_2 composer = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                // This is the only branch here whose flags come from J(385); the other branches
                // use J(1).
                int changedFlags = h0.b_2.J(385);
                TypefaceCreator.ActionBar((Profile) this.first, this.flag, this.primary, (Function0) this.secondary, (Function0) this.second, (Function0) this.third, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                h0.s_2 composer2 = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = h0.b_2.J(1);
                SliderMath.ImageVectorPicker((G0.f_2) this.first, (String) this.second, this.flag, this.primary, (Function0) this.secondary, (Function1) this.third, composer2, changedFlags2);
                return Unit.INSTANCE;
            // Any kind other than 0 and 1 runs RuleDetails, and only the RuleWithDetails
            // constructor sets kind 2.
            default:
                h0.s_2 composer3 = (h0.s_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags3 = h0.b_2.J(1);
                InstallerComposables.RuleDetails((RuleWithDetails) this.first, (List) this.secondary, (ArrayList) this.second, this.flag, this.primary, (Function3) this.third, composer3, changedFlags3);
                return Unit.INSTANCE;
        }
    }

    public ChainedLambda2(RuleWithDetails ruleWithDetails, List list, ArrayList arrayList, boolean z, Function0 function0, Function3 function3, int i) {
        this.kind = 2;
        this.first = ruleWithDetails;
        this.secondary = list;
        this.second = arrayList;
        this.flag = z;
        this.primary = function0;
        this.third = function3;
    }

    public ChainedLambda2(G0.f_2 imageVector, String str, boolean z, Function0 function0, Function0 function02, Function1 function1, int i) {
        this.kind = 1;
        this.first = imageVector;
        this.second = str;
        this.flag = z;
        this.primary = function0;
        this.secondary = function02;
        this.third = function1;
    }
}
