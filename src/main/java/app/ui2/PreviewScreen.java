/*
 * Keeps a large set of caller-supplied values, mostly h0.a0 holders and callbacks, and on each
 * invoke either skips the pass or places one content block inside androidx.compose.animation.b_2.b
 * with an enter and an exit transition. scrollState is the only field that goes to that outer
 * call; every other field is forwarded unchanged into a single ImageDetailContent. The two
 * transitions share one shape, each built from a spring from v.e_2.r and a remembered
 * ValueMapper(7), and differ in the spring's second number, the first u.J_2 argument and the u.K_2
 * helper combined at the end.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;

import app.effect2.IconSet;
import app.launcher.AppInfo;
import java.util.List;

public final class PreviewScreen implements r5.e_2 {
    /**
     * Passed only as the first argument of the outer animation call, never to ImageDetailContent.
     */
    public final v.O_2 scrollState;
    public final HorizontalPaneLayout layoutInfo;
    public final app.ui3.J0_2 density;
    public final h0.f0_2 typography;
    public final Bitmap previewBitmap;
    public final AppInfo imageSource;
    public final PackLoader pageSpec;
    public final r5.a_2 onPageChange;
    public final r5.a_2 onLayoutChange;
    public final h0.a0 zoomState;
    public final h0.a0 panState;
    public final h0.a0 gridState;
    public final String title;
    public final h0.a0 selectedPage;
    public final app.ui3.L4_2 modifier;
    public final h0.a0 pages;
    public final List pageList;
    public final IconSet blueprint;
    public final F.E_2 pageStats;
    public final G.C_2 scope;
    public final h0.a0 headerState;
    public final SettingsHolder project;
    public final r5.a_2 onSave;
    public final h0.a0 showGrid;
    public final h0.a0 showRulers;
    public final h0.a0 showBorders;
    public final h0.a0 showHatch;
    public final boolean isLoading;
    public final boolean isReadOnly;
    public final h0.a0 cursorState;
    public final h0.a0 selectionState;
    public final h0.a0 toolState;
    public final List items;
    public final h0.f0_2 undoStack;
    public final h0.a0 scaleState;
    public final h0.a0 offsetState;
    public final h0.a0 rotationState;
    public final h0.a0 colorState;
    public final r5.e_2 onContent;
    public final boolean isEditing;
    public final IconSet layerSet;
    public final r5.c_2 onFinish;
    public final EditorStateHolder overlay;
    public final ModifierPreviews style;
    public final h0.a0 widthState;
    public final h0.a0 heightState;
    public final MessageSink viewportInfo;
    public final String fileName;
    public final B5.C_2 scopeContext;
    public final Context context;
    public final String label;
    public final VectorStateHolder renderer;
    public final r5.c_2 onRender;
    public final h0.a0 hoverState;
    public final h0.a0 focusState;
    public final h0.a0 pressState;
    public final h0.a0 dragState;
    public final h0.a0 snapState;
    public final h0.a0 lockState;
    public final h0.Y0_2 historyState;
    public final h0.f0_2 outlineState;
    public final h0.a0 labelState;
    public final h0.a0 anchorState;
    public final boolean isExpanded;
    public final h0.a0 onDismiss;
    public final h0.Y0_2 retryState;

    /**
     * Assigns each argument to its field as given, with no checks; lists and holders remain shared
     * with the caller, and a null argument is stored as null.
     */
    public PreviewScreen(v.O_2 scrollState, HorizontalPaneLayout layoutInfo, app.ui3.J0_2 density, h0.f0_2 typography, Bitmap previewBitmap, AppInfo imageSource, PackLoader pageSpec, r5.a_2 onPageChange, r5.a_2 onLayoutChange, h0.a0 zoomState, h0.a0 panState, h0.a0 gridState, String title, h0.a0 selectedPage, app.ui3.L4_2 modifier, h0.a0 pages, List pageList, IconSet blueprint, F.E_2 pageStats, G.C_2 scope, h0.a0 headerState, SettingsHolder project, r5.a_2 onSave, h0.a0 showGrid, h0.a0 showRulers, h0.a0 showBorders, h0.a0 showHatch, boolean isLoading, boolean isReadOnly, h0.a0 cursorState, h0.a0 selectionState, h0.a0 toolState, List items, h0.f0_2 undoStack, h0.a0 scaleState, h0.a0 offsetState, h0.a0 rotationState, h0.a0 colorState, r5.e_2 onContent, boolean isEditing, IconSet layerSet, r5.c_2 onFinish, EditorStateHolder overlay, ModifierPreviews style, h0.a0 widthState, h0.a0 heightState, MessageSink viewportInfo, String fileName, B5.C_2 scopeContext, Context context, String label, VectorStateHolder renderer, r5.c_2 onRender, h0.a0 hoverState, h0.a0 focusState, h0.a0 pressState, h0.a0 dragState, h0.a0 snapState, h0.a0 lockState, h0.Y0_2 historyState, h0.f0_2 outlineState, h0.a0 labelState, h0.a0 anchorState, boolean isExpanded, h0.a0 onDismiss, h0.Y0_2 retryState) {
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
        h0.s_2 composer = (h0.s_2) obj;
        // Skips only when the low two bits of the second argument equal 2 and composer.E() is
        // true, calling composer.V() instead; flags 2 with E() false, or flags 3, build the
        // content.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.E()) {
            composer.V();
        } else {
            // Enter spring is v.e_2.r with 1.0 and 400.0; the exit spring below passes 1500.0 in
            // the second position with the other arguments unchanged.
            v.Z_2 enterSpring = v.e_2.r(1.0F, 400.0F, null, 4);
            // Under key 1849434622 the value kept at this position is read; only when it is the
            // h0.m_2.a marker is a new ValueMapper(7) created and stored through m0, so later
            // passes reuse the same mapper instead of building a new one.
            composer.b0(1849434622);
            Object rememberedValue = composer.P();
            Object empty = h0.m_2.a;
            if (rememberedValue == empty) {
                rememberedValue = new ValueMapper(7);
                composer.m0(rememberedValue);
            }
            r5.c_2 enterMapper = (r5.c_2) rememberedValue;
            // Pairs with the b0 call above; the exit block repeats the same b0, lookup and
            // p(false) sequence with the same key, so the steps must stay in this order.
            composer.p(false);
            v.t0_2 defaultEasing = u.K_2.a;
            Object enterDefault = u.P_2.b;
            // The mapper and spring are wrapped as u.Y inside u.J_2 with first argument 0, placed
            // in the second slot of u.a0 with 61 as its last argument, then combined through .a
            // with u.K_2.c(null, 3).
            u.P_2 enterTransition = new u.P_2(new u.a0(null, new u.Y(new u.J_2(0, enterMapper), enterSpring), null, null, null, 61)).a(u.K_2.c(null, 3));
            v.Z_2 exitSpring = v.e_2.r(1.0F, 1500.0F, null, 4);
            composer.b0(1849434622);
            Object rememberedValue2 = composer.P();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new ValueMapper(7);
                composer.m0(rememberedValue2);
            }
            r5.c_2 exitMapper = (r5.c_2) rememberedValue2;
            composer.p(false);
            Object exitDefault = u.Q_2.b;
            // Mirrors the enter transition, with u.Q_2, a u.J_2 first argument of 2 and
            // u.K_2.d(null, 3) in place of their enter counterparts.
            u.Q_2 exitTransition = new u.Q_2(new u.a0(null, new u.Y(new u.J_2(2, exitMapper), exitSpring), null, null, null, 61)).a(u.K_2.d(null, 3));
            // ImageDetailContent receives the fields in declaration order with scrollState left
            // out, so a new field has to be added at the matching position both here and in the
            // constructor; p0.i_2.d wraps it under key -347201095.
            p0.d_2 content = p0.i_2.d(-347201095, new ImageDetailContent(this.layoutInfo, this.density, this.typography, this.previewBitmap, this.imageSource, this.pageSpec, this.onPageChange, this.onLayoutChange, this.zoomState, this.panState, this.gridState, this.title, this.selectedPage, this.modifier, this.pages, this.pageList, this.blueprint, this.pageStats, this.scope, this.headerState, this.project, this.onSave, this.showGrid, this.showRulers, this.showBorders, this.showHatch, this.isLoading, this.isReadOnly, this.cursorState, this.selectionState, this.toolState, this.items, this.undoStack, this.scaleState, this.offsetState, this.rotationState, this.colorState, this.onContent, this.isEditing, this.layerSet, this.onFinish, this.overlay, this.style, this.widthState, this.heightState, this.viewportInfo, this.fileName, this.scopeContext, this.context, this.label, this.renderer, this.onRender, this.hoverState, this.focusState, this.pressState, this.dragState, this.snapState, this.lockState, this.historyState, this.outlineState, this.labelState, this.anchorState, this.isExpanded, this.onDismiss, this.retryState), composer);
            v.O_2 scrollState = this.scrollState;
            // The null slots are passed empty, and 200064 is a fixed int passed with the composer
            // on every call.
            androidx.compose.animation.b_2.b(scrollState, null, enterTransition, exitTransition, null, content, composer, 200064);
        }
        // e5.s_2.a is returned on both the skip path and the build path.
        return e5.s_2.a;
    }
}
