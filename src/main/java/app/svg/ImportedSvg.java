/*
 * Value holder for an imported vector: viewport width and height plus a raw list of paths,
 * compared and hashed by value.
 */
package app.svg;



import java.util.ArrayList;

public final class ImportedSvg {
   public final float viewportWidth;
   public final float viewportHeight;
   /**
    * Untyped list kept as passed in; it must be non-null because hashCode and equals call its
    * methods directly.
    */
   public final ArrayList paths;

   public ImportedSvg(float viewportWidth, float viewportHeight, ArrayList paths) {
      this.viewportWidth = viewportWidth;
      this.viewportHeight = viewportHeight;
      this.paths = paths;
   }

   @Override
   public String toString() {
      return "ImportedSvg(viewportWidth=" + viewportWidth + ", viewportHeight=" + viewportHeight + ", paths=" + paths + ")";
   }

   @Override
   public int hashCode() {
      int result = Float.hashCode(viewportWidth) * 31;
      result = (result + Float.hashCode(viewportHeight)) * 31;
      return paths.hashCode() + result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof ImportedSvg)) return false;
      ImportedSvg that = (ImportedSvg) other;
      // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
      // Float.hashCode.
      return Float.compare(viewportWidth, that.viewportWidth) == 0 &&
             Float.compare(viewportHeight, that.viewportHeight) == 0 &&
             paths.equals(that.paths);
   }
}
