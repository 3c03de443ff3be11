/*
 * Builds a map from each icon pack's package name to a ResourceDrawable that wraps that pack's
 * icon. It walks the current value of the manager's icon pack list, gets each pack's Resources
 * through the manager's ResourceLoader and loads the drawable by the pack's icon ID. A pack is
 * left out when its resources are missing, when its drawable is null or when loading throws. A
 * failure therefore skips only that pack and does not abort the whole map.
 */
package app.iconpack;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.drawable.ResourceDrawable;
import app.iconpack2.IconPack;
import app.launcher.ResourceLoader;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class IconLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final IconPackManager this$0;

    public IconLoadLambda(IconPackManager iconPackManager, Continuation continuation) {
        super(2, continuation);
        this.this$0 = iconPackManager;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create stores its value argument in L$0, and invokeSuspend later reads it as the
        // CoroutineScope. Each call builds a new instance, so each run keeps its own scope.
        IconLoadLambda iconLoadLambda = new IconLoadLambda(this.this$0, continuation);
        iconLoadLambda.L$0 = value;
        return iconLoadLambda;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((IconLoadLambda) this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        CoroutineScope scope = (CoroutineScope) this.L$0;
        // LinkedHashMap keeps the entries in list order. If two packs share a package name, the
        // later one replaces the value but the entry keeps the position of the first.
        Map destination = new LinkedHashMap<>();
        IconPackManager manager = this.this$0;
        for (IconPack iconPack : (List<IconPack>) manager.getIconPackList().getValue()) {
            Object drawableOrNull = null;
            Object outcome;
            try {
                ResourceLoader store = manager.getStore();
                String packageName = iconPack.getPackageName();
                int iconId = iconPack.getIconID();
                Resources resources = store.getResourcesForPackage(packageName);
                if (resources != null) {
                    outcome = ResourceLoader.loadDrawable(resources, iconId);
                } else {
                    outcome = null;
                }
            } catch (Throwable throwable) {
                // Any Throwable is turned into a Result failure here, including a cancellation.
                // The instanceof check below then treats that failure the same way as a null
                // drawable.
                outcome = kotlin.ResultKt.createFailure(throwable);
            }
            if (!(outcome instanceof Result.Failure)) {
                drawableOrNull = outcome;
            }
            Drawable drawable = (Drawable) drawableOrNull;
            if (drawable != null) {
                destination.put(iconPack.getPackageName(), new ResourceDrawable(iconPack.getIconID(), drawable));
            }
        }
        return destination;
    }
}
