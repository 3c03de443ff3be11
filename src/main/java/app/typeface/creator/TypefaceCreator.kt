/*
 * Groups font loading with a set of unrelated static helpers. The instance methods choose the font
 * entry closest to a requested weight and italic style. They also turn a stream or a resource into
 * a Typeface by staging it in a file from a.a_2.T, which is deleted on every exit path. The
 * companion encodes many key types into an algorithm-plus-bytes pair, converts StyleEditPayload to
 * and from newline-separated key=value text and merges it into an IconStyle, and builds icons from
 * path data into shared cache fields on first use. It also packs, halves and clamps pairs of
 * values held in a Long, and holds Compose functions that share one shape: compute per-parameter
 * change codes, run the body or pass over it, keep values stored through the composer (creating
 * one only when the stored value is the h0.m_2.a marker), and finally assign an object built from
 * their own arguments to the d field of composer.u() when that is non-null.
 */
package app.typeface.creator

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.work.impl.WorkDatabase
import h0.s_2
import iconstyle.EffectSettings
import iconstyle.FillStyle
import iconstyle.IconShape
import iconstyle.IconStyle
import app.effect2.OutlineMode
import iconstyle.OutlineSettings
import iconstyle.ShadowSettings
import iconstyle.ShapeSettings
import iconstyle.StyleEditPayload
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import settings.EditMode
import app.iconpack2.Profile
import Y2.b_2
import Y2.n_2

abstract class TypefaceCreator {

  constructor() {
    ConcurrentHashMap<Any, Any>()
  }

  constructor(variant: Int)

  /**
   * Scores each entry as twice the gap between its weight c and the target weight, plus 1 when its
   * italic flag d differs from the request, and keeps the lowest score. Because the comparison is
   * strict, the earliest of several equally scored entries wins, and an empty array returns null.
   * Example: style 3 asks for weight 700 italic; an entry (600, italic) scores 200 and an entry
   * (700, upright) scores 1, so the upright 700 entry is chosen.
   */
  open fun findBestInfo(fonts: Array<N1.j_2>, style: Int): N1.j_2? {
    C3.e_2(0.toByte(), 10)
    // Bit 1 of style selects 700 over 400, and bit 2 asks for italic; higher bits are ignored, so
    // style 5 behaves like style 1.
    val targetWeight = if ((style and 1) == 0) 400 else 700
    val targetItalic = (style and 2) != 0
    var best: N1.j_2? = null
    var bestScore = Int.MAX_VALUE
    for (font in fonts) {
      // Doubling the weight gap makes any weight difference outweigh an italic mismatch: a gap of
      // 1 already costs 2, while the mismatch costs only 1.
      val score = Math.abs(font.c - targetWeight) * 2 + (if (font.d == targetItalic) 0 else 1)
      // The best == null test makes the first entry win even if its score equals Int.MAX_VALUE, so
      // a non-empty array never yields null.
      if (best == null || bestScore > score) {
        best = font
        bestScore = score
      }
    }
    return best
  }

  /**
   * Always throws IllegalStateException at this level; only a subclass that overrides it can serve
   * this call.
   */
  open fun createFromFontInfoWithFallback(context: Context, fonts: List<*>, style: Int): Typeface? {
    throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
  }

  /**
   * Returns null at once when a.a_2.T gives no file. A Typeface is built from the file's path only
   * when a.a_2.F(file, stream) returns true; otherwise the result stays null.
   */
  open fun createFromInputStream(context: Context, stream: InputStream): Typeface? {
    val file = a.a_2.T(context) ?: return null
    var typeface: Typeface? = null
    try {
      if (a.a_2.F(file, stream)) {
        typeface = Typeface.createFromFile(file.path)
      }
    } catch (e: RuntimeException) {
      // A RuntimeException from staging or loading becomes a null result once the file is removed;
      // any other Throwable gets the same cleanup below and is then rethrown to the caller.
      file.delete()
      return null
    } catch (e: Throwable) {
      file.delete()
      throw e
    }
    // Deletion happens only after createFromFile has returned, so the file exists for the whole
    // load and never outlives the call.
    file.delete()
    return typeface
  }

  /**
   * Uses the same staging and cleanup pattern as createFromInputStream, with a.a_2.E(file,
   * resources, id) deciding whether the file is loaded.
   */
  open fun createFromResourcesFontFile(
    context: Context,
    resources: Resources,
    id: Int,
    path: String,
    style: Int
  ): Typeface? {
    val file = a.a_2.T(context) ?: return null
    var typeface: Typeface? = null
    try {
      if (a.a_2.E(file, resources, id)) {
        typeface = Typeface.createFromFile(file.path)
      }
    } catch (e: RuntimeException) {
      file.delete()
      return null
    } catch (e: Throwable) {
      file.delete()
      throw e
    }
    file.delete()
    return typeface
  }

  abstract fun valueFor(node: S0.h_2): Any

  abstract fun isApplicable(node: S0.h_2): Boolean

  abstract fun createFromFontFamilyFilesResourceEntry(
    context: Context,
    entry: H1.e_2,
    resources: Resources,
    style: Int
  ): Typeface?

  abstract fun createFromFontInfo(context: Context, fonts: Array<N1.j_2>, style: Int): Typeface?

  companion object {
    @JvmField var thread: Thread? = null
    const val ZERO = 0
    @JvmField var firstSpareIcon: G0.f_2? = null
    // Holds the icon built by bugReportIcon: null until the first call, then returned by every
    // later call. faceCache, installMobileCache and paletteCache below are filled the same way by
    // faceIcon, installMobileIcon and paletteIcon.
    @JvmField var bugReportCache: G0.f_2? = null
    @JvmField var secondSpareIcon: G0.f_2? = null
    @JvmField var faceCache: G0.f_2? = null
    @JvmField var installMobileCache: G0.f_2? = null
    @JvmField var paletteCache: G0.f_2? = null

    // Tests the key against each listed type in turn and returns from the first match, pairing a
    // k6.a_2 algorithm value with bytes in a k6.g_2. The algorithm value comes either from a fixed
    // identifier field or from a lookup table indexed by the key's parameter object p. If a
    // parameter object is missing from its table, the lookup yields null and the cast to P5.o_2
    // fails, so no IOException is thrown in that case. A key of none of the listed types reaches
    // the final check and fails with IOException.
    @JvmStatic
    @Throws(IOException::class)
    fun createSubjectPublicKeyInfo(key: a5.f_2): k6.g_2 {
      if (key is j7.b_2) {
        val algorithm = S6.c_2.d(key.p)
        val encoded = Z.g_2.f(key.q)
        return k6.g_2(algorithm, encoded)
      }
      // Unlike the branch above, this one attaches a parameter object to the fixed identifier
      // B6.h_2.b, built from a digest that key.p selects.
      if (key is Q6.c_2) {
        val oid = B6.h_2.b
        val digest = S6.c_2.e(key.p)
        val params = B6.i_2(digest)
        val algorithm = k6.a_2(oid, params)
        val encoded = Z.g_2.f(key.q)
        return k6.g_2(algorithm, encoded)
      }
      if (key is K6.b_2) {
        val oid = B6.h_2.c
        val algorithm = k6.a_2(oid)
        val encoded = Z.g_2.f(key.p)
        return k6.g_2(algorithm, encoded)
      }
      if (key is J6.k) {
        // The first four bytes spell the int 1 in big-endian order. This is the same layout the
        // J6.d_2 branch below writes for its level count, so both produce a count followed by the
        // inner key encoding, wrapped by P5.V_2.
        val stream = ByteArrayOutputStream()
        stream.write(0)
        stream.write(0)
        stream.write(0)
        stream.write(1)
        // A failure while producing the inner encoding is rethrown as an unchecked
        // RuntimeException with the same message and the original as its cause, so it does not
        // surface as the declared IOException.
        try {
          stream.write(key.getEncoded())
        } catch (e: Exception) {
          throw RuntimeException(e.message, e)
        }
        val encoded = stream.toByteArray()
        val algorithm = k6.a_2(f6.a_2.y)
        return k6.g_2(algorithm, P5.V_2(encoded, 0))
      }
      // OutputStream.write(int) keeps only the low 8 bits of its argument, so each shift below
      // selects one byte. Example: 2 levels write 00 00 00 02, and 258 levels write 00 00 01 02.
      if (key is J6.d_2) {
        val stream = ByteArrayOutputStream()
        val levels = key.p
        // big-endian level count ahead of the encoded key
        stream.write(levels ushr 24)
        stream.write(levels ushr 16)
        stream.write(levels ushr 8)
        stream.write(levels)
        val publicKey = key.q
        try {
          stream.write(publicKey.getEncoded())
        } catch (e: Exception) {
          throw RuntimeException(e.message, e)
        }
        val encoded = stream.toByteArray()
        val algorithm = k6.a_2(f6.a_2.y)
        return k6.g_2(algorithm, P5.V_2(encoded, 0))
      }
      // Both halves of the public value go to Z.g_2.h, and the identifier is looked up in S6.c_2.r
      // by the key's parameter object. The result is used as is, without the P5.V_2 wrapping
      // several other branches apply.
      if (key is R6.d_2) {
        val publicKey: b_2 = key.q
        val encoded = Z.g_2.h(publicKey.p as ByteArray, publicKey.q as ByteArray)
        val oid = S6.c_2.r[key.p as R6.b_2] as P5.o_2
        return k6.g_2(k6.a_2(oid), encoded)
      }
      if (key is D6.d_2) {
        val encoded = Z.g_2.f(key.q)
        val params = key.p as D6.b_2
        val oid = S6.c_2.p[params] as P5.o_2
        return k6.g_2(k6.a_2(oid), encoded)
      }
      // Chooses between two layouts by size. When the full encoding is longer than root and seed
      // together, the whole encoding is emitted under Y5.a_2.a. Otherwise height and digest become
      // parameters and only root and seed are emitted. Example: 32-byte root and seed with a
      // 68-byte encoding gives 68 > 64, so the whole-encoding form is used; a 64-byte encoding
      // takes the parameter form.
      if (key is T6.w_2) {
        val root = D6.e_2.E(key.t)
        val seed = D6.e_2.E(key.s)
        val encoded = key.getEncoded()
        if (encoded.size > root.size + seed.size) {
          val algorithm = k6.a_2(Y5.a_2.a)
          return k6.g_2(algorithm, P5.V_2(encoded, 0))
        }
        val oid = B6.h_2.d
        val height = key.q.b
        val digest = S6.c_2.g(key.p)
        val params = B6.l_2(height, digest)
        val algorithm = k6.a_2(oid, params)
        return k6.g_2(algorithm, B6.q_2(root, seed))
      }
      // Applies the same size test as the branch above. Here the parameter form also carries the
      // layer count params.d, and root and seed are fetched again from key.t and the saved seed
      // bytes for the final value.
      if (key is T6.r_2) {
        val root = D6.e_2.E(key.t)
        val seedBytes = key.s
        val seed = D6.e_2.E(seedBytes)
        val encoded = key.d()
        if (encoded.size > root.size + seed.size) {
          val algorithm = k6.a_2(Y5.a_2.b)
          return k6.g_2(algorithm, P5.V_2(encoded, 0))
        }
        val oid = B6.h_2.e
        val params = key.q
        val height = params.c
        val digest = S6.c_2.g(key.p)
        val layers = params.d
        val treeParams = B6.m_2(height, layers, digest)
        val algorithm = k6.a_2(oid, treeParams)
        val rootCopy = D6.e_2.E(key.t)
        val seedCopy = D6.e_2.E(seedBytes)
        return k6.g_2(algorithm, B6.o_2(rootCopy, seedCopy))
      }
      // No key bytes are emitted separately: n, t, the matrix s and the digest all go into the
      // parameter object, which itself serves as the second part.
      if (key is i7.b_2) {
        val n = key.q
        val digest = S6.c_2.a(key.p)
        val t = key.r
        val matrix = key.s
        val params = B6.g_2(n, t, matrix, digest)
        val algorithm = k6.a_2(B6.h_2.a)
        return k6.g_2(algorithm, params)
      }
      if (key is H6.c_2) {
        val encoded = Z.g_2.f(key.q)
        val params = key.p as H6.a_2
        val oid = S6.c_2.l[params] as P5.o_2
        return k6.g_2(k6.a_2(oid), P5.V_2(encoded, 0))
      }
      if (key is P6.c_2) {
        val encoded = Z.g_2.f(key.q)
        val params = key.p as P6.a_2
        val oid = S6.c_2.n[params] as P5.o_2
        val algorithm = k6.a_2(oid)
        val wrapped = P5.Y(P5.V_2(encoded, 0))
        wrapped.q = -1
        return k6.g_2(algorithm, wrapped)
      }
      if (key is N6.c_2) {
        val encoded = Z.g_2.f(key.q)
        val oid = S6.c_2.j[key.p as N6.a_2] as P5.o_2
        return k6.g_2(k6.a_2(oid), P5.V_2(encoded, 0))
      }
      if (key is L6.c_2) {
        val encoded = Z.g_2.f(key.q)
        val oid = S6.c_2.t[key.p as L6.a_2] as P5.o_2
        return k6.g_2(k6.a_2(oid), P5.V_2(encoded, 0))
      }
      if (key is G6.c_2) {
        val encoded = Z.g_2.f(key.q)
        val oids = S6.c_2.v
        val params = key.p as G6.a_2
        val oid = oids[params] as P5.o_2
        val algorithm = k6.a_2(oid)
        // one header byte ahead of the key
        val withHeader = ByteArray(encoded.size + 1)
        // Only the low 8 bits of params.b survive toByte. Example: a 10-byte key gives an 11-byte
        // array whose bytes 1 to 10 are the key.
        withHeader[0] = params.b.toByte()
        System.arraycopy(encoded, 0, withHeader, 1, encoded.size)
        return k6.g_2(algorithm, withHeader)
      }
      if (key is F6.c_2) {
        val params = key.p as F6.a_2
        val oid = S6.c_2.x[params] as P5.o_2
        val algorithm = k6.a_2(oid)
        val encoded = Z.g_2.h(key.q, key.r)
        return k6.g_2(algorithm, encoded)
      }
      if (key is M6.c_2) {
        // The output length comes from the parameter object, not from the parts: q is copied to
        // the start and r right after it. If a is 64 and both parts hold 32 bytes, the array is
        // filled exactly. Parts longer than a in total make arraycopy throw
        // IndexOutOfBoundsException, and shorter ones leave zero bytes at the end.
        val encoded = ByteArray((key.p as M6.a_2).a)
        val first = key.q
        System.arraycopy(first, 0, encoded, 0, first.size)
        val offset = first.size
        val second = key.r
        System.arraycopy(second, 0, encoded, offset, second.size)
        val oid = S6.c_2.z[key.p as M6.a_2] as P5.o_2
        return k6.g_2(k6.a_2(oid), P5.V_2(encoded, 0))
      }
      if (key is M6.f_2) {
        val encoded = Z.g_2.f(key.q)
        val oid = S6.c_2.B[key.p as M6.d_2] as P5.o_2
        return k6.g_2(k6.a_2(oid), P5.V_2(encoded, 0))
      }
      if (key is E6.c_2) {
        val params = key.p as E6.a_2
        val oid = S6.c_2.D[params] as P5.o_2
        val algorithm = k6.a_2(oid)
        val encoded = Z.g_2.h(key.q, key.r)
        return k6.g_2(algorithm, encoded)
      }
      if (key is C6.d_2) {
        val encoded = Z.g_2.f(key.q)
        val params = key.p as C6.b_2
        val oid = S6.c_2.F[params] as P5.o_2
        return k6.g_2(k6.a_2(oid), encoded)
      }
      if (key is I6.c_2) {
        val encoded = Z.g_2.f(key.q)
        val params = key.p as I6.a_2
        val oid = S6.c_2.H[params] as P5.o_2
        return k6.g_2(k6.a_2(oid), encoded)
      }
      // Every type not matched above ends here unless it is O6.e_2; the rest of the function
      // handles O6.e_2 only.
      if (key !is O6.e_2) {
        throw IOException("key parameters not recognized")
      }
      val encoded: ByteArray
      // When the parameter field g is 1, only q is encoded. For any other value, six parts are
      // chained through Z.g_2.h in a fixed order: r as is, then s, t, u, v and w through t5.a_2.J
      // with the flags false, true, false, true, true.
      if ((key.p as O6.c_2).g != 1) {
        val part = t5.a_2.J(key.s, false)
        encoded = Z.g_2.h(
          Z.g_2.h(
            Z.g_2.h(Z.g_2.h(Z.g_2.h(key.r, part), t5.a_2.J(key.t, true)), t5.a_2.J(key.u, false)),
            t5.a_2.J(key.v, true)
          ),
          t5.a_2.J(key.w, true)
        )
      } else {
        encoded = t5.a_2.J(key.q, true)
      }
      val oid = S6.c_2.J[key.p as O6.c_2] as P5.o_2
      return k6.g_2(k6.a_2(oid), P5.V_2(encoded, 0))
    }

    // Reads text in the form serializePayload writes back into a StyleEditPayload. A section
    // exists only when its marker key is present. Each field falls back to a default when it is
    // missing, unparsable, non-finite or not an allowed name, and numbers are clamped into fixed
    // ranges. Returns null when no line yields a key, or when the result has no section and no
    // icon scale.
    @JvmStatic
    fun parseEncodedPayload(encoded: String): StyleEditPayload? {
      // Each line is split at its first '=', so a value may itself contain '=': a=b=c gives key a
      // with value b=c. A line with no '=' or with '=' as its first character is dropped, and when
      // a key repeats, toMap keeps the last value.
      val map = encoded.lineSequence()
        .mapNotNull { line ->
          val separator = line.indexOf('=')
          if (separator <= 0) null else line.substring(0, separator) to line.substring(separator + 1)
        }
        .toMap()
      // Text without a single usable line returns null before any section is built.
      if (map.isEmpty()) {
        return null
      }
      // Only the presence of the marker key counts: effect=0 still creates the section, whose
      // fields then come from the effect.* keys or their defaults.
      val effect =
        if (map["effect"] == null) {
          null
        } else {
          // Numbers pass toFloatOrNull, then a finiteness test, then coerceIn. NaN, infinities and
          // non-numbers take the default, while finite outliers are clamped: edgeThreshold=9 gives
          // 5.0 and edgeThreshold=abc gives 2.5. Booleans must be exactly true or false (TRUE
          // falls back), and an enum name must match a constant exactly or NONE is used.
          val defaults =
            EffectSettings(
              edit = EditMode.values()
                  .find { format -> format.name == map["effect.edit"] } ?: EditMode.NONE,
              edgeThreshold = map["effect.edgeThreshold"]?.toFloatOrNull()?.takeIf { it.isFinite() }?.coerceIn(0.5f, 5.0f) ?: 2.5f,
              edgeSmoothing = map["effect.edgeSmoothing"]?.toFloatOrNull()?.takeIf { it.isFinite() }?.coerceIn(0.5f, 4f) ?: 2.0f,
              edgeContrast = map["effect.edgeContrast"]?.toBooleanStrictOrNull() ?: false,
              bgTolerance = map["effect.bgTolerance"]?.toFloatOrNull()?.takeIf { it.isFinite() }?.coerceIn(0f, 0.5f) ?: 0.1f,
              style = map.styleOrDefault("effect.style", -1),
            )
          defaults
        }
      val shape =
        if (map["shape"] == null) {
          null
        } else {
          // Crop defaults to true, unlike the other booleans here. Scale shares the 0.5 to 1.5
          // range used for the top-level icon scale, with 1 as its default.
          val defaults =
            ShapeSettings(
              shape = IconShape.values().find { format -> format.name == map["shape.name"] } ?: IconShape.NONE,
              crop = map["shape.crop"]?.toBooleanStrictOrNull() ?: true,
              scale = map["shape.scale"]?.toFloatOrNull()?.takeIf { it.isFinite() }?.coerceIn(0.5f, 1.5f) ?: 1f,
              style = map.styleOrDefault("shape.style", -1),
            )
          defaults
        }
      val outline =
        if (map["outline"] == null) {
          null
        } else {
          // Width is clamped to 1..16 and defaults to 6; an unknown mode name becomes
          // OutlineMode.NONE.
          val defaults =
            OutlineSettings(
              mode =
                OutlineMode.values().find { format -> format.name == map["outline.mode"] } ?: OutlineMode.NONE,
              width = map["outline.width"]?.toFloatOrNull()?.takeIf { it.isFinite() }?.coerceIn(1f, 16f) ?: 6.0f,
              style = map.styleOrDefault("outline.style", -1),
            )
          defaults
        }
      val shadow =
        if (map["shadow"] == null) {
          null
        } else {
          // The shadow section has its own ranges: blur and distance 0..32, angle 0..360, opacity
          // 0..1. Its style fallback color is -0x1000000, while the other sections fall back to
          // -1.
          ShadowSettings(
            enabled = map["shadow.enabled"]?.toBooleanStrictOrNull() ?: false,
            blur = map["shadow.blur"]?.toFloatOrNull()?.takeIf { it.isFinite() }?.coerceIn(0f, 32f) ?: 12.0f,
            distance = map["shadow.distance"]?.toFloatOrNull()?.takeIf { it.isFinite() }?.coerceIn(0f, 32f) ?: 7.0f,
            angle = map["shadow.angle"]?.toFloatOrNull()?.takeIf { it.isFinite() }?.coerceIn(0f, 360f) ?: 135.0f,
            allDirections = map["shadow.allDirections"]?.toBooleanStrictOrNull() ?: false,
            style = map.styleOrDefault("shadow.style", -0x1000000),
            opacity = map["shadow.opacity"]?.toFloatOrNull()?.takeIf { it.isFinite() }?.coerceIn(0f, 1f) ?: 0.35f,
          )
        }
      // A missing or non-integer v becomes 1 and is not range-checked. iconScale has no default,
      // so an absent or unusable value stays null and means no change.
      val payload =
        StyleEditPayload(
          version = map["v"]?.toIntOrNull() ?: 1,
          effect = effect,
          iconScale = map["iconScale"]?.toFloatOrNull()?.takeIf { it.isFinite() }?.coerceIn(0.5f, 1.5f),
          shape = shape,
          outline = outline,
          shadow = shadow,
        )
      // A payload that would change nothing is reported as null. Example: the text v=3 alone
      // yields a non-empty map but returns null here.
      return if (
        payload.effect == null &&
          payload.iconScale == null &&
          payload.shape == null &&
          payload.outline == null &&
          payload.shadow == null
      ) {
        null
      } else {
        payload
      }
    }

    // Compares Class objects for equality, so a subclass does not match, nor does the boxed form
    // of a primitive return type: a method returning int fails against java.lang.Integer.
    @JvmStatic fun hasReturnType(m: Method, clazz: Class<*>): Boolean = m.returnType == clazz

    // Writes one key=value line per field with the key names parseEncodedPayload reads, joined by
    // newlines with no trailing one. Each present section starts with its marker line set to 1.
    // Enums are written by name and floats by toString, both forms the parser reads back, and
    // styles go through a.a_2.L while the parser reads them with a.a_2.G. The parser clamps again,
    // so out-of-range values change on a round trip, and a payload holding only version 1 becomes
    // v=1, which parses back to null.
    @JvmStatic fun serializePayload(payload: StyleEditPayload): String =
      buildList<String> {
          add("v=${payload.version}")
          payload.effect?.let { e ->
            add("effect=1")
            add("effect.edit=${e.edit.name}")
            add("effect.edgeThreshold=${e.edgeThreshold}")
            add("effect.edgeSmoothing=${e.edgeSmoothing}")
            add("effect.edgeContrast=${e.edgeContrast}")
            add("effect.bgTolerance=${e.bgTolerance}")
            add("effect.style=${a.a_2.L(e.style)}")
          }
          payload.iconScale?.let { add("iconScale=$it") }
          payload.shape?.let { s ->
            add("shape=1")
            add("shape.name=${s.shape.name}")
            add("shape.crop=${s.crop}")
            add("shape.scale=${s.scale}")
            add("shape.style=${a.a_2.L(s.style)}")
          }
          payload.outline?.let { outline ->
            add("outline=1")
            add("outline.mode=${outline.mode.name}")
            add("outline.width=${outline.width}")
            add("outline.style=${a.a_2.L(outline.style)}")
          }
          payload.shadow?.let { shadow ->
            add("shadow=1")
            add("shadow.enabled=${shadow.enabled}")
            add("shadow.blur=${shadow.blur}")
            add("shadow.distance=${shadow.distance}")
            add("shadow.angle=${shadow.angle}")
            add("shadow.allDirections=${shadow.allDirections}")
            add("shadow.style=${a.a_2.L(shadow.style)}")
            add("shadow.opacity=${shadow.opacity}")
          }
        }
        .joinToString(separator = "\n")

    // Reads the entry point from the activity through I3.a_2.N and casts it to L4.b_2. It then
    // builds E4.f_2 from that entry point's keys, a holder made of its a and b fields, and the
    // delegate. Objects.requireNonNull throws NullPointerException if a Java caller passes a null
    // delegate.
    @JvmStatic
    fun getActivityFactory(activity: d.l_2, delegateFactory: androidx.lifecycle.a0): E4.f_2 {
      val entryPoint = I3.a_2.N(activity, E4.a_2::class.java) as L4.b_2
      val keys = entryPoint.a()
      val holder = A.b_2(entryPoint.a, entryPoint.b)
      return E4.f_2(keys, Objects.requireNonNull(delegateFactory), holder)
    }

    // Returns the cached icon when bugReportCache is set. Otherwise it builds the icon once from a
    // single filled path and stores it, so later calls skip the whole path construction.
    @JvmStatic
    fun bugReportIcon(): G0.f_2 {
      bugReportCache?.let { return it }
      val builder = G0.e_2("Filled.BugReport", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
      G0.J_2.a
      val fill = A0.d0_2(A0.x_2.b)
      val path = G0.g_2(0)
      path.k(20.0f, 8.0f)
      path.h(-2.81f)
      path.e(-0.45f, -0.78f, -1.07f, -1.45f, -1.82f, -1.96f)
      path.i(17.0f, 4.41f)
      path.i(15.59f, 3.0f)
      path.j(-2.17f, 2.17f)
      path.d(12.96f, 5.06f, 12.49f, 5.0f, 12.0f, 5.0f)
      path.e(-0.49f, 0.0f, -0.96f, 0.06f, -1.41f, 0.17f)
      path.i(8.41f, 3.0f)
      path.i(7.0f, 4.41f)
      path.j(1.62f, 1.63f)
      path.d(7.88f, 6.55f, 7.26f, 7.22f, 6.81f, 8.0f)
      path.i(4.0f, 8.0f)
      path.o(2.0f)
      path.h(2.09f)
      path.e(-0.05f, 0.33f, -0.09f, 0.66f, -0.09f, 1.0f)
      path.o(1.0f)
      path.i(4.0f, 12.0f)
      path.o(2.0f)
      path.h(2.0f)
      path.o(1.0f)
      path.e(0.0f, 0.34f, 0.04f, 0.67f, 0.09f, 1.0f)
      path.i(4.0f, 16.0f)
      path.o(2.0f)
      path.h(2.81f)
      path.e(1.04f, 1.79f, 2.97f, 3.0f, 5.19f, 3.0f)
      path.m(4.15f, -1.21f, 5.19f, -3.0f)
      path.i(20.0f, 18.0f)
      path.o(-2.0f)
      path.h(-2.09f)
      path.e(0.05f, -0.33f, 0.09f, -0.66f, 0.09f, -1.0f)
      path.o(-1.0f)
      path.h(2.0f)
      path.o(-2.0f)
      path.h(-2.0f)
      path.o(-1.0f)
      path.e(0.0f, -0.34f, -0.04f, -0.67f, -0.09f, -1.0f)
      path.i(20.0f, 10.0f)
      path.i(20.0f, 8.0f)
      path.c()
      T6.n_2.x(path, 14.0f, 16.0f, -4.0f, -2.0f)
      path.h(4.0f)
      path.o(2.0f)
      path.c()
      path.k(14.0f, 12.0f)
      path.h(-4.0f)
      path.o(-2.0f)
      path.h(4.0f)
      path.o(2.0f)
      path.c()
      G0.e_2.d(builder, path.b, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 14336)
      val icon = builder.e()
      bugReportCache = icon
      return icon
    }

    // Follows the same cache-then-build pattern as bugReportIcon. All closed subpaths go into one
    // path, added to the builder with a single G0.e_2.d call.
    @JvmStatic
    fun faceIcon(): G0.f_2 {
      faceCache?.let { return it }
      val builder = G0.e_2("Filled.Face", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
      G0.J_2.a
      val fill = A0.d0_2(A0.x_2.b)
      val path = G0.g_2(0)
      path.k(9.0f, 11.75f)
      path.e(-0.69f, 0.0f, -1.25f, 0.56f, -1.25f, 1.25f)
      path.m(0.56f, 1.25f, 1.25f, 1.25f)
      path.m(1.25f, -0.56f, 1.25f, -1.25f)
      path.m(-0.56f, -1.25f, -1.25f, -1.25f)
      path.c()
      path.k(15.0f, 11.75f)
      path.e(-0.69f, 0.0f, -1.25f, 0.56f, -1.25f, 1.25f)
      path.m(0.56f, 1.25f, 1.25f, 1.25f)
      path.m(1.25f, -0.56f, 1.25f, -1.25f)
      path.m(-0.56f, -1.25f, -1.25f, -1.25f)
      path.c()
      path.k(12.0f, 2.0f)
      path.d(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
      path.m(4.48f, 10.0f, 10.0f, 10.0f)
      path.m(10.0f, -4.48f, 10.0f, -10.0f)
      path.l(17.52f, 2.0f, 12.0f, 2.0f)
      path.c()
      path.k(12.0f, 20.0f)
      path.e(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
      path.e(0.0f, -0.29f, 0.02f, -0.58f, 0.05f, -0.86f)
      path.e(2.36f, -1.05f, 4.23f, -2.98f, 5.21f, -5.37f)
      path.d(11.07f, 8.33f, 14.05f, 10.0f, 17.42f, 10.0f)
      path.e(0.78f, 0.0f, 1.53f, -0.09f, 2.25f, -0.26f)
      path.e(0.21f, 0.71f, 0.33f, 1.47f, 0.33f, 2.26f)
      path.e(0.0f, 4.41f, -3.59f, 8.0f, -8.0f, 8.0f)
      path.c()
      G0.e_2.d(builder, path.b, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 14336)
      val icon = builder.e()
      faceCache = icon
      return icon
    }

    @JvmStatic
    fun installMobileIcon(): G0.f_2 {
      installMobileCache?.let { return it }
      val builder = G0.e_2("Filled.InstallMobile", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
      G0.J_2.a
      val black = A0.x_2.b
      val fill = A0.d0_2(black)
      val path = G0.g_2(0)
      path.k(17.0f, 18.0f)
      path.g(7.0f)
      path.n(6.0f)
      path.h(7.0f)
      path.n(1.0f)
      path.g(7.0f)
      path.d(5.9f, 1.0f, 5.0f, 1.9f, 5.0f, 3.0f)
      path.o(18.0f)
      path.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
      path.h(10.0f)
      path.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
      path.o(-5.0f)
      path.h(-2.0f)
      path.n(18.0f)
      path.c()
      G0.e_2.d(builder, path.b, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 14336)
      // The second path gets its own fill object and is added after the first, so the builder
      // holds two separate paths for this icon.
      val arrowFill = A0.d0_2(black)
      val arrow = G0.g_2(0)
      arrow.k(18.0f, 14.0f)
      arrow.j(5.0f, -5.0f)
      arrow.j(-1.41f, -1.41f)
      arrow.j(-2.59f, 2.58f)
      arrow.j(0.0f, -7.17f)
      arrow.j(-2.0f, 0.0f)
      arrow.j(0.0f, 7.17f)
      arrow.j(-2.59f, -2.58f)
      arrow.j(-1.41f, 1.41f)
      arrow.c()
      G0.e_2.d(builder, arrow.b, 0, arrowFill, 1.0f, null, 1.0f, 1.0f, 0, 2, 14336)
      val icon = builder.e()
      installMobileCache = icon
      return icon
    }

    // Same cache-then-build pattern; the outer shape and the four small closed subpaths share one
    // path and one fill.
    @JvmStatic
    fun paletteIcon(): G0.f_2 {
      paletteCache?.let { return it }
      val builder = G0.e_2("Filled.Palette", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
      G0.J_2.a
      val fill = A0.d0_2(A0.x_2.b)
      val path = G0.g_2(0)
      path.k(12.0f, 2.0f)
      path.d(6.49f, 2.0f, 2.0f, 6.49f, 2.0f, 12.0f)
      path.m(4.49f, 10.0f, 10.0f, 10.0f)
      path.e(1.38f, 0.0f, 2.5f, -1.12f, 2.5f, -2.5f)
      path.e(0.0f, -0.61f, -0.23f, -1.2f, -0.64f, -1.67f)
      path.e(-0.08f, -0.1f, -0.13f, -0.21f, -0.13f, -0.33f)
      path.e(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f)
      path.g(16.0f)
      path.e(3.31f, 0.0f, 6.0f, -2.69f, 6.0f, -6.0f)
      path.d(22.0f, 6.04f, 17.51f, 2.0f, 12.0f, 2.0f)
      path.c()
      path.k(17.5f, 13.0f)
      path.e(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f)
      path.e(0.0f, -0.83f, 0.67f, -1.5f, 1.5f, -1.5f)
      path.m(1.5f, 0.67f, 1.5f, 1.5f)
      path.d(19.0f, 12.33f, 18.33f, 13.0f, 17.5f, 13.0f)
      path.c()
      path.k(14.5f, 9.0f)
      path.d(13.67f, 9.0f, 13.0f, 8.33f, 13.0f, 7.5f)
      path.d(13.0f, 6.67f, 13.67f, 6.0f, 14.5f, 6.0f)
      path.l(16.0f, 6.67f, 16.0f, 7.5f)
      path.d(16.0f, 8.33f, 15.33f, 9.0f, 14.5f, 9.0f)
      path.c()
      path.k(5.0f, 11.5f)
      path.d(5.0f, 10.67f, 5.67f, 10.0f, 6.5f, 10.0f)
      path.l(8.0f, 10.67f, 8.0f, 11.5f)
      path.d(8.0f, 12.33f, 7.33f, 13.0f, 6.5f, 13.0f)
      path.l(5.0f, 12.33f, 5.0f, 11.5f)
      path.c()
      path.k(11.0f, 7.5f)
      path.d(11.0f, 8.33f, 10.33f, 9.0f, 9.5f, 9.0f)
      path.l(8.0f, 8.33f, 8.0f, 7.5f)
      path.d(8.0f, 6.67f, 8.67f, 6.0f, 9.5f, 6.0f)
      path.l(11.0f, 6.67f, 11.0f, 7.5f)
      path.c()
      G0.e_2.d(builder, path.b, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 14336)
      val icon = builder.e()
      paletteCache = icon
      return icon
    }

    // Reads the stored ordinal through c(N4.A_2.j). A missing value uses the ordinal of N4.A_2.d,
    // and an index with no entry in N4.J_2.s falls back to N4.A_2.d itself. Example: a stored 99
    // when s has fewer entries returns the fallback instead of throwing.
    @JvmStatic fun c2.b_2.readPreferences(): M4.w1_2 {
        val fallback = N4.A_2.d
        val format = (N4.J_2.s.getOrNull(c(N4.A_2.j) as Int? ?: fallback.ordinal) ?: fallback) as N4.J_2
        return M4.w1_2(format, N4.A_2.p(this, N4.A_2.k_2))
    }

    // Case-insensitive substring test: the literal may appear anywhere in the name, in any letter
    // case.
    @JvmStatic fun isExportedPackage(packageName: String): Boolean = packageName.contains("iconpackstudio.exported", ignoreCase = true)

    // Returns true only when index lies before the last character and every character from index
    // to the end is a tab, newline, carriage return or space. Example: "ab  " gives true for index
    // 2, but false for index 3 even though that character is a space, because 3 is not below the
    // last position 3. A negative index that passes the length test makes the array access throw.
    @JvmStatic fun isWhitespaceFrom(index: Int, s: String): Boolean {
        if (s.length - 1 > index) {
            val substring = s.toCharArray()
            // The loop checks every character from index to the end of the string.
            for (i in index until substring.size) {
                if (!(substring[i] == '\t' || substring[i] == '\n' || substring[i] == '\r' || substring[i] == ' ')) {
                    return false
                }
            }
            return true
        }
        return false
    }

    // The stored text goes to a.a_2.G. When the key is absent or G returns null, a FillStyle
    // holding only the fallback color is used, so every section always gets a style.
    @JvmStatic fun Map<String, String>.styleOrDefault(key: String, fallback: Int): FillStyle =
      get(key)?.let { a.a_2.G(it) } ?: FillStyle(color = fallback)

    // Removes one leading backslash only in the cases traced below; any other input comes back
    // unchanged. A string shorter than 2, or one whose first character is not a backslash, is
    // returned as is. A value that starts with two backslashes skips the checks and loses the
    // first one.
    @JvmStatic fun unescapeValue(serialized: String): String {
      if (serialized.length < 2 || serialized[0] != '\\') {
        return serialized
      }
      // From here the second character is not a backslash. For inputs of at most 14 characters, a
      // remainder that starts with a digit, starts with '-' and a digit, or equals true or false
      // goes to W3.k.b. It is returned without the backslash when that call gives non-null;
      // otherwise checking continues.
      if (serialized.length <= 1 || serialized[1] != '\\') {
        if (serialized.length > 1 && serialized.length <= 14) {
          val next = serialized[1]
          if (
            ((next > '9' || next < '0') &&
              (2 == serialized.length || next != '-' || serialized[2] > '9' || serialized[2] < '0')) &&
              ("true" == serialized.substring(1) || "false" == serialized.substring(1)).not()
          ) {
            // continue on...
          } else if (W3.k.b(serialized.substring(1)) != null) {
            return serialized.substring(1)
          }
        }
        // Remaining inputs keep the backslash unless they are at least 3 characters long and the
        // second character is '#', '?' or '@'. Example: backslash-#abc becomes #abc, while
        // backslash-x and backslash-zz stay unchanged. A 15-character backslash-digit string skips
        // the W3.k.b test and also stays unchanged.
        if (serialized.length < 3) {
          return serialized
        }
        val tc = serialized[1]
        if (tc != '#' && tc != '?' && tc != '@') {
          return serialized
        }
      }
      return serialized.substring(1)
    }

    // Applies spinMax to the worker with the same id. The existence, finished-state and kind
    // checks all run before anything is changed, so their exceptions leave the database untouched.
    @JvmStatic fun UpdateWorkerRequest(
      schedulers: Q2.g_2,
      database: WorkDatabase,
      configuration: P2.a_2,
      defaultFactories: List<Q2.i_2>,
      spinMax: n_2,
      tags: LinkedHashSet<Any>
    ) {
      val targetTile = database.h()
      val workSpecId = spinMax.a
      // Worker should exist
      val oldWorkSpec = targetTile.k(workSpecId) ?: throw IllegalArgumentException("Worker with $workSpecId doesn't exist")

      // Finished work is left unchanged.
      if (A0.M_2.o(oldWorkSpec.b))
        return

      // Don't update the Worker if it is a different type (Periodic vs OneTime).
      if (oldWorkSpec.d() xor spinMax.d()) {
        throw UnsupportedOperationException(
          "Can't update ${if (oldWorkSpec.d()) "Periodic" else "OneTime"} Worker to ${if (spinMax.d()) "Periodic" else "OneTime"} Worker. Update operation must preserve worker's type.")
      }

      // The rest depends on this flag. When it is false, each factory's b is called with the id
      // before the transaction and Q2.l_2.b runs after it. When it is true, both steps are
      // skipped, and the flag is also handed to the transaction object.
      val stopped = schedulers.g(workSpecId)

      if (!stopped) {
        for (sliceProcessor in defaultFactories) {
          sliceProcessor.b(workSpecId)
        }
      }
      // The transaction object receives both specs, the factories, the id, the tags and the
      // stopped flag, so the stored change is made as one unit after the factories have been
      // called.
      database.runInTransaction(Q2.v_2(database, oldWorkSpec, spinMax, defaultFactories, workSpecId, tags, stopped))

      if (!stopped)
        Q2.l_2.b(configuration, database, defaultFactories)
    }

    // Runs block and passes its result through, logging errorMessage under ReflectionGuard when
    // the result is false. ClassNotFoundException, NoSuchMethodException and NoSuchFieldException
    // become false, logged with the exception kind as a prefix, e.g. NoSuchMethod: errorMessage.
    // Any other exception is not caught and reaches the caller.
    @JvmStatic fun guardReflection(errorMessage: String, block: () -> Boolean): Boolean {
      return try {
        val passed = block()
        if (!passed) Log.e("ReflectionGuard", errorMessage)
        passed
      } catch (e: ClassNotFoundException) {
        Log.e("ReflectionGuard", "ClassNotFound: $errorMessage")
        false
      } catch (e: NoSuchMethodException) {
        Log.e("ReflectionGuard", "NoSuchMethod: $errorMessage")
        false
      } catch (e: NoSuchFieldException) {
        Log.e("ReflectionGuard", "NoSuchField: $errorMessage")
        false
      }
    }

    // Merges each non-null section of payload into copies of the receiver in the order effect,
    // icon scale, shape, outline, shadow, each copy starting from the previous result. Null
    // sections leave their fields as they were. The receiver is never modified, so callers must
    // use the returned style.
    @JvmStatic fun IconStyle.applyPayloadToStyle(
      payload: StyleEditPayload
    ): IconStyle {
      var style = this
      // Clears effectLayers and sets the upper edge threshold to three times the lower one:
      // edgeThreshold 2.5 gives edgeThresholdHigh 7.5. All effect colors and pattern settings come
      // from the section's FillStyle.
      payload.effect?.let { e ->
        val fill = e.style
        style =
          this.copy(
            effectMode = e.edit,
            effectColor = fill.color,
            edgeThreshold = e.edgeThreshold,
            edgeThresholdHigh = e.edgeThreshold * 3f,
            edgeSmoothing = e.edgeSmoothing,
            edgeContrast = e.edgeContrast,
            bgTolerance = e.bgTolerance,
            effectGradient = fill.gradient,
            effectPatterned = fill.patterned,
            effectInverted = fill.inverted,
            effectMirrored = fill.mirrored,
            effectStartColor = fill.startColor,
            effectEndColor = fill.endColor,
            effectCenterColor = fill.centerColor,
            effectPattern = fill.pattern,
            effectAngle = fill.angle,
            effectLayers = emptyList(),
          )
      }
      payload.iconScale?.let { scale -> style = style.copy(iconScale = scale) }
      // Background color and style come from the section's FillStyle only when a shape other than
      // NONE is drawn without cropping. With NONE or with crop true, the current background fields
      // are kept; for example, NONE with crop false still keeps both.
      payload.shape?.let { s ->
        val fill = s.style
        style =
          style.copy(
            backgroundColor = if (s.shape != IconShape.NONE && !s.crop) fill.color else style.backgroundColor,
            backgroundStyle = if (s.shape == IconShape.NONE || s.crop) style.backgroundStyle else fill,
            shape = s.shape,
            cropToShape = s.crop,
            shapeScale = s.scale,
          )
      }
      // outlineColor takes the FillStyle's color while outlineStyle takes the whole FillStyle, so
      // the two fields agree after this step.
      payload.outline?.let { outline ->
        style =
          style.copy(
            outlineMode = outline.mode,
            outlineWidth = outline.width,
            outlineColor = outline.style.color,
            outlineStyle = outline.style,
          )
      }
      payload.shadow?.let { shadow ->
        style =
          style.copy(
            shadowEnabled = shadow.enabled,
            shadowBlur = shadow.blur,
            shadowDistance = shadow.distance,
            shadowAngle = shadow.angle,
            shadowAllDirections = shadow.allDirections,
            shadowStyle = shadow.style,
            shadowOpacity = shadow.opacity,
          )
      }
      return style
    }

    // Each parameter gets a two-bit change code: bitmap in bits 1–2 (4 or 2), icon in bits 4–5 (32
    // or 16), loading in bits 7–8 (256 or 128). When all three hold their lower code and bit 0 is
    // clear, the value masked with 0x93 equals 146, and if composer.E() is also true, the body is
    // not run. Example: 2|16|128 = 146 passes, while a changed bitmap gives 4|16|128, which masks
    // to 144, so the body runs.
    @JvmStatic
    fun IconPreview(bitmap: A0.h_2?, icon: R4.f_2?, loading: Boolean, composer: s_2, changed: Int) {
      composer.d0(-65311315)
      // A code already in the caller's bits 1–2 is kept; composer.h is asked only when those bits
      // are 0. The icon slot on the next line follows the same rule, while the loading code is
      // OR-ed in from composer.g unconditionally.
      val dirty = if ((changed and 6) == 0) changed or (if (composer.h(bitmap)) 4 else 2) else changed
      val withIcon = if ((changed and 0x30) == 0) dirty or (if (composer.h(icon)) 32 else 16) else dirty
      if (((withIcon or (if (composer.g(loading)) 256 else 128)) and 0x93) == 146 && composer.E()) {
        composer.V()
      } else {
        // The content receives one state name, chosen with fixed priority: bitmap, then icon, then
        // loading, then empty. Example: no bitmap, an icon and loading true give icon.
        val state = if (bitmap != null) "bitmap" else if (icon != null) "icon" else if (loading) "loading" else "empty"
        c0.e5_2.a(
          androidx.compose.foundation.layout.d_2.m(t0.o_2.a, 72), Y4.b_2.b,
          (composer.j(c0.k0_2.a) as c0.j0_2).H, 0L, 0.0f, 0.0f, null,
          p0.i_2.d(-1887843406, X4.rc(state, bitmap, icon, 0), composer), composer, 12582966, 120
        )
      }
      composer.u()?.d = X.c_2(changed, 4, bitmap, icon, loading)
    }

    // Skips when onDismiss reports code 2 and bit 0 of changed is clear, so that (dirty and 3) is
    // 2. The coroutine scope is created once and then reused, while both texts are looked up on
    // every run and handed with the clipboard, snackbar and onDismiss to the X4.j3_2 content.
    @JvmStatic
    fun CopyInfoDialog(onDismiss: () -> Unit, composer: s_2, changed: Int) {
      composer.d0(1861216760)
      val dirty = changed or (if (composer.h(onDismiss)) 4 else 2)
      if ((dirty and 3) == 2 && composer.E()) {
        composer.V()
      } else {
        val context = X4.yb.l(composer)
        val clipboard = composer.j(U0.v0_2.f) as U0.q0_2
        var scopeValue = composer.P()
        if (scopeValue === h0.m_2.a) {
          scopeValue = h0.b_2.o(composer)
          composer.m0(scopeValue)
        }
        val coroutineScope = scopeValue as B5.C_2
        val onCopied = X4.yb.p(composer)
        val snackbar = composer.j(X4.yb.b) as X4.ob
        val title = Z.g_2.K(2131755175, composer)
        val message = Z.g_2.K(2131755177, composer)
        Z.a_2.a(
          onDismiss, null,
          p0.i_2.d(1005226561, X4.j3_2(onCopied, title, context, coroutineScope, clipboard, message, snackbar, onDismiss, 1), composer),
          composer, (dirty and 0xe) or 0x180, 2
        )
      }
      composer.u()?.d = X4.Y2_2(onDismiss, changed, 1)
    }

    // A positive span comes back unchanged as a Long, so 3 gives 3L; zero or a negative span first
    // passes the message to C.b_2.a.
    @JvmStatic
    fun gridItemSpan(span: Int): Long {
      if (!(span > 0)) {
        C.b_2.a("The span value should be higher than 0")
      }
      return span.toLong()
    }

    // Reads the package name from LocalContext on every run of the body and passes it to
    // X4.W5_2.f; the resulting icon and onDismiss form the dialog content.
    @JvmStatic
    fun AppInfoDialog(onDismiss: () -> Unit, composer: s_2, changed: Int) {
      composer.d0(849644716)
      val dirty = (if (composer.h(onDismiss)) 4 else 2) or changed
      if ((dirty and 3) == 2 && composer.E()) {
        composer.V()
      } else {
        val packageName = (composer.j(LocalContext) as Context).packageName
        val appIcon = X4.W5_2.f(packageName, composer)
        Z.a_2.a(onDismiss, null, p0.i_2.d(264728757, X4.H6_2(onDismiss, appIcon, 1), composer), composer, (dirty and 0xe) or 0x180, 2)
      }
      composer.u()?.d = X4.Y2_2(onDismiss, changed, 2)
    }

    // Builds a row holding a 40-unit container around the icon, a 16-unit spacer and a weighted
    // column of title and subtitle. Change codes come from composer.f in bits 1–2, 4–5 and 7–8,
    // and the skip test is the same 0x93 against 146 check as in IconPreview.
    @JvmStatic
    fun InfoRow(icon: G0.f_2, title: String, subtitle: String, composer: s_2, changed: Int) {
      composer.d0(1215179630)
      val dirty = changed or (if (composer.f(icon)) 4 else 2) or (if (composer.f(title)) 32 else 16) or
        (if (composer.f(subtitle)) 256 else 128)
      if ((dirty and 0x93) == 146 && composer.E()) {
        composer.V()
      } else {
        val modifier = t0.o_2.a
        val rowModifier = androidx.compose.foundation.layout.a_2.p(
          androidx.compose.foundation.layout.d_2.e(modifier, 1.0f), 0.0f, 8, 1
        )
        val rowPolicy = D.p0_2.a(D.h_2.a, t0.c_2.x, composer, 48)
        val rowKey = composer.T
        // Folds the 64-bit key into an Int by XOR-ing its halves: a key of 0x0000000100000002
        // gives 1 xor 2 = 3. The folded value is written only when composer.S is true or the
        // stored value differs.
        val rowKeyHash = (rowKey xor (rowKey ushr 32)).toInt()
        val rowLocals = composer.l()
        val rowMaterialized = t0.a_2.c(composer, rowModifier)
        val constructor = T0.j_2.b
        // The setup order is fixed: f0, then k(constructor) or p0 depending on composer.S, then
        // measure policy, locals, key hash and modifier. The column below repeats this order, and
        // the two p(true) calls at the end pair with the two f0 calls, column first.
        composer.f0()
        if (composer.S) {
          composer.k(constructor)
        } else {
          composer.p0()
        }
        val setMeasurePolicy = T0.j_2.f
        h0.b_2.G(composer, rowPolicy, setMeasurePolicy)
        val setLocals = T0.j_2.e
        h0.b_2.G(composer, rowLocals, setLocals)
        val setKeyHash = T0.j_2.g
        if (composer.S || composer.P() != rowKeyHash) {
          j3.q0_2.y(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = T0.j_2.d
        h0.b_2.G(composer, rowMaterialized, setModifier)
        val colors = c0.k0_2.a
        val circleColor = (composer.j(colors) as c0.j0_2).h
        c0.e5_2.a(
          androidx.compose.foundation.layout.d_2.m(modifier, 40), L.f_2.a, circleColor, 0L, 0.0f, 0.0f, null,
          p0.i_2.d(-665484337, X4.M2_2(icon, 1), composer), composer, 12582918, 120
        )
        D.c_2.d(composer, androidx.compose.foundation.layout.d_2.q(modifier, 16))
        if (!(1.0f > 0.0)) {
          E.a_2.a("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill true gives the column the width left over after the icon container
        // and the spacer.
        val element = LayoutWeightElement(1.0f, true)
        val columnPolicy = D.v_2.a(D.h_2.c, t0.c_2.A, composer, 0)
        val columnKey = composer.T
        val columnKeyHash = (columnKey xor (columnKey ushr 32)).toInt()
        val columnLocals = composer.l()
        val columnMaterialized = t0.a_2.c(composer, element)
        composer.f0()
        if (composer.S) {
          composer.k(constructor)
        } else {
          composer.p0()
        }
        h0.b_2.G(composer, columnPolicy, setMeasurePolicy)
        h0.b_2.G(composer, columnLocals, setLocals)
        if (composer.S || composer.P() != columnKeyHash) {
          j3.q0_2.y(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        h0.b_2.G(composer, columnMaterialized, setModifier)
        val typography = app.ui3.W5_2.a
        val titleStyle = (composer.j(typography) as app.ui3.V5_2).x
        // (dirty shr 3) and 0xe moves the title's change code from bits 4–5 into bits 1–2 for the
        // text call, so code 32 becomes 4. The subtitle call below shifts by 6 for the same
        // reason, turning 256 into 4.
        c0.v5_2.b(
          title, null, (composer.j(colors) as c0.j0_2).q, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
          titleStyle, composer, (dirty shr 3) and 0xe, 0, 131066
        )
        val subtitleStyle = (composer.j(typography) as app.ui3.V5_2).k
        c0.v5_2.b(
          subtitle, null, (composer.j(colors) as c0.j0_2).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
          subtitleStyle, composer, (dirty shr 6) and 0xe, 0, 131066
        )
        composer.p(true)
        composer.p(true)
      }
      composer.u()?.d = M.v_2(icon, title, subtitle, changed, 12)
    }

    // Puts value in the high 32 bits and leaves the low 32 bits zero: 5 gives 0x0000000500000000,
    // and -1 gives 0xFFFFFFFF00000000 through sign extension.
    @JvmStatic
    fun packX(value: Int): Long {
      L0.a_2.r
      return (value.toLong() shl 32) or (0L and 0xffffffffL)
    }

    // Change codes are: profile 4/2, shareEnabled 32/16, onShare 2048/1024, onEdit 16384/8192 and
    // onDelete 131072/65536. The skip test needs the masked value 74898 (0x12492). Bit 7, the
    // lower code of the slot between shareEnabled and onShare, is never added here, so the test
    // can pass only when the caller's changed already carries it.
    @JvmStatic
    fun ProfileTopBarActions(
      profile: Profile,
      shareEnabled: Boolean,
      onBack: () -> Unit,
      onShare: () -> Unit,
      onEdit: () -> Unit,
      onDelete: () -> Unit,
      composer: s_2,
      changed: Int
    ) {
      composer.d0(-139840120)
      val dirty = changed or (if (composer.f(profile)) 4 else 2) or (if (composer.g(shareEnabled)) 32 else 16) or
        (if (composer.h(onShare)) 2048 else 1024) or (if (composer.h(onEdit)) 16384 else 8192) or
        (if (composer.h(onDelete)) 131072 else 65536)
      if ((dirty and 0x12493) == 74898 && composer.E()) {
        composer.V()
      } else {
        c0.n_2.b(p0.i_2.d(761127256, L4.S_2(19, profile), composer), onBack, null, X4.v2_2.k, null, false, null, null, composer, 3126, 500)
        c0.l0_2.i(null, 0.0f, 0L, composer, 0, 7)
        // Change codes are moved into the button's own layout: (dirty shr 6) and 0x70 turns
        // onShare's 2048 into 32, and (dirty shl 12) and 0x70000 turns shareEnabled's 32 into
        // 0x20000.
        c0.n_2.b(
          X4.v2_2.l, onShare, null, X4.v2_2.m, null, shareEnabled, null, null, composer,
          ((dirty shr 6) and 0x70) or 0xc06 or ((dirty shl 12) and 0x70000), 468
        )
        // Only a profile whose id is not 1 gets the edit and delete buttons.
        if (profile.id != 1L) {
          c0.n_2.b(X4.v2_2.n, onEdit, null, X4.v2_2.o, null, false, null, null, composer, ((dirty shr 9) and 0x70) or 0xc06, 500)
          c0.n_2.b(X4.v2_2.p, onDelete, null, X4.v2_2.q, null, false, null, null, composer, ((dirty shr 12) and 0x70) or 0xc06, 500)
        }
      }
      composer.u()?.d = X4.W9(profile, shareEnabled, onBack, onShare, onEdit, onDelete, changed)
    }

    // Bits 0x10, 0x20 and 0x40 of defaults mark name, description and details as not supplied.
    // Those arguments are then treated as empty text, and their change slots get a fixed value
    // instead of a composer check. Example: the create call in ProfileMenu passes 112 (0x70), so
    // all three fields start blank, while the edit call passes 0 along with the profile's values.
    @JvmStatic
    fun ProfileEditDialog(
      title: String,
      confirmLabel: String,
      onConfirm: (String, String, String) -> Unit,
      onDismiss: () -> Unit,
      initialName: String?,
      initialDescription: String?,
      initialDetails: String?,
      composer: s_2,
      changed: Int,
      defaults: Int
    ) {
      composer.d0(-183204793)
      var dirty = (if (composer.f(title)) 4 else 2) or changed or (if (composer.f(confirmLabel)) 32 else 16) or
        (if (composer.h(onConfirm)) 256 else 128)
      // The onDismiss code is taken from the caller when bits 10–11 of changed are set. The edit
      // call in ProfileMenu passes 3072 (0xc00), so no composer check is made for it there.
      if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onDismiss)) 2048 else 1024)
      }
      val nameDefault = defaults and 0x10
      var name = initialName
      dirty = if (nameDefault != 0) dirty or 0x6000 else dirty or (if (composer.f(initialName)) 16384 else 8192)
      val descriptionDefault = defaults and 0x20
      var description = initialDescription
      dirty = if (descriptionDefault != 0) dirty or 0x30000 else dirty or (if (composer.f(initialDescription)) 131072 else 65536)
      val detailsDefault = defaults and 0x40
      var details = initialDetails
      dirty = if (detailsDefault != 0) dirty or 0x180000 else dirty or (if (composer.f(initialDetails)) 1048576 else 524288)
      // 599186 is 0x92492, meaning every slot bit tested by the mask 0x92493 holds its lower code
      // and bit 0 is clear; only then, with composer.E() also true, is the body passed over.
      if ((dirty and 0x92493) == 599186 && composer.E()) {
        composer.V()
      } else {
        if (nameDefault != 0) {
          name = ""
        }
        if (descriptionDefault != 0) {
          description = ""
        }
        if (detailsDefault != 0) {
          details = ""
        }
        val empty = h0.m_2.a
        composer.b0(5004770)
        // A new X4.a0 initializer is stored when the name slot reports a change (16384) or nothing
        // is stored yet, and q0.i_2.f builds the text state from it. The description and details
        // blocks below use 131072 and 1048576 in the same way.
        val nameChanged = (0xe000 and dirty) == 16384
        var nameInit = composer.P()
        if (nameChanged || nameInit === empty) {
          nameInit = X4.a0(name, 3)
          composer.m0(nameInit)
        }
        composer.p(false)
        val nameState = q0.i_2.f(arrayOf<Any?>(), nameInit as () -> Any?, composer, 0) as h0.a0
        composer.b0(5004770)
        val descriptionChanged = (0x70000 and dirty) == 131072
        var descriptionInit = composer.P()
        if (descriptionChanged || descriptionInit === empty) {
          descriptionInit = X4.a0(description, 4)
          composer.m0(descriptionInit)
        }
        composer.p(false)
        val descriptionState = q0.i_2.f(arrayOf<Any?>(), descriptionInit as () -> Any?, composer, 0) as h0.a0
        composer.b0(5004770)
        val detailsChanged = (0x380000 and dirty) == 1048576
        var detailsInit = composer.P()
        if (detailsChanged || detailsInit === empty) {
          detailsInit = X4.a0(details, 5)
          composer.m0(detailsInit)
        }
        composer.p(false)
        val detailsState = q0.i_2.f(arrayOf<Any?>(), detailsInit as () -> Any?, composer, 0) as h0.a0
        X4.yb.f(
          onDismiss,
          p0.i_2.d(-512021436, R.q_2(onConfirm, nameState, descriptionState, detailsState, confirmLabel, 4), composer),
          null, null,
          p0.i_2.d(898070215, X4.w_2(onDismiss, 16), composer), null,
          p0.i_2.d(-1025180215, X4.N2_2(title, 8), composer),
          p0.i_2.d(-1986805430, X4.Y9(nameState, descriptionState, detailsState, 0), composer),
          composer, ((dirty shr 9) and 0xe) or 0xd86030, 44
        )
      }
      // The stored object receives the locals after defaults were applied, so an omitted name is
      // passed on as empty text, together with the original defaults bits.
      composer.u()?.d = X4.L2_2(title, confirmLabel, onConfirm, onDismiss, name, description, details, changed, defaults)
    }

    // Shows the current profile's name with a menu of profile actions and the dialogs those
    // actions open. The body runs when changed is non-zero or composer.E() is false. It obtains an
    // L4.r1_2 view model, reads viewModel.P through h0.b_2.m with an empty list as the starting
    // value, and keeps its flags, pending profiles and coroutine scope as values created only
    // once. Each dialog below appears only while its state holds a value, and each callback is
    // rebuilt only when an input it captures reports a change.
    @JvmStatic
    fun ProfileMenu(changed: Int, composer: s_2) {
      composer.d0(1202132682)
      if (changed != 0 || !composer.E()) {
        composer.c0(1890788296)
        // Without an owner, no view model can be built, so the call fails with
        // IllegalStateException before anything is drawn.
        val owner = p2.a_2.a(composer)
          ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = Z.g_2.m(owner, composer)
        composer.c0(1729797275)
        val extras = if (owner is androidx.lifecycle.k) owner.e() else o2.a_2.b
        val created = Z.g_2.O(L4.r1_2::class.java, owner, factory, extras, composer)
        composer.p(false)
        composer.p(false)
        val viewModel = created as L4.r1_2
        val profiles = h0.b_2.m(viewModel.P, emptyList<Profile>(), null, composer, 48, 2)
        val currentId = viewModel.q()
        // current is null when no loaded profile has the current id, for example while the list is
        // still the empty starting value.
        val current = (profiles.value as List<*>).firstOrNull { (it as Profile).id == currentId } as Profile?
        val snackbar = composer.j(X4.yb.b) as X4.ob
        val copiedText = Z.g_2.K(2131755371, composer)
        val empty = h0.m_2.a
        composer.b0(1849434622)
        var expandedValue = composer.P()
        if (expandedValue === empty) {
          expandedValue = h0.b_2.x(false)
          composer.m0(expandedValue)
        }
        val menuExpanded = expandedValue as h0.a0
        var actionValue = T6.n_2.o(1849434622, composer, false)
        if (actionValue === empty) {
          actionValue = h0.b_2.x(null)
          composer.m0(actionValue)
        }
        val pendingAction = actionValue as h0.a0
        composer.p(false)
        composer.b0(1849434622)
        var createInit = composer.P()
        if (createInit === empty) {
          createInit = X4.P7(20)
          composer.m0(createInit)
        }
        composer.p(false)
        val showCreateDialog = q0.i_2.f(arrayOf<Any?>(), createInit as () -> Any?, composer, 48) as h0.a0
        composer.b0(1849434622)
        var editValue = composer.P()
        if (editValue === empty) {
          editValue = h0.b_2.x(null)
          composer.m0(editValue)
        }
        val profileToEdit = editValue as h0.a0
        var deleteValue = T6.n_2.o(1849434622, composer, false)
        if (deleteValue === empty) {
          deleteValue = h0.b_2.x(null)
          composer.m0(deleteValue)
        }
        val profileToDelete = deleteValue as h0.a0
        composer.p(false)
        composer.b0(1849434622)
        var exportIdInit = composer.P()
        if (exportIdInit === empty) {
          exportIdInit = X4.P7(26)
          composer.m0(exportIdInit)
        }
        composer.p(false)
        val exportProfileId = q0.i_2.f(arrayOf<Any?>(), exportIdInit as () -> Any?, composer, 48) as h0.a0
        composer.b0(1849434622)
        var exportVisibleInit = composer.P()
        if (exportVisibleInit === empty) {
          exportVisibleInit = X4.P7(21)
          composer.m0(exportVisibleInit)
        }
        composer.p(false)
        val exportDialogVisible = q0.i_2.f(arrayOf<Any?>(), exportVisibleInit as () -> Any?, composer, 48) as h0.a0
        composer.b0(1849434622)
        var firstOptionInit = composer.P()
        if (firstOptionInit === empty) {
          firstOptionInit = X4.P7(22)
          composer.m0(firstOptionInit)
        }
        composer.p(false)
        val firstExportOption = q0.i_2.f(arrayOf<Any?>(), firstOptionInit as () -> Any?, composer, 48) as h0.a0
        composer.b0(1849434622)
        var secondOptionInit = composer.P()
        if (secondOptionInit === empty) {
          secondOptionInit = X4.P7(23)
          composer.m0(secondOptionInit)
        }
        composer.p(false)
        val secondExportOption = q0.i_2.f(arrayOf<Any?>(), secondOptionInit as () -> Any?, composer, 48) as h0.a0
        composer.b0(1849434622)
        var thirdOptionInit = composer.P()
        if (thirdOptionInit === empty) {
          thirdOptionInit = X4.P7(24)
          composer.m0(thirdOptionInit)
        }
        composer.p(false)
        val thirdExportOption = q0.i_2.f(arrayOf<Any?>(), thirdOptionInit as () -> Any?, composer, 48) as h0.a0
        composer.b0(1849434622)
        var importInit = composer.P()
        if (importInit === empty) {
          importInit = X4.P7(25)
          composer.m0(importInit)
        }
        composer.p(false)
        val pendingImportTarget = q0.i_2.f(arrayOf<Any?>(), importInit as () -> Any?, composer, 48) as h0.a0
        composer.b0(1849434622)
        var shortcutValue = composer.P()
        if (shortcutValue === empty) {
          shortcutValue = h0.b_2.x(null)
          composer.m0(shortcutValue)
        }
        val profileForShortcut = shortcutValue as h0.a0
        var shareValue = T6.n_2.o(1849434622, composer, false)
        if (shareValue === empty) {
          shareValue = h0.b_2.x(null)
          composer.m0(shareValue)
        }
        val profileToShare = shareValue as h0.a0
        var progressValue = T6.n_2.o(1849434622, composer, false)
        if (progressValue === empty) {
          progressValue = h0.b_2.x(false)
          composer.m0(progressValue)
        }
        val shareInProgress = progressValue as h0.a0
        composer.p(false)
        var scopeValue = composer.P()
        if (scopeValue === empty) {
          scopeValue = h0.b_2.o(composer)
          composer.m0(scopeValue)
        }
        val coroutineScope = scopeValue as B5.C_2
        val preferenceEnabled = N4.A_2.c(X4.yb.n(composer), N4.A_2.z0, composer)
        val importContract = h.a_2(0)
        composer.b0(-1633490746)
        // The import result handler captures pendingImportTarget and the view model, so it is
        // rebuilt only when one of them reports a change; launchImport below likewise depends on
        // the launcher it wraps.
        val importChanged = composer.f(pendingImportTarget) or composer.h(viewModel)
        var onImportResult = composer.P()
        if (importChanged || onImportResult === empty) {
          onImportResult = X4.U9(viewModel, pendingImportTarget, 0)
          composer.m0(onImportResult)
        }
        composer.p(false)
        val importLauncher = Z.a_2.G(importContract, onImportResult as (Any?) -> Unit, composer)
        composer.b0(-1633490746)
        val launchChanged = composer.f(pendingImportTarget) or composer.h(importLauncher)
        var launchValue = composer.P()
        if (launchChanged || launchValue === empty) {
          launchValue = C5.d_2(25, importLauncher, pendingImportTarget)
          composer.m0(launchValue)
        }
        val launchImport = launchValue as (Any?) -> Unit
        composer.p(false)
        composer.b0(-1224400529)
        // Only the scope, view model, preference flag and launchImport are checked here. The three
        // states the handler also captures are stored once above and never replaced.
        val actionChanged = composer.h(coroutineScope) or composer.h(viewModel) or composer.g(preferenceEnabled) or
          composer.f(launchImport)
        var actionHandler = composer.P()
        if (actionChanged || actionHandler === empty) {
          actionHandler = X4.V9(coroutineScope, viewModel, preferenceEnabled, launchImport, shareInProgress, profileToShare, profileForShortcut)
          composer.m0(actionHandler)
        }
        val onProfileAction = actionHandler as (Any?) -> Unit
        composer.p(false)
        val exportContract = h.a_2(2)
        composer.b0(5004770)
        val viewModelChanged = composer.h(viewModel)
        var onExportResult = composer.P()
        if (viewModelChanged || onExportResult === empty) {
          onExportResult = L4.l0_2(viewModel, 3)
          composer.m0(onExportResult)
        }
        composer.p(false)
        val exportLauncher = Z.a_2.G(exportContract, onExportResult as (Any?) -> Unit, composer)
        val modifier = t0.o_2.a
        val boxPolicy = D.n_2.d(t0.c_2.o, false)
        val boxKey = composer.T
        val boxKeyHash = (boxKey xor (boxKey ushr 32)).toInt()
        val boxLocals = composer.l()
        val boxMaterialized = t0.a_2.c(composer, modifier)
        val constructor = T0.j_2.b
        composer.f0()
        if (composer.S) {
          composer.k(constructor)
        } else {
          composer.p0()
        }
        val setMeasurePolicy = T0.j_2.f
        h0.b_2.G(composer, boxPolicy, setMeasurePolicy)
        val setLocals = T0.j_2.e
        h0.b_2.G(composer, boxLocals, setLocals)
        val setKeyHash = T0.j_2.g
        if (composer.S || composer.P() != boxKeyHash) {
          j3.q0_2.y(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = T0.j_2.d
        h0.b_2.G(composer, boxMaterialized, setModifier)
        val centerVertically = t0.c_2.y
        composer.b0(5004770)
        var openMenu = composer.P()
        if (openMenu === empty) {
          openMenu = X4.v9(menuExpanded, 7)
          composer.m0(openMenu)
        }
        composer.p(false)
        // The row's modifier carries openMenu, which is created once because menuExpanded is
        // itself stored once and keeps its identity.
        val clickable = androidx.compose.foundation.a_2.d(modifier, false, null, null, openMenu as () -> Unit, 15)
        val rowPolicy = D.p0_2.a(D.h_2.a, centerVertically, composer, 48)
        val rowKey = composer.T
        val rowKeyHash = (rowKey xor (rowKey ushr 32)).toInt()
        val rowLocals = composer.l()
        val rowMaterialized = t0.a_2.c(composer, clickable)
        composer.f0()
        if (composer.S) {
          composer.k(constructor)
        } else {
          composer.p0()
        }
        h0.b_2.G(composer, rowPolicy, setMeasurePolicy)
        h0.b_2.G(composer, rowLocals, setLocals)
        if (composer.S || composer.P() != rowKeyHash) {
          j3.q0_2.y(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        h0.b_2.G(composer, rowMaterialized, setModifier)
        val label: String
        // Profile id 1 always shows the fixed text. Other ids show the profile's name, or the same
        // fixed text while that profile is not in the list.
        if (currentId == 1L) {
          composer.b0(-1589791199)
          label = Z.g_2.K(2131755065, composer)
          composer.p(false)
        } else {
          composer.b0(-2038827887)
          label = current?.name ?: Z.g_2.K(2131755065, composer)
          composer.p(false)
        }
        val fontWeight = j1.l_2.s
        if (!(1.0f > 0.0)) {
          E.a_2.a("invalid weight; must be greater than zero")
        }
        c0.v5_2.b(
          label, LayoutWeightElement(1.0f, false), 0L, 0L, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, null,
          composer, 1572864, 24960, 241596
        )
        app.ui3.A1_2.b(a.a_2.Q(), Z.g_2.K(2131755737, composer), null, (composer.j(c0.k0_2.a) as c0.j0_2).a, composer, 0, 4)
        composer.p(true)
        // The open flag is read on every run; dismissing goes through X4.y8 with both menuExpanded
        // and pendingAction, built once.
        val expanded = menuExpanded.value as Boolean
        composer.b0(-1633490746)
        var dismissMenu = composer.P()
        if (dismissMenu === empty) {
          dismissMenu = X4.y8(menuExpanded, pendingAction, 2)
          composer.m0(dismissMenu)
        }
        composer.p(false)
        c0.n_2.a(
          expanded, dismissMenu as () -> Unit, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
          p0.i_2.d(
            501166911,
            X4.ca(
              onProfileAction, showCreateDialog, exportLauncher, pendingAction, shareInProgress, menuExpanded,
              profileToEdit, profileToDelete, profiles, currentId, viewModel, snackbar, copiedText, exportProfileId
            ),
            composer
          ),
          composer, 48
        )
        composer.p(true)
        composer.b0(-96383205)
        // The create dialog is ProfileEditDialog with defaults 112, so its three fields start
        // blank. Its onCreate also captures the three export option states and exportDialogVisible
        // along with showCreateDialog.
        if (showCreateDialog.value as Boolean) {
          val createTitle = Z.g_2.K(2131755197, composer)
          val createConfirm = Z.g_2.K(2131755196, composer)
          composer.b0(-1224400529)
          val createChanged = composer.h(viewModel) or composer.f(firstExportOption) or composer.f(secondExportOption) or
            composer.f(thirdExportOption) or composer.f(exportDialogVisible) or composer.f(showCreateDialog)
          var onCreate = composer.P()
          if (createChanged || onCreate === empty) {
            onCreate = X4.X9(viewModel, firstExportOption, secondExportOption, thirdExportOption, exportDialogVisible, showCreateDialog)
            composer.m0(onCreate)
          }
          val dismissChanged = T6.n_2.y(composer, false, 5004770, showCreateDialog)
          var onCreateDismiss = composer.P()
          if (dismissChanged || onCreateDismiss === empty) {
            onCreateDismiss = X4.v9(showCreateDialog, 8)
            composer.m0(onCreateDismiss)
          }
          composer.p(false)
          ProfileEditDialog(
            createTitle, createConfirm, onCreate as (String, String, String) -> Unit, onCreateDismiss as () -> Unit,
            null, null, null, composer, 0, 112
          )
        }
        composer.p(false)
        // The edit dialog opens while profileToEdit holds a profile and prefills its fields with
        // that profile's name, description and details.
        val editing = profileToEdit.value as Profile?
        composer.b0(-96351874)
        if (editing != null) {
          val editTitle = Z.g_2.K(2131755226, composer)
          val editConfirm = Z.g_2.K(2131755766, composer)
          composer.b0(-1746271574)
          val editChanged = composer.h(viewModel) or composer.f(editing)
          var onSave = composer.P()
          if (editChanged || onSave === empty) {
            onSave = X4.b1_2(viewModel, editing, profileToEdit, 1)
            composer.m0(onSave)
          }
          var onEditDismiss = T6.n_2.o(5004770, composer, false)
          if (onEditDismiss === empty) {
            onEditDismiss = X4.v9(profileToEdit, 9)
            composer.m0(onEditDismiss)
          }
          composer.p(false)
          ProfileEditDialog(
            editTitle, editConfirm, onSave as (String, String, String) -> Unit, onEditDismiss as () -> Unit,
            editing.name, editing.description, editing.details, composer, 3072, 0
          )
        }
        composer.p(false)
        composer.b0(-96326373)
        // Shows when an export id is pending or the visibility flag is set. Its content and
        // confirm actions are two X4.ea instances that differ only in their first argument.
        if (exportProfileId.value as Long? != null || exportDialogVisible.value as Boolean) {
          composer.b0(-1633490746)
          val exportChanged = composer.f(exportProfileId) or composer.f(exportDialogVisible)
          var onExportDismiss = composer.P()
          if (exportChanged || onExportDismiss === empty) {
            onExportDismiss = X4.y8(exportProfileId, exportDialogVisible, 3)
            composer.m0(onExportDismiss)
          }
          composer.p(false)
          val exportContent = p0.i_2.d(
            -2038075531,
            X4.ea(0, viewModel, exportProfileId, exportDialogVisible, firstExportOption, secondExportOption, thirdExportOption, showCreateDialog),
            composer
          )
          val exportConfirm = X4.ea(1, viewModel, exportProfileId, exportDialogVisible, firstExportOption, secondExportOption, thirdExportOption, showCreateDialog)
          X4.yb.f(
            onExportDismiss as () -> Unit, exportContent, null, null, p0.i_2.d(-745325128, exportConfirm, composer),
            X4.v2_2.h, X4.v2_2.i, X4.v2_2.j, composer, 14377008, 12
          )
        }
        composer.p(false)
        val deleting = profileToDelete.value as Profile?
        composer.b0(-96266235)
        // The delete message is formatted with the profile's name, and the confirm handler is
        // rebuilt when the view model or the profile being deleted reports a change.
        if (deleting != null) {
          val deleteTitle = Z.g_2.K(2131755208, composer)
          val deleteMessage = Z.g_2.L(2131755209, arrayOf<Any?>(deleting.name), composer)
          val deleteIcon = t5.a_2.H()
          composer.b0(-1746271574)
          val deleteChanged = composer.h(viewModel) or composer.f(deleting)
          var onDeleteConfirm = composer.P()
          if (deleteChanged || onDeleteConfirm === empty) {
            onDeleteConfirm = F.m_2(viewModel, deleting, profileToDelete, 20)
            composer.m0(onDeleteConfirm)
          }
          var onDeleteDismiss = T6.n_2.o(5004770, composer, false)
          if (onDeleteDismiss === empty) {
            onDeleteDismiss = X4.v9(profileToDelete, 4)
            composer.m0(onDeleteDismiss)
          }
          composer.p(false)
          P2.B_2.i(
            deleteTitle, deleteMessage, onDeleteConfirm as () -> Unit, onDeleteDismiss as () -> Unit, null, null,
            deleteIcon, composer, 3072, 48
          )
        }
        composer.p(false)
        val shortcutProfile = profileForShortcut.value as Profile?
        composer.b0(-96252398)
        // While a profile is pending here, t5.a_2.l receives a pick handler that captures the view
        // model, launchImport and that profile, plus a dismiss handler built once.
        if (shortcutProfile != null) {
          composer.b0(-1224400529)
          val shortcutChanged = composer.h(viewModel) or composer.f(launchImport) or composer.f(shortcutProfile)
          var onPick = composer.P()
          if (shortcutChanged || onPick === empty) {
            onPick = G.z_2(viewModel, launchImport, shortcutProfile, profileForShortcut, 10)
            composer.m0(onPick)
          }
          var onShortcutDismiss = T6.n_2.o(5004770, composer, false)
          if (onShortcutDismiss === empty) {
            onShortcutDismiss = X4.v9(profileForShortcut, 5)
            composer.m0(onShortcutDismiss)
          }
          composer.p(false)
          t5.a_2.l(onPick as (Any?) -> Unit, onShortcutDismiss as () -> Unit, composer, 48)
        }
        composer.p(false)
        // Sharing uses the fixed X4.Y5_2.PROFILE target, and its handler is rebuilt when the
        // preference flag, launchImport or the shared profile reports a change.
        val sharing = profileToShare.value as Profile?
        if (sharing != null) {
          val target = X4.Y5_2.PROFILE
          composer.b0(-1224400529)
          val shareChanged = composer.g(preferenceEnabled) or composer.f(launchImport) or composer.f(sharing)
          var onShare = composer.P()
          if (shareChanged || onShare === empty) {
            onShare = T4.r_2(preferenceEnabled, launchImport, sharing, profileToShare, profileForShortcut, 2)
            composer.m0(onShare)
          }
          var onShareDismiss = T6.n_2.o(5004770, composer, false)
          if (onShareDismiss === empty) {
            onShareDismiss = X4.v9(profileToShare, 6)
            composer.m0(onShareDismiss)
          }
          composer.p(false)
          t5.a_2.f(target, onShare as () -> Unit, onShareDismiss as () -> Unit, composer, 390)
        }
      } else {
        composer.V()
      }
      composer.u()?.d = B5.v_2(changed, 27)
    }

    @JvmStatic
    fun setFlag(state: h0.a0, value: Boolean) {
      state.value = value
    }

    @JvmStatic
    fun setToggle(state: h0.a0, value: Boolean) {
      state.value = value
    }

    // Skips when text reports code 2 and bit 0 is clear. Otherwise it draws the text with style x
    // from app.ui3.W5_2.a and color q, passing dirty's low bits on as the text's own change code.
    @JvmStatic
    fun SectionLabel(text: String, composer: s_2, changed: Int) {
      composer.d0(-835942943)
      val dirty = changed or (if (composer.f(text)) 4 else 2)
      if ((dirty and 3) == 2 && composer.E()) {
        composer.V()
      } else {
        val style = (composer.j(app.ui3.W5_2.a) as app.ui3.V5_2).x
        c0.v5_2.b(
          text, null, (composer.j(c0.k0_2.a) as c0.j0_2).q, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style,
          composer, dirty and 0xe, 0, 131066
        )
      }
      composer.u()?.d = X4.g3_2(text, changed, 0)
    }

    // The body runs when composer.S(dirty and 1, ...) returns true; its second argument says
    // whether bits 1 and 4 differ from 18. The measure policy X.Q_2.a is stored once, the node is
    // set up in the same order as in InfoRow, and content is invoked with 6 before the closing
    // p(true).
    @JvmStatic
    fun SimpleBox(changed: Int, composer: s_2, content: p0.d_2, modifier: t0.r_2) {
      composer.d0(-1854833411)
      val dirty = (if (composer.f(modifier)) 4 else 2) or changed
      if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
        var policyValue = composer.P()
        if (policyValue === h0.m_2.a) {
          policyValue = X.Q_2.a
          composer.m0(policyValue)
        }
        val policy = policyValue as R0.O_2
        val compoundKey = composer.T
        val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
        val locals = composer.l()
        val materialized = t0.a_2.c(composer, modifier)
        val constructor = T0.j_2.b
        composer.f0()
        if (composer.S) {
          composer.k(constructor)
        } else {
          composer.p0()
        }
        h0.b_2.G(composer, policy, T0.j_2.f)
        h0.b_2.G(composer, locals, T0.j_2.e)
        val setKeyHash = T0.j_2.g
        if (composer.S || composer.P() != keyHash) {
          j3.q0_2.y(keyHash, composer, keyHash, setKeyHash)
        }
        h0.b_2.G(composer, materialized, T0.j_2.d)
        content.invoke(composer, 6)
        composer.p(true)
      } else {
        composer.V()
      }
      composer.u()?.d = X.P_2(modifier, content, changed, 0)
    }

    // Drives a dialog for one profile from two view models and a set of stored states. Every state
    // is created anew when profileId's slot reports a change (idDirty == 4), so switching ids
    // starts clean; only the coroutine scope survives. A loader effect keyed by profileId fills
    // source, candidates, status and the loaded flag, and a second effect keyed by status, source
    // and match runs the applier. The dialog appears only once loading has finished with a source
    // and both collection flags are true.
    @JvmStatic
    fun ProfileDetailsDialog(profileId: Long, onDismiss: () -> Unit, composer: s_2, changed: Int) {
      composer.d0(-1885760798)
      var dirty = changed or (if (composer.e(profileId)) 4 else 2)
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onDismiss)) 32 else 16)
      }
      if ((dirty and 0x13) == 18 && composer.E()) {
        composer.V()
      } else {
        val context = X4.yb.l(composer)
        composer.c0(1890788296)
        val owner = p2.a_2.a(composer)
          ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = Z.g_2.m(owner, composer)
        composer.c0(1729797275)
        val extras = if (owner is androidx.lifecycle.k) owner.e() else o2.a_2.b
        val created = Z.g_2.O(L4.r1_2::class.java, owner, factory, extras, composer)
        composer.p(false)
        composer.p(false)
        val viewModel = created as L4.r1_2
        composer.c0(1890788296)
        val editorOwner = p2.a_2.a(composer)
          ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val editorFactory = Z.g_2.m(editorOwner, composer)
        composer.c0(1729797275)
        val editorExtras = if (editorOwner is androidx.lifecycle.k) editorOwner.e() else o2.a_2.b
        val editorCreated = Z.g_2.O(L4.x2_2::class.java, editorOwner, editorFactory, editorExtras, composer)
        composer.p(false)
        composer.p(false)
        val editorViewModel = editorCreated as L4.x2_2
        val dataStore = X4.yb.n(composer)
        val view = composer.j(LocalView) as View
        val snackbar = composer.j(X4.yb.b) as X4.ob
        val empty = h0.m_2.a
        val idDirty = dirty and 0xe
        composer.b0(5004770)
        var activeValue = composer.P()
        // activeProfileId is read from the view model when the dialog first runs and again
        // whenever profileId changes, not on every run.
        if (idDirty == 4 || activeValue === empty) {
          activeValue = viewModel.q()
          composer.m0(activeValue)
        }
        val activeProfileId = (activeValue as Number).toLong()
        composer.p(false)
        composer.b0(5004770)
        var sourceValue = composer.P()
        if (idDirty == 4 || sourceValue === empty) {
          sourceValue = h0.b_2.x(null)
          composer.m0(sourceValue)
        }
        val selectedSource = sourceValue as h0.a0
        composer.p(false)
        composer.b0(5004770)
        var candidatesValue = composer.P()
        if (idDirty == 4 || candidatesValue === empty) {
          candidatesValue = h0.b_2.x(emptyList<Any>())
          composer.m0(candidatesValue)
        }
        val candidates = candidatesValue as h0.a0
        composer.p(false)
        composer.b0(5004770)
        var statusValue = composer.P()
        if (idDirty == 4 || statusValue === empty) {
          statusValue = h0.b_2.x(null)
          composer.m0(statusValue)
        }
        val statusText = statusValue as h0.a0
        composer.p(false)
        composer.b0(5004770)
        var resultValue = composer.P()
        if (idDirty == 4 || resultValue === empty) {
          resultValue = h0.b_2.x(null)
          composer.m0(resultValue)
        }
        val pendingResult = resultValue as h0.a0
        composer.p(false)
        composer.b0(5004770)
        var applyingValue = composer.P()
        if (idDirty == 4 || applyingValue === empty) {
          applyingValue = h0.b_2.x(false)
          composer.m0(applyingValue)
        }
        val isApplying = applyingValue as h0.a0
        composer.p(false)
        composer.b0(5004770)
        var savingValue = composer.P()
        if (idDirty == 4 || savingValue === empty) {
          savingValue = h0.b_2.x(false)
          composer.m0(savingValue)
        }
        val isSaving = savingValue as h0.a0
        composer.p(false)
        composer.b0(5004770)
        var loadedValue = composer.P()
        if (idDirty == 4 || loadedValue === empty) {
          loadedValue = h0.b_2.x(false)
          composer.m0(loadedValue)
        }
        val isLoaded = loadedValue as h0.a0
        composer.p(false)
        composer.b0(5004770)
        var closingValue = composer.P()
        if (idDirty == 4 || closingValue === empty) {
          closingValue = h0.b_2.x(false)
          composer.m0(closingValue)
        }
        val isClosing = closingValue as h0.a0
        composer.p(false)
        var scopeValue = composer.P()
        if (scopeValue === empty) {
          scopeValue = h0.b_2.o(composer)
          composer.m0(scopeValue)
        }
        val coroutineScope = scopeValue as B5.C_2
        val effectKey: Long? = profileId
        composer.b0(-1224400529)
        val loaderInputsChanged = composer.h(editorViewModel) or (idDirty == 4) or composer.f(selectedSource) or
          composer.f(candidates) or composer.f(statusText) or composer.f(isLoaded)
        val dismissDirty = dirty and 0x70
        // The loader is rebuilt when onDismiss reports code 32 in bits 4–5, when profileId or the
        // editor view model changes, or when any captured state reports a change.
        val loaderChanged = (dismissDirty == 32) or loaderInputsChanged
        var loader = composer.P()
        if (loaderChanged || loader === empty) {
          loader = X4.sc(editorViewModel, profileId, onDismiss, selectedSource, candidates, statusText, isLoaded, null)
          composer.m0(loader)
        }
        composer.p(false)
        h0.b_2.f(composer, effectKey, loader as Function2<Any?, Any?, Any?>)
        val collection = viewModel.c
        val items = collection.k
        val selected = selectedSource.value as Q4.d_2?
        var match: V4.g_2? = null
        // match is the first collection item whose p and q equal the selected source's c and d. It
        // stays null when nothing is selected or no item matches.
        if (selected != null) {
          match = items.firstOrNull { item ->
            val candidate = item as V4.g_2
            candidate.p == selected.c && candidate.q == selected.d
          } as V4.g_2?
        }
        val status = statusText.value as String?
        val source = selectedSource.value as Q4.d_2?
        composer.b0(-1224400529)
        val applyChanged = composer.f(selectedSource) or composer.f(statusText) or composer.h(match) or
          composer.f(candidates) or composer.f(pendingResult) or composer.f(isSaving) or composer.f(isApplying) or
          composer.h(dataStore) or composer.h(context) or composer.h(viewModel)
        var applier = composer.P()
        if (applyChanged || applier === empty) {
          applier = X4.uc(match, selectedSource, statusText, candidates, pendingResult, isSaving, isApplying, dataStore, context, viewModel, null)
          composer.m0(applier)
        }
        composer.p(false)
        h0.b_2.g(status, source, match, applier as Function2<Any?, Any?, Any?>, composer)
        // Before loading finishes, or while no source is chosen, the function returns early after
        // storing X4.qc with last argument 0, so no dialog is drawn.
        if (!(isLoaded.value as Boolean) || selectedSource.value as Q4.d_2? == null) {
          composer.u()?.d = X4.qc(profileId, onDismiss, changed, 0)
          return
        }
        // The same early return is taken with last argument 1 while either collection flag is
        // false; only when both flags are true does the dialog below appear.
        if (!(collection.l.value as Boolean) || !(collection.d.d.value as Boolean)) {
          composer.u()?.d = X4.qc(profileId, onDismiss, changed, 1)
          return
        }
        composer.b0(-1633490746)
        val closeChanged = composer.f(isClosing) or (dismissDirty == 32)
        var onClose = composer.P()
        if (closeChanged || onClose === empty) {
          onClose = X4.r_2(onDismiss, isClosing, 6)
          composer.m0(onClose)
        }
        composer.p(false)
        X4.yb.f(
          onClose as () -> Unit,
          p0.i_2.d(
            -1412104251,
            X4.yc(onDismiss, match, isClosing, pendingResult, isSaving, view, selectedSource, statusText, coroutineScope, viewModel, activeProfileId, editorViewModel, snackbar),
            composer
          ),
          null, null, null, null, X4.G2_2.c,
          p0.i_2.d(-395042561, X4.c8(match, selectedSource, pendingResult, isApplying, candidates, viewModel, statusText, isSaving), composer),
          composer, 14155824, 60
        )
      }
      composer.u()?.d = X4.qc(profileId, onDismiss, changed, 2)
    }

    // Keeps a zoomed offset within the area the scaled content can move.
    @JvmStatic
    fun clampPanOffset(scale: Float, offset: Long, size: Long): Long {
      // Example: scale 2 with size 100 × 50 allows offsets within ±50 and ±25, so an offset of
      // (80, -10) becomes (50, -10). The size halves are read as integers, while the offset halves
      // are float bits. At scale 1 the range shrinks to zero, pulling the offset to the center;
      // below 1 the lower bound exceeds the upper and coerceIn throws IllegalArgumentException.
      val extra = scale - 1.0f
      val maxX = (size shr 32).toInt() * extra / 2.0f
      val maxY = (size and 0xffffffffL).toInt() * extra / 2.0f
      val x = Float.fromBits((offset shr 32).toInt()).coerceIn(-maxX, maxX)
      val y = Float.fromBits((offset and 0xffffffffL).toInt()).coerceIn(-maxY, maxY)
      val high = x.toRawBits().toLong()
      // The low half must be masked because toLong sign-extends negative bit patterns: -10f has
      // bits 0xC1200000, which would otherwise fill the x half with 0xFFFFFFFF.
      return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
    }

    // Reads each half as an integer and writes half of it back as float bits, so (100, 51) becomes
    // (50.0f, 25.5f); input and output encode their halves differently.
    @JvmStatic
    fun halfSize(size: Long): Long {
      val high = ((size shr 32).toInt() / 2.0f).toRawBits().toLong()
      return (((size and 0xffffffffL).toInt() / 2.0f).toRawBits().toLong() and 0xffffffffL) or (high shl 32)
    }

    // NaN fails any comparison and infinities exceed Float.MAX_VALUE, so this is true only when
    // both packed floats are ordinary numbers.
    @JvmStatic
    fun isFinite(packed: Long): Boolean =
      Math.abs(Float.fromBits((packed shr 32).toInt())) <= Float.MAX_VALUE &&
        Math.abs(Float.fromBits((packed and 0xffffffffL).toInt())) <= Float.MAX_VALUE

    // Reports the whole text every time: partialStartOffset -1 marks the full text as changed, and
    // partialEndOffset is the text length. Flag 1 is ExtractedText.FLAG_SINGLE_LINE, set only when
    // the text has no newline.
    @JvmStatic
    fun toExtractedText(value: k1.x_2): ExtractedText {
      val extracted = ExtractedText()
      val text = value.a.p
      extracted.text = text
      extracted.startOffset = 0
      extracted.partialEndOffset = text.length
      extracted.partialStartOffset = -1
      val selection = value.b
      extracted.selectionStart = f1.N_2.f(selection)
      extracted.selectionEnd = f1.N_2.e(selection)
      extracted.flags = if (!value.a.p.contains('\n')) 1 else 0
      return extracted
    }

    // Walks up the node tree to the nearest Y0.a_2 ancestor and asks it to bring the bounds into view.
    @JvmStatic
    suspend fun bringIntoView(node: T0.m_2, boundsProvider: () -> Any?) {
      // Does nothing unless modifierNode.o.B is true. Layout nodes whose head flags r lack bit
      // 0x80000 are skipped entirely. Inside a matching layout node, each node with that bit in q
      // is searched depth first for a Y0.a_2. A node with exactly one matching child moves
      // straight into it; only when two or more children match are they pushed onto a j0.e_2 stack
      // that starts with room for 16. If no Y0.a_2 is found, the function returns without calling
      // anything.
      val modifierNode = node as t0.q_2
      val attached = modifierNode.o.B
      if (attached) {
        if (!attached) {
          Q0.a_2.b("visitAncestors called on an unattached node")
        }
        var current: t0.q_2? = modifierNode.o.s_3
        var layoutNode = T0.f_2.x(node)
        var found: t0.q_2? = null
        search@ while (layoutNode != null) {
          if (((layoutNode.R.g as t0.q_2).r and 0x80000) != 0) {
            while (current != null) {
              if ((current.q and 0x80000) != 0) {
                var candidate: t0.q_2? = current
                var stack: j0.e_2? = null
                while (candidate != null) {
                  if (candidate is Y0.a_2) {
                    found = candidate
                    break@search
                  }
                  if ((candidate.q and 0x80000) != 0 && candidate is T0.n_2) {
                    var child = candidate.D
                    var count = 0
                    while (child != null) {
                      if ((child.q and 0x80000) != 0) {
                        count++
                        if (count == 1) {
                          candidate = child
                        } else {
                          val pending = stack ?: j0.e_2(arrayOfNulls<t0.q_2>(16))
                          stack = pending
                          if (candidate != null) {
                            pending.b(candidate)
                            candidate = null
                          }
                          pending.b(child)
                        }
                      }
                      child = child.t
                    }
                    if (count == 1) {
                      continue
                    }
                  }
                  candidate = T0.f_2.f(stack)
                }
              }
              current = current.s_3
            }
          }
          layoutNode = layoutNode.u()
          val chain = layoutNode?.R
          current = if (chain != null) chain.f as T0.B0_2 else null
        }
        val parent = found as Y0.a_2? ?: return
        val coordinates = T0.f_2.w(node)
        // The bounds are not computed here: boundsProvider and the node's coordinates are wrapped
        // in N0.d_2, which is passed together with the coordinates to the ancestor's S.
        parent.S(coordinates, N0.d_2(6, boundsProvider, coordinates))
      }
    }

    // Stores one boolean state, false at first, and an effect from B.g_2 that captures the source
    // and that state. The effect runs under interactionSource as its key, and the state object
    // itself is returned for callers to read.
    @JvmStatic
    fun collectInteractionState(interactionSource: B.k, composer: s_2, changed: Int): h0.a0 {
      var stateValue = composer.P()
      val empty = h0.m_2.a
      if (stateValue === empty) {
        stateValue = h0.b_2.x(false)
        composer.m0(stateValue)
      }
      val state = stateValue as h0.a0
      // Trace of the change test on bits 1–3 of changed: code 0 gives 0 xor 6 = 6 > 4, so
      // composer.f decides; code 4 gives 2, but (4 and 6) == 4 forces a rebuild. Codes 2 and 6
      // give 4 and 0 and fail both tests, so the stored effect is kept.
      val sourceChanged = ((changed and 0xe) xor 6) > 4 && composer.f(interactionSource) || (changed and 6) == 4
      var effect = composer.P()
      if (sourceChanged || effect === empty) {
        effect = B.g_2(interactionSource, state, null)
        composer.m0(effect)
      }
      h0.b_2.f(composer, interactionSource, effect as Function2<Any?, Any?, Any?>)
      return state
    }
  }
}
