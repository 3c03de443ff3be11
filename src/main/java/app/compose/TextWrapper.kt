/*
 * Draws material3 Text for callers that pass packed values, the composer, two changed words and a
 * default mask directly. The Long-colour overload turns the colour into Color through ValueClasses
 * and hands everything on. The Color overload unpacks font size, letter spacing, line height and
 * overflow the same way. It resolves each masked argument to Text's own default and runs the call
 * on the caller's composer.
 */
package app.compose

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * material3 `Text(String, ...)` with the explicit-composer signature its compiled callers use: the
 * 14 arguments the app passes (autoSize, fontStyle, textDecoration and onTextLayout are always left
 * at their defaults), then the composer, the two changed words and the default mask of the real
 * 18-parameter function (bit n set: parameter n takes its default).
 */
object TextWrapper {
    /**
     * fontSize, letterSpacing and lineHeight stay packed here; only the colour is converted before
     * delegating.
     */
    @JvmStatic
    @JvmName("Text")
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) = Text(
        text, modifier, ValueClasses.color(color), fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default
    )

    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) {
        // Bit numbers follow the 18 real parameters, not this method's: bits 3 (autoSize), 5
        // (fontStyle), 9 (textDecoration) and 16 (onTextLayout) are never tested.
        fun isDefault(bit: Int) = default and (1 shl bit) != 0
        (@Composable {
            // For example, default = 0x14 (bits 2 and 4) gives Color.Unspecified and
            // TextUnit.Unspecified, so colour and size come from the text style. A null modifier
            // or style falls back as a set bit would. Masked overflow becomes Clip, maxLines
            // becomes Int.MAX_VALUE and minLines becomes 1.
            Text(
                text,
                modifier = if (isDefault(1) || modifier == null) Modifier else modifier,
                color = if (isDefault(2)) Color.Unspecified else color,
                fontSize = if (isDefault(4)) TextUnit.Unspecified else ValueClasses.textUnit(fontSize),
                fontWeight = if (isDefault(6)) null else fontWeight,
                fontFamily = if (isDefault(7)) null else fontFamily,
                letterSpacing = if (isDefault(8)) TextUnit.Unspecified else ValueClasses.textUnit(letterSpacing),
                textAlign = if (isDefault(10)) null else textAlign,
                lineHeight = if (isDefault(11)) TextUnit.Unspecified else ValueClasses.textUnit(lineHeight),
                overflow = if (isDefault(12)) TextOverflow.Clip else ValueClasses.textOverflow(overflow),
                softWrap = if (isDefault(13)) true else softWrap,
                maxLines = if (isDefault(14)) Int.MAX_VALUE else maxLines,
                minLines = if (isDefault(15)) 1 else minLines,
                style = if (isDefault(17) || style == null) LocalTextStyle.current else style
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
