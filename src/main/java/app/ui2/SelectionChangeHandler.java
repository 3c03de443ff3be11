/*
 * Reacts to a ColorPreset choice by seeking a MediaQueue to the preset's id, with kind set by
 * which constructor was used. Kind 0 falls back to setting state to true when no preset was given.
 * Kind 1 always seeks and then clears state to null.
 */
package app.ui2;

import app.iconpack2.ColorPreset;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionChangeHandler implements Function0 {
    public final MediaQueue callback;
    public final ColorPreset result;
    public final androidx.compose.runtime.MutableState state;
    public final int kind;

    public SelectionChangeHandler(ColorPreset colorPreset, MediaQueue mediaQueue, androidx.compose.runtime.MutableState state) {
        this.kind = 0;
        this.result = colorPreset;
        this.callback = mediaQueue;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ColorPreset colorPreset = this.result;
                if (colorPreset != null) {
                    this.callback.seek(colorPreset.getId());
                } else {
                    this.state.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                // Kind 1 reads the id without a null check, so its preset must not be null.
                this.callback.seek(this.result.getId());
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }

    public SelectionChangeHandler(MediaQueue mediaQueue, ColorPreset colorPreset, androidx.compose.runtime.MutableState state) {
        this.kind = 1;
        this.callback = mediaQueue;
        this.result = colorPreset;
        this.state = state;
    }
}
