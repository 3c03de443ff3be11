package app.ui2;

/**
 * Hands out the single shared instance held in EditorStateHolder.SHARED.
 */
public final class EditorStateSupport {
  public static Y2.d_2 get() {
    return EditorStateHolder.SHARED;
  }
}
