/*
 * Defines START as zero; loading it also initializes the shared constants in ApkSectionVisitor.
 */
package app.buffer;

import spec.SpecificationFactory;

public abstract class ByteConstants {
    public static final int START;

    static {
        START = 0;
        // Reading this non-constant interface field forces ApkSectionVisitor to initialize, which
        // builds its factory and parser.
        SpecificationFactory specification = ApkSectionVisitor.specification;
    }
}
