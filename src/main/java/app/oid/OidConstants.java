/*
 * Three o_2 constants built from dotted identifier strings; as interface fields they are
 * implicitly public static final, and primaryOid holds the value returned by createPrimaryOid.
 */
package app.oid;

import P5.o_2;

public interface OidConstants {
    o_2 primaryOid = createPrimaryOid();
    o_2 secondaryOid = new o_2("1.2.392.200011.61.1.1.3.3");
    o_2 tertiaryOid = new o_2("1.2.392.200011.61.1.1.3.4");

    static o_2 createPrimaryOid() {
        new o_2("1.2.392.200011.61.1.1.1.2");
        new o_2("1.2.392.200011.61.1.1.1.3");
        new o_2("1.2.392.200011.61.1.1.1.4");
        return new o_2("1.2.392.200011.61.1.1.3.2");
    }
}
