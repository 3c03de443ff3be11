/*
 * Lays out a CoordinatorLayout child through an overridable layoutChild hook. It then records the
 * view's top and left in a g_2 helper, created lazily, and shifts the view by the difference
 * between its current position and those recorded values.
 */
package behavior;

import A1.g_2;

import Q1.H_2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Field;

public abstract class ViewOffsetBehavior extends C1.a_2 {
    public g_2 offsetHelper;

    @Override
    public boolean g(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        // The helper is built on the first layout pass only and is reused on every pass after
        // that.
        if (this.offsetHelper == null) {
            this.offsetHelper = new g_2(child);
        }
        g_2 helper = this.offsetHelper;
        View view = (View) helper.q;
        helper.o = view.getTop();
        helper.p = view.getLeft();
        g_2 helper2 = this.offsetHelper;
        View view2 = (View) helper2.q;
        // Because o was just read from this same view, the shift is zero. A top of 40 against a
        // stored 40 gives 0 - (40 - 40) = 0, and the left shift works the same way.
        int topOffset = 0 - (view2.getTop() - helper2.o);
        // Reading H_2.a makes sure that class is initialized before the view is moved.
        Field viewCompatField = H_2.a;
        view2.offsetTopAndBottom(topOffset);
        view2.offsetLeftAndRight(0 - (view2.getLeft() - helper2.p));
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.r(child, layoutDirection);
    }
}
