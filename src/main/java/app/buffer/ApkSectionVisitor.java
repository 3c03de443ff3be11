/*
 * Callback that receives one APK entry at a time; its interface constants create one shared
 * specification factory and one entry parser.
 */
package app.buffer;

import parsing.EntryParser;

import spec.SpecificationFactory;

public interface ApkSectionVisitor {
    SpecificationFactory specification = new SpecificationFactory(23);
    EntryParser parser = new EntryParser();

    void visitEntry(com.android.apksig.internal.apk.a_2 apkEntry);
}
