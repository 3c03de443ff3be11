/*
 * Combines a chained bit set with parsing of vector-drawable XML into an ImageVector builder, the
 * two roles sharing the untyped next field. As a bit set, each instance holds 64 bits and next
 * links to another NestedBitSet for higher indexes, so bit n sits in link n / 64 at position n %
 * 64. floatAt casts next to Orientation and parseColor casts it to Resources, so an instance
 * serves only the role its next value fits. parseGroup opens a builder group, recurses into child
 * groups, adds child paths through parsePath and closes the group.
 */
package app.svg;

import androidx.compose.ui.graphics.Brush;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathParser;
import androidx.compose.ui.graphics.vector.VectorKt;

import resources.ResourceUtil;

import android.content.res.Resources;

import color.ColorResource;

import app.xml.XmlAttribute;
import app.xml.XmlElement;

import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import androidx.compose.foundation.gestures.Orientation;
import app.vector.VectorTransformsKt;
import kotlin.text.StringsKt;

public class NestedBitSet {
   public final int kind;
   public long bits;
   public Object next;

   public NestedBitSet(Object next, long bits, int kind) {
      this.kind = kind;
      this.next = next;
      this.bits = bits;
   }

   /**
    * Empty chain link with kind 2, no bits and next null, as added by allocateNext.
    */
   public NestedBitSet() {
      this.kind = 2;
      this.bits = 0L;
   }

   /**
    * Keeps only digits and dots from s before parsing, so "-1.5px" gives 1.5 and "1,5" gives 15;
    * input left with no digits or with two dots makes Float.parseFloat throw
    * NumberFormatException.
    */
   public static float parseNumber(String s) throws IOException {
      StringBuilder sb = new StringBuilder();

      for (int i = 0; i < s.length(); ++i) {
         char c = s.charAt(i);
         if (Character.isDigit(c) || c == '.') {
            sb.append(c);
         }
      }

      return Float.parseFloat(sb.toString());
   }


   /**
    * Reinterprets half of the argument as float bits: the upper 32 when next is
    * Orientation.Horizontal, otherwise the lower 32, including when next is null. The argument
    * shadows the field, so the stored word is unused; a next of another type throws
    * ClassCastException.
    */
   public float floatAt(long bits) {
      return Float.intBitsToFloat((int)(
            ((Orientation) this.next == Orientation.Horizontal
                  ? (bits >> 32)
                  : (bits & 0xFFFFFFFFL)
            )));
   }


   /**
    * Higher bits are passed down with the index reduced by 64; a missing link means the bit is
    * already clear, so nothing is allocated.
    */
   public void clearBit(int bit) {
      if (bit >= 64) {
         NestedBitSet next = (NestedBitSet) this.next;
         if (next != null) {
            next.clearBit(bit - 64);
         }
      } else {
         bits &= ~(1L << bit);
      }
   }

   /**
    * Counts set bits strictly below bit: within this word it masks off that position and above,
    * e.g. word 1011 and bit 2 gives 2; a higher bit adds this whole word to the next link's count
    * below bit - 64, or counts just this word when no link follows.
    */
   public int countBitsBefore(int bit) {
      NestedBitSet next = (NestedBitSet) this.next;
      if (next == null) {
         if (bit >= 64) {
            return Long.bitCount(bits);
         } else {
            long mask = (1L << bit) - 1L;
            return Long.bitCount(bits & mask);
         }
      } else {
         if (bit < 64) {
            long mask = (1L << bit) - 1L;
            return Long.bitCount(bits & mask);
         } else {
            int higherCount = next.countBitsBefore(bit - 64);
            return higherCount + Long.bitCount(bits);
         }
      }
   }

   public void allocateNext() {
      if (next == null) {
         next = new NestedBitSet(); // next field set to null by default
      }
   }


   /**
    * Reading bit 64 or above allocates any missing links, so a plain read can grow the chain.
    */
   public boolean getBit(int bit) {
      if (bit >= 64) {
         allocateNext();
         return ((NestedBitSet) next).getBit(bit - 64);
      }
      return (bits & (1L << bit)) != 0L;
   }

   /**
    * Null or blank gives null, a leading # gives a solid brush and a leading @ gives a
    * ColorResource, both from ResourceUtil.resolveColor with next cast to Resources and the stored
    * word as its third argument; any other first character gives null.
    */
   public Brush parseColor(String str) {
      if (str == null || StringsKt.isBlank(str)) {
         return null;
      }
      if (str.length() == 0) {
         throw new NoSuchElementException("Char sequence is empty.");
      }

      char firstChar = str.charAt(0); // Get the first character
      long resShift = bits;

      if (firstChar == '#') {
         return ResourceUtil.solidBrush(ResourceUtil.resolveColor((Resources) next, str, resShift));
      } else if (firstChar == '@') {
         return new ColorResource(str, ResourceUtil.resolveColor((Resources) next, str, resShift));
      }

      return null;
   }


   /**
    * Removes the bit at index bit, returns whether it was set and shifts every higher bit down one
    * across the chain. Lower bits stay and higher ones rotate right by one, which always brings a
    * zero into position 63; bit 0 of the next link then fills that position and that link shifts
    * in turn. Example: word 1011 and bit 1 returns true and leaves 101.
    */
   public boolean removeAndShift(int bit) {
      if (bit >= 64) {
         allocateNext();
         return ((NestedBitSet) next).removeAndShift(bit - 64);
      }
      long mask = 1L << bit;
      boolean item = (bits & mask) != 0;
      bits &= ~mask;

      long stayMask = mask - 1;

      long keep = bits & stayMask;

      long high = bits & ~stayMask;

      high = Long.rotateRight(high, 1);

      bits = keep | high;

      NestedBitSet nextBitSet = (NestedBitSet) next;

      if (nextBitSet != null) {
         if (nextBitSet.getBit(0)) {
            setBit(63);
         }
         nextBitSet.removeAndShift(0);
      }

      return item;
   }

   /**
    * Clears every link's word but keeps the links allocated.
    */
   public void reset() {
      bits = 0L;
      NestedBitSet nextBitSet = (NestedBitSet) next;
      if (nextBitSet != null) {
         nextBitSet.reset();
      }
   }


   /**
    * Links are allocated on demand, so setting bit 200 on a single-link chain adds three links.
    */
   public void setBit(int bit) {
      if (bit >= 64) {
         allocateNext();
         ((NestedBitSet) next).setBit(bit - 64);
      } else {
         bits |= 1L << bit;
      }
   }

   /**
    * Adds one path element to the builder, defaulting missing attributes: empty path data, fill
    * and stroke alpha 1, stroke width 0, miter limit 4, trim start 0, end 1 and offset 0. Integer
    * attributes go through Integer.parseInt and the rest through Float.parseFloat, so a malformed
    * value throws NumberFormatException; colors need Resources in next.
    */
   public void parsePath(ImageVector.Builder imageVectorBuilder, XmlElement xmlElement) {

      XmlAttribute xmlAttribute = xmlElement.attribute("pathData");

      String valueOfPathData = xmlAttribute != null ? xmlAttribute.value : null;
      if (valueOfPathData == null) {
         valueOfPathData = "";
      }
      XmlAttribute xmlAttribute1 = xmlElement.attribute("fillType");

      String valueOfFillType = xmlAttribute1 != null ? xmlAttribute1.value : null;
      int fillTypeItem = 0;

      // Any non-zero code gives 1, and zero or a missing attribute gives 0, e.g. "2" gives 1.
      int fillTypeCode = valueOfFillType != null ? Integer.parseInt(valueOfFillType) : 0;
      if (fillTypeCode != 0) {
         fillTypeItem = 1;
      }
      XmlAttribute xmlAttribute2 = xmlElement.attribute("name");
      String name = xmlAttribute2 != null ? xmlAttribute2.value : null;
      if (name == null) {
         name = "";
      }
      XmlAttribute xmlAttribute3 = xmlElement.attribute("fillColor");

      String valueOfFillColor = xmlAttribute3 != null ? xmlAttribute3.value : null;

      Brush fillColorBrush = parseColor(valueOfFillColor);
      XmlAttribute xmlAttribute4 = xmlElement.attribute("fillAlpha");

      String valueOfFillAlpha = xmlAttribute4 != null ? xmlAttribute4.value : null;

      float fillAlpha = valueOfFillAlpha != null ? Float.parseFloat(valueOfFillAlpha) : 1.0F;
      XmlAttribute xmlAttribute5 = xmlElement.attribute("strokeColor");

      String valueOfStrokeColor = xmlAttribute5 != null ? xmlAttribute5.value : null;

      Brush brush2 = parseColor(valueOfStrokeColor);
      XmlAttribute xmlAttribute6 = xmlElement.attribute("strokeAlpha");

      String valueOfStrokeAlpha = xmlAttribute6 != null ? xmlAttribute6.value : null;

      float strokeAlpha = valueOfStrokeAlpha != null ? Float.parseFloat(valueOfStrokeAlpha) : 1.0F;
      XmlAttribute xmlAttribute7 = xmlElement.attribute("strokeWidth");

      String valueOfStrokeWidth = xmlAttribute7 != null ? xmlAttribute7.value : null;

      float strokeWidth = valueOfStrokeWidth != null ? Float.parseFloat(valueOfStrokeWidth) : 0.0F;
      XmlAttribute xmlAttribute8 = xmlElement.attribute("strokeLineCap");

      String strokeLineCap = xmlAttribute8 != null ? xmlAttribute8.value : null;

      // A missing cap reads as -1; only codes 1 and 2 are kept, and 0, -1 or any other code become
      // 0.
      int strokeLineCapCode = strokeLineCap != null ? Integer.parseInt(strokeLineCap) : -1;

      int strokeLineCapType;
      if (strokeLineCapCode != 0) {
         if (strokeLineCapCode == 1) {
            strokeLineCapType = 1;
         } else if (strokeLineCapCode == 2) {
            strokeLineCapType = 2;
         } else {
            strokeLineCapType = 0;
         }
      } else {
         strokeLineCapType = 0;
      }
      XmlAttribute xmlAttribute9 = xmlElement.attribute("strokeLineJoin");

      String valueOfStrokeLineJoin = xmlAttribute9 != null ? xmlAttribute9.value : null;

      // Mapped like the line cap: only 1 and 2 survive.
      int lineJoinCode = (valueOfStrokeLineJoin != null ? Integer.parseInt(valueOfStrokeLineJoin) : -1);

      int strokeLineJoin = 0;
      if (lineJoinCode != 0) {
         if (lineJoinCode == 1) {
            strokeLineJoin  = 1;
         } else if (lineJoinCode == 2) {
            strokeLineJoin  = 2;
         } else {
            strokeLineJoin  = 0;
         }
      }
      XmlAttribute xmlAttribute10 = xmlElement.attribute("strokeMiterLimit");

      String valueOfStrokeMiterLimit = xmlAttribute10 != null ? xmlAttribute10.value : null;

      float strokeMiterLimit = valueOfStrokeMiterLimit != null ? Float.parseFloat(valueOfStrokeMiterLimit) : 4.0F;
      XmlAttribute xmlAttribute11 = xmlElement.attribute("trimPathStart");

      String valueOfTrimPathStart = xmlAttribute11 != null ? xmlAttribute11.value : null;

      float trimPathStart = valueOfTrimPathStart != null ? Float.parseFloat(valueOfTrimPathStart) : 0.0F;
      XmlAttribute xmlAttribute12 = xmlElement.attribute("trimPathEnd");

      String valueOfTrimPathEnd = xmlAttribute12 != null ? xmlAttribute12.value : null;

      float trimPathEnd = valueOfTrimPathEnd != null ? Float.parseFloat(valueOfTrimPathEnd) : 1.0F;
      XmlAttribute xmlAttribute13 = xmlElement.attribute("trimPathOffset");

      String valueOfTrimPathOffset = xmlAttribute13 != null ? xmlAttribute13.value : null;

      float trimPathOffset = valueOfTrimPathOffset != null ?
            Float.parseFloat(valueOfTrimPathOffset) : 0.0F;
      PathParser builder = new PathParser();

      builder.parsePathString(valueOfPathData);

      VectorTransformsKt.addPath(imageVectorBuilder,
            fillAlpha, strokeAlpha, strokeWidth,
            strokeMiterLimit, trimPathStart, trimPathEnd,
            trimPathOffset, fillTypeItem, strokeLineCapType,
            strokeLineJoin, fillColorBrush, brush2, name, builder.toNodes()
      );
   }

   /**
    * Reads the group's name and transform, defaulting rotation, pivot and translation to 0 and
    * scale to 1, and opens a builder group with no clip path. Children named group recurse and
    * those named path become paths, in document order, while others are skipped; clearGroup must
    * follow them so nested groups stay bracketed.
    */
   public void parseGroup(ImageVector.Builder builder, XmlElement reader) {
      XmlAttribute xmlAttribute = reader.attribute("name");

      String name = xmlAttribute != null ? xmlAttribute.value : null;

      if (name == null) {
         name = "";
      }

      XmlAttribute xmlAttribute1 = reader.attribute("rotation");
      String rotationValue = xmlAttribute1 != null ? xmlAttribute1.value : null;

      float rotation = rotationValue != null ? Float.parseFloat(rotationValue) : 0.0F;
      XmlAttribute xmlAttribute2 = reader.attribute("pivotX");
      String pivotXValue = xmlAttribute2 != null ? xmlAttribute2.value : null;

      float pivotX = pivotXValue != null ? Float.parseFloat(pivotXValue) : 0.0F;
      XmlAttribute xmlAttribute3 = reader.attribute("pivotY");
      String pivotYValue = xmlAttribute3 != null ? xmlAttribute3.value : null;

      float pivotY = pivotYValue != null ? Float.parseFloat(pivotYValue) : 0.0F;
      XmlAttribute xmlAttribute4 = reader.attribute("scaleX");
      String scaleXValue = xmlAttribute4 != null ? xmlAttribute4.value : null;

      float scaleX = scaleXValue != null ? Float.parseFloat(scaleXValue) : 1.0F;
      XmlAttribute xmlAttribute5 = reader.attribute("scaleY");
      String scaleYValue = xmlAttribute5 != null ? xmlAttribute5.value : null;

      float scaleY = scaleYValue != null ? Float.parseFloat(scaleYValue) : 1.0F;
      XmlAttribute xmlAttribute6 = reader.attribute("translateX");
      String translateXValue = xmlAttribute6 != null ? xmlAttribute6.value : null;

      float translateX = translateXValue != null ? Float.parseFloat(translateXValue) : 0.0F;
      XmlAttribute xmlAttribute7 = reader.attribute("translateY");
      String translateYValue = xmlAttribute7 != null ? xmlAttribute7.value : null;

      float translateY = translateYValue != null ? Float.parseFloat(translateYValue) : 0.0F;
      int defaultType = VectorKt.getDefaultFillType();
      builder.addGroup(name, rotation, pivotX, pivotY, scaleX, scaleY, translateX, translateY, CollectionsKt.emptyList());
      Iterator<XmlElement> children = ((List<XmlElement>) CollectionsKt.toList(reader.children)).iterator();

      while (children.hasNext()) {
         XmlElement child = children.next();
         if (child.name.equals("group")) {
            parseGroup(builder, child);
         }

         if (child.name.equals("path")) {
            parsePath(builder, child);
         }
      }

      builder.clearGroup();
   }

   @Override
   public String toString() {
      // Kind 2 prints the chain highest link first, each word in binary without leading zeros and
      // joined by "xx": word 11 followed by a link holding 101 prints 101xx11. Other kinds use
      // Object.toString.
      switch (kind) {
         case 2:
            return next == null ? Long.toBinaryString(bits) : ((NestedBitSet) next).toString() + "xx" + Long.toBinaryString(bits);
         default:
            return super.toString();
      }
   }
}
