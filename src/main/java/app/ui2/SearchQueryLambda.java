/*
 * Runs with no arguments and hands two values to onSubmit. The first is the query text, passed
 * through z5.k.s0 and then toString. The second is a ModifierPresetPayload built from the editor
 * state, edit type, item id and the current selection set. queryState must hold a String and
 * selectionState a Set, or the casts throw.
 */
package app.ui2;

import app.editstate.EditStateConversions;
import app.effect2.ModifierPresetPayload;
import app.iconpack2.ImageEditType;
import h0.C_2;
import h0.a0;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SearchQueryLambda implements Function0 {
  public final Function2 onSubmit;
  public final EditorStateHolder editorState;
  public final ImageEditType imageEditType;
  public final long itemId;
  public final a0 queryState;
  public final a0 selectionState;

  /**
   * The parameters come in the order id, type, editor state, query state, selection state,
   * callback, which differs from the field order.
   */
  public SearchQueryLambda(long j, ImageEditType imageEditType, EditorStateHolder editorStateHolder, a0 mutableState, a0 mutableState2, Function2 function2) {
    this.onSubmit = function2;
    this.editorState = editorStateHolder;
    this.imageEditType = imageEditType;
    this.itemId = j;
    this.queryState = mutableState;
    this.selectionState = mutableState2;
  }

  @Override
  // kotlin.jvm.functions.Function0
  public final Object invoke() {
    C_2 providedLocal = PresetComposables.LocalPresets;
    // The query is read at invoke time, so the latest value of queryState is submitted, not the
    // value at construction.
    String string = z5.k.s0((String) this.queryState.getValue()).toString();
    // The selection set is also read at invoke time and goes to EditStateConversions together with
    // the editor state, type and id.
    ModifierPresetPayload modifierPresetPayloadToImageEditState = EditStateConversions.toImageEditState(this.editorState, this.imageEditType, this.itemId, (Set) this.selectionState.getValue());
    this.onSubmit.invoke(string, modifierPresetPayloadToImageEditState);
    return Unit.INSTANCE;
  }
}
