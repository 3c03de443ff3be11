/*
 * Serves as five different consumers, chosen by kind when it is built. Kinds 0 to 3 cast the
 * target to OpenHelperDelegate and forward, in order, a configuration change, an integer level, a
 * multi-window mode change and a picture-in-picture mode change, each call passing false. Any
 * other kind passes the received WindowLayoutInfo to the target as a LayoutInfoChannel. Only the
 * level and layout branches use the received value's content.
 */
package app.fragment;

import windowinfo.LayoutInfoChannel;
import windowinfo.LayoutInfoReceiver;

import windowmode.MultiWindowModeInfo;
import windowmode.PictureInPictureModeInfo;

import android.content.res.Configuration;

import function.ValueConsumer;

import layout.WindowLayoutInfo;

import manager.OpenHelperDelegate;

public final class ConsumerAdapter implements ValueConsumer {
    /**
     * Selects the branch in accept: 0 configuration, 1 integer level, 2 multi-window, 3
     * picture-in-picture; every other value, negative ones included, takes the window layout
     * branch.
     */
    public final int kind;
    /**
     * Cast in accept to OpenHelperDelegate for kinds 0 to 3, and to LayoutInfoReceiver then
     * LayoutInfoChannel otherwise, so a target of the wrong type throws ClassCastException.
     */
    public final Object target;

    public ConsumerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // Each branch first casts obj to the type its kind expects, so a value of the wrong type
        // throws ClassCastException before anything is dispatched.
        switch (this.kind) {
            case 0:
                Configuration configuration = (Configuration) obj;
                OpenHelperDelegate openHelperDelegate = (OpenHelperDelegate) this.target;
                openHelperDelegate.dispatchConfigurationChanged(false);
                return;
            case 1:
                Integer level = (Integer) obj;
                OpenHelperDelegate openHelperDelegate2 = (OpenHelperDelegate) this.target;
                // Only the exact level 80 dispatches; a level of 60 or 40, for example, returns
                // without any call.
                if (level.intValue() == 80) {
                    openHelperDelegate2.dispatchLowMemory(false);
                    return;
                }
                return;
            case 2:
                MultiWindowModeInfo multiWindowModeInfo = (MultiWindowModeInfo) obj;
                OpenHelperDelegate openHelperDelegate3 = (OpenHelperDelegate) this.target;
                boolean inMultiWindowMode = multiWindowModeInfo.inMultiWindowMode;
                openHelperDelegate3.dispatchMultiWindowModeChanged(false);
                return;
            case 3:
                PictureInPictureModeInfo pictureInPictureModeInfo = (PictureInPictureModeInfo) obj;
                OpenHelperDelegate openHelperDelegate4 = (OpenHelperDelegate) this.target;
                boolean inPictureInPictureMode = pictureInPictureModeInfo.inPictureInPictureMode;
                openHelperDelegate4.dispatchPictureInPictureModeChanged(false);
                return;
            // Reached for any kind other than 0 to 3.
            default:
                WindowLayoutInfo windowLayoutInfo = (WindowLayoutInfo) obj;
                ((LayoutInfoChannel) ((LayoutInfoReceiver) this.target)).emit(windowLayoutInfo);
                return;
        }
    }
}
