/*
 * Rebuilds a GlobalModifierSnapshot from a stored value in one of two encodings. The first is a
 * flat list of alternating string keys and values. The second is a pipe-separated string whose
 * field count selects one of six supported layouts. List input needs three decodable style strings
 * and gives every other field a default when it is missing or has the wrong type. String input
 * fills a SettingsState field by field and returns its snapshot only if every step succeeded.
 * Other input types, and any failed parse, yield null.
 */
package app.ui2;

import app.builders.MapBuilder;
import app.collections.CollectionsKt;
import app.effect2.ColorMode;
import app.effect2.ColorizerStyle;
import app.effect2.GradientType;
import app.effect2.PresetShape;
import app.enums.EntryList;
import app.format.StyleDecoder;
import app.iconpack2.AppSettings;
import app.iconpack2.FallbackSource;
import app.iconpack2.IconPackType;
import app.text.StringNumberConversionsJVMKt;
import app.text.StringNumberConversionsKt;
import app.text.StringsKt;
import app.util.Lists;
import app.util.MathUtils;
import app.util.ResultKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StyleParser {

    /**
     * Only List and String inputs are parsed; anything else reaches the final return null.
     */
    public static final GlobalModifierSnapshot parseStyle(Object value) {
        if (value instanceof List) {
            List list = (List) value;
            // An empty list, or one whose first element is not a String, gives a non-String first
            // element here and ends at the return null after the list branch.
            Object first = CollectionsKt.firstOrNull(list);
            if (first instanceof String) {
                // Flat list of alternating keys and values
                MapBuilder builder = new MapBuilder();
                int index = 0;
                // Pairs are read only while a value follows the key. For a five-element list, the
                // keys at 0 and 2 are used and element 4 is dropped.
                while (index + 1 < list.size()) {
                    Object key = list.get(index);
                    String keyName = key instanceof String ? (String) key : null;
                    if (keyName == null) {
                        // A non-String key ends the reading; entries after it are ignored even if
                        // they are well formed.
                        break;
                    }
                    builder.put(keyName, list.get(index + 1));
                    index += 2;
                }
                MapBuilder map = builder.build();
                Object shapeStyleValue = map.get("shapeStyle");
                String shapeStyleText = shapeStyleValue instanceof String ? (String) shapeStyleValue : null;
                // The three style strings are mandatory and are checked in the order shape,
                // outline, colorizer. If any one is missing, is not a String or fails to decode,
                // the parse returns null before later keys are read.
                if (shapeStyleText != null) {
                    ColorizerStyle shapeStyle = StyleDecoder.decodeStyle(shapeStyleText);
                    if (shapeStyle == null) {
                        return null;
                    }
                    Object outlineStyleValue = map.get("outlineStyle");
                    String outlineStyleText = outlineStyleValue instanceof String ? (String) outlineStyleValue : null;
                    if (outlineStyleText != null) {
                        ColorizerStyle outlineStyle = StyleDecoder.decodeStyle(outlineStyleText);
                        if (outlineStyle == null) {
                            return null;
                        }
                        Object colorizerStyleValue = map.get("colorizerStyle");
                        String colorizerStyleText = colorizerStyleValue instanceof String ? (String) colorizerStyleValue : null;
                        if (colorizerStyleText != null) {
                            ColorizerStyle colorizerStyle = StyleDecoder.decodeStyle(colorizerStyleText);
                            if (colorizerStyle == null) {
                                return null;
                            }
                            // Enum fields are stored as ordinals. A missing value, or one that is
                            // not an Integer (a Long, for instance), counts as ordinal 0. An
                            // ordinal outside ENTRIES falls back to the AppSettings default
                            // instead of failing; for example, 99 yields defaultIconPackType.
                            EntryList iconPackTypes = IconPackType.ENTRIES;
                            Object primarySourceValue = map.get("primarySource");
                            Integer primarySourceNumber = primarySourceValue instanceof Integer ? (Integer) primarySourceValue : null;
                            int primarySourceIndex = primarySourceNumber != null ? primarySourceNumber.intValue() : 0;
                            IconPackType primarySource = (IconPackType) ((primarySourceIndex >= 0 && primarySourceIndex < iconPackTypes.count()) ? iconPackTypes.get(primarySourceIndex) : AppSettings.defaultIconPackType);
                            Object primaryIconPackValue = map.get("primaryIconPack");
                            String primaryIconPack = primaryIconPackValue instanceof String ? (String) primaryIconPackValue : null;
                            // A missing or non-String pack name becomes an empty string rather
                            // than null.
                            if (primaryIconPack == null) {
                                primaryIconPack = "";
                            }
                            Object secondarySourceValue = map.get("secondarySource");
                            Integer secondarySourceNumber = secondarySourceValue instanceof Integer ? (Integer) secondarySourceValue : null;
                            int secondarySourceIndex = secondarySourceNumber != null ? secondarySourceNumber.intValue() : 0;
                            // The secondary source follows the same rule as the primary: 0 when
                            // missing, and the AppSettings default when out of range.
                            IconPackType secondarySource = (IconPackType) ((secondarySourceIndex >= 0 && secondarySourceIndex < iconPackTypes.count()) ? iconPackTypes.get(secondarySourceIndex) : AppSettings.defaultIconPackType);
                            Object secondaryIconPackValue = map.get("secondaryIconPack");
                            String secondaryIconPack = secondaryIconPackValue instanceof String ? (String) secondaryIconPackValue : null;
                            if (secondaryIconPack == null) {
                                secondaryIconPack = "";
                            }
                            EntryList fallbackSources = FallbackSource.ENTRIES;
                            Object fallbackSourceValue = map.get("fallbackSource");
                            Integer fallbackSourceNumber = fallbackSourceValue instanceof Integer ? (Integer) fallbackSourceValue : null;
                            int fallbackSourceIndex = fallbackSourceNumber != null ? fallbackSourceNumber.intValue() : 0;
                            // An out-of-range fallback source uses
                            // AppSettings.defaultFallbackSource.
                            FallbackSource fallbackSource = (FallbackSource) ((fallbackSourceIndex >= 0 && fallbackSourceIndex < fallbackSources.count()) ? fallbackSources.get(fallbackSourceIndex) : AppSettings.defaultFallbackSource);
                            EntryList shapes = PresetShape.ENTRIES;
                            Object shapeValue = map.get("shape");
                            Integer shapeNumber = shapeValue instanceof Integer ? (Integer) shapeValue : null;
                            int shapeIndex = shapeNumber != null ? shapeNumber.intValue() : 0;
                            // A missing shape means ordinal 0, but an out-of-range shape becomes
                            // PresetShape.NONE. These two cases can therefore give different
                            // shapes.
                            PresetShape presetShape = (shapeIndex >= 0 && shapeIndex < shapes.count()) ? (PresetShape) shapes.get(shapeIndex) : PresetShape.NONE;
                            Object shapeCropValue = map.get("shapeCrop");
                            Boolean shapeCropFlag = shapeCropValue instanceof Boolean ? (Boolean) shapeCropValue : null;
                            // Cropping defaults to true when the key is absent or not a Boolean.
                            boolean shapeCrop = shapeCropFlag != null ? shapeCropFlag.booleanValue() : true;
                            Object shapeScaleValue = map.get("shapeScalePercent");
                            Integer shapeScaleNumber = shapeScaleValue instanceof Integer ? (Integer) shapeScaleValue : null;
                            // The scale percentages default to 100 and are passed on as integers
                            // without range checks.
                            int shapeScalePercent = shapeScaleNumber != null ? shapeScaleNumber.intValue() : 100;
                            Object iconScaleValue = map.get("iconScalePercent");
                            Integer iconScaleNumber = iconScaleValue instanceof Integer ? (Integer) iconScaleValue : null;
                            int iconScalePercent = iconScaleNumber != null ? iconScaleNumber.intValue() : 100;
                            Object outlineAddValue = map.get("outlineAdd");
                            Boolean outlineAddFlag = outlineAddValue instanceof Boolean ? (Boolean) outlineAddValue : null;
                            boolean outlineAdd = outlineAddFlag != null ? outlineAddFlag.booleanValue() : false;
                            Object outlineWidthValue = map.get("outlineWidth");
                            Integer outlineWidthNumber = outlineWidthValue instanceof Integer ? (Integer) outlineWidthValue : null;
                            // The outline width defaults to 6.
                            int outlineWidth = outlineWidthNumber != null ? outlineWidthNumber.intValue() : 6;
                            Object colorizeValue = map.get("colorize");
                            Boolean colorizeFlag = colorizeValue instanceof Boolean ? (Boolean) colorizeValue : null;
                            boolean colorize = colorizeFlag != null ? colorizeFlag.booleanValue() : false;
                            Object applyGeneratedValue = map.get("applyGenerated");
                            Boolean applyGeneratedFlag = applyGeneratedValue instanceof Boolean ? (Boolean) applyGeneratedValue : null;
                            // applyGenerated is the only apply flag that defaults to true.
                            // applyExisting, applyCustom, colorize, outlineAdd and includeEmpty
                            // default to false.
                            boolean applyGenerated = applyGeneratedFlag != null ? applyGeneratedFlag.booleanValue() : true;
                            Object applyExistingValue = map.get("applyExisting");
                            Boolean applyExistingFlag = applyExistingValue instanceof Boolean ? (Boolean) applyExistingValue : null;
                            boolean applyExisting = applyExistingFlag != null ? applyExistingFlag.booleanValue() : false;
                            Object applyCustomValue = map.get("applyCustom");
                            Boolean applyCustomFlag = applyCustomValue instanceof Boolean ? (Boolean) applyCustomValue : null;
                            boolean applyCustom = applyCustomFlag != null ? applyCustomFlag.booleanValue() : false;
                            Object includeEmptyValue = map.get("includeEmpty");
                            Boolean includeEmptyFlag = includeEmptyValue instanceof Boolean ? (Boolean) includeEmptyValue : null;
                            // Arguments follow the snapshot constructor's order, which interleaves
                            // sources, shape settings and the three decoded styles.
                            return new GlobalModifierSnapshot(primarySource, primaryIconPack, secondarySource, secondaryIconPack, fallbackSource, presetShape, shapeCrop, shapeScalePercent, shapeStyle, iconScalePercent, outlineAdd, outlineWidth, outlineStyle, colorize, colorizerStyle, applyGenerated, applyExisting, applyCustom, includeEmptyFlag != null ? includeEmptyFlag.booleanValue() : false);
                        }
                    }
                }
            }
            return null;
        }
        if (value instanceof String) {
            SettingsState settingsState = new SettingsState();
            // Fields are addressed purely by position, so each position's meaning depends on the
            // layout chosen below.
            List parts = StringsKt.split((String) value, new char[]{'|'}, 6);
            // Field counts of the supported string formats
            int[] knownSizes = {17, 20, 21, 25, 27, 32};
            int size = parts.size();
            int matchIndex = 0;
            while (true) {
                if (matchIndex >= 6) {
                    matchIndex = -1;
                    break;
                }
                // The search stops at the first matching count; matchIndex is only compared with
                // zero afterwards.
                if (size == knownSizes[matchIndex]) {
                    break;
                }
                matchIndex++;
            }
            if (matchIndex >= 0) {
                // Every parse step is inside one try. A non-numeric field for parseInt, an
                // unusable ordinal, or a value toBooleanStrict rejects leaves the method before
                // loaded is set. The partly filled state is then discarded.
                try {
                    // Fields 0 to 16 are read by every layout. Unlike the later enum fields, this
                    // shape ordinal is used without a range check.
                    settingsState.setStyle((PresetShape) PresetShape.ENTRIES.get(Integer.parseInt((String) parts.get(0))));
                    settingsState.setEnabled(StringsKt.toBooleanStrict((String) parts.get(1)));
                    // Scales are stored as integer percentages, so "85" becomes 0.85f.
                    settingsState.shapeScale.setFloatValue(Integer.parseInt((String) parts.get(2)) / 100.0f);
                    // The copy replaces only the style's third property with the parsed integer
                    // and keeps the rest of the current primary style.
                    settingsState.setPrimaryStyle(ColorizerStyle.copy$default(settingsState.getPrimaryStyle(), null, null, Integer.parseInt((String) parts.get(3)), null, null, 0.0f, false, false, false, false, 1019));
                    settingsState.iconScale.setFloatValue(Integer.parseInt((String) parts.get(4)) / 100.0f);
                    settingsState.tinted.setValue(StringsKt.toBooleanStrict((String) parts.get(5)));
                    // The ratio is parsed as an integer and stored as a float without scaling, so
                    // "7" becomes 7.0f.
                    settingsState.ratio.setFloatValue(Integer.parseInt((String) parts.get(6)));
                    settingsState.setSecondaryStyle(ColorizerStyle.copy$default(settingsState.getSecondaryStyle(), null, null, Integer.parseInt((String) parts.get(7)), null, null, 0.0f, false, false, false, false, 1019));
                    settingsState.shadow.setValue(StringsKt.toBooleanStrict((String) parts.get(8)));
                    // The text style combines fields 9, 10, 15 and 16 in one copy, so fields 15
                    // and 16 are consumed here, before fields 11 to 14.
                    settingsState.setTextStyle(ColorizerStyle.copy$default(settingsState.getTextStyle(), null, null, Integer.parseInt((String) parts.get(9)), null, null, 0.0f, StringsKt.toBooleanStrict((String) parts.get(10)), StringsKt.toBooleanStrict((String) parts.get(15)), StringsKt.toBooleanStrict((String) parts.get(16)), false, 571));
                    settingsState.visible.setValue(StringsKt.toBooleanStrict((String) parts.get(11)));
                    settingsState.underline.setValue(StringsKt.toBooleanStrict((String) parts.get(12)));
                    settingsState.italic.setValue(StringsKt.toBooleanStrict((String) parts.get(13)));
                    settingsState.strikethrough.setValue(StringsKt.toBooleanStrict((String) parts.get(14)));
                    // The tail sections are cumulative. Twenty fields add text color mode, colors
                    // and angle from 17 to 19. Twenty-one fields add the text gradient type.
                    // Twenty-five fields add the secondary style from 21 to 24. Twenty-seven
                    // fields add color stops in 25 and 26. Thirty-two fields add the primary style
                    // from 27 to 31.
                    if (parts.size() >= 20) {
                        ColorizerStyle textStyle = settingsState.getTextStyle();
                        EntryList colorModes = ColorMode.ENTRIES;
                        int colorModeIndex = Integer.parseInt((String) parts.get(17));
                        // An out-of-range color mode becomes SINGLE_COLOR, but a non-numeric field
                        // still throws and fails the parse.
                        ColorMode colorMode = (colorModeIndex >= 0 && colorModeIndex < colorModes.count()) ? (ColorMode) colorModes.get(colorModeIndex) : ColorMode.SINGLE_COLOR;
                        // Colors are a comma-separated list, and entries that are not integers are
                        // dropped. For example, "12,x,-5" keeps [12, -5].
                        List textColors = StringsKt.split((CharSequence) parts.get(18), new char[]{','}, 6);
                        ArrayList textColorValues = new ArrayList();
                        Iterator textColorIterator = textColors.iterator();
                        while (textColorIterator.hasNext()) {
                            Integer color = StringNumberConversionsKt.toIntOrNull((String) textColorIterator.next());
                            if (color != null) {
                                textColorValues.add(color);
                            }
                        }
                        if (!textColorValues.isEmpty()) {
                            textColors = textColorValues;
                        } else {
                            // If no color parses, the list becomes the single value -16777216, so
                            // the style never receives an empty color list.
                            textColors = Lists.listOf(Integer.valueOf(-16777216));
                        }
                        // The angle is clamped to the range 0 to 360, so 400 becomes 360 and -5
                        // becomes 0.
                        settingsState.setTextStyle(ColorizerStyle.copy$default(textStyle, colorMode, null, 0, textColors, null, MathUtils.clamp(Integer.parseInt((String) parts.get(19)), 0, 360), false, false, false, false, 982));
                    }
                    if (parts.size() >= 21) {
                        ColorizerStyle textStyle = settingsState.getTextStyle();
                        EntryList gradientTypes = GradientType.ENTRIES;
                        int gradientTypeIndex = Integer.parseInt((String) parts.get(20));
                        // An out-of-range gradient ordinal falls back to LINEAR. Only the gradient
                        // property is replaced.
                        settingsState.setTextStyle(ColorizerStyle.copy$default(textStyle, null, (gradientTypeIndex < 0 || gradientTypeIndex >= gradientTypes.count()) ? GradientType.LINEAR : (GradientType) gradientTypes.get(gradientTypeIndex), 0, null, null, 0.0f, false, false, false, false, 1021));
                    }
                    // The secondary style takes its mode, gradient, colors and angle together. The
                    // same fallbacks as the text style apply: SINGLE_COLOR, LINEAR, the single
                    // default color and a clamped angle.
                    if (parts.size() >= 25) {
                        ColorizerStyle secondaryStyle = settingsState.getSecondaryStyle();
                        EntryList colorModes = ColorMode.ENTRIES;
                        int colorModeIndex = Integer.parseInt((String) parts.get(21));
                        ColorMode colorMode = (colorModeIndex >= 0 && colorModeIndex < colorModes.count()) ? (ColorMode) colorModes.get(colorModeIndex) : ColorMode.SINGLE_COLOR;
                        EntryList gradientTypes = GradientType.ENTRIES;
                        int gradientTypeIndex = Integer.parseInt((String) parts.get(22));
                        GradientType gradientType = (gradientTypeIndex < 0 || gradientTypeIndex >= gradientTypes.count()) ? GradientType.LINEAR : (GradientType) gradientTypes.get(gradientTypeIndex);
                        List secondaryColors = StringsKt.split((CharSequence) parts.get(23), new char[]{','}, 6);
                        ArrayList secondaryColorValues = new ArrayList();
                        Iterator secondaryColorIterator = secondaryColors.iterator();
                        while (secondaryColorIterator.hasNext()) {
                            Integer color = StringNumberConversionsKt.toIntOrNull((String) secondaryColorIterator.next());
                            if (color != null) {
                                secondaryColorValues.add(color);
                            }
                        }
                        if (!secondaryColorValues.isEmpty()) {
                            secondaryColors = secondaryColorValues;
                        } else {
                            secondaryColors = Lists.listOf(Integer.valueOf(-16777216));
                        }
                        settingsState.setSecondaryStyle(ColorizerStyle.copy$default(secondaryStyle, colorMode, gradientType, 0, secondaryColors, null, MathUtils.clamp(Integer.parseInt((String) parts.get(24)), 0, 360), false, false, false, false, 980));
                    }
                    // Stop lists keep only entries that parse as floats. Unlike colors they have
                    // no fallback, so "a,b" yields an empty stop list.
                    if (parts.size() >= 27) {
                        ColorizerStyle textStyle = settingsState.getTextStyle();
                        List textStops = StringsKt.split((CharSequence) parts.get(25), new char[]{','}, 6);
                        ArrayList textStopValues = new ArrayList();
                        Iterator textStopIterator = textStops.iterator();
                        while (textStopIterator.hasNext()) {
                            Float stop = StringNumberConversionsJVMKt.toFloatOrNull((String) textStopIterator.next());
                            if (stop != null) {
                                textStopValues.add(stop);
                            }
                        }
                        // Only the stop list is replaced in the text style. Its colors and mode
                        // from the earlier sections remain.
                        settingsState.setTextStyle(ColorizerStyle.copy$default(textStyle, null, null, 0, null, textStopValues, 0.0f, false, false, false, false, 1007));
                        ColorizerStyle secondaryStyle = settingsState.getSecondaryStyle();
                        List secondaryStops = StringsKt.split((CharSequence) parts.get(26), new char[]{','}, 6);
                        ArrayList secondaryStopValues = new ArrayList();
                        Iterator secondaryStopIterator = secondaryStops.iterator();
                        while (secondaryStopIterator.hasNext()) {
                            Float stop = StringNumberConversionsJVMKt.toFloatOrNull((String) secondaryStopIterator.next());
                            if (stop != null) {
                                secondaryStopValues.add(stop);
                            }
                        }
                        settingsState.setSecondaryStyle(ColorizerStyle.copy$default(secondaryStyle, null, null, 0, null, secondaryStopValues, 0.0f, false, false, false, false, 1007));
                    }
                    // The primary style is filled last and replaces mode, gradient, colors, stops
                    // and angle in one copy.
                    if (parts.size() >= 32) {
                        ColorizerStyle primaryStyle = settingsState.getPrimaryStyle();
                        EntryList colorModes = ColorMode.ENTRIES;
                        int colorModeIndex = Integer.parseInt((String) parts.get(27));
                        ColorMode colorMode = (colorModeIndex >= 0 && colorModeIndex < colorModes.count()) ? (ColorMode) colorModes.get(colorModeIndex) : ColorMode.SINGLE_COLOR;
                        EntryList gradientTypes = GradientType.ENTRIES;
                        int gradientTypeIndex = Integer.parseInt((String) parts.get(28));
                        GradientType gradientType = (gradientTypeIndex < 0 || gradientTypeIndex >= gradientTypes.count()) ? GradientType.LINEAR : (GradientType) gradientTypes.get(gradientTypeIndex);
                        List primaryColors = StringsKt.split((CharSequence) parts.get(29), new char[]{','}, 6);
                        ArrayList primaryColorValues = new ArrayList();
                        Iterator primaryColorIterator = primaryColors.iterator();
                        while (primaryColorIterator.hasNext()) {
                            Integer color = StringNumberConversionsKt.toIntOrNull((String) primaryColorIterator.next());
                            if (color != null) {
                                primaryColorValues.add(color);
                            }
                        }
                        if (!primaryColorValues.isEmpty()) {
                            primaryColors = primaryColorValues;
                        } else {
                            primaryColors = Lists.listOf(Integer.valueOf(-16777216));
                        }
                        List primaryStops = StringsKt.split((CharSequence) parts.get(30), new char[]{','}, 6);
                        ArrayList primaryStopValues = new ArrayList();
                        Iterator primaryStopIterator = primaryStops.iterator();
                        while (primaryStopIterator.hasNext()) {
                            Float stop = StringNumberConversionsJVMKt.toFloatOrNull((String) primaryStopIterator.next());
                            if (stop != null) {
                                primaryStopValues.add(stop);
                            }
                        }
                        settingsState.setPrimaryStyle(ColorizerStyle.copy$default(primaryStyle, colorMode, gradientType, 0, primaryColors, primaryStopValues, MathUtils.clamp(Integer.parseInt((String) parts.get(31)), 0, 360), false, false, false, false, 964));
                    }
                    // Set only after every step above has run without throwing, so it marks a
                    // fully parsed state.
                    settingsState.loaded.setValue(Boolean.TRUE);
                } catch (Throwable th) {
                    // The exception is wrapped as a failure value that is not kept. Execution then
                    // continues to the loaded check.
                    ResultKt.createFailure(th);
                }
            }
            // A state that was never marked loaded is dropped, so any failed or skipped parse
            // returns null.
            if (!((Boolean) settingsState.loaded.getValue()).booleanValue()) {
                settingsState = null;
            }
            if (settingsState != null) {
                // On success, the caller receives a snapshot of the filled settings, not the
                // mutable state itself.
                return settingsState.snapshot();
            }
            return null;
        }
        return null;
    }
}
