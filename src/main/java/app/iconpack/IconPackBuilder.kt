/*
 * Turns a profile's apps into an installable icon-pack APK. createIconPackApk renders each app's
 * icon to a PNG drawable through png, lists component-to-drawable items and calendar prefixes in
 * an appfilter XML, fills a resource table and a manifest whose version follows the installed
 * pack's, then writes an unsigned APK to the cache and signs it into a second file. Signing goes
 * through signingKey, which loads the PKCS12 keystore when it and its password file both exist,
 * and otherwise creates an RSA key, a self-signed certificate from selfSigned, and both files.
 * Reusing one stored key keeps each new APK's signature matching the installed pack's, which
 * Android requires for an update.
 */
package app.iconpack

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.pm.PackageInfoCompat
import app.components.toComponentString
import app.iconpack2.InstalledApplication
import app.launcher.AppInfo
import app.launcher.IconPackCatalog
import dev.sytaTia.zalmeren.R
import com.android.apksig.ApkSigner
import com.reandroid.apk.ApkModule
import com.reandroid.archive.ByteInputSource
import com.reandroid.arsc.chunk.TableBlock
import com.reandroid.arsc.chunk.xml.AndroidManifestBlock
import com.reandroid.arsc.chunk.xml.ResXmlDocument
import com.reandroid.arsc.chunk.xml.ResXmlElement
import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.DERBitString
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x500.X500NameBuilder
import org.bouncycastle.asn1.x500.style.BCStyle
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.asn1.x509.Time
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator
import org.bouncycastle.asn1.DERNull

/**
 * Builds a profile's icon-pack APK with ARSCLib and signs it with apksig by the app's key.
 *
 * The APK holds a manifest with the pack's package name, label and an activity answering the
 * launcher theme actions; each app's icon as a drawable; res/xml/appfilter.xml mapping each app's
 * component to its drawable, and the calendars of [calendarApps] with their day drawables
 * [calendarDrawables]. The key lives in [keystoreFile] (PKCS12) with its password beside it; both are
 * made on first use, with a self-signed certificate, and go into the backups.
 */
class IconPackBuilder(
    private val context: Context,
    private val apps: List<AppInfo>,
    private val calendarApps: Map<InstalledApplication, String>,
    private val calendarDrawables: Map<String, Drawable>,
    val packageName: String,
    private val label: String,
    private val catalog: IconPackCatalog,
) {
    /**
     * A fixed path under filesDir, so every builder shares one keystore whatever packageName it
     * builds.
     */
    val keystoreFile: File = File(context.filesDir, "renkinpack.keystore")
    /**
     * Holds the keystore password as plain text; signingKey loads the store only when this file
     * exists as well.
     */
    private val passwordFile = File(context.filesDir, "renkinpack.keystore.pwd")

    /** The installed pack's version, or null when the pack is not installed. */
    fun getInstalledVersion(): ParsedVersion? = try {
        // Throws NameNotFoundException when the package is not installed, which the catch turns
        // into null.
        val info = context.packageManager.getPackageInfo(packageName, 0)
        // A null versionName becomes an empty string; build carries the long version code that the
        // version arithmetic below uses.
        ParsedVersion(info.versionName ?: "", PackageInfoCompat.getLongVersionCode(info))
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /**
     * Writes the signed APK to the cache and returns its file uri. Each icon is drawn at
     * [ICON_SIZE] px, [inset] percent in from each edge and clipped to [cornerRadius] px corners;
     * with [styleForeground] an adaptive launcher icon gives only its foreground. [callback] gets the
     * status text, [progress] the icons done and their total.
     */
    suspend fun createIconPackApk(styleForeground: Boolean, cornerRadius: Int, inset: Int, callback: (Any?) -> Unit, progress: (Any?, Any?) -> Any?): Uri = withContext(Dispatchers.IO) {
        callback(context.getString(R.string.building_pack))
        val module = ApkModule()
        val table = TableBlock()
        val pkg = table.newPackage(0x7f, packageName)
        // Stores the PNG at res/drawable/<name>.png in the archive and points a drawable entry of
        // that name at the path; the loop below keeps the names unique.
        fun addDrawable(name: String, drawable: Drawable) {
            val path = "res/drawable/$name.png"
            module.add(ByteInputSource(png(drawable, styleForeground, cornerRadius, inset), path))
            pkg.getOrCreate("", "drawable", name).setValueAsString(path)
        }

        val appfilter = ResXmlDocument()
        val root = appfilter.documentElement
        root.setName("resources")
        val used = HashSet<String>()
        apps.forEachIndexed { index, app ->
            val component = app.toComponentKey().toComponentString()
            // Reduces the component to a resource name, e.g.
            // ComponentInfo{com.example.app/com.example.app.Main} gives
            // com_example_app_com_example_app_main.
            var name = component.substringAfter('{').substringBefore('}').lowercase().replace(Regex("[^a-z0-9]+"), "_").trim('_')
            // When two components reduce to the same name, the later one gets its list index
            // appended, e.g. _7.
            if (!used.add(name)) name += "_$index"
            // The generated icon comes first, then the custom icon, then the app's own icon.
            addDrawable(name, app.userProfile ?: app.customIcon ?: app.icon)
            root.newElement("item").attr("component", component).attr("drawable", name)
            // The count is 1-based, so the last call reports apps.size of apps.size.
            progress(index + 1, apps.size)
        }
        for ((name, drawable) in calendarDrawables) addDrawable(name, drawable)
        // Each calendar app gets a calendar element carrying its prefix, under which its day
        // drawables were added just above.
        for ((app, prefix) in calendarApps) root.newElement("calendar").attr("component", app.toComponentString()).attr("prefix", prefix)
        appfilter.refreshFull()
        module.add(ByteInputSource(appfilter.bytes, "res/xml/appfilter.xml"))
        pkg.getOrCreate("", "xml", "appfilter").setValueAsString("res/xml/appfilter.xml")
        table.refreshFull()

        val installed = getInstalledVersion()
        // One above the installed build, e.g. installed build 4 gives version code 5 and name 1.5;
        // with no pack installed it gives 1 and 1.1. A higher code lets Android take the APK as an
        // update.
        val versionCode = ((installed?.build ?: 0L) + 1).toInt()
        val manifest = AndroidManifestBlock()
        manifest.packageName = packageName
        manifest.setVersionCode(versionCode)
        manifest.setVersionName("1.$versionCode")
        manifest.setMinSdkVersion(26)
        manifest.setTargetSdkVersion(34)
        manifest.setApplicationLabel(label)
        val application = manifest.orCreateApplicationElement
        // The pack carries no code; it is only resources and a manifest.
        application.getOrCreateAndroidAttribute("hasCode", 0x0101000c).setValueAsBoolean(false)
        val activity = application.newElement("activity")
        // The activity is exported so that launchers outside the pack can resolve it through the
        // intent filter below.
        activity.getOrCreateAndroidAttribute("name", ID_NAME).setValueAsString("$packageName.IconPack")
        activity.getOrCreateAndroidAttribute("exported", 0x01010010).setValueAsBoolean(true)
        val filter = activity.newElement("intent-filter")
        // One action per ICON_PACK_ACTIONS entry, together with the DEFAULT category.
        for (action in IconPackCatalog.ICON_PACK_ACTIONS) {
            filter.newElement("action").getOrCreateAndroidAttribute("name", ID_NAME).setValueAsString(action)
        }
        filter.newElement("category").getOrCreateAndroidAttribute("name", ID_NAME).setValueAsString("android.intent.category.DEFAULT")
        manifest.refreshFull()
        module.setManifest(manifest)
        module.setTableBlock(table)

        val dir = File(context.cacheDir, "packs").apply { mkdirs() }
        // Both files are named after the package in cache/packs, so a new build of the same
        // package replaces the earlier one.
        val unsigned = File(dir, "$packageName-unsigned.apk")
        module.writeApk(unsigned)
        val signed = File(dir, "$packageName.apk")
        val (key, certificate) = signingKey()
        // A single signer with one certificate; its minimum SDK matches the manifest's 26.
        ApkSigner.Builder(listOf(ApkSigner.SignerConfig.Builder("renkinpack", key, listOf(certificate)).build()))
            .setInputApk(unsigned)
            .setOutputApk(signed)
            .setMinSdkVersion(26)
            .build()
            .sign()
        // Only the signed file is kept, and its file uri is what the caller gets.
        unsigned.delete()
        Uri.fromFile(signed)
    }

    /**
     * Adds a plain attribute and returns the element, so that the appfilter calls can chain.
     */
    private fun ResXmlElement.attr(name: String, value: String): ResXmlElement {
        newAttribute().apply { setName(name, 0); setValueAsString(value) }
        return this
    }

    /** The drawable as a PNG of ICON_SIZE px, inset and with rounded corners. */
    private fun png(drawable: Drawable, styleForeground: Boolean, cornerRadius: Int, inset: Int): ByteArray {
        // With styleForeground, an adaptive icon contributes only its foreground layer; a null
        // foreground falls back to the whole drawable.
        val source = if (styleForeground && drawable is AdaptiveIconDrawable) drawable.foreground ?: drawable else drawable
        val bitmap = Bitmap.createBitmap(ICON_SIZE, ICON_SIZE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The margin is integer pixels, e.g. inset 17 gives 192 * 17 / 100 = 32, so the icon fills
        // 32..160 of the bitmap.
        val margin = ICON_SIZE * inset / 100
        // Corners are clipped only for a positive radius, which is measured in pixels of the 192
        // px bitmap; the clip applies to the drawing that follows.
        if (cornerRadius > 0) {
            canvas.clipPath(Path().apply { addRoundRect(RectF(0f, 0f, ICON_SIZE.toFloat(), ICON_SIZE.toFloat()), cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW) })
        }
        // The drawable belongs to the caller, so its bounds are restored after drawing.
        val bounds = source.copyBounds()
        source.setBounds(margin, margin, ICON_SIZE - margin, ICON_SIZE - margin)
        source.draw(canvas)
        source.bounds = bounds
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    /** The app's signing key and certificate, made and stored on first use. */
    private fun signingKey(): Pair<PrivateKey, X509Certificate> = synchronized(IconPackBuilder::class.java) {
        val store = KeyStore.getInstance("PKCS12")
        // Both files must be present; if either is missing, a new key and password replace the
        // two.
        if (keystoreFile.exists() && passwordFile.exists()) {
            val password = passwordFile.readText().toCharArray()
            keystoreFile.inputStream().use { store.load(it, password) }
            return (store.getKey(ALIAS, password) as PrivateKey) to (store.getCertificate(ALIAS) as X509Certificate)
        }
        // 130 random bits written in base 32 give a password of at most 26 characters.
        val password = BigInteger(130, SecureRandom()).toString(32)
        val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val certificate = selfSigned(keyPair.public.encoded, keyPair.private)
        // A load with nulls starts an empty store, which setKeyEntry needs.
        store.load(null, null)
        store.setKeyEntry(ALIAS, keyPair.private, password.toCharArray(), arrayOf(certificate))
        keystoreFile.outputStream().use { store.store(it, password.toCharArray()) }
        passwordFile.writeText(password)
        keyPair.private to certificate
    }

    /** A self-signed X.509 certificate for the key, valid for 30 years. */
    private fun selfSigned(publicKey: ByteArray, privateKey: PrivateKey): X509Certificate {
        // SHA-256 with RSA and null parameters, matching the SHA256withRSA signature made below.
        val algorithm = AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE)
        // Issuer and subject are the same name, carrying the label of whichever pack first created
        // the key; later builds reuse that certificate.
        val name: X500Name = X500NameBuilder(BCStyle.INSTANCE).addRDN(BCStyle.CN, label).addRDN(BCStyle.O, "Zalmeren").build()
        val now = System.currentTimeMillis()
        val tbs = V3TBSCertificateGenerator().apply {
            // The serial number is the current time in milliseconds.
            setSerialNumber(ASN1Integer(now))
            setIssuer(name)
            setSubject(name)
            // Validity starts one day back, so the certificate already holds on a device whose
            // clock runs slightly behind.
            setStartDate(Time(Date(now - 86_400_000L)))
            // Thirty years counted as 30 × 365 days, without leap days.
            setEndDate(Time(Date(now + 30L * 365 * 86_400_000L)))
            setSignature(algorithm)
            setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(publicKey))
        }.generateTBSCertificate()
        // Signs the encoded TBS part; the certificate is then the sequence of TBS, algorithm and
        // signature bits, parsed back into an X509Certificate.
        val signature = Signature.getInstance("SHA256withRSA").apply { initSign(privateKey); update(tbs.encoded) }.sign()
        val certificate = DERSequence(ASN1EncodableVector().apply { add(tbs); add(algorithm); add(DERBitString(signature)) })
        return CertificateFactory.getInstance("X.509").generateCertificate(certificate.encoded.inputStream()) as X509Certificate
    }

    private companion object {
        const val ICON_SIZE = 192
        /**
         * The keystore entry's alias; the same string also names the signer in createIconPackApk.
         */
        const val ALIAS = "renkinpack"
        const val ID_NAME = 0x01010003
    }
}
