/*
 * Resolves a c0_2 for the current composition. A value provided through LocalViewTreeOwners wins;
 * otherwise one is looked up from the View held in a platform composition local.
 */
package view.owner;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.O_2;
import androidx.lifecycle.c0_2;

import app.ui3.DefaultValueFactory;

import runtime.Composer;
import runtime.ProvidedLocal;

public abstract class LocalViewModelStoreOwner {
    public static final ProvidedLocal LocalViewTreeOwners = new ProvidedLocal(new DefaultValueFactory(14));

    public static c0_2 resolveOwner(Composer composer) {
        c0_2 owner = (c0_2) composer.consume(LocalViewTreeOwners);
        if (owner != null) {
            // Each branch opens and closes its own keyed group, so the composer records a distinct
            // group for each path.
            composer.startGroup(1260196493);
            composer.endGroup(false);
            return owner;
        }
        // Nothing provided: look the owner up from the current view.
        composer.startGroup(1260197609);
        c0_2 viewOwner = O_2.f((View) composer.consume(AndroidCompositionLocals_androidKt.f));
        composer.endGroup(false);
        return viewOwner;
    }
}
