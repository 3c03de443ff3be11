/*
 * Puts a u0_2 holding the given content into the window. If the first child of the
 * android.R.id.content view is already a u0_2, that view is reused. Otherwise a new one is built,
 * the activity is registered on the decor view through O_2 and Z.i_2 wherever their getters return
 * null, and the new view is set as the content with wrap-content parameters.
 */
package app.compose;

import U0.u0_2;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.O_2;

import d.l_2;

import collections.persistent.d_2;

public abstract class ComposeViewKt {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(l_2 activity, d_2 content) {
        View contentRoot = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        ViewGroup parent = (ViewGroup) contentRoot;
        // getChildAt returns null when the content view has no children, and the instanceof check
        // then treats that as nothing to reuse.
        View child = parent.getChildAt(0);

        u0_2 existingComposeView;

        if (child instanceof u0_2) {
            existingComposeView = (u0_2) child;
        } else {
            existingComposeView = null;
        }

        if (existingComposeView != null) {
            // Reuse existing ComposeView
            existingComposeView.setParentCompositionContext(null);
            existingComposeView.setContent(content);
            // Returning here skips owner registration and setContentView, because this view is
            // already in the hierarchy.
            return;
        }

        u0_2 newComposeView = new u0_2(activity);
        newComposeView.setParentCompositionContext(null);
        newComposeView.setContent(content);

        // Register the activity as the decor view's tree owners where none are set yet.
        View root = activity.getWindow().getDecorView();
        if (O_2.e(root) == null) {
            O_2.j(root, activity);
        }
        if (O_2.f(root) == null) {
            O_2.k(root, activity);
        }
        if (Z.i_2.z(root) == null) {
            Z.i_2.O(root, activity);
        }

        activity.setContentView(newComposeView, WRAP_CONTENT_PARAMS);
    }
}
