/*
 * Supplies a resource object for IconPackManager, chosen by kind. Kind 0 gives a ResourceLoader
 * built on the manager's context, and any other value gives an IconPackReader built from the
 * context and the manager's store. Each call to invoke builds a new instance.
 */
package app.iconpack;

import app.launcher.IconPackReader;
import app.launcher.ResourceLoader;
import kotlin.jvm.functions.Function0;

public final class ResourceProviderFactory implements Function0 {
    public final int kind;
    public final IconPackManager this$0;

    public ResourceProviderFactory(IconPackManager iconPackManager, int kind) {
        this.kind = kind;
        this.this$0 = iconPackManager;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new ResourceLoader(this.this$0.context);
            default: {
                IconPackManager manager = this.this$0;
                return new IconPackReader(manager.context, manager.getStore());
            }
        }
    }
}
