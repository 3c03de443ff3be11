@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.typeface.creator

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.compose.ColumnMeasurePolicyWrapper
import app.compose.ComposerOutlines
import app.compose.EffectsWrapper
import app.compose.HorizontalDividerWrapper
import app.compose.IconWrapper
import app.compose.ImageVectorBuilderWrapper
import app.compose.NodeUpdates
import app.compose.RememberComposableLambdaWrapper
import app.compose.RowMeasurePolicyWrapper
import app.compose.SpacerWrapper
import app.compose.StringResourceWrapper
import app.compose.SurfaceWrapper
import app.compose.TextWrapper
import app.compose.ViewModelWrapper
import app.util.AppHelpers
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.work.impl.WorkDatabase
import androidx.compose.runtime.Composer
import app.effect2.ModifierPresetEffect
import app.effect2.ColorizerStyle
import app.effect2.PresetShape
import app.style.IconStyle
import app.effect2.OutlineMode
import app.effect2.ModifierPresetOutline
import app.effect2.ModifierPresetShadow
import app.effect2.ModifierPresetShape
import app.effect2.ModifierPresetPayload
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import app.iconpack2.ImageEditType
import app.iconpack2.Profile

abstract class TypefaceCreator {

  constructor() {
    ConcurrentHashMap<Any, Any>()
  }

  constructor(variant: Int)

  open fun createFromFontInfoWithFallback(context: Context, fonts: List<*>, style: Int): Typeface? {
    // The base class has no pre-29 path for this call, so subclasses for API 29+ must override it.
    throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
  }

  open fun createFromInputStream(context: Context, stream: InputStream): Typeface? {
    // When no temp file can be obtained, null is returned without reading the stream.
    val file = androidx.core.graphics.TypefaceCompatUtil.getTempFile(context) ?: return null
    var typeface: Typeface? = null
    try {
      if (androidx.core.graphics.TypefaceCompatUtil.copyToFile(file, stream)) {
        typeface = Typeface.createFromFile(file.path)
      }
    } catch (e: RuntimeException) {
      file.delete()
      return null
    } catch (e: Throwable) {
      file.delete()
      throw e
    }
    // The temp file is deleted on every path. The Typeface is created first, so the file is no
    // longer needed.
    file.delete()
    return typeface
  }

  open fun createFromResourcesFontFile(
    context: Context,
    resources: Resources,
    id: Int,
    path: String,
    style: Int
  ): Typeface? {
    val file = androidx.core.graphics.TypefaceCompatUtil.getTempFile(context) ?: return null
    var typeface: Typeface? = null
    try {
      // The resource id is copied into a temp file because Typeface.createFromFile needs a real
      // path. The path and style arguments are not used here.
      if (androidx.core.graphics.TypefaceCompatUtil.copyToFile(file, resources, id)) {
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

  /**
   * Subclasses must supply both of these members, along with the two factory methods below.
   */
  abstract fun createFromFontFamilyFilesResourceEntry(
    context: Context,
    entry: androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry,
    resources: Resources,
    style: Int
  ): Typeface?

  abstract fun createFromFontInfo(context: Context, fonts: Array<androidx.core.provider.FontsContractCompat.FontInfo>, style: Int): Typeface?

  companion object {
    @JvmField var thread: Thread? = null
    const val ZERO = 0
    @JvmField var firstSpareIcon: ImageVector? = null
    @JvmField var bugReportCache: ImageVector? = null
    @JvmField var secondSpareIcon: ImageVector? = null
    @JvmField var faceCache: ImageVector? = null
    @JvmField var installMobileCache: ImageVector? = null
    @JvmField var paletteCache: ImageVector? = null

    @JvmStatic
    fun parseEncodedPayload(encoded: String): ModifierPresetPayload? {
      // Each line is split at its first '='. Lines with no '=' or with an empty key are dropped,
      // and the last duplicate key wins.
      val map = encoded.lineSequence()
        .mapNotNull { line ->
          val separator = line.indexOf('=')
          if (separator <= 0) null else line.substring(0, separator) to line.substring(separator + 1)
        }
        .toMap()
      // Input with no usable key=value line yields null.
      if (map.isEmpty()) {
        return null
      }
      val effect =
        if (map["effect"] == null) {
          null
        } else {
          val defaults =
            ModifierPresetEffect(
              imageEdit = ImageEditType.values()
                  .find { format -> format.name == map["effect.edit"] } ?: ImageEditType.NONE,
              edgeThreshold = map["effect.edgeThreshold"]?.toFloatOrNull()?.takeIf { it.isFinite() }?.coerceIn(0.5f, 5.0f) ?: 2.5f,
              edgeSmoothing = map["effect.edgeSmoothing"]?.toFloatOrNull()?.takeIf { it.isFinite() }?.coerceIn(0.5f, 4f) ?: 2.0f,
              edgeContrast = map["effect.edgeContrast"]?.toBooleanStrictOrNull() ?: false,
              backgroundTolerance = map["effect.bgTolerance"]?.toFloatOrNull()?.takeIf { it.isFinite() }?.coerceIn(0f, 0.5f) ?: 0.1f,
              colorizerStyle = map.styleOrDefault("effect.style", -1),
            )
          defaults
        }
      val shape =
        if (map["shape"] == null) {
          null
        } else {
          val defaults =
            ModifierPresetShape(
              shape = PresetShape.values().find { format -> format.name == map["shape.name"] } ?: PresetShape.NONE,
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
          val defaults =
            ModifierPresetOutline(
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
          ModifierPresetShadow(
            enabled = map["shadow.enabled"]?.toBooleanStrictOrNull() ?: false,
            blur = map["shadow.blur"]?.toFloatOrNull()?.takeIf { it.isFinite() }?.coerceIn(0f, 32f) ?: 12.0f,
            distance = map["shadow.distance"]?.toFloatOrNull()?.takeIf { it.isFinite() }?.coerceIn(0f, 32f) ?: 7.0f,
            angle = map["shadow.angle"]?.toFloatOrNull()?.takeIf { it.isFinite() }?.coerceIn(0f, 360f) ?: 135.0f,
            allDirections = map["shadow.allDirections"]?.toBooleanStrictOrNull() ?: false,
            style = map.styleOrDefault("shadow.style", -0x1000000),
            opacity = map["shadow.opacity"]?.toFloatOrNull()?.takeIf { it.isFinite() }?.coerceIn(0f, 1f) ?: 0.35f,
          )
        }
      val payload =
        ModifierPresetPayload(
          schemaVersion = map["v"]?.toIntOrNull() ?: 1,
          effect = effect,
          iconScale = map["iconScale"]?.toFloatOrNull()?.takeIf { it.isFinite() }?.coerceIn(0.5f, 1.5f),
          shape = shape,
          outline = outline,
          shadow = shadow,
        )
      // A payload that only carries a version has nothing to apply, so it is reported as null, the
      // same as empty input.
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

    @JvmStatic fun hasReturnType(m: Method, clazz: Class<*>): Boolean = m.returnType == clazz

    // The output must round-trip through parseEncodedPayload. Keys are written as key=value lines,
    // and each section gets its marker line before its fields.
    @JvmStatic fun serializePayload(payload: ModifierPresetPayload): String =
      buildList<String> {
          add("v=${payload.schemaVersion}")
          payload.effect?.let { e ->
            add("effect=1")
            add("effect.edit=${e.imageEdit.name}")
            add("effect.edgeThreshold=${e.edgeThreshold}")
            add("effect.edgeSmoothing=${e.edgeSmoothing}")
            add("effect.edgeContrast=${e.edgeContrast}")
            add("effect.bgTolerance=${e.backgroundTolerance}")
            // Styles go through a.a_2.L here and are read back with a.a_2.G in styleOrDefault, so
            // the two must stay in sync.
            add("effect.style=${AppHelpers.encode(e.colorizerStyle)}")
          }
          payload.iconScale?.let { add("iconScale=$it") }
          payload.shape?.let { s ->
            add("shape=1")
            add("shape.name=${s.shape.name}")
            add("shape.crop=${s.crop}")
            add("shape.scale=${s.scale}")
            add("shape.style=${AppHelpers.encode(s.style)}")
          }
          payload.outline?.let { outline ->
            add("outline=1")
            add("outline.mode=${outline.mode.name}")
            add("outline.width=${outline.width}")
            add("outline.style=${AppHelpers.encode(outline.style)}")
          }
          payload.shadow?.let { shadow ->
            add("shadow=1")
            add("shadow.enabled=${shadow.enabled}")
            add("shadow.blur=${shadow.blur}")
            add("shadow.distance=${shadow.distance}")
            add("shadow.angle=${shadow.angle}")
            add("shadow.allDirections=${shadow.allDirections}")
            add("shadow.style=${AppHelpers.encode(shadow.style)}")
            add("shadow.opacity=${shadow.opacity}")
          }
        }
        .joinToString(separator = "\n")

    @JvmStatic
    fun bugReportIcon(): ImageVector {
      // Each icon is built once and cached in its companion field. Later calls return the same
      // instance without locking, so a race may build it twice.
      bugReportCache?.let { return it }
      val builder = ImageVectorBuilderWrapper.builder("Filled.BugReport", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
      DefaultFillType
      val fill = SolidColor(Color.Black)
      val path = PathBuilder()
      path.moveTo(20.0f, 8.0f)
      path.horizontalLineToRelative(-2.81f)
      path.curveToRelative(-0.45f, -0.78f, -1.07f, -1.45f, -1.82f, -1.96f)
      path.lineTo(17.0f, 4.41f)
      path.lineTo(15.59f, 3.0f)
      path.lineToRelative(-2.17f, 2.17f)
      path.curveTo(12.96f, 5.06f, 12.49f, 5.0f, 12.0f, 5.0f)
      path.curveToRelative(-0.49f, 0.0f, -0.96f, 0.06f, -1.41f, 0.17f)
      path.lineTo(8.41f, 3.0f)
      path.lineTo(7.0f, 4.41f)
      path.lineToRelative(1.62f, 1.63f)
      path.curveTo(7.88f, 6.55f, 7.26f, 7.22f, 6.81f, 8.0f)
      path.lineTo(4.0f, 8.0f)
      path.verticalLineToRelative(2.0f)
      path.horizontalLineToRelative(2.09f)
      path.curveToRelative(-0.05f, 0.33f, -0.09f, 0.66f, -0.09f, 1.0f)
      path.verticalLineToRelative(1.0f)
      path.lineTo(4.0f, 12.0f)
      path.verticalLineToRelative(2.0f)
      path.horizontalLineToRelative(2.0f)
      path.verticalLineToRelative(1.0f)
      path.curveToRelative(0.0f, 0.34f, 0.04f, 0.67f, 0.09f, 1.0f)
      path.lineTo(4.0f, 16.0f)
      path.verticalLineToRelative(2.0f)
      path.horizontalLineToRelative(2.81f)
      path.curveToRelative(1.04f, 1.79f, 2.97f, 3.0f, 5.19f, 3.0f)
      path.reflectiveCurveToRelative(4.15f, -1.21f, 5.19f, -3.0f)
      path.lineTo(20.0f, 18.0f)
      path.verticalLineToRelative(-2.0f)
      path.horizontalLineToRelative(-2.09f)
      path.curveToRelative(0.05f, -0.33f, 0.09f, -0.66f, 0.09f, -1.0f)
      path.verticalLineToRelative(-1.0f)
      path.horizontalLineToRelative(2.0f)
      path.verticalLineToRelative(-2.0f)
      path.horizontalLineToRelative(-2.0f)
      path.verticalLineToRelative(-1.0f)
      path.curveToRelative(0.0f, -0.34f, -0.04f, -0.67f, -0.09f, -1.0f)
      path.lineTo(20.0f, 10.0f)
      path.lineTo(20.0f, 8.0f)
      path.close()
      ImageVectorBuilderWrapper.moveToThenHV(path, 14.0f, 16.0f, -4.0f, -2.0f)
      path.horizontalLineToRelative(4.0f)
      path.verticalLineToRelative(2.0f)
      path.close()
      path.moveTo(14.0f, 12.0f)
      path.horizontalLineToRelative(-4.0f)
      path.verticalLineToRelative(-2.0f)
      path.horizontalLineToRelative(4.0f)
      path.verticalLineToRelative(2.0f)
      path.close()
      ImageVectorBuilderWrapper.addPath(builder, path.nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 14336)
      val icon = builder.build()
      bugReportCache = icon
      return icon
    }

    @JvmStatic
    fun faceIcon(): ImageVector {
      faceCache?.let { return it }
      val builder = ImageVectorBuilderWrapper.builder("Filled.Face", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
      DefaultFillType
      val fill = SolidColor(Color.Black)
      val path = PathBuilder()
      path.moveTo(9.0f, 11.75f)
      path.curveToRelative(-0.69f, 0.0f, -1.25f, 0.56f, -1.25f, 1.25f)
      path.reflectiveCurveToRelative(0.56f, 1.25f, 1.25f, 1.25f)
      path.reflectiveCurveToRelative(1.25f, -0.56f, 1.25f, -1.25f)
      path.reflectiveCurveToRelative(-0.56f, -1.25f, -1.25f, -1.25f)
      path.close()
      path.moveTo(15.0f, 11.75f)
      path.curveToRelative(-0.69f, 0.0f, -1.25f, 0.56f, -1.25f, 1.25f)
      path.reflectiveCurveToRelative(0.56f, 1.25f, 1.25f, 1.25f)
      path.reflectiveCurveToRelative(1.25f, -0.56f, 1.25f, -1.25f)
      path.reflectiveCurveToRelative(-0.56f, -1.25f, -1.25f, -1.25f)
      path.close()
      path.moveTo(12.0f, 2.0f)
      path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
      path.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f)
      path.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f)
      path.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f)
      path.close()
      path.moveTo(12.0f, 20.0f)
      path.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
      path.curveToRelative(0.0f, -0.29f, 0.02f, -0.58f, 0.05f, -0.86f)
      path.curveToRelative(2.36f, -1.05f, 4.23f, -2.98f, 5.21f, -5.37f)
      path.curveTo(11.07f, 8.33f, 14.05f, 10.0f, 17.42f, 10.0f)
      path.curveToRelative(0.78f, 0.0f, 1.53f, -0.09f, 2.25f, -0.26f)
      path.curveToRelative(0.21f, 0.71f, 0.33f, 1.47f, 0.33f, 2.26f)
      path.curveToRelative(0.0f, 4.41f, -3.59f, 8.0f, -8.0f, 8.0f)
      path.close()
      ImageVectorBuilderWrapper.addPath(builder, path.nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 14336)
      val icon = builder.build()
      faceCache = icon
      return icon
    }

    @JvmStatic
    fun installMobileIcon(): ImageVector {
      installMobileCache?.let { return it }
      val builder = ImageVectorBuilderWrapper.builder("Filled.InstallMobile", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
      DefaultFillType
      val black = Color.Black
      val fill = SolidColor(black)
      val path = PathBuilder()
      path.moveTo(17.0f, 18.0f)
      path.horizontalLineTo(7.0f)
      path.verticalLineTo(6.0f)
      path.horizontalLineToRelative(7.0f)
      path.verticalLineTo(1.0f)
      path.horizontalLineTo(7.0f)
      path.curveTo(5.9f, 1.0f, 5.0f, 1.9f, 5.0f, 3.0f)
      path.verticalLineToRelative(18.0f)
      path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
      path.horizontalLineToRelative(10.0f)
      path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
      path.verticalLineToRelative(-5.0f)
      path.horizontalLineToRelative(-2.0f)
      path.verticalLineTo(18.0f)
      path.close()
      ImageVectorBuilderWrapper.addPath(builder, path.nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 14336)
      val arrowFill = SolidColor(black)
      val arrow = PathBuilder()
      arrow.moveTo(18.0f, 14.0f)
      arrow.lineToRelative(5.0f, -5.0f)
      arrow.lineToRelative(-1.41f, -1.41f)
      arrow.lineToRelative(-2.59f, 2.58f)
      arrow.lineToRelative(0.0f, -7.17f)
      arrow.lineToRelative(-2.0f, 0.0f)
      arrow.lineToRelative(0.0f, 7.17f)
      arrow.lineToRelative(-2.59f, -2.58f)
      arrow.lineToRelative(-1.41f, 1.41f)
      arrow.close()
      ImageVectorBuilderWrapper.addPath(builder, arrow.nodes, 0, arrowFill, 1.0f, null, 1.0f, 1.0f, 0, 2, 14336)
      val icon = builder.build()
      installMobileCache = icon
      return icon
    }

    @JvmStatic
    fun paletteIcon(): ImageVector {
      paletteCache?.let { return it }
      val builder = ImageVectorBuilderWrapper.builder("Filled.Palette", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
      DefaultFillType
      val fill = SolidColor(Color.Black)
      val path = PathBuilder()
      path.moveTo(12.0f, 2.0f)
      path.curveTo(6.49f, 2.0f, 2.0f, 6.49f, 2.0f, 12.0f)
      path.reflectiveCurveToRelative(4.49f, 10.0f, 10.0f, 10.0f)
      path.curveToRelative(1.38f, 0.0f, 2.5f, -1.12f, 2.5f, -2.5f)
      path.curveToRelative(0.0f, -0.61f, -0.23f, -1.2f, -0.64f, -1.67f)
      path.curveToRelative(-0.08f, -0.1f, -0.13f, -0.21f, -0.13f, -0.33f)
      path.curveToRelative(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f)
      path.horizontalLineTo(16.0f)
      path.curveToRelative(3.31f, 0.0f, 6.0f, -2.69f, 6.0f, -6.0f)
      path.curveTo(22.0f, 6.04f, 17.51f, 2.0f, 12.0f, 2.0f)
      path.close()
      path.moveTo(17.5f, 13.0f)
      path.curveToRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f)
      path.curveToRelative(0.0f, -0.83f, 0.67f, -1.5f, 1.5f, -1.5f)
      path.reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f)
      path.curveTo(19.0f, 12.33f, 18.33f, 13.0f, 17.5f, 13.0f)
      path.close()
      path.moveTo(14.5f, 9.0f)
      path.curveTo(13.67f, 9.0f, 13.0f, 8.33f, 13.0f, 7.5f)
      path.curveTo(13.0f, 6.67f, 13.67f, 6.0f, 14.5f, 6.0f)
      path.reflectiveCurveTo(16.0f, 6.67f, 16.0f, 7.5f)
      path.curveTo(16.0f, 8.33f, 15.33f, 9.0f, 14.5f, 9.0f)
      path.close()
      path.moveTo(5.0f, 11.5f)
      path.curveTo(5.0f, 10.67f, 5.67f, 10.0f, 6.5f, 10.0f)
      path.reflectiveCurveTo(8.0f, 10.67f, 8.0f, 11.5f)
      path.curveTo(8.0f, 12.33f, 7.33f, 13.0f, 6.5f, 13.0f)
      path.reflectiveCurveTo(5.0f, 12.33f, 5.0f, 11.5f)
      path.close()
      path.moveTo(11.0f, 7.5f)
      path.curveTo(11.0f, 8.33f, 10.33f, 9.0f, 9.5f, 9.0f)
      path.reflectiveCurveTo(8.0f, 8.33f, 8.0f, 7.5f)
      path.curveTo(8.0f, 6.67f, 8.67f, 6.0f, 9.5f, 6.0f)
      path.reflectiveCurveTo(11.0f, 6.67f, 11.0f, 7.5f)
      path.close()
      ImageVectorBuilderWrapper.addPath(builder, path.nodes, 0, fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 14336)
      val icon = builder.build()
      paletteCache = icon
      return icon
    }

    @JvmStatic fun c2.b_2.readPreferences(): M4.w1_2 {
        val fallback = N4.A_2.d
        val format = (N4.J_2.s.getOrNull(c(N4.A_2.j) as Int? ?: fallback.ordinal) ?: fallback) as N4.J_2
        return M4.w1_2(format, N4.A_2.p(this, N4.A_2.k_2))
    }

    // The match is a case-insensitive substring match anywhere in the name, not a prefix match.
    @JvmStatic fun isExportedPackage(packageName: String): Boolean = packageName.contains("iconpackstudio.exported", ignoreCase = true)

    @JvmStatic fun isWhitespaceFrom(index: Int, s: String): Boolean {
        // Strings of length index+1 or less return false, so this never reports an empty tail as
        // whitespace.
        if (s.length - 1 > index) {
            val substring = s.toCharArray()
            // The loop stops at length-index, not at length. For index > 0 it checks fewer
            // characters than the tail holds.
            for (i in index until substring.size - index) {
                if (!(substring[i] == '\t' || substring[i] == '\n' || substring[i] == '\r' || substring[i] == ' ')) {
                    return false
                }
            }
            return true
        }
        return false
    }

    @JvmStatic fun Map<String, String>.styleOrDefault(key: String, fallback: Int): ColorizerStyle =
      get(key)?.let { AppHelpers.decode(it) } ?: ColorizerStyle(firstColor = fallback)

    @JvmStatic fun unescapeValue(serialized: String): String {
      // Only strings starting with a backslash are touched, and anything shorter than 2 characters
      // is returned as it is.
      if (serialized.length < 2 || serialized[0] != '\\') {
        return serialized
      }
      // A doubled backslash always drops just the first one.
      if (serialized.length <= 1 || serialized[1] != '\\') {
        // For up to 14 characters, an escaped number or an escaped true/false loses its backslash
        // when W3.k.b accepts the rest.
        if (serialized.length > 1 && serialized.length <= 14) {
          val next = serialized[1]
          if (
            ((next > '9' || next < '0') &&
              (2 == serialized.length || next != '-' || serialized[2] > '9' || serialized[2] < '0')) &&
              ("true" == serialized.substring(1) || "false" == serialized.substring(1)).not()
          ) {
            // continue on...
          } else if (com.reandroid.arsc.coder.ValueCoder.encode(serialized.substring(1)) != null) {
            return serialized.substring(1)
          }
        }
        if (serialized.length < 3) {
          return serialized
        }
        val tc = serialized[1]
        // Otherwise the backslash is stripped only before '#', '?' or '@' with at least one more
        // character. All other escapes are kept verbatim.
        if (tc != '#' && tc != '?' && tc != '@') {
          return serialized
        }
      }
      return serialized.substring(1)
    }

    // Only missing class, method or field errors become false. Other exceptions thrown by block
    // propagate to the caller.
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

    @JvmStatic fun IconStyle.applyPayloadToStyle(
      payload: ModifierPresetPayload
    ): IconStyle {
      // Sections are applied in order, and each one copies from the result so far.
      var style = this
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
      payload.shape?.let { s ->
        val fill = s.style
        style =
          style.copy(
            backgroundColor = if (s.shape != PresetShape.NONE && !s.crop) fill.color else style.backgroundColor,
            backgroundStyle = if (s.shape == PresetShape.NONE || s.crop) style.backgroundStyle else fill,
            shape = s.shape,
            cropToShape = s.crop,
            shapeScale = s.scale,
          )
      }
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

    @JvmStatic
    fun IconPreview(bitmap: ImageBitmap?, icon: R4.f_2?, loading: Boolean, composer: Composer, changed: Int) {
      composer.startRestartGroup(-65311315)
      val dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(bitmap)) 4 else 2) else changed
      val withIcon = if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(icon)) 32 else 16) else dirty
      if (((withIcon or (if (composer.changed(loading)) 256 else 128)) and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        val state = if (bitmap != null) "bitmap" else if (icon != null) "icon" else if (loading) "loading" else "empty"
        SurfaceWrapper.Surface(
          Modifier.size(72.dp), Y4.b_2.b,
          (composer.consume(LocalColorScheme) as ColorScheme).surfaceContainerHighest, Color.Unspecified, 0.0f, 0.0f, null,
          RememberComposableLambdaWrapper.rememberComposableLambda(-1887843406, X4.rc(state, bitmap, icon, 0), composer), composer, 12582966, 120
        )
      }
      composer.endRestartGroup()?.updateScope(X.c_2(changed, 4, bitmap, icon, loading))
    }

    @JvmStatic
    fun CopyInfoDialog(onDismiss: () -> Unit, composer: Composer, changed: Int) {
      composer.startRestartGroup(1861216760)
      val dirty = changed or (if (composer.changedInstance(onDismiss)) 4 else 2)
      if ((dirty and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        val context = X4.yb.l(composer)
        val clipboard = composer.consume(LocalClipboard) as Clipboard
        var scopeValue = composer.rememberedValue()
        if (scopeValue === Composer.Empty) {
          scopeValue = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
          composer.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        val onCopied = X4.yb.p(composer)
        val snackbar = composer.consume(X4.yb.b) as X4.ob
        val title = StringResourceWrapper.stringResource(2131755175, composer)
        val message = StringResourceWrapper.stringResource(2131755177, composer)
        Z.a_2.a(
          onDismiss, null,
          RememberComposableLambdaWrapper.rememberComposableLambda(1005226561, X4.j3_2(onCopied, title, context, coroutineScope, clipboard, message, snackbar, onDismiss, 1), composer),
          composer, (dirty and 0xe) or 0x180, 2
        )
      }
      composer.endRestartGroup()?.updateScope(X4.Y2_2(onDismiss, changed, 1))
    }

    @JvmStatic
    fun gridItemSpan(span: Int): Long {
      // A span of zero or below is reported through the error helper before the value is still
      // returned as a Long.
      if (!(span > 0)) {
        C.b_2.a("The span value should be higher than 0")
      }
      return span.toLong()
    }

    @JvmStatic
    fun AppInfoDialog(onDismiss: () -> Unit, composer: Composer, changed: Int) {
      composer.startRestartGroup(849644716)
      val dirty = (if (composer.changedInstance(onDismiss)) 4 else 2) or changed
      if ((dirty and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        val packageName = (composer.consume(LocalContext) as Context).packageName
        val appIcon = X4.W5_2.f(packageName, composer)
        Z.a_2.a(onDismiss, null, RememberComposableLambdaWrapper.rememberComposableLambda(264728757, X4.H6_2(onDismiss, appIcon, 1), composer), composer, (dirty and 0xe) or 0x180, 2)
      }
      composer.endRestartGroup()?.updateScope(X4.Y2_2(onDismiss, changed, 2))
    }

    @JvmStatic
    fun InfoRow(icon: ImageVector, title: String, subtitle: String, composer: Composer, changed: Int) {
      composer.startRestartGroup(1215179630)
      val dirty = changed or (if (composer.changed(icon)) 4 else 2) or (if (composer.changed(title)) 32 else 16) or
        (if (composer.changed(subtitle)) 256 else 128)
      if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        val modifier = Modifier
        val rowModifier = modifier.fillMaxWidth(1.0f).padding(
          0.0f.dp, 8.dp
        )
        val rowPolicy = RowMeasurePolicyWrapper.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 48)
        val rowKey = composer.compositeKeyHashCode
        val rowKeyHash = (rowKey xor (rowKey ushr 32)).toInt()
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = composer.materialize(rowModifier)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(constructor)
        } else {
          composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        NodeUpdates.set(composer, rowPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        NodeUpdates.set(composer, rowLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
          NodeUpdates.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        NodeUpdates.set(composer, rowMaterialized, setModifier)
        val colors = LocalColorScheme
        val circleColor = (composer.consume(colors) as ColorScheme).secondaryContainer
        SurfaceWrapper.Surface(
          modifier.size(40.dp), CircleShape, circleColor, Color.Unspecified, 0.0f, 0.0f, null,
          RememberComposableLambdaWrapper.rememberComposableLambda(-665484337, X4.M2_2(icon, 1), composer), composer, 12582918, 120
        )
        SpacerWrapper.Spacer(composer, modifier.width(16.dp))
        if (!(1.0f > 0.0)) {
          androidx.compose.foundation.layout.internal.throwIllegalArgumentException("invalid weight; must be greater than zero")
        }
        val element = LayoutWeightElement(1.0f, true)
        val columnPolicy = ColumnMeasurePolicyWrapper.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnKey = composer.compositeKeyHashCode
        val columnKeyHash = (columnKey xor (columnKey ushr 32)).toInt()
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = composer.materialize(element)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(constructor)
        } else {
          composer.useNode()
        }
        NodeUpdates.set(composer, columnPolicy, setMeasurePolicy)
        NodeUpdates.set(composer, columnLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
          NodeUpdates.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        NodeUpdates.set(composer, columnMaterialized, setModifier)
        val typography = LocalTypography
        val titleStyle = (composer.consume(typography) as Typography).titleSmallEmphasized
        TextWrapper.Text(
          title, null, (composer.consume(colors) as ColorScheme).onSurface, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
          titleStyle, composer, (dirty shr 3) and 0xe, 0, 131066
        )
        val subtitleStyle = (composer.consume(typography) as Typography).bodyMedium
        TextWrapper.Text(
          subtitle, null, (composer.consume(colors) as ColorScheme).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
          subtitleStyle, composer, (dirty shr 6) and 0xe, 0, 131066
        )
        composer.endNode()
        composer.endNode()
      }
      composer.endRestartGroup()?.updateScope(M.v_2(icon, title, subtitle, changed, 12))
    }

    @JvmStatic
    fun ProfileTopBarActions(
      profile: Profile,
      shareEnabled: Boolean,
      onBack: () -> Unit,
      onShare: () -> Unit,
      onEdit: () -> Unit,
      onDelete: () -> Unit,
      composer: Composer,
      changed: Int
    ) {
      composer.startRestartGroup(-139840120)
      val dirty = changed or (if (composer.changed(profile)) 4 else 2) or (if (composer.changed(shareEnabled)) 32 else 16) or
        (if (composer.changedInstance(onShare)) 2048 else 1024) or (if (composer.changedInstance(onEdit)) 16384 else 8192) or
        (if (composer.changedInstance(onDelete)) 131072 else 65536)
      if ((dirty and 0x12493) == 74898 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        c0.n_2.b(RememberComposableLambdaWrapper.rememberComposableLambda(761127256, L4.S_2(19, profile), composer), onBack, null, X4.v2_2.k, null, false, null, null, composer, 3126, 500)
        HorizontalDividerWrapper.HorizontalDivider(null, 0.0f, 0L, composer, 0, 7)
        c0.n_2.b(
          X4.v2_2.l, onShare, null, X4.v2_2.m, null, shareEnabled, null, null, composer,
          ((dirty shr 6) and 0x70) or 0xc06 or ((dirty shl 12) and 0x70000), 468
        )
        // Profile id 1 gets no edit or delete actions; the label logic below treats it specially
        // too.
        if (profile.id != 1L) {
          c0.n_2.b(X4.v2_2.n, onEdit, null, X4.v2_2.o, null, false, null, null, composer, ((dirty shr 9) and 0x70) or 0xc06, 500)
          c0.n_2.b(X4.v2_2.p, onDelete, null, X4.v2_2.q, null, false, null, null, composer, ((dirty shr 12) and 0x70) or 0xc06, 500)
        }
      }
      composer.endRestartGroup()?.updateScope(X4.W9(profile, shareEnabled, onBack, onShare, onEdit, onDelete, changed))
    }

    @JvmStatic
    fun ProfileEditDialog(
      title: String,
      confirmLabel: String,
      onConfirm: (String, String, String) -> Unit,
      onDismiss: () -> Unit,
      initialName: String?,
      initialDescription: String?,
      initialDetails: String?,
      composer: Composer,
      changed: Int,
      defaults: Int
    ) {
      composer.startRestartGroup(-183204793)
      var dirty = (if (composer.changed(title)) 4 else 2) or changed or (if (composer.changed(confirmLabel)) 32 else 16) or
        (if (composer.changedInstance(onConfirm)) 256 else 128)
      if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDismiss)) 2048 else 1024)
      }
      val nameDefault = defaults and 0x10
      var name = initialName
      dirty = if (nameDefault != 0) dirty or 0x6000 else dirty or (if (composer.changed(initialName)) 16384 else 8192)
      val descriptionDefault = defaults and 0x20
      var description = initialDescription
      dirty = if (descriptionDefault != 0) dirty or 0x30000 else dirty or (if (composer.changed(initialDescription)) 131072 else 65536)
      val detailsDefault = defaults and 0x40
      var details = initialDetails
      dirty = if (detailsDefault != 0) dirty or 0x180000 else dirty or (if (composer.changed(initialDetails)) 1048576 else 524288)
      if ((dirty and 0x92493) == 599186 && composer.skipping) {
        composer.skipToGroupEnd()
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
        val empty = Composer.Empty
        composer.startReplaceGroup(5004770)
        val nameChanged = (0xe000 and dirty) == 16384
        var nameInit = composer.rememberedValue()
        if (nameChanged || nameInit === empty) {
          nameInit = X4.a0(name, 3)
          composer.updateRememberedValue(nameInit)
        }
        composer.endReplaceGroup()
        val nameState = EffectsWrapper.rememberSaveable(arrayOf<Any?>(), nameInit as () -> Any?, composer, 0) as MutableState<Any?>
        composer.startReplaceGroup(5004770)
        val descriptionChanged = (0x70000 and dirty) == 131072
        var descriptionInit = composer.rememberedValue()
        if (descriptionChanged || descriptionInit === empty) {
          descriptionInit = X4.a0(description, 4)
          composer.updateRememberedValue(descriptionInit)
        }
        composer.endReplaceGroup()
        val descriptionState = EffectsWrapper.rememberSaveable(arrayOf<Any?>(), descriptionInit as () -> Any?, composer, 0) as MutableState<Any?>
        composer.startReplaceGroup(5004770)
        val detailsChanged = (0x380000 and dirty) == 1048576
        var detailsInit = composer.rememberedValue()
        if (detailsChanged || detailsInit === empty) {
          detailsInit = X4.a0(details, 5)
          composer.updateRememberedValue(detailsInit)
        }
        composer.endReplaceGroup()
        val detailsState = EffectsWrapper.rememberSaveable(arrayOf<Any?>(), detailsInit as () -> Any?, composer, 0) as MutableState<Any?>
        X4.yb.f(
          onDismiss,
          RememberComposableLambdaWrapper.rememberComposableLambda(-512021436, R.q_2(onConfirm, nameState, descriptionState, detailsState, confirmLabel, 4), composer),
          null, null,
          RememberComposableLambdaWrapper.rememberComposableLambda(898070215, X4.w_2(onDismiss, 16), composer), null,
          RememberComposableLambdaWrapper.rememberComposableLambda(-1025180215, X4.N2_2(title, 8), composer),
          RememberComposableLambdaWrapper.rememberComposableLambda(-1986805430, X4.Y9(nameState, descriptionState, detailsState, 0), composer),
          composer, ((dirty shr 9) and 0xe) or 0xd86030, 44
        )
      }
      composer.endRestartGroup()?.updateScope(X4.L2_2(title, confirmLabel, onConfirm, onDismiss, name, description, details, changed, defaults))
    }

    @JvmStatic
    fun ProfileMenu(changed: Int, composer: Composer) {
      composer.startRestartGroup(1202132682)
      if (changed != 0 || !composer.skipping) {
        composer.startReplaceableGroup(1890788296)
        val owner = ViewModelWrapper.currentViewModelStoreOwner(composer)
          ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = ViewModelWrapper.viewModelFactory(owner, composer)
        composer.startReplaceableGroup(1729797275)
        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        val created = ViewModelWrapper.viewModel(L4.r1_2::class.java, owner, factory, extras, composer)
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        val viewModel = created as L4.r1_2
        // An empty list is shown until the view model emits.
        val profiles = EffectsWrapper.collectAsState(viewModel.P, emptyList<Profile>(), null, composer, 48, 2)
        val currentId = viewModel.q()
        // A current id that is missing from the list gives null here.
        val current = (profiles.value as List<*>).firstOrNull { (it as Profile).id == currentId } as Profile?
        val snackbar = composer.consume(X4.yb.b) as X4.ob
        val copiedText = StringResourceWrapper.stringResource(2131755371, composer)
        val empty = Composer.Empty
        composer.startReplaceGroup(1849434622)
        var expandedValue = composer.rememberedValue()
        if (expandedValue === empty) {
          expandedValue = mutableStateOf(false)
          composer.updateRememberedValue(expandedValue)
        }
        val menuExpanded = expandedValue as MutableState<Any?>
        var actionValue = ComposerOutlines.rememberedInNextGroup(1849434622, composer, false)
        if (actionValue === empty) {
          actionValue = mutableStateOf(null)
          composer.updateRememberedValue(actionValue)
        }
        val pendingAction = actionValue as MutableState<Any?>
        composer.endReplaceGroup()
        composer.startReplaceGroup(1849434622)
        var createInit = composer.rememberedValue()
        if (createInit === empty) {
          createInit = X4.P7(20)
          composer.updateRememberedValue(createInit)
        }
        composer.endReplaceGroup()
        val showCreateDialog = EffectsWrapper.rememberSaveable(arrayOf<Any?>(), createInit as () -> Any?, composer, 48) as MutableState<Any?>
        composer.startReplaceGroup(1849434622)
        var editValue = composer.rememberedValue()
        if (editValue === empty) {
          editValue = mutableStateOf(null)
          composer.updateRememberedValue(editValue)
        }
        val profileToEdit = editValue as MutableState<Any?>
        var deleteValue = ComposerOutlines.rememberedInNextGroup(1849434622, composer, false)
        if (deleteValue === empty) {
          deleteValue = mutableStateOf(null)
          composer.updateRememberedValue(deleteValue)
        }
        val profileToDelete = deleteValue as MutableState<Any?>
        composer.endReplaceGroup()
        composer.startReplaceGroup(1849434622)
        var exportIdInit = composer.rememberedValue()
        if (exportIdInit === empty) {
          exportIdInit = X4.P7(26)
          composer.updateRememberedValue(exportIdInit)
        }
        composer.endReplaceGroup()
        val exportProfileId = EffectsWrapper.rememberSaveable(arrayOf<Any?>(), exportIdInit as () -> Any?, composer, 48) as MutableState<Any?>
        composer.startReplaceGroup(1849434622)
        var exportVisibleInit = composer.rememberedValue()
        if (exportVisibleInit === empty) {
          exportVisibleInit = X4.P7(21)
          composer.updateRememberedValue(exportVisibleInit)
        }
        composer.endReplaceGroup()
        val exportDialogVisible = EffectsWrapper.rememberSaveable(arrayOf<Any?>(), exportVisibleInit as () -> Any?, composer, 48) as MutableState<Any?>
        composer.startReplaceGroup(1849434622)
        var firstOptionInit = composer.rememberedValue()
        if (firstOptionInit === empty) {
          firstOptionInit = X4.P7(22)
          composer.updateRememberedValue(firstOptionInit)
        }
        composer.endReplaceGroup()
        val firstExportOption = EffectsWrapper.rememberSaveable(arrayOf<Any?>(), firstOptionInit as () -> Any?, composer, 48) as MutableState<Any?>
        composer.startReplaceGroup(1849434622)
        var secondOptionInit = composer.rememberedValue()
        if (secondOptionInit === empty) {
          secondOptionInit = X4.P7(23)
          composer.updateRememberedValue(secondOptionInit)
        }
        composer.endReplaceGroup()
        val secondExportOption = EffectsWrapper.rememberSaveable(arrayOf<Any?>(), secondOptionInit as () -> Any?, composer, 48) as MutableState<Any?>
        composer.startReplaceGroup(1849434622)
        var thirdOptionInit = composer.rememberedValue()
        if (thirdOptionInit === empty) {
          thirdOptionInit = X4.P7(24)
          composer.updateRememberedValue(thirdOptionInit)
        }
        composer.endReplaceGroup()
        val thirdExportOption = EffectsWrapper.rememberSaveable(arrayOf<Any?>(), thirdOptionInit as () -> Any?, composer, 48) as MutableState<Any?>
        composer.startReplaceGroup(1849434622)
        var importInit = composer.rememberedValue()
        if (importInit === empty) {
          importInit = X4.P7(25)
          composer.updateRememberedValue(importInit)
        }
        composer.endReplaceGroup()
        val pendingImportTarget = EffectsWrapper.rememberSaveable(arrayOf<Any?>(), importInit as () -> Any?, composer, 48) as MutableState<Any?>
        composer.startReplaceGroup(1849434622)
        var shortcutValue = composer.rememberedValue()
        if (shortcutValue === empty) {
          shortcutValue = mutableStateOf(null)
          composer.updateRememberedValue(shortcutValue)
        }
        val profileForShortcut = shortcutValue as MutableState<Any?>
        var shareValue = ComposerOutlines.rememberedInNextGroup(1849434622, composer, false)
        if (shareValue === empty) {
          shareValue = mutableStateOf(null)
          composer.updateRememberedValue(shareValue)
        }
        val profileToShare = shareValue as MutableState<Any?>
        var progressValue = ComposerOutlines.rememberedInNextGroup(1849434622, composer, false)
        if (progressValue === empty) {
          progressValue = mutableStateOf(false)
          composer.updateRememberedValue(progressValue)
        }
        val shareInProgress = progressValue as MutableState<Any?>
        composer.endReplaceGroup()
        var scopeValue = composer.rememberedValue()
        if (scopeValue === empty) {
          scopeValue = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
          composer.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        val preferenceEnabled = N4.A_2.c(X4.yb.n(composer), N4.A_2.z0, composer)
        val importContract = h.a_2(0)
        composer.startReplaceGroup(-1633490746)
        val importChanged = composer.changed(pendingImportTarget) or composer.changedInstance(viewModel)
        var onImportResult = composer.rememberedValue()
        if (importChanged || onImportResult === empty) {
          onImportResult = X4.U9(viewModel, pendingImportTarget, 0)
          composer.updateRememberedValue(onImportResult)
        }
        composer.endReplaceGroup()
        val importLauncher = EffectsWrapper.rememberLauncherForActivityResult(importContract, onImportResult as (Any?) -> Unit, composer)
        composer.startReplaceGroup(-1633490746)
        val launchChanged = composer.changed(pendingImportTarget) or composer.changedInstance(importLauncher)
        var launchValue = composer.rememberedValue()
        if (launchChanged || launchValue === empty) {
          launchValue = C5.d_2(25, importLauncher, pendingImportTarget)
          composer.updateRememberedValue(launchValue)
        }
        val launchImport = launchValue as (Any?) -> Unit
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1224400529)
        val actionChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(viewModel) or composer.changed(preferenceEnabled) or
          composer.changed(launchImport)
        var actionHandler = composer.rememberedValue()
        if (actionChanged || actionHandler === empty) {
          actionHandler = X4.V9(coroutineScope, viewModel, preferenceEnabled, launchImport, shareInProgress, profileToShare, profileForShortcut)
          composer.updateRememberedValue(actionHandler)
        }
        val onProfileAction = actionHandler as (Any?) -> Unit
        composer.endReplaceGroup()
        val exportContract = h.a_2(2)
        composer.startReplaceGroup(5004770)
        val viewModelChanged = composer.changedInstance(viewModel)
        var onExportResult = composer.rememberedValue()
        if (viewModelChanged || onExportResult === empty) {
          onExportResult = L4.l0_2(viewModel, 3)
          composer.updateRememberedValue(onExportResult)
        }
        composer.endReplaceGroup()
        val exportLauncher = EffectsWrapper.rememberLauncherForActivityResult(exportContract, onExportResult as (Any?) -> Unit, composer)
        val modifier = Modifier
        val boxPolicy = D.n_2.d(Alignment.TopStart, false)
        val boxKey = composer.compositeKeyHashCode
        val boxKeyHash = (boxKey xor (boxKey ushr 32)).toInt()
        val boxLocals = composer.currentCompositionLocalMap
        val boxMaterialized = composer.materialize(modifier)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(constructor)
        } else {
          composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        NodeUpdates.set(composer, boxPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        NodeUpdates.set(composer, boxLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
          NodeUpdates.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        NodeUpdates.set(composer, boxMaterialized, setModifier)
        val centerVertically = Alignment.CenterVertically
        composer.startReplaceGroup(5004770)
        var openMenu = composer.rememberedValue()
        if (openMenu === empty) {
          openMenu = X4.v9(menuExpanded, 7)
          composer.updateRememberedValue(openMenu)
        }
        composer.endReplaceGroup()
        val clickable = androidx.compose.foundation.a_2.d(modifier, false, null, null, openMenu as () -> Unit, 15)
        val rowPolicy = RowMeasurePolicyWrapper.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
        val rowKey = composer.compositeKeyHashCode
        val rowKeyHash = (rowKey xor (rowKey ushr 32)).toInt()
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = composer.materialize(clickable)
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(constructor)
        } else {
          composer.useNode()
        }
        NodeUpdates.set(composer, rowPolicy, setMeasurePolicy)
        NodeUpdates.set(composer, rowLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
          NodeUpdates.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        NodeUpdates.set(composer, rowMaterialized, setModifier)
        val label: String
        // Profile 1 always shows the fixed string resource, even if it has a stored name.
        if (currentId == 1L) {
          composer.startReplaceGroup(-1589791199)
          label = StringResourceWrapper.stringResource(2131755065, composer)
          composer.endReplaceGroup()
        } else {
          composer.startReplaceGroup(-2038827887)
          // If the current id is not in the loaded list, the same fixed label is used.
          label = current?.name ?: StringResourceWrapper.stringResource(2131755065, composer)
          composer.endReplaceGroup()
        }
        val fontWeight = FontWeight.Medium
        if (!(1.0f > 0.0)) {
          androidx.compose.foundation.layout.internal.throwIllegalArgumentException("invalid weight; must be greater than zero")
        }
        TextWrapper.Text(
          label, LayoutWeightElement(1.0f, false), 0L, 0L, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, null,
          composer, 1572864, 24960, 241596
        )
        IconWrapper.Icon(a.a_2.Q(), StringResourceWrapper.stringResource(2131755737, composer), null, (composer.consume(LocalColorScheme) as ColorScheme).primary, composer, 0, 4)
        composer.endNode()
        val expanded = menuExpanded.value as Boolean
        composer.startReplaceGroup(-1633490746)
        var dismissMenu = composer.rememberedValue()
        if (dismissMenu === empty) {
          dismissMenu = X4.y8(menuExpanded, pendingAction, 2)
          composer.updateRememberedValue(dismissMenu)
        }
        composer.endReplaceGroup()
        c0.n_2.a(
          expanded, dismissMenu as () -> Unit, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
          RememberComposableLambdaWrapper.rememberComposableLambda(
            501166911,
            X4.ca(
              onProfileAction, showCreateDialog, exportLauncher, pendingAction, shareInProgress, menuExpanded,
              profileToEdit, profileToDelete, profiles, currentId, viewModel, snackbar, copiedText, exportProfileId
            ),
            composer
          ),
          composer, 48
        )
        composer.endNode()
        composer.startReplaceGroup(-96383205)
        if (showCreateDialog.value as Boolean) {
          val createTitle = StringResourceWrapper.stringResource(2131755197, composer)
          val createConfirm = StringResourceWrapper.stringResource(2131755196, composer)
          composer.startReplaceGroup(-1224400529)
          val createChanged = composer.changedInstance(viewModel) or composer.changed(firstExportOption) or composer.changed(secondExportOption) or
            composer.changed(thirdExportOption) or composer.changed(exportDialogVisible) or composer.changed(showCreateDialog)
          var onCreate = composer.rememberedValue()
          if (createChanged || onCreate === empty) {
            onCreate = X4.X9(viewModel, firstExportOption, secondExportOption, thirdExportOption, exportDialogVisible, showCreateDialog)
            composer.updateRememberedValue(onCreate)
          }
          val dismissChanged = ComposerOutlines.changedInNextGroup(composer, false, 5004770, showCreateDialog)
          var onCreateDismiss = composer.rememberedValue()
          if (dismissChanged || onCreateDismiss === empty) {
            onCreateDismiss = X4.v9(showCreateDialog, 8)
            composer.updateRememberedValue(onCreateDismiss)
          }
          composer.endReplaceGroup()
          ProfileEditDialog(
            createTitle, createConfirm, onCreate as (String, String, String) -> Unit, onCreateDismiss as () -> Unit,
            null, null, null, composer, 0, 112
          )
        }
        composer.endReplaceGroup()
        val editing = profileToEdit.value as Profile?
        composer.startReplaceGroup(-96351874)
        if (editing != null) {
          val editTitle = StringResourceWrapper.stringResource(2131755226, composer)
          val editConfirm = StringResourceWrapper.stringResource(2131755766, composer)
          composer.startReplaceGroup(-1746271574)
          val editChanged = composer.changedInstance(viewModel) or composer.changed(editing)
          var onSave = composer.rememberedValue()
          if (editChanged || onSave === empty) {
            onSave = X4.b1_2(viewModel, editing, profileToEdit, 1)
            composer.updateRememberedValue(onSave)
          }
          var onEditDismiss = ComposerOutlines.rememberedInNextGroup(5004770, composer, false)
          if (onEditDismiss === empty) {
            onEditDismiss = X4.v9(profileToEdit, 9)
            composer.updateRememberedValue(onEditDismiss)
          }
          composer.endReplaceGroup()
          ProfileEditDialog(
            editTitle, editConfirm, onSave as (String, String, String) -> Unit, onEditDismiss as () -> Unit,
            editing.name, editing.description, editing.details, composer, 3072, 0
          )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-96326373)
        // The export dialog opens either for a chosen profile id or when the visible flag is set
        // directly.
        if (exportProfileId.value as Long? != null || exportDialogVisible.value as Boolean) {
          composer.startReplaceGroup(-1633490746)
          val exportChanged = composer.changed(exportProfileId) or composer.changed(exportDialogVisible)
          var onExportDismiss = composer.rememberedValue()
          if (exportChanged || onExportDismiss === empty) {
            onExportDismiss = X4.y8(exportProfileId, exportDialogVisible, 3)
            composer.updateRememberedValue(onExportDismiss)
          }
          composer.endReplaceGroup()
          val exportContent = RememberComposableLambdaWrapper.rememberComposableLambda(
            -2038075531,
            X4.ea(0, viewModel, exportProfileId, exportDialogVisible, firstExportOption, secondExportOption, thirdExportOption, showCreateDialog),
            composer
          )
          val exportConfirm = X4.ea(1, viewModel, exportProfileId, exportDialogVisible, firstExportOption, secondExportOption, thirdExportOption, showCreateDialog)
          X4.yb.f(
            onExportDismiss as () -> Unit, exportContent, null, null, RememberComposableLambdaWrapper.rememberComposableLambda(-745325128, exportConfirm, composer),
            X4.v2_2.h, X4.v2_2.i, X4.v2_2.j, composer, 14377008, 12
          )
        }
        composer.endReplaceGroup()
        val deleting = profileToDelete.value as Profile?
        composer.startReplaceGroup(-96266235)
        if (deleting != null) {
          val deleteTitle = StringResourceWrapper.stringResource(2131755208, composer)
          val deleteMessage = StringResourceWrapper.stringResource(2131755209, arrayOf<Any?>(deleting.name), composer)
          val deleteIcon = t5.a_2.H()
          composer.startReplaceGroup(-1746271574)
          val deleteChanged = composer.changedInstance(viewModel) or composer.changed(deleting)
          var onDeleteConfirm = composer.rememberedValue()
          if (deleteChanged || onDeleteConfirm === empty) {
            onDeleteConfirm = F.m_2(viewModel, deleting, profileToDelete, 20)
            composer.updateRememberedValue(onDeleteConfirm)
          }
          var onDeleteDismiss = ComposerOutlines.rememberedInNextGroup(5004770, composer, false)
          if (onDeleteDismiss === empty) {
            onDeleteDismiss = X4.v9(profileToDelete, 4)
            composer.updateRememberedValue(onDeleteDismiss)
          }
          composer.endReplaceGroup()
          P2.B_2.i(
            deleteTitle, deleteMessage, onDeleteConfirm as () -> Unit, onDeleteDismiss as () -> Unit, null, null,
            deleteIcon, composer, 3072, 48
          )
        }
        composer.endReplaceGroup()
        val shortcutProfile = profileForShortcut.value as Profile?
        composer.startReplaceGroup(-96252398)
        if (shortcutProfile != null) {
          composer.startReplaceGroup(-1224400529)
          val shortcutChanged = composer.changedInstance(viewModel) or composer.changed(launchImport) or composer.changed(shortcutProfile)
          var onPick = composer.rememberedValue()
          if (shortcutChanged || onPick === empty) {
            onPick = G.z_2(viewModel, launchImport, shortcutProfile, profileForShortcut, 10)
            composer.updateRememberedValue(onPick)
          }
          var onShortcutDismiss = ComposerOutlines.rememberedInNextGroup(5004770, composer, false)
          if (onShortcutDismiss === empty) {
            onShortcutDismiss = X4.v9(profileForShortcut, 5)
            composer.updateRememberedValue(onShortcutDismiss)
          }
          composer.endReplaceGroup()
          t5.a_2.l(onPick as (Any?) -> Unit, onShortcutDismiss as () -> Unit, composer, 48)
        }
        composer.endReplaceGroup()
        val sharing = profileToShare.value as Profile?
        if (sharing != null) {
          val target = X4.Y5_2.PROFILE
          composer.startReplaceGroup(-1224400529)
          val shareChanged = composer.changed(preferenceEnabled) or composer.changed(launchImport) or composer.changed(sharing)
          var onShare = composer.rememberedValue()
          if (shareChanged || onShare === empty) {
            onShare = T4.r_2(preferenceEnabled, launchImport, sharing, profileToShare, profileForShortcut, 2)
            composer.updateRememberedValue(onShare)
          }
          var onShareDismiss = ComposerOutlines.rememberedInNextGroup(5004770, composer, false)
          if (onShareDismiss === empty) {
            onShareDismiss = X4.v9(profileToShare, 6)
            composer.updateRememberedValue(onShareDismiss)
          }
          composer.endReplaceGroup()
          t5.a_2.f(target, onShare as () -> Unit, onShareDismiss as () -> Unit, composer, 390)
        }
      } else {
        composer.skipToGroupEnd()
      }
      composer.endRestartGroup()?.updateScope(B5.v_2(changed, 27))
    }

    @JvmStatic
    fun setFlag(state: MutableState<Any?>, value: Boolean) {
      state.value = value
    }

    @JvmStatic
    fun setToggle(state: MutableState<Any?>, value: Boolean) {
      state.value = value
    }

    @JvmStatic
    fun SectionLabel(text: String, composer: Composer, changed: Int) {
      composer.startRestartGroup(-835942943)
      val dirty = changed or (if (composer.changed(text)) 4 else 2)
      if ((dirty and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        val style = (composer.consume(LocalTypography) as Typography).titleSmallEmphasized
        TextWrapper.Text(
          text, null, (composer.consume(LocalColorScheme) as ColorScheme).onSurface, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style,
          composer, dirty and 0xe, 0, 131066
        )
      }
      composer.endRestartGroup()?.updateScope(X4.g3_2(text, changed, 0))
    }

    @JvmStatic
    fun SimpleBox(changed: Int, composer: Composer, content: ComposableLambda, modifier: Modifier) {
      composer.startRestartGroup(-1854833411)
      val dirty = (if (composer.changed(modifier)) 4 else 2) or changed
      if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        var policyValue = composer.rememberedValue()
        if (policyValue === Composer.Empty) {
          policyValue = X.Q_2.a
          composer.updateRememberedValue(policyValue)
        }
        val policy = policyValue as R0.O_2
        val compoundKey = composer.compositeKeyHashCode
        val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
        val locals = composer.currentCompositionLocalMap
        val materialized = composer.materialize(modifier)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(constructor)
        } else {
          composer.useNode()
        }
        NodeUpdates.set(composer, policy, ComposeUiNode.SetMeasurePolicy)
        NodeUpdates.set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
          NodeUpdates.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        NodeUpdates.set(composer, materialized, ComposeUiNode.SetModifier)
        content.invoke(composer, 6)
        composer.endNode()
      } else {
        composer.skipToGroupEnd()
      }
      composer.endRestartGroup()?.updateScope(X.P_2(modifier, content, changed, 0))
    }

    @JvmStatic
    fun ProfileDetailsDialog(profileId: Long, onDismiss: () -> Unit, composer: Composer, changed: Int) {
      composer.startRestartGroup(-1885760798)
      var dirty = changed or (if (composer.changed(profileId)) 4 else 2)
      if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDismiss)) 32 else 16)
      }
      if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        val context = X4.yb.l(composer)
        composer.startReplaceableGroup(1890788296)
        val owner = ViewModelWrapper.currentViewModelStoreOwner(composer)
          ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = ViewModelWrapper.viewModelFactory(owner, composer)
        composer.startReplaceableGroup(1729797275)
        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        val created = ViewModelWrapper.viewModel(L4.r1_2::class.java, owner, factory, extras, composer)
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        val viewModel = created as L4.r1_2
        composer.startReplaceableGroup(1890788296)
        val editorOwner = ViewModelWrapper.currentViewModelStoreOwner(composer)
          ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val editorFactory = ViewModelWrapper.viewModelFactory(editorOwner, composer)
        composer.startReplaceableGroup(1729797275)
        val editorExtras = if (editorOwner is HasDefaultViewModelProviderFactory) editorOwner.defaultViewModelCreationExtras else CreationExtras.Empty
        val editorCreated = ViewModelWrapper.viewModel(L4.x2_2::class.java, editorOwner, editorFactory, editorExtras, composer)
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        val editorViewModel = editorCreated as L4.x2_2
        val dataStore = X4.yb.n(composer)
        val view = composer.consume(LocalView) as View
        val snackbar = composer.consume(X4.yb.b) as X4.ob
        val empty = Composer.Empty
        val idDirty = dirty and 0xe
        composer.startReplaceGroup(5004770)
        var activeValue = composer.rememberedValue()
        // Every remembered state is reset when profileId changes (idDirty == 4), so one profile's
        // selection never leaks into another.
        if (idDirty == 4 || activeValue === empty) {
          activeValue = viewModel.q()
          composer.updateRememberedValue(activeValue)
        }
        val activeProfileId = (activeValue as Number).toLong()
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        var sourceValue = composer.rememberedValue()
        if (idDirty == 4 || sourceValue === empty) {
          sourceValue = mutableStateOf(null)
          composer.updateRememberedValue(sourceValue)
        }
        val selectedSource = sourceValue as MutableState<Any?>
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        var candidatesValue = composer.rememberedValue()
        if (idDirty == 4 || candidatesValue === empty) {
          candidatesValue = mutableStateOf(emptyList<Any>())
          composer.updateRememberedValue(candidatesValue)
        }
        val candidates = candidatesValue as MutableState<Any?>
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        var statusValue = composer.rememberedValue()
        if (idDirty == 4 || statusValue === empty) {
          statusValue = mutableStateOf(null)
          composer.updateRememberedValue(statusValue)
        }
        val statusText = statusValue as MutableState<Any?>
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        var resultValue = composer.rememberedValue()
        if (idDirty == 4 || resultValue === empty) {
          resultValue = mutableStateOf(null)
          composer.updateRememberedValue(resultValue)
        }
        val pendingResult = resultValue as MutableState<Any?>
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        var applyingValue = composer.rememberedValue()
        if (idDirty == 4 || applyingValue === empty) {
          applyingValue = mutableStateOf(false)
          composer.updateRememberedValue(applyingValue)
        }
        val isApplying = applyingValue as MutableState<Any?>
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        var savingValue = composer.rememberedValue()
        if (idDirty == 4 || savingValue === empty) {
          savingValue = mutableStateOf(false)
          composer.updateRememberedValue(savingValue)
        }
        val isSaving = savingValue as MutableState<Any?>
        // This call returns the raw span unchanged.
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        var loadedValue = composer.rememberedValue()
        if (idDirty == 4 || loadedValue === empty) {
          loadedValue = mutableStateOf(false)
          composer.updateRememberedValue(loadedValue)
        }
        val isLoaded = loadedValue as MutableState<Any?>
        composer.endReplaceGroup()
        composer.startReplaceGroup(5004770)
        var closingValue = composer.rememberedValue()
        if (idDirty == 4 || closingValue === empty) {
          closingValue = mutableStateOf(false)
          composer.updateRememberedValue(closingValue)
        }
        val isClosing = closingValue as MutableState<Any?>
        composer.endReplaceGroup()
        var scopeValue = composer.rememberedValue()
        if (scopeValue === empty) {
          scopeValue = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
          composer.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        val effectKey: Long? = profileId
        composer.startReplaceGroup(-1224400529)
        val loaderInputsChanged = composer.changedInstance(editorViewModel) or (idDirty == 4) or composer.changed(selectedSource) or
          composer.changed(candidates) or composer.changed(statusText) or composer.changed(isLoaded)
        val dismissDirty = dirty and 0x70
        val loaderChanged = (dismissDirty == 32) or loaderInputsChanged
        var loader = composer.rememberedValue()
        if (loaderChanged || loader === empty) {
          loader = X4.sc(editorViewModel, profileId, onDismiss, selectedSource, candidates, statusText, isLoaded, null)
          composer.updateRememberedValue(loader)
        }
        composer.endReplaceGroup()
        EffectsWrapper.LaunchedEffect(composer, effectKey, loader as Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>)
        val collection = viewModel.c
        val items = collection.k
        val selected = selectedSource.value as Q4.d_2?
        var match: V4.g_2? = null
        if (selected != null) {
          match = items.firstOrNull { item ->
            val candidate = item as V4.g_2
            candidate.p == selected.c && candidate.q == selected.d
          } as V4.g_2?
        }
        val status = statusText.value as String?
        val source = selectedSource.value as Q4.d_2?
        composer.startReplaceGroup(-1224400529)
        val applyChanged = composer.changed(selectedSource) or composer.changed(statusText) or composer.changedInstance(match) or
          composer.changed(candidates) or composer.changed(pendingResult) or composer.changed(isSaving) or composer.changed(isApplying) or
          composer.changedInstance(dataStore) or composer.changedInstance(context) or composer.changedInstance(viewModel)
        var applier = composer.rememberedValue()
        if (applyChanged || applier === empty) {
          applier = X4.uc(match, selectedSource, statusText, candidates, pendingResult, isSaving, isApplying, dataStore, context, viewModel, null)
          composer.updateRememberedValue(applier)
        }
        composer.endReplaceGroup()
        EffectsWrapper.LaunchedEffect(status, source, match, applier as Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>, composer)
        // The dialog draws nothing until loading has finished and a source is chosen. The early
        // return still re-registers the recompose callback.
        if (!(isLoaded.value as Boolean) || selectedSource.value as Q4.d_2? == null) {
          composer.endRestartGroup()?.updateScope(X4.qc(profileId, onDismiss, changed, 0))
          return
        }
        // Both readiness flags on the collection must be true before the dialog content is shown.
        if (!(collection.l.value as Boolean) || !(collection.d.d.value as Boolean)) {
          composer.endRestartGroup()?.updateScope(X4.qc(profileId, onDismiss, changed, 1))
          return
        }
        composer.startReplaceGroup(-1633490746)
        val closeChanged = composer.changed(isClosing) or (dismissDirty == 32)
        var onClose = composer.rememberedValue()
        if (closeChanged || onClose === empty) {
          onClose = X4.r_2(onDismiss, isClosing, 6)
          composer.updateRememberedValue(onClose)
        }
        composer.endReplaceGroup()
        X4.yb.f(
          onClose as () -> Unit,
          RememberComposableLambdaWrapper.rememberComposableLambda(
            -1412104251,
            X4.yc(onDismiss, match, isClosing, pendingResult, isSaving, view, selectedSource, statusText, coroutineScope, viewModel, activeProfileId, editorViewModel, snackbar),
            composer
          ),
          null, null, null, null, X4.G2_2.c,
          RememberComposableLambdaWrapper.rememberComposableLambda(-395042561, X4.c8(match, selectedSource, pendingResult, isApplying, candidates, viewModel, statusText, isSaving), composer),
          composer, 14155824, 60
        )
      }
      composer.endRestartGroup()?.updateScope(X4.qc(profileId, onDismiss, changed, 2))
    }

    // Keeps a zoomed offset within the area the scaled content can move.
    @JvmStatic
    fun clampPanOffset(scale: Float, offset: Long, size: Long): Long {
      // At scale 1 or below the allowed travel is zero or negative. For example, at scale 1.0 both
      // bounds are 0, so the offset snaps to the origin.
      val extra = scale - 1.0f
      // The scaled content overhangs by size*(scale-1), split evenly on both sides. For example,
      // width 1000 at scale 1.5 allows x in [-250, 250].
      val maxX = (size shr 32).toInt() * extra / 2.0f
      // Size is packed as two ints, width in the high 32 bits and height in the low 32, while the
      // offset is packed as two float bit patterns. Mixing the two encodings up would clamp
      // against garbage.
      val maxY = (size and 0xffffffffL).toInt() * extra / 2.0f
      // coerceIn throws when the minimum exceeds the maximum, so a scale below 1 makes maxX
      // negative and this call fails.
      val x = Float.fromBits((offset shr 32).toInt()).coerceIn(-maxX, maxX)
      val y = Float.fromBits((offset and 0xffffffffL).toInt()).coerceIn(-maxY, maxY)
      val high = x.toRawBits().toLong()
      // The low word is masked so a negative y bit pattern does not sign-extend over the x half.
      return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
    }

    @JvmStatic
    fun halfSize(size: Long): Long {
      // Each int half is divided as a float, so the result is a pair of float bit patterns, not
      // ints. For example, size (100, 51) becomes (50.0f, 25.5f).
      val high = ((size shr 32).toInt() / 2.0f).toRawBits().toLong()
      return (((size and 0xffffffffL).toInt() / 2.0f).toRawBits().toLong() and 0xffffffffL) or (high shl 32)
    }

    @JvmStatic
    fun isFinite(packed: Long): Boolean =
      Math.abs(Float.fromBits((packed shr 32).toInt())) <= Float.MAX_VALUE &&
        Math.abs(Float.fromBits((packed and 0xffffffffL).toInt())) <= Float.MAX_VALUE
  }
}
