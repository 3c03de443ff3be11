/*
 * No-argument callback on an x2_2, chosen by index: 0 returns the active profile id from its
 * appProvider's profileStore, and any other index launches a WatcherRefreshCoroutine through
 * B5.F_2.v and returns e5.s_2.a.
 */
package app.main;

import r5.a_2;

public final class ProfileWatchAction implements a_2 {
    public final int index;
    public final x2_2 viewModel;

    public ProfileWatchAction(x2_2 watcherViewModel, int i) {
        this.index = i;
        this.viewModel = watcherViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                x2_2 watcherVM = this.viewModel;
                return watcherVM.appProvider.profileStore.getActiveProfileId();
            default:
                x2_2 watcherVM2 = this.viewModel;
                B5.F_2.v(androidx.lifecycle.O_2.i(watcherVM2), null, new WatcherRefreshCoroutine(watcherVM2, null), 3);
                return e5.s_2.a;
        }
    }
}
