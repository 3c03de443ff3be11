/*
 * Reads and sizes exactly like SizedBlock, under its own type.
 */
package apk.sigblock;

public final class DataEntry extends SizedBlock {

}
