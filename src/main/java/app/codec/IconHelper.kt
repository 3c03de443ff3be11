package app.codec

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.util.Xml
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.toArgb
import androidx.datastore.preferences.core.Preferences
import app.drawable.VectorRenderer
import app.drawable.BitmapIcon
import app.drawable.MaterialYouPackEditState
import app.drawable.VectorIcon
import app.iconify.HttpTextResponse
import app.iconify.IconifyCollection
import app.iconify.OnlineIcon
import app.iconify.fetchText
import app.imaging.BitmapAlphaUtils
import app.math.toAngleDegrees
import app.permissions.hasNotificationPermission
import app.picker.areLayerTypesLinked
import app.picker.readBackgroundFill
import app.iconpack2.AppSettings
import app.iconpack2.ArchiveEntry
import app.iconpack2.FallbackSource
import app.iconpack2.IconPackType
import app.iconpack2.ImageEditType
import app.effect2.ColorMode
import app.effect2.GradientType
import app.style.IconStyle
import app.style.OverlayType
import app.style.StyleNames
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.InterruptedIOException
import java.io.StringReader
import java.security.MessageDigest
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okio.Path.Companion.toPath
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

class IconHelper {
    @JvmField
    val kind: Int

    constructor(tag: Byte, kind: Int) {
        this.kind = kind
    }

    // Precomputes Montgomery terms for the exponent (modulus - 2); the table itself is not kept.
    constructor(modulus: Int) {
        kind = 4
        val powers = HashMap<Int, Int>()
        val exponent = modulus - 2
        val bitLength = 32 - Integer.numberOfLeadingZeros(exponent)
        val seed = -modulus
        // Newton steps for the inverse of seed modulo 2^32, where x = (2 - seed*x)*x doubles the
        // number of correct low bits. An odd seed is its own inverse mod 8, which gives 3 bits;
        // the four steps bring that to 6, 12, 24 and then 48 bits, which covers all 32. The result
        // is -modulus^-1 mod 2^32, and it holds only when modulus is odd.
        var negInverse = (2 - seed * seed) * seed
        negInverse = (2 - seed * negInverse) * negInverse
        negInverse = (2 - seed * negInverse) * negInverse
        negInverse = (2 - seed * negInverse) * negInverse
        for (bit in 1 until bitLength) {
            val half = 1 shl (bit - 1)
            // The containsKey check stops an equal half or low value from being recomputed on a
            // later bit.
            if (half >= 64 && !powers.containsKey(half)) {
                powers[half] = montgomeryMultiply(modulus, negInverse, half)
            }
            val mask = 1 shl bit
            if ((exponent and mask) != 0) {
                // These are the exponent bits below the current set bit. For exponent 5 at bit 2
                // this gives 1.
                val low = (mask - 1) and exponent
                if (low >= 64 && !powers.containsKey(low)) {
                    powers[low] = montgomeryMultiply(modulus, negInverse, low)
                }
            }
        }
    }

    override fun toString(): String {
        when (kind) {
            else -> return super.toString()
        }
    }

    companion object {
        const val ICON_AVAILABLE_CHANNEL_ID = "zalmeren_icon_available"

        @JvmStatic
        fun montgomeryMultiply(modulus: Int, negInverse: Int, value: Int): Int {
            var accumulator = 1
            var remaining = value
            while (remaining >= 32) {
                // The low 32 bits of acc*negInverse, times modulus, plus acc is a multiple of
                // 2^32. The shift is therefore exact, and the quotient stays within about modulus.
                accumulator = ((accumulator * negInverse).toLong().and(0xFFFFFFFFL) *
                    modulus + accumulator).ushr(32).toInt()
                remaining -= 32
            }
            if (remaining > 0) {
                // -1 ushr -remaining equals -1 ushr (32 - remaining), which keeps only the low
                // `remaining` bits. That makes the final partial step divide by 2^remaining
                // instead of 2^32.
                accumulator = (((accumulator * negInverse) and (-1 ushr -remaining)).toLong().and(0xFFFFFFFFL) *
                    modulus + accumulator).ushr(remaining).toInt()
            }
            return accumulator
        }

        @JvmStatic
        fun parseCategories(json: String): List<OnlineIcon>? {
            return try {
                val root = JSONObject(json)
                val prefix = root.optString("prefix")
                if (prefix.isEmpty()) return null

                // A linked set drops names that appear both uncategorized and under a category, or
                // under several categories.
                val names = linkedSetOf<String>()
                root.optJSONArray("uncategorized")?.let { arr ->
                    for (i in 0 until arr.length()) {
                        val name = arr.optString(i)
                        if (name.isNotEmpty()) names.add(name)
                    }
                }
                root.optJSONObject("categories")?.let { map ->
                    val keys = map.keys()
                    while (keys.hasNext()) {
                        val arr = map.optJSONArray(keys.next()) ?: continue
                        for (i in 0 until arr.length()) {
                            val name = arr.optString(i)
                            if (name.isNotEmpty()) names.add(name)
                        }
                    }
                }

                names
                    .map { OnlineIcon(prefix, it) }
                    .sortedBy { it.name }
                    .ifEmpty { null }
            } catch (error: Throwable) {
                null
            }
        }

        /**
         * Entries that are not objects, have no name or have a total of 0 or less are skipped.
         * Returns null when none remain or when parsing fails.
         */
        @JvmStatic
        fun parseCollections(json: String): List<IconifyCollection>? {
            return try {
                val root = JSONObject(json)
                val collections = ArrayList<IconifyCollection>()
                val keys = root.keys()
                while (keys.hasNext()) {
                    val id = keys.next()
                    val entry = root.optJSONObject(id) ?: continue
                    val name = entry.optString("name")
                    val total = entry.optInt("total")
                    if (name.isEmpty() || total <= 0) continue
                    val licenseObject = entry.optJSONObject("license")
                    val license = if (licenseObject != null) {
                        licenseObject.optString("spdx").ifEmpty { licenseObject.optString("title") }
                    } else {
                        null
                    } ?: ""
                    val samples = entry.optJSONArray("samples")?.let { arr ->
                        val found = ArrayList<String>()
                        for (i in 0 until arr.length()) {
                            val sample = arr.optString(i)
                            if (sample.isNotEmpty()) found.add(sample)
                        }
                        found
                    } ?: emptyList()
                    val category = entry.optString("category")
                    val palette = entry.optBoolean("palette")
                    // Only the first three non-empty samples are kept.
                    collections.add(IconifyCollection(id, name, total, license, category, palette, samples.take(3)))
                }
                if (collections.size > 1) {
                    collections.sortBy { it.name.lowercase() }
                }
                collections.toList().ifEmpty { null }
            } catch (error: Throwable) {
                null
            }
        }

        @JvmStatic
        suspend fun fetchWithRetries(rawUrl: String, maxBytes: Int): String? {
            for (attempt in 0..2) {
                val result = try {
                    withContext(Dispatchers.IO) { fetchText(rawUrl, maxBytes) }
                } catch (error: IOException) {
                    if (attempt == 2) {
                        Log.e("OnlineIcons", "GET failed after retries: $rawUrl", error)
                    }
                    HttpTextResponse(retryable = true)
                }
                result.body?.let { return it }
                // A response with no text that does not ask for a retry ends the loop at once.
                if (!result.retryable || attempt == 2) return null
                delay((result.retryAfterMs ?: (400L shl attempt)))
            }
            return null
        }

        @JvmStatic
        fun sha256Hex(input: String): String =
            MessageDigest.getInstance("SHA-256")
                .digest(input.toByteArray(Charsets.UTF_8))
                .joinToString("") { byte -> "%02x".format(byte.toInt() and 0xFF) }

        @JvmStatic
        @Throws(IOException::class)
        fun readLimited(stream: InputStream, maxBytes: Int): ByteArray {
            val result = ByteArrayOutputStream()
            val buffer = ByteArray(16 * 1024)
            var total = 0
            // The loop ends once total passes maxBytes or the stream ends. Each read is capped so
            // that total never goes beyond maxBytes + 1.
            while (total <= maxBytes) {
                // Checking the interrupt flag lets a cancelled runInterruptible caller stop a long
                // read between chunks.
                if (Thread.currentThread().isInterrupted) {
                    throw InterruptedIOException("GET cancelled")
                }
                val read = stream.read(buffer, 0, minOf(buffer.size, maxBytes - total + 1))
                if (read < 0) break
                result.write(buffer, 0, read)
                total += read
            }
            return result.toByteArray()
        }

        @JvmStatic
        fun parseRetryAfter(value: String?): Long? {
            val now = System.currentTimeMillis()
            val raw = value?.trim().orEmpty()
            if (raw.isEmpty()) return null
            val seconds = raw.toLongOrNull()
            val delayMs = if (seconds != null) {
                // Seconds are clamped before multiplying, so a huge value cannot overflow the
                // Long.
                seconds.coerceIn(0L, 15L) * 1000L
            } else {
                runCatching {
                    ZonedDateTime.parse(raw, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli() - now
                }.getOrNull()
            }
            return delayMs?.coerceIn(0L, 15_000L)
        }

        @JvmStatic
        fun keepPath(path: okio.Path): Boolean = !path.name.endsWith(".class", ignoreCase = true)

        @JvmStatic
        fun String.toOkioPath(normalize: Boolean): okio.Path = toPath(normalize)

        @JvmStatic
        fun fileToPath(file: File): okio.Path = file.toString().toOkioPath(false)

        @JvmStatic
        fun decodeBitmap(bytes: ByteArray): Bitmap {
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                ?: Bitmap.createBitmap(750, 750, Bitmap.Config.ARGB_8888)
            bitmap.density = 0
            return bitmap
        }

        @JvmStatic
        fun toPngBytes(bitmap: Bitmap): ByteArray = BitmapAlphaUtils.encode(bitmap, Bitmap.CompressFormat.PNG)

        @JvmStatic
        fun fromAdaptiveIcon(
            drawable: AdaptiveIconDrawable,
            monochrome: Drawable?,
            info: MaterialYouPackEditState?,
            payload: ByteArray?,
            secondaryPayload: ByteArray?,
        ): BitmapIcon {
            val foreground = rasterize(drawable.foreground)
            val background = rasterize(drawable.background)
            val monochromeBitmap = if (monochrome != null) rasterize(monochrome) else null
            return BitmapIcon(
                toPngBytes(foreground),
                toPngBytes(background),
                monochromeBitmap?.let { toPngBytes(it) },
                info,
                payload,
                secondaryPayload,
            )
        }

        @JvmStatic
        fun rasterize(layer: Drawable): Bitmap {
            val previousBounds = Rect(layer.bounds)
            return try {
                val bitmap = Bitmap.createBitmap(750, 750, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                layer.setBounds(0, 0, 750, 750)
                layer.draw(canvas)
                bitmap.density = 0
                bitmap
            } finally {
                layer.bounds = previousBounds
            }
        }

        @JvmStatic
        fun readSettings(preferences: Preferences, context: Context, monochrome: Boolean): IconStyle {
            val primaryColor = AppSettings.getColor(
                preferences,
                AppSettings.PRIMARY_COLOR,
                AppSettings.defaultPrimaryColor(preferences, context),
            )
            val secondaryFallback = if (AppSettings.isDarkTheme(preferences, context)) Color.Black else Color.White
            val secondaryColor = AppSettings.getColor(preferences, AppSettings.SECONDARY_COLOR, secondaryFallback)

            val defaultPackType = AppSettings.defaultIconPackType
            // A stored ordinal outside the enum falls back to the default instead of failing. The
            // same rule applies to every enum read below.
            val packTypeIndex = preferences[AppSettings.KEY_A] ?: defaultPackType.ordinal
            val packType = IconPackType.entries.getOrNull(packTypeIndex) ?: defaultPackType
            val defaultEditType = AppSettings.DEFAULT_IMAGE_EDIT_TYPE
            val editTypeIndex = preferences[AppSettings.IMAGE_EDIT_TYPE] ?: defaultEditType.ordinal
            val editType = ImageEditType.entries.getOrNull(editTypeIndex) ?: defaultEditType
            val secondaryPackType = IconPackType.entries.getOrNull(
                preferences[AppSettings.SECONDARY_ICON_PACK_TYPE] ?: defaultPackType.ordinal
            ) ?: defaultPackType
            val secondaryEditType = ImageEditType.entries.getOrNull(
                preferences[AppSettings.SECONDARY_IMAGE_EDIT_TYPE] ?: defaultEditType.ordinal
            ) ?: defaultEditType
            val layersLinked = areLayerTypesLinked(packType, editType, secondaryPackType, secondaryEditType)

            val defaultArchiveEntry = AppSettings.DEFAULT_ARCHIVE_ENTRY
            val archiveEntryIndex = preferences[AppSettings.archiveEntryKey] ?: defaultArchiveEntry.ordinal
            val archiveEntry = ArchiveEntry.entries.getOrNull(archiveEntryIndex) ?: defaultArchiveEntry
            val archiveEntryName = AppSettings.getString(preferences, AppSettings.ARCHIVE_ENTRY_NAME)
            val secondaryArchiveEntry = ArchiveEntry.entries.getOrNull(
                preferences[AppSettings.SECONDARY_ARCHIVE_ENTRY] ?: defaultArchiveEntry.ordinal
            ) ?: defaultArchiveEntry
            val secondaryArchiveEntryName = AppSettings.getString(preferences, AppSettings.SECONDARY_ARCHIVE_ENTRY_NAME)

            val primaryArgb = primaryColor.toArgb()
            val secondaryArgb = secondaryColor.toArgb()
            val backgroundFill = readBackgroundFill(preferences, AppSettings.BACKGROUND_FILL, secondaryColor)
            // Matching layer colors and shapes applies only when the two layer types are linked,
            // whatever the stored flags say.
            val matchLayerColors = layersLinked &&
                AppSettings.getBoolean(preferences, AppSettings.MATCH_LAYER_COLORS, false)
            val matchLayerShapes = layersLinked &&
                AppSettings.getBoolean(preferences, AppSettings.MATCH_LAYER_SHAPES, false)
            val matchBackground = AppSettings.getBoolean(preferences, AppSettings.MATCH_BACKGROUND, false)

            val defaultFallback = AppSettings.defaultFallbackSource
            val fallbackSource = FallbackSource.entries.getOrNull(
                preferences[AppSettings.KEY_K] ?: defaultFallback.ordinal
            ) ?: defaultFallback
            val styleName = StyleNames.normalize(AppSettings.getString(preferences, AppSettings.STYLE_NAME))
            val colorMode = ColorMode.entries.getOrNull(preferences[AppSettings.COLOR_MODE] ?: 0)
                ?: ColorMode.SINGLE_COLOR
            val gradientType = GradientType.entries.getOrNull(preferences[AppSettings.GRADIENT_TYPE] ?: 0)
                ?: GradientType.LINEAR
            val gradientColors = AppSettings.getColorList(
                preferences,
                AppSettings.GRADIENT_COLORS,
                AppSettings.FALLBACK_GRADIENT_COLORS,
            )
            val gradientStops = AppSettings.getFloatList(preferences, AppSettings.GRADIENT_STOPS)
            val gradientAngle = toAngleDegrees(AppSettings.getInt(preferences, AppSettings.GRADIENT_ANGLE, 0))
            val overlayType = OverlayType.NONE

            return IconStyle(
                packType, editType, archiveEntry, archiveEntryName, primaryArgb, secondaryArgb,
                matchLayerColors, matchLayerShapes, matchBackground, monochrome,
                secondaryPackType, secondaryEditType, secondaryArchiveEntry, secondaryArchiveEntryName,
                colorMode, gradientType, gradientColors, gradientStops, backgroundFill, gradientAngle,
                overlayType, styleName, fallbackSource,
            )
        }

        @JvmStatic
        fun loadSettings(preferences: Preferences, context: Context): IconStyle =
            readSettings(preferences, context, AppSettings.getBoolean(preferences, AppSettings.MONOCHROME, false))

        @JvmStatic
        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        @JvmStatic
        fun defaultColor(): Long = Color.Unspecified.value.toLong()

        @JvmStatic
        fun hsvColor(hue: Float, saturation: Float, value: Float, alpha: Float, defaultsMask: Int): Long {
            var resolvedAlpha = alpha
            if ((defaultsMask and 8) != 0) {
                resolvedAlpha = 1.0f
            }
            val colorSpace = ColorSpaces.Srgb
            if (!(0.0f <= hue) || !(hue <= 360.0f) || !(0.0f <= saturation) || !(saturation <= 1.0f) ||
                !(0.0f <= value) || !(value <= 1.0f)
            ) {
                throw IllegalArgumentException("HSV ($hue, $saturation, $value) must be in range (0..360, 0..1, 0..1)")
            }
            // Offsets 5, 3 and 1 give red, green and blue.
            return Color(
                hsvComponent(5, hue, saturation, value),
                hsvComponent(3, hue, saturation, value),
                hsvComponent(1, hue, saturation, value),
                resolvedAlpha,
                colorSpace,
            ).value.toLong()
        }

        @JvmStatic
        fun hsvComponent(offset: Int, hue: Float, saturation: Float, value: Float): Float {
            val sector = (hue / 60.0f + offset) % 6.0f
            return value - Math.max(0.0f, Math.min(sector, Math.min(4 - sector, 1.0f))) * (saturation * value)
        }

        @JvmStatic
        fun isSvg(text: String): Boolean = runCatching {
            val parser = Xml.newPullParser()
            parser.setInput(StringReader(text))
            var svgDepth: Int? = null
            var closed = false
            while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG && parser.name == "svg" && svgDepth == null) {
                    svgDepth = parser.depth
                } else if (parser.eventType == XmlPullParser.END_TAG && parser.name == "svg") {
                    val depth = parser.depth
                    if (svgDepth != null && depth == svgDepth) {
                        closed = true
                    }
                }
                parser.next()
            }
            svgDepth != null && closed
        }.getOrDefault(false)

        @JvmStatic
        fun showIconAvailableNotification(
            context: Context,
            suggestionId: Long,
            appPackage: String,
            packageNames: ArrayList<String>,
            subText: String?,
        ) {
            // Creating a channel with an existing id does not add a second channel, so this is
            // repeated on every call.
            if (Build.VERSION.SDK_INT >= 26) {
                val channelName = context.getString(2131755348)
                val channelDescription = context.getString(2131755347)
                val channel = NotificationChannel(
                    ICON_AVAILABLE_CHANNEL_ID,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT,
                )
                channel.description = channelDescription
                val notificationService = context.getSystemService("notification") as NotificationManager
                notificationService.createNotificationChannel(channel)
            }
            val packageManager = context.packageManager
            // The package name is shown when the label cannot be looked up.
            val appLabel = try {
                packageManager.getApplicationLabel(packageManager.getApplicationInfo(appPackage, 0)).toString()
            } catch (error: Exception) {
                appPackage
            }
            val contentText = if (packageNames.size > 1) {
                context.getString(2131755351, packageNames.size)
            } else {
                val firstPackage = packageNames.firstOrNull()
                val firstLabel = if (firstPackage != null) {
                    try {
                        packageManager.getApplicationLabel(packageManager.getApplicationInfo(firstPackage, 0))
                            .toString()
                    } catch (error: Exception) {
                        firstPackage
                    }
                } else {
                    ""
                }
                context.getString(2131755352, firstLabel)
            }
            val intent = Intent().setClassName(context, "dev.sytaTia.zalmeren.MainActivity")
            intent.action = "dev.sytaTia.zalmeren.OPEN_SUGGESTION"
            intent.flags = 872415232
            intent.putExtra("watch_suggestion_id", suggestionId)
            // The request code comes from the suggestion id, so each suggestion gets its own
            // PendingIntent and notification id.
            val requestCode = suggestionId.toInt()
            val pendingIntent = PendingIntent.getActivity(context, requestCode, intent, 201326592)
            var largeIcon: Bitmap? = null
            try {
                val applicationIcon = packageManager.getApplicationIcon(appPackage)
                largeIcon = applicationIcon.toBitmap()
            } catch (error: Exception) {
            }
            val builder = NotificationCompat.Builder(context, ICON_AVAILABLE_CHANNEL_ID)
                .setSmallIcon(2131623939)
                .setContentTitle(context.getString(2131755353, appLabel))
                .setContentText(contentText)
                .setSubText(subText)
                .setContentIntent(pendingIntent)
                .setPriority(0)
                .setAutoCancel(true)
                .setGroup("dev.sytaTia.zalmeren.ICON_AVAILABLE")
            if (largeIcon != null) {
                builder.setLargeIcon(largeIcon)
            }
            val summary = NotificationCompat.Builder(context, ICON_AVAILABLE_CHANNEL_ID)
                .setSmallIcon(2131623939)
                .setContentTitle(context.getString(2131755350))
                .setContentText(context.getString(2131755349))
                .setStyle(NotificationCompat.InboxStyle())
                .setGroup("dev.sytaTia.zalmeren.ICON_AVAILABLE")
                .setGroupSummary(true)
                .setAutoCancel(true)
                .build()
            val notificationManager = NotificationManagerCompat.from(context)
            // The notifications are built before this check, but nothing is posted without
            // permission.
            if (!hasNotificationPermission(context)) {
                return
            }
            notificationManager.notify(1000 + requestCode, builder.build())
            // The summary uses a fixed id, so one group summary is shared by all of these
            // notifications.
            notificationManager.notify(999, summary)
        }

        @JvmStatic
        fun radialGradient(
            colorStops: Array<out Pair<Number, Color>>,
            center: Offset,
            radius: Float,
            defaultsMask: Int,
        ): Brush {
            // Bit 2 of defaultsMask replaces the center, and bit 4 makes the radius infinite.
            val resolvedCenter = if ((defaultsMask and 2) != 0) Offset.Unspecified else center
            val resolvedRadius = if ((defaultsMask and 4) != 0) Float.POSITIVE_INFINITY else radius
            val colors = ArrayList<Color>(colorStops.size)
            for (stop in colorStops) {
                colors.add(Color(stop.second.value))
            }
            val stops = ArrayList<Float>(colorStops.size)
            for (stop in colorStops) {
                stops.add(stop.first.toFloat())
            }
            return Brush.radialGradient(*stops.zip(colors).toTypedArray(), center = resolvedCenter, radius = resolvedRadius)
        }

        @JvmStatic
        fun drawIcon(icon: VectorIcon, canvas: Canvas, useRendererMatrix: Boolean, targetWidth: Int, targetHeight: Int) {
            val document = icon
            val renderer = VectorRenderer(document)
            val root = document.root
            val height = document.viewportHeight
            val width = document.viewportWidth
            // In this branch the scale is pushed onto the renderer's own matrix stack instead of
            // being concatenated onto the canvas.
            if (useRendererMatrix) {
                renderer.matrix.preScale(targetWidth / width, targetHeight / height)
                renderer.matrixStack.addLast(renderer.matrix)
                renderer.render(canvas, root)
                return
            }
            val matrix = Matrix()
            matrix.preScale(targetWidth / width, targetHeight / height)
            canvas.concat(matrix)
            VectorRenderer.drawGroup(canvas, root)
        }

        @JvmStatic
        fun drawIconToCanvas(icon: VectorIcon, canvas: Canvas) {
            drawIcon(icon, canvas, true, canvas.width, canvas.height)
        }
    }
}
