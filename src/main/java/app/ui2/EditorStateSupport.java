package app.ui2;

/**
 * Hands out the single shared instance held in EditorStateHolder.adjustmentSaver.
 */
public final class EditorStateSupport {
  public static androidx.compose.runtime.saveable.Saver get() {
    return EditorStateHolder.adjustmentSaver;
  }
}
