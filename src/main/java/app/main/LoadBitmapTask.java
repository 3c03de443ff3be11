/*
 * Coroutine body that loads one image for SvgImportViewModel, trying a cached SVG first and
 * falling back to a decoded bitmap. Each result is stored in the matching owner cache before being
 * wrapped as an editable or preview-only item; null means neither source produced an image.
 */
package app.main;

import android.graphics.Bitmap;
import A0.BitmapHolder;
import B5.CoroutineScope;
import O4.OnlineIcon;
import app.svg.ImportedSvg;
import app.core.base.Unit;
import i5.Continuation;
import j5.CoroutineSingletons;
import k5.SuspendLambda;
import r5.Function2;
import Z.BitmapDecoder;
import Z.Results;
import Z.SvgLoader;

public final class LoadBitmapTask extends SuspendLambda implements Function2 {
    public final int height;
    public final SvgImportViewModel owner;
    public final OnlineIcon bitmapKey;
    public final String imageUrl;
    public final String memoryKey;

    public final int width;

    public LoadBitmapTask(String imageUrl, int width, int height, SvgImportViewModel owner, OnlineIcon bitmapKey, String memoryKey, Continuation completion) {
        super(2, completion);
        this.imageUrl = imageUrl;
        this.width = width;
        this.height = height;
        this.owner = owner;
        this.bitmapKey = bitmapKey;
        this.memoryKey = memoryKey;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies every field, so each invoke runs on a fresh instance bound to the given
        // completion.
        return new LoadBitmapTask(this.imageUrl, this.width, this.height, this.owner, this.bitmapKey, this.memoryKey, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadBitmapTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result is a failure.
        Results.throwOnFailure(result);
        ImportedSvg svg = SvgLoader.loadCachedSvg(this.imageUrl);
        if (svg != null) {
            // The SVG cache is keyed by the icon's URL, while the bitmap cache below uses
            // memoryKey.
            this.owner.svgCache.put(this.bitmapKey.url(), svg);
            return new EditableItem(svg);
        }
        // Decoded at the requested width and height only when no cached SVG was found.
        Bitmap bitmap = BitmapDecoder.decodeBitmap(this.imageUrl, this.width, this.height);
        if (bitmap != null) {
            BitmapHolder holder = new BitmapHolder(bitmap);
            this.owner.diskCache.put(this.memoryKey, holder);
            return new PreviewOnlyItem(holder);
        }
        return null;
    }
}
