/*
 * Turns a ModifierPresetPayload into newline-joined key=value text and parses such text back into
 * a payload. serializePayload always writes the version line, then one block per non-null section,
 * each opened by a `name=1` marker line. decode reads every line into one map and rebuilds a
 * section only where its marker key is present. Section fields that are missing or unreadable fall
 * back to fixed defaults, and keys the decoder does not know are ignored. The two methods share
 * only the key names, so a key renamed in one must be renamed in the other.
 */
package app.codec

import app.effect2.ColorizerStyle
import app.effect2.ModifierPresetEffect
import app.effect2.ModifierPresetOutline
import app.effect2.ModifierPresetPayload
import app.effect2.ModifierPresetShadow
import app.effect2.ModifierPresetShape
import app.effect2.OutlineMode
import app.effect2.PresetShape
import app.iconpack2.ImageEditType
import app.util.AppHelpers

/**
 * A modifier preset's payload as the text stored in ModifierPreset.payload: key=value lines, a
 * marker line before each section's fields, colorizer styles as AppHelpers.encode values (the
 * format of the excluded TypefaceCreator's parseEncodedPayload and serializePayload, whose body the
 * encoder is, under the name EntryCallbacks calls).
 */
object PresetPayloadCodec {
    fun serializePayload(payload: ModifierPresetPayload): String =
        buildList {
            add("v=${payload.schemaVersion}")
            // A section is written only when present; decode tests for its marker key, while the
            // field lines carry the values.
            payload.effect?.let { e ->
                add("effect=1")
                add("effect.edit=${e.imageEdit.name}")
                add("effect.edgeThreshold=${e.edgeThreshold}")
                add("effect.edgeSmoothing=${e.edgeSmoothing}")
                add("effect.edgeContrast=${e.edgeContrast}")
                add("effect.bgTolerance=${e.backgroundTolerance}")
                // decode reverses this with AppHelpers.decode and falls back to a plain style when
                // that throws.
                add("effect.style=${AppHelpers.encode(e.colorizerStyle)}")
            }
            // iconScale has no marker line: its own key both marks and carries it, and decode
            // leaves it null when absent.
            payload.iconScale?.let { add("iconScale=$it") }
            payload.shape?.let { s ->
                add("shape=1")
                add("shape.name=${s.shape.name}")
                add("shape.crop=${s.crop}")
                add("shape.scale=${s.scale}")
                add("shape.style=${AppHelpers.encode(s.style)}")
            }
            payload.outline?.let { o ->
                add("outline=1")
                add("outline.mode=${o.mode.name}")
                add("outline.width=${o.width}")
                add("outline.style=${AppHelpers.encode(o.style)}")
            }
            payload.shadow?.let { s ->
                add("shadow=1")
                add("shadow.enabled=${s.enabled}")
                add("shadow.blur=${s.blur}")
                add("shadow.distance=${s.distance}")
                add("shadow.angle=${s.angle}")
                add("shadow.allDirections=${s.allDirections}")
                add("shadow.style=${AppHelpers.encode(s.style)}")
                add("shadow.opacity=${s.opacity}")
            }
        }.joinToString("\n")

    /** Sections missing from the text are null; values out of range are clamped, unreadable ones take their defaults. */
    fun decode(encoded: String): ModifierPresetPayload {
        // Each line is split at its first '='; the last of a repeated key wins.
        val map = encoded.lineSequence().mapNotNull { line ->
            val separator = line.indexOf('=')
            // A line with no '=' or with '=' as its first character is dropped; the value keeps
            // any later '=' signs, e.g. `shape.style=a=b` gives key `shape.style` and value `a=b`.
            if (separator <= 0) null else line.substring(0, separator) to line.substring(separator + 1)
        }.toMap()
        // Missing, non-numeric, NaN or infinite text gives null, so the caller's default applies;
        // numbers are clamped, e.g. `shadow.blur=40` becomes 32 and `outline.width=0.2` becomes 1.
        fun float(key: String, min: Float, max: Float) = map[key]?.toFloatOrNull()?.takeIf { it.isFinite() }?.coerceIn(min, max)
        // Only the exact text `true` or `false` is read; `TRUE` or `1` gives null and so the
        // default.
        fun flag(key: String) = map[key]?.toBooleanStrictOrNull()
        // A missing key, or one that AppHelpers.decode throws on, yields a ColorizerStyle with
        // only firstColor set to the given fallback.
        fun style(key: String, fallback: Int) =
            map[key]?.let { runCatching { AppHelpers.decode(it) }.getOrNull() } ?: ColorizerStyle(firstColor = fallback)
        return ModifierPresetPayload(
            schemaVersion = map["v"]?.toIntOrNull() ?: 1,
            effect = map["effect"]?.let {
                // The marker's value is never read, so `effect=0` still builds a section. Enum
                // fields match the stored name exactly and fall back to NONE when it is unknown.
                ModifierPresetEffect(
                    ImageEditType.entries.find { it.name == map["effect.edit"] } ?: ImageEditType.NONE,
                    float("effect.edgeThreshold", 0.5f, 5f) ?: 2.5f,
                    float("effect.edgeSmoothing", 0.5f, 4f) ?: 2f,
                    flag("effect.edgeContrast") ?: false,
                    float("effect.bgTolerance", 0f, 0.5f) ?: 0.1f,
                    style("effect.style", -1),
                )
            },
            iconScale = float("iconScale", 0.5f, 1.5f),
            shape = map["shape"]?.let {
                // crop defaults to true, where every other flag defaults to false.
                ModifierPresetShape(
                    PresetShape.entries.find { it.name == map["shape.name"] } ?: PresetShape.NONE,
                    flag("shape.crop") ?: true,
                    float("shape.scale", 0.5f, 1.5f) ?: 1f,
                    style("shape.style", -1),
                )
            },
            outline = map["outline"]?.let {
                ModifierPresetOutline(
                    OutlineMode.entries.find { it.name == map["outline.mode"] } ?: OutlineMode.NONE,
                    float("outline.width", 1f, 16f) ?: 6f,
                    style("outline.style", -1),
                )
            },
            shadow = map["shadow"]?.let {
                // The angle is clamped to 0..360 and opacity to 0..1; the style fallback differs
                // from the other sections'.
                ModifierPresetShadow(
                    flag("shadow.enabled") ?: false,
                    float("shadow.blur", 0f, 32f) ?: 12f,
                    float("shadow.distance", 0f, 32f) ?: 7f,
                    float("shadow.angle", 0f, 360f) ?: 135f,
                    flag("shadow.allDirections") ?: false,
                    style("shadow.style", -0x1000000),
                    float("shadow.opacity", 0f, 1f) ?: 0.35f,
                )
            },
        )
    }
}
