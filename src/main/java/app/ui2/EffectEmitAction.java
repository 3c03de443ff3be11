/*
 * A no-argument action with two modes, fixed by which constructor built it. Mode 0 parses a
 * modifier preset's encoded payload and records which of its parts are present. It then builds a
 * payload from the editor state, edit type and value for that set of parts, and stores it in the
 * cache under the preset's id. Mode 1 forwards the captured function, render state, long and
 * direction to the renderer's e method. The loosely typed fields are cast back to their mode's
 * types in invoke.
 */
package app.ui2;

import app.typeface.creator.TypefaceCreator;
import app.core.base.Unit;
import app.effect2.ModifierPresetPayload;
import app.iconpack2.ImageEditType;
import app.iconpack2.ModifierPreset;
import presets.PresetPayloadUtils;
import r5.Function0;

public final class EffectEmitAction implements Function0 {

    public final int id;
    public final Object subject;
    public final Object receiver;
    public final Object state;
    public final Enum mode;
    public final long value;

    /**
     * Sets id 0. Here subject, receiver, state and mode hold the preset, cache, editor and edit
     * type.
     */
    public EffectEmitAction(ModifierPreset modifierPreset, CacheStore cacheStore, EditorStateHolder editorStateHolder, ImageEditType imageEditType, long j) {
        this.id = 0;
        this.subject = modifierPreset;
        this.receiver = cacheStore;
        this.state = editorStateHolder;
        this.mode = imageEditType;
        this.value = j;
    }

    /**
     * Sets id 1. Here mode holds a direction rather than an edit type, so every cast in invoke
     * must follow id.
     */
    public EffectEmitAction(c0.d2_2 renderer, Function0 function0, c0.x2_2 renderState, long j, r1.m_2 direction) {
        this.id = 1;
        this.subject = renderer;
        this.receiver = function0;
        this.state = renderState;
        this.value = j;
        this.mode = direction;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ModifierPreset modifierPreset = (ModifierPreset) this.subject;
                ModifierPresetPayload parseEncodedPayload = TypefaceCreator.parseEncodedPayload(modifierPreset.payload);
                // A payload that parses to null leaves the cache untouched.
                if (parseEncodedPayload != null) {
                    g5.h_2 flagSet = new g5.h_2();
                    // Each non-null part adds its SortOrder flag; for example, a payload with only
                    // effect and shadow set yields EFFECT and SHADOW.
                    if (parseEncodedPayload.effect != null) {
                        flagSet.add(SortOrder.EFFECT);
                    }
                    if (parseEncodedPayload.iconScale != null) {
                        flagSet.add(SortOrder.ICON_SCALE);
                    }
                    if (parseEncodedPayload.shape != null) {
                        flagSet.add(SortOrder.SHAPE);
                    }
                    if (parseEncodedPayload.outline != null) {
                        flagSet.add(SortOrder.OUTLINE);
                    }
                    if (parseEncodedPayload.shadow != null) {
                        flagSet.add(SortOrder.SHADOW);
                    }
                    g5.h_2 builtSet = Z.g_2.e(flagSet);
                    // The set built from the flags is passed with the editor, edit type and value,
                    // and the result replaces the cached item for the preset's id.
                    ModifierPresetPayload payload = PresetPayloadUtils.toImageEditState((EditorStateHolder) this.state, (ImageEditType) this.mode, this.value, builtSet);
                    ((CacheStore) this.receiver).updateItem(modifierPreset.id, payload);
                }
                return Unit.INSTANCE;
            default:
                ((c0.d2_2) this.subject).e((Function0) this.receiver, (c0.x2_2) this.state, this.value, (r1.m_2) this.mode);
                return Unit.INSTANCE;
        }
    }
}
