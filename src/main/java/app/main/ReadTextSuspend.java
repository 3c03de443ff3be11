/*
 * A coroutine body that parses the SVG at path with SvgImportKt.parseSvg and returns the parsed
 * value directly. create rebuilds it with the same path, and invoke creates and runs it at once.
 */
package app.main;

public final class ReadTextSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String path;

    public ReadTextSuspend(String str, kotlin.coroutines.Continuation continuation) {
        this.path = str;
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ReadTextSuspend(this.path, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadTextSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // ResultKt.throwOnFailure rethrows the stored exception when the resume value is a
        // failure, so an earlier failure surfaces before any parsing starts.
        kotlin.ResultKt.throwOnFailure(obj);
        return app.svg.SvgImportKt.parseSvg(this.path);
    }
}
