/*
 * Applies a value from one editor control to `EditorStateHolder`; `index` picks which state field
 * is written. Each case casts the untyped value to the type that field needs, so a value of the
 * wrong type throws `ClassCastException`. The four angle cases also leave cropping mode.
 */
package app.ui2

class SliderCallback(
    val holder: EditorStateHolder,
    val index: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // Changing an angle ends cropping, so the crop overlay is not left open over a
                // transformed image.
                holder.straightenAngle.floatValue = value as Float
                holder.setCropping(false)
            }

            1 -> {
                holder.rotationAngle.floatValue = value as Float
                holder.setCropping(false)
            }

            2 -> {
                holder.rotationAngle.floatValue = value as Float
                holder.setCropping(false)
            }

            3 -> {
                holder.straightenAngle.floatValue = value as Float
                holder.setCropping(false)
            }

            4 -> {
                // The whole list is replaced, not merged, so the caller must pass the complete new
                // list.
                @Suppress("UNCHECKED_CAST")
                holder.layers.value = value as List<Any?>
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                holder.history.value = value as List<Any?>
            }

            6 -> {
                holder.hueAngle.floatValue = value as Float
            }

            7 -> {
                holder.vibrance.floatValue = value as Float
            }

            8 -> {
                holder.fontSize.floatValue = value as Float
            }

            9 -> {
                holder.lineSpacing.floatValue = value as Float
            }

            10 -> {
                holder.exposure.floatValue = value as Float
            }

            11 -> {
                holder.zoomLevel.floatValue = value as Float
            }

            12 -> {
                @Suppress("UNCHECKED_CAST")
                holder.filterList.value = value as List<Any?>
            }

            // For example, 0 gives 5.0, 0.5 gives 2.75 and 1 gives 0.5, so a higher slider
            // position means a smaller amount.
            13 -> {
                // Slider position is inverted and mapped onto 0.5..5.0
                holder.sharpenAmount.floatValue = (1f - (value as Float)) * 4.5f + 0.5f
            }

            14 -> {
                holder.clarityAmount.floatValue = value as Float
            }

            15 -> {
                // Only this case takes a Boolean; all other scalar cases take a Float.
                holder.blur.value = value as Boolean
            }

            16 -> {
                @Suppress("UNCHECKED_CAST")
                holder.stickers.value = value as List<Any?>
            }

            17 -> {
                holder.grainAmount.floatValue = value as Float
            }

            18 -> {
                holder.grainAmount.floatValue = value as Float
            }

            else -> {
                // Any index not matched above, including negatives and values over 18, writes the
                // text spacing.
                holder.textSpacing.floatValue = value as Float
            }
        }
    }
}
