/*
 * Responds to global layout changes for a popup owner. While the owner is showing and not modal,
 * it shows its popups again if the anchor view is still shown and dismisses the owner if not. Mode
 * 0 handles a ConditionRow with a list of entries, each holding its own popup; any other mode
 * handles a WorkTag with a single PopupHelper.
 */
package ui.popup;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Iterator;

import ui.widget.PopupHelper;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final IconEffectOptions target;

    public LayoutListener(IconEffectOptions target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        int mode = this.mode;
        switch (mode) {
            case 0:
                ConditionRow parent = (ConditionRow) this.target;
                boolean showing = parent.isShowing();
                if (showing) {

                    ArrayList views = parent.entries;
                    // An empty entry list means there is nothing to update. Only the first entry's
                    // modal flag decides the path taken for all entries.
                    if (views.size() > 0) {
                        DeleteStatement child = (DeleteStatement) views.get(0);
                        boolean modal = child.popup.modal;
                        if (!modal) {
                            View v = parent.anchorView;
                            // A missing or hidden anchor leaves nothing for the popups to attach
                            // to, so the whole row is dismissed.
                            if (v != null && v.isShown()) {
                                Iterator iterator = views.iterator();

                                while (iterator.hasNext()) {
                                    ((DeleteStatement) iterator.next()).popup.show();
                                }
                            } else {
                                parent.dismiss();
                            }
                        }
                    }
                }
                break;
            default:
                WorkTag parent2 = (WorkTag) this.target;
                boolean showing2 = parent2.isShowing();
                if (showing2) {
                    PopupHelper container = parent2.popup;

                    // Modal popups are left as they are on layout changes; only non-modal ones are
                    // shown again or dismissed.
                    if (!container.modal) {
                        View d = parent2.anchorView;
                        if (d != null && d.isShown()) {
                            container.show();
                        } else {
                            parent2.dismiss();
                        }
                    }
                }
        }
    }
}
