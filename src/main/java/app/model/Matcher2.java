/*
 * Gives one Predicate class several tests, chosen by a numeric kind and applied to a single
 * operand. Kinds 0 and 1 match RuleEntry objects whose bound Ordered item is the very instance of
 * the operand; CompositeNode.detachChild uses kind 0 and EntryList.addEntry uses kind 1. Kinds 2
 * to 4 compare a Holder's action with the operand by reference. Any other kind matches an
 * Instruction whose operand is a label statement that has an equal label. Each test casts its
 * argument, so the kind must agree with the type of the elements being filtered.
 */
package app.model;

import app.codec2.Instruction;
import app.codec2.LabelNode;
import app.codec2.LabelStatement;
import app.codec2.Statement;
import app.iconpack.OnInstallAction;
import app.iconpack.OnRemoveAction;
import app.iconpack.SessionActionRunner;
import app.session.Holder;

import java.util.function.Predicate;

/** A predicate whose test is chosen by {@link #kind}; {@link #operand} is the value matched. */
public final class Matcher2 implements Predicate {
    /**
     * 0 and 1 are for RuleEntry, 2 to 4 for Holder, and any other value for Instruction.
     */
    public final int kind;

    public final Object operand;
    public Matcher2( int kind, Object operand ) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override
    public boolean test( Object t ) {
        boolean test;
        switch(kind){
            case 0:
                test= matchesItem(( (RuleEntry) t ));
                break;
            case 1:
                test=matchesOrdered((( RuleEntry ) t));
                break;
            case 2:
                test=matchesInstallAction(t);
                break;
            case 3:
                test=matchesRemoveAction(t);
                break;
            case 4:
                test=matchesRunner(t);
                break;
            default:
                test=matchesLabel((Instruction) t);
                break;
        }
        return test;
    }

    private boolean matchesItem( RuleEntry t ) {
        boolean test;
        ReferenceItem ordered = (ReferenceItem) operand;
        Ordered order;
        // A null operand never matches, whatever the entry.
        if(ordered == null) {
             t.getClass();
            test= false;
        } else {
            order = t.ordered;
            // Matching is by identity, not by equals; an unbound entry never matches.
            test = order != null && order == ordered;
        }
        return test;
    }

    private boolean matchesOrdered( RuleEntry t ) {
        boolean test;
        Ordered ordered = ( Ordered ) operand;
        Ordered order;
        if(ordered == null) {
             t.getClass();
            test= false;
        } else {
            order = t.ordered;
            test = order != null && order == ordered;
        }
        return test;
    }

    private boolean matchesInstallAction( Object t ) {
         // Reference comparison of the holder's action with the operand.
         return (( Holder ) t).action == ( OnInstallAction ) operand;
    }

    private boolean matchesRemoveAction( Object t ) {
        var h=( Holder ) t;
        return h.action == ( OnRemoveAction ) operand;
    }

    private boolean matchesRunner( Object t ) {
        return ( (Holder) t ).action == ( SessionActionRunner ) operand;
    }

    private boolean matchesLabel( Instruction t ) {
        boolean test;
        Statement statement = t.getOperand();
        // Instructions whose operand is not a label statement never match.
        if(! ( statement instanceof LabelStatement ) ) {
            test= false;
        } else {
            LabelNode target = ( ( LabelStatement ) statement ).label;
            // Uses the operand's equals, so the operand must be a non-null LabelNode.
            test = ( ( LabelNode ) operand ).equals(target);
        }
        return test;
    }


}
