package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;

import app.effect2.IconSet;
import app.launcher.AppInfo;
import java.util.List;

/**
 * Captures the whole preview state and forwards all but scrollState into ImageDetailContent;
 * scrollState alone drives the animated visibility wrapper.
 */
public final class PreviewScreen implements kotlin.jvm.functions.Function2 {
    public final v.O_2 scrollState;
    public final HorizontalPaneLayout layoutInfo;
    public final app.ui3.J0_2 density;
    public final h0.f0_2 typography;
    public final Bitmap previewBitmap;
    public final AppInfo imageSource;
    public final PackLoader pageSpec;
    public final kotlin.jvm.functions.Function0 onPageChange;
    public final kotlin.jvm.functions.Function0 onLayoutChange;
    public final androidx.compose.runtime.MutableState zoomState;
    public final androidx.compose.runtime.MutableState panState;
    public final androidx.compose.runtime.MutableState gridState;
    public final String title;
    public final androidx.compose.runtime.MutableState selectedPage;
    public final app.ui3.L4_2 modifier;
    public final androidx.compose.runtime.MutableState pages;
    public final List pageList;
    public final IconSet blueprint;
    public final F.E_2 pageStats;
    public final G.C_2 scope;
    public final androidx.compose.runtime.MutableState headerState;
    public final SettingsHolder project;
    public final kotlin.jvm.functions.Function0 onSave;
    public final androidx.compose.runtime.MutableState showGrid;
    public final androidx.compose.runtime.MutableState showRulers;
    public final androidx.compose.runtime.MutableState showBorders;
    public final androidx.compose.runtime.MutableState showHatch;
    public final boolean isLoading;
    public final boolean isReadOnly;
    public final androidx.compose.runtime.MutableState cursorState;
    public final androidx.compose.runtime.MutableState selectionState;
    public final androidx.compose.runtime.MutableState toolState;
    public final List items;
    public final h0.f0_2 undoStack;
    public final androidx.compose.runtime.MutableState scaleState;
    public final androidx.compose.runtime.MutableState offsetState;
    public final androidx.compose.runtime.MutableState rotationState;
    public final androidx.compose.runtime.MutableState colorState;
    public final kotlin.jvm.functions.Function2 onContent;
    public final boolean isEditing;
    public final IconSet layerSet;
    public final kotlin.jvm.functions.Function1 onFinish;
    public final EditorStateHolder overlay;
    public final ModifierPreviews style;
    public final androidx.compose.runtime.MutableState widthState;
    public final androidx.compose.runtime.MutableState heightState;
    public final MessageSink viewportInfo;
    public final String fileName;
    public final kotlinx.coroutines.CoroutineScope scopeContext;
    public final Context context;
    public final String label;
    public final UiState renderer;
    public final kotlin.jvm.functions.Function1 onRender;
    public final androidx.compose.runtime.MutableState hoverState;
    public final androidx.compose.runtime.MutableState focusState;
    public final androidx.compose.runtime.MutableState pressState;
    public final androidx.compose.runtime.MutableState dragState;
    public final androidx.compose.runtime.MutableState snapState;
    public final androidx.compose.runtime.MutableState lockState;
    public final androidx.compose.runtime.State historyState;
    public final h0.f0_2 outlineState;
    public final androidx.compose.runtime.MutableState labelState;
    public final androidx.compose.runtime.MutableState anchorState;
    public final boolean isExpanded;
    public final androidx.compose.runtime.MutableState onDismiss;
    public final androidx.compose.runtime.State retryState;

    public PreviewScreen(v.O_2 scrollState, HorizontalPaneLayout layoutInfo, app.ui3.J0_2 density, h0.f0_2 typography, Bitmap previewBitmap, AppInfo imageSource, PackLoader pageSpec, kotlin.jvm.functions.Function0 onPageChange, kotlin.jvm.functions.Function0 onLayoutChange, androidx.compose.runtime.MutableState zoomState, androidx.compose.runtime.MutableState panState, androidx.compose.runtime.MutableState gridState, String title, androidx.compose.runtime.MutableState selectedPage, app.ui3.L4_2 modifier, androidx.compose.runtime.MutableState pages, List pageList, IconSet blueprint, F.E_2 pageStats, G.C_2 scope, androidx.compose.runtime.MutableState headerState, SettingsHolder project, kotlin.jvm.functions.Function0 onSave, androidx.compose.runtime.MutableState showGrid, androidx.compose.runtime.MutableState showRulers, androidx.compose.runtime.MutableState showBorders, androidx.compose.runtime.MutableState showHatch, boolean isLoading, boolean isReadOnly, androidx.compose.runtime.MutableState cursorState, androidx.compose.runtime.MutableState selectionState, androidx.compose.runtime.MutableState toolState, List items, h0.f0_2 undoStack, androidx.compose.runtime.MutableState scaleState, androidx.compose.runtime.MutableState offsetState, androidx.compose.runtime.MutableState rotationState, androidx.compose.runtime.MutableState colorState, kotlin.jvm.functions.Function2 onContent, boolean isEditing, IconSet layerSet, kotlin.jvm.functions.Function1 onFinish, EditorStateHolder overlay, ModifierPreviews style, androidx.compose.runtime.MutableState widthState, androidx.compose.runtime.MutableState heightState, MessageSink viewportInfo, String fileName, kotlinx.coroutines.CoroutineScope scopeContext, Context context, String label, UiState renderer, kotlin.jvm.functions.Function1 onRender, androidx.compose.runtime.MutableState hoverState, androidx.compose.runtime.MutableState focusState, androidx.compose.runtime.MutableState pressState, androidx.compose.runtime.MutableState dragState, androidx.compose.runtime.MutableState snapState, androidx.compose.runtime.MutableState lockState, androidx.compose.runtime.State historyState, h0.f0_2 outlineState, androidx.compose.runtime.MutableState labelState, androidx.compose.runtime.MutableState anchorState, boolean isExpanded, androidx.compose.runtime.MutableState onDismiss, androidx.compose.runtime.State retryState) {
        this.scrollState = scrollState;
        this.layoutInfo = layoutInfo;
        this.density = density;
        this.typography = typography;
        this.previewBitmap = previewBitmap;
        this.imageSource = imageSource;
        this.pageSpec = pageSpec;
        this.onPageChange = onPageChange;
        this.onLayoutChange = onLayoutChange;
        this.zoomState = zoomState;
        this.panState = panState;
        this.gridState = gridState;
        this.title = title;
        this.selectedPage = selectedPage;
        this.modifier = modifier;
        this.pages = pages;
        this.pageList = pageList;
        this.blueprint = blueprint;
        this.pageStats = pageStats;
        this.scope = scope;
        this.headerState = headerState;
        this.project = project;
        this.onSave = onSave;
        this.showGrid = showGrid;
        this.showRulers = showRulers;
        this.showBorders = showBorders;
        this.showHatch = showHatch;
        this.isLoading = isLoading;
        this.isReadOnly = isReadOnly;
        this.cursorState = cursorState;
        this.selectionState = selectionState;
        this.toolState = toolState;
        this.items = items;
        this.undoStack = undoStack;
        this.scaleState = scaleState;
        this.offsetState = offsetState;
        this.rotationState = rotationState;
        this.colorState = colorState;
        this.onContent = onContent;
        this.isEditing = isEditing;
        this.layerSet = layerSet;
        this.onFinish = onFinish;
        this.overlay = overlay;
        this.style = style;
        this.widthState = widthState;
        this.heightState = heightState;
        this.viewportInfo = viewportInfo;
        this.fileName = fileName;
        this.scopeContext = scopeContext;
        this.context = context;
        this.label = label;
        this.renderer = renderer;
        this.onRender = onRender;
        this.hoverState = hoverState;
        this.focusState = focusState;
        this.pressState = pressState;
        this.dragState = dragState;
        this.snapState = snapState;
        this.lockState = lockState;
        this.historyState = historyState;
        this.outlineState = outlineState;
        this.labelState = labelState;
        this.anchorState = anchorState;
        this.isExpanded = isExpanded;
        this.onDismiss = onDismiss;
        this.retryState = retryState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // When bits 0 and 1 of the changed mask equal 2 and the composer can skip, nothing is
        // redrawn; V skips this group.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Entry spring uses a stiffness of 400, so it settles faster than the exit spring at
            // 1500 would suggest only if the units differ; both keep damping at 1.0.
            v.Z_2 enterSpring = v.e_2.r(1.0F, 400.0F, null, 4);
            // The group key wraps a remember block so the ValueMapper is built once and reused on
            // later recompositions instead of being recreated.
            composer.startReplaceGroup(1849434622);
            Object rememberedValue = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // A stored value equal to the empty marker means first composition, so the mapper is
            // created and written back with m0.
            if (rememberedValue == empty) {
                rememberedValue = new ValueMapper(7);
                composer.updateRememberedValue(rememberedValue);
            }
            kotlin.jvm.functions.Function1 enterMapper = (kotlin.jvm.functions.Function1) rememberedValue;
            // Closes the group opened by b0; every b0 here must be matched by p(false) or the slot
            // table goes out of step.
            composer.endReplaceGroup();
            v.t0_2 defaultEasing = u.K_2.a;
            Object enterDefault = u.P_2.b;
            // The slide uses the remembered mapper with the entry spring; flag 61 marks which a0
            // slots are unset, and the result is combined with the K_2.c transition.
            u.P_2 enterTransition = new u.P_2(new u.a0(null, new u.Y(new u.J_2(0, enterMapper), enterSpring), null, null, null, 61)).a(u.K_2.c(null, 3));
            // Exit uses its own spring with a stiffness of 1500.
            v.Z_2 exitSpring = v.e_2.r(1.0F, 1500.0F, null, 4);
            // A second remember group with the same key; it is a separate slot, so enterMapper and
            // exitMapper are distinct objects.
            composer.startReplaceGroup(1849434622);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new ValueMapper(7);
                composer.updateRememberedValue(rememberedValue2);
            }
            kotlin.jvm.functions.Function1 exitMapper = (kotlin.jvm.functions.Function1) rememberedValue2;
            composer.endReplaceGroup();
            Object exitDefault = u.Q_2.b;
            // Mirror of the enter transition, using J_2 mode 2 and K_2.d.
            u.Q_2 exitTransition = new u.Q_2(new u.a0(null, new u.Y(new u.J_2(2, exitMapper), exitSpring), null, null, null, 61)).a(u.K_2.d(null, 3));
            // Key -347201095 identifies this content lambda; changing it makes the runtime treat
            // it as new content and lose its state.
            androidx.compose.runtime.internal.ComposableLambdaImpl content = p0.i_2.d(-347201095, new ImageDetailContent(this.layoutInfo, this.density, this.typography, this.previewBitmap, this.imageSource, this.pageSpec, this.onPageChange, this.onLayoutChange, this.zoomState, this.panState, this.gridState, this.title, this.selectedPage, this.modifier, this.pages, this.pageList, this.blueprint, this.pageStats, this.scope, this.headerState, this.project, this.onSave, this.showGrid, this.showRulers, this.showBorders, this.showHatch, this.isLoading, this.isReadOnly, this.cursorState, this.selectionState, this.toolState, this.items, this.undoStack, this.scaleState, this.offsetState, this.rotationState, this.colorState, this.onContent, this.isEditing, this.layerSet, this.onFinish, this.overlay, this.style, this.widthState, this.heightState, this.viewportInfo, this.fileName, this.scopeContext, this.context, this.label, this.renderer, this.onRender, this.hoverState, this.focusState, this.pressState, this.dragState, this.snapState, this.lockState, this.historyState, this.outlineState, this.labelState, this.anchorState, this.isExpanded, this.onDismiss, this.retryState), composer);
            v.O_2 scrollState = this.scrollState;
            // 200064 carries the packed changed bits for the arguments passed; it must stay in
            // step with the parameter order.
            androidx.compose.animation.b_2.b(scrollState, null, enterTransition, exitTransition, null, content, composer, 200064);
        }
        return kotlin.Unit.INSTANCE;
    }
}
