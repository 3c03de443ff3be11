/*
 * Wraps a composable content lambda in one of two behaviours chosen by the class id. Id 0 calls
 * the content directly. Any other id provides the emphasized small headline style from the current
 * typography as the text style, and renders the content inside it through a remembered id-0
 * wrapper. Both paths skip the group when Compose reports that nothing changed.
 */
package app.ui2;

public final class ContentWrapper implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function2 f$0;
    public final int $r8$classId;

    public ContentWrapper(int i, kotlin.jvm.functions.Function2 function2) {
        this.$r8$classId = i;
        this.f$0 = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Skipping needs the low two bits of the changed flags to equal 2 while the
                // composer is skipping. For example, flags 6 (binary 110) give 2 and can skip,
                // while flags 1 give 1 and always run the content.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    // The content is called with 0 as its own changed flags.
                    this.f$0.invoke(composer, 0);
                }
                break;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    kotlin.jvm.functions.Function2 content = this.f$0;
                    // rememberComposableLambda keeps the inner id-0 wrapper across recompositions
                    // under the fixed key 1730565391, so the content runs directly inside the
                    // provided style.
                    androidx.compose.material3.TextKt.ProvideTextStyle(((androidx.compose.material3.Typography) composer2.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getHeadlineSmallEmphasized$material3(), (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1730565391, true, new ContentWrapper(0, content), composer2, 54), composer2, 48);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
