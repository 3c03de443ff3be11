/*
 * Loads the text behind a content Uri and turns it into an ImportedSvg. It opens a stream through
 * the context's ContentResolver, reads it with readSvgString, closes it and passes the string to
 * parseSvg. A null stream or an error while opening, reading or closing gives a null result
 * instead. create copies the context and Uri into a new instance and stores the scope argument,
 * and invoke runs the body straight through.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;
import app.effect.IconPickerUtilsKt;
import app.svg.ImportedSvg;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import java.io.InputStream;

public final class UriContentReader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Not final because create assigns it after construction; invokeSuspend reads it back.
     */
    public Object scope;
    public final Context context;
    public final Uri uri;

    public UriContentReader(Context context, Uri uri, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.uri = uri;
    }

    public final Continuation create(Object value, Continuation completion) {
        final UriContentReader uriContentReader = new UriContentReader(this.context, this.uri, completion);
        uriContentReader.scope = value;
        return uriContentReader;
    }

    public Object invoke(Object obj, Object obj2) {
        return ((UriContentReader) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend(final Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the resume value is a failure, before the Uri is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        final kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) this.scope;
        final Context context = this.context;
        final Uri uri = this.uri;
        ImportedSvg s = null;
        Object failure2;
        // Reads the whole stream and closes it; any error ends up as a failure result
        try {
            final InputStream openInputStream = context.getContentResolver().openInputStream(uri);
            // openInputStream can return null; that case ends with a null result, the same as a
            // failure.
            if (openInputStream == null) {
                failure2 = null;
            } else {
                final String readSvgString;
                try {
                    readSvgString = IconPickerUtilsKt.readSvgString(openInputStream);
                } catch (final Throwable t) {
                    // On a read error the stream is closed with the error attached, then the error
                    // is rethrown to the outer catch, which turns it into a failure.
                    kotlin.io.CloseableKt.closeFinally(openInputStream, t);
                    throw t;
                }
                // A successful read closes the stream before the string is kept. If close throws,
                // the outer catch discards the string and the result is null.
                openInputStream.close();
                failure2 = readSvgString;
            }
        } catch (Throwable t3) {
            failure2 = kotlin.ResultKt.createFailure(t3);
        }
        final String s2 = (String) (failure2 instanceof kotlin.Result.Failure ? null : failure2);
        // parseSvg runs outside the try, so exceptions it throws are not converted and reach the
        // caller.
        return s2 != null ? app.svg.SvgImportKt.parseSvg(s2) : s;
    }
}
