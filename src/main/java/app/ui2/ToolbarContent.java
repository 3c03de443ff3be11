/*
 * Composable toolbar body that runs on each call unless the composer lets it skip. It builds a
 * ToolbarAction from the captured scope, repository, title, navigator, message sink and route,
 * then remembers it. That action is handed to SnackbarHost.show with ToolbarLambdas.icon as
 * content. The remembered action keeps the values it was built with until one of the six inputs
 * reports a change.
 */
package app.ui2;

import app.data.DataRepository;
import app.main.InstallFailureInfo;
import app.ui3.SnackbarHost;
import compose.runtime.Composer;
import compose.runtime.ComposerEmpty;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToolbarContent implements Function2 {
    public final CoroutineScope scope;
    public final DataRepository repository;
    public final String title;
    /**
     * navigator is typed InstallFailureInfo and drawerState is typed MessageSink; both go into the
     * action as given.
     */
    public final InstallFailureInfo navigator;
    public final MessageSink drawerState;
    public final String route;

    public ToolbarContent(CoroutineScope coroutineScope, DataRepository dataRepository, String str, InstallFailureInfo navController, MessageSink drawerState, String route) {
        this.scope = coroutineScope;
        this.repository = dataRepository;
        this.title = str;
        this.navigator = navController;
        this.drawerState = drawerState;
        this.route = route;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the two low flag bits equal 2 and the composer reports skipping;
        // otherwise the body runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-1224400529);
            // Instance checks are used for scope, repository and drawerState, and changed checks
            // for title, navigator and route. The non-short-circuit | makes every comparison run,
            // even after one reports a change.
            boolean zChanged = composer.changedInstance(this.scope) | composer.changedInstance(this.repository) | composer.changed(this.title);
            InstallFailureInfo navigator = this.navigator;
            boolean zChanged2 = zChanged | composer.changed(navigator) | composer.changedInstance(this.drawerState) | composer.changed(this.route);
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged2 || objRememberedValue == ComposerEmpty.Empty) {
                String title = this.title;
                CoroutineScope coroutineScope = this.scope;
                DataRepository dataRepository = this.repository;
                MessageSink messageSink = this.drawerState;
                String route = this.route;
                // The constructor takes title third, after the scope and the repository, not in
                // field order.
                objRememberedValue = new ToolbarAction(coroutineScope, dataRepository, title, navigator, messageSink, route);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 function0 = (Function0) objRememberedValue;
            composer.endReplaceableGroup(false);
            // Passes the remembered action, null and false arguments and the icon lambda to
            // SnackbarHost.show, with the fixed values 805306368 and 510 passed through unchanged.
            SnackbarHost.show(function0, null, false, null, null, null, ToolbarLambdas.icon, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
