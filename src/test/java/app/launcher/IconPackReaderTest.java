/*
 * Checks that IconPackReader reads an icon pack's appfilter. findDrawable maps a launcher
 * component to the drawable name the pack gives it, and readDrawables loads only the named
 * drawables the pack has. PackResources serves the pack's resources and is put in
 * ShadowPackageManager.resources under the pack's package name, so the reader gets it when it asks
 * for that package's resources. The package is also installed in the shadow package manager; a
 * package that is not installed yields no mapping.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Xml;
import androidx.test.core.app.ApplicationProvider;
import app.iconpack2.InstalledApplication;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.xmlpull.v1.XmlPullParser;

/** An icon pack's appfilter maps launcher components to the pack's drawables. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IconPackReaderTest {

    private static final String PACK = "com.example.iconpack";
    /**
     * Ids that getIdentifier hands out and that getXml and getDrawable accept; any other id throws
     * NotFoundException.
     */
    private static final int APPFILTER_ID = 0x7f120001;
    private static final int MAIL_ID = 0x7f080001;

    /**
     * An iconback element comes before the items, so the reader must pass over elements that are
     * not items. Camera is mapped here but has no drawable in PackResources.
     */
    private static final String APPFILTER =
            "<resources>\n"
                    + "  <iconback img1=\"iconback\"/>\n"
                    + "  <item component=\"ComponentInfo{com.example.mail/com.example.mail.MainActivity}\" drawable=\"mail\"/>\n"
                    + "  <item component=\"ComponentInfo{com.example.camera/com.example.camera.Camera}\" drawable=\"camera\"/>\n"
                    + "</resources>\n";

    /** The pack's resources: an xml/appfilter and one drawable, "mail". */
    private static final class PackResources extends Resources {
        PackResources(Resources base) {
            // Takes the base resources' assets, display metrics and configuration.
            super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
        }

        @Override
        public int getIdentifier(String name, String defType, String defPackage) {
            // Any lookup outside the pack's package, and any other name such as camera, returns 0,
            // which getIdentifier uses for not found.
            if (!PACK.equals(defPackage)) return 0;
            if ("appfilter".equals(name) && "xml".equals(defType)) return APPFILTER_ID;
            if ("mail".equals(name) && "drawable".equals(defType)) return MAIL_ID;
            return 0;
        }

        @Override
        public XmlResourceParser getXml(int id) {
            // Each call builds a new parser over APPFILTER, so every read starts at the beginning
            // of the document.
            if (id != APPFILTER_ID) throw new NotFoundException("#" + Integer.toHexString(id));
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(new StringReader(APPFILTER));
                // XmlPullParser calls go to the text parser; close does nothing.
                return (XmlResourceParser) Proxy.newProxyInstance(
                        XmlResourceParser.class.getClassLoader(),
                        new Class<?>[] {XmlResourceParser.class},
                        (proxy, method, args) -> {
                            // XmlPullParser declares no close method, so getMethod below would
                            // throw for it; close is answered here instead.
                            if (method.getName().equals("close")) return null;
                            Method target = XmlPullParser.class.getMethod(method.getName(), method.getParameterTypes());
                            return target.invoke(parser, args);
                        });
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public Drawable getDrawable(int id, Theme theme) {
            if (id != MAIL_ID) throw new NotFoundException("#" + Integer.toHexString(id));
            // Only the mail id yields a drawable; a solid colour is enough for the checks.
            return new ColorDrawable(0xff3366cc);
        }
    }

    @Test
    public void appfilterMapsComponentsToPackDrawables() {
        Context context = ApplicationProvider.getApplicationContext();
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = PACK;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = PACK;
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
        // The shadow package manager hands out resources registered here for that package name.
        ShadowPackageManager.resources.put(PACK, new PackResources(context.getResources()));

        IconPackReader reader = new IconPackReader(context, new ResourceLoader(context));
        InstalledApplication mail = new InstalledApplication("com.example.mail", "com.example.mail.MainActivity", 0);
        InstalledApplication camera = new InstalledApplication("com.example.camera", "com.example.camera.Camera", 0);
        InstalledApplication clock = new InstalledApplication("com.example.clock", "com.example.clock.Main", 0);

        assertEquals("mail", reader.findDrawable(PACK, mail));
        assertEquals("camera", reader.findDrawable(PACK, camera));
        // Clock has no item in the appfilter, so it gets no drawable name.
        assertNull(reader.findDrawable(PACK, clock));
        // A package that is not installed has no mapping.
        assertNull(reader.findDrawable("com.example.absent", mail));

        // The mapped drawable loads from the pack; "camera" is mapped but the pack lacks it.
        List<NamedResourceDrawable> drawables = reader.readDrawables(PACK, Arrays.asList("mail", "camera"));
        // Camera resolves to id 0 through getIdentifier, so it is left out and only mail loads.
        assertEquals(1, drawables.size());
        assertEquals("mail", drawables.get(0).getName());
        // The loaded entry keeps the resource id its name resolved to.
        assertEquals(MAIL_ID, drawables.get(0).getResource().getResourceId());
    }
}
