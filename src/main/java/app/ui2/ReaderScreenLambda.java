/*
 * Captures the full argument list of ShapePaths.ReaderScreen, except the s_2, so the screen can be
 * drawn later by invoking this object with an s_2 and an Integer. The padding, types, id, flags,
 * editor state, bitmaps, previews, settings, item list and five callbacks are forwarded unchanged
 * in declaration order. The last argument is always b_2.J(1), so the Integer passed to invoke only
 * has to be a non-null Integer.
 */
package app.ui2;

import D.k0_2;
import android.graphics.Bitmap;
import app.iconpack2.IconPackType;
import app.iconpack2.ImageEditType;
import h0.b_2;
import h0.s_2;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReaderScreenLambda implements Function2 {
  /**
   * Each field feeds the parameter in the same position of ReaderScreen. Keep this order if the
   * target's signature changes.
   */
  public final k0_2 contentPadding;
  public final IconPackType iconPackType;
  public final ImageEditType imageEditType;
  public final long itemId;
  public final boolean firstFlag;
  public final boolean secondFlag;
  public final EditorStateHolder editorState;
  public final Bitmap bitmap;
  public final boolean thirdFlag;
  public final Bitmap secondBitmap;
  public final ModifierPreviews modifierPreviews;
  public final SettingsHolder settings;
  public final List items;
  public final Function1 firstCallback;
  public final Function1 secondCallback;
  public final Function1 thirdCallback;
  public final Function1 fourthCallback;
  public final Function1 fifthCallback;

  /**
   * The final int parameter is not stored and has no effect.
   */
  public ReaderScreenLambda(k0_2 padding, IconPackType iconPackType, ImageEditType imageEditType, long j, boolean z, boolean z2, EditorStateHolder editorStateHolder, Bitmap bitmap, boolean z3, Bitmap bitmap2, ModifierPreviews modifierPreviews, SettingsHolder settingsHolder, List list, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, int i) {
    this.contentPadding = padding;
    this.iconPackType = iconPackType;
    this.imageEditType = imageEditType;
    this.itemId = j;
    this.firstFlag = z;
    this.secondFlag = z2;
    this.editorState = editorStateHolder;
    this.bitmap = bitmap;
    this.thirdFlag = z3;
    this.secondBitmap = bitmap2;
    this.modifierPreviews = modifierPreviews;
    this.settings = settingsHolder;
    this.items = list;
    this.firstCallback = function1;
    this.secondCallback = function12;
    this.thirdCallback = function13;
    this.fourthCallback = function14;
    this.fifthCallback = function15;
  }

  @Override
  // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    // The cast throws unless the first argument is an s_2; the second is only type-checked.
    s_2 composer = (s_2) obj;
    ((Integer) obj2).getClass();
    ShapePaths.ReaderScreen(this.contentPadding, this.iconPackType, this.imageEditType, this.itemId, this.firstFlag, this.secondFlag, this.editorState, this.bitmap, this.thirdFlag, this.secondBitmap, this.modifierPreviews, this.settings, this.items, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.fifthCallback, composer, b_2.J(1));
    return Unit.INSTANCE;
  }
}
