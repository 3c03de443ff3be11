/*
 * Creates WindowSizeInfo values from a Context or from an Activity, each paired with a
 * FontScaleProvider.
 */
package compat.platform;

import metrics.WindowSizeInfo;

import android.app.Activity;
import android.content.Context;

public interface ProviderFactory {

    WindowSizeInfo createProvider(Context context, FontScaleProvider fontScaleProvider);

    WindowSizeInfo createActivityProvider(Activity activity, FontScaleProvider fontScaleProvider);
}
