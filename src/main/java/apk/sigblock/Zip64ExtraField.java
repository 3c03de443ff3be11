package apk.sigblock;

import app.tree.TreeNode;
import fields.IntField;
import fields.LongField;
import java.util.Comparator;

/**
 * Outer entry for the APK Signing Block: a size field, the entries and a
 * footer that repeats the size.
 */
public final class Zip64ExtraField extends EntryContainer implements Comparator {

    @Override
    public void onPostUpdate() {
        // The footer must be at least 24 bytes before the signature is written at offset 8 and the
        // size at offset 0.
        var footer = (SigBlockHeader) this.footer.child;
        footer.ensureLength(24, false);
        footer.writeBytes(0, 8, 16, SigBlockHeader.SIGNATURE_BYTES);
        super.onPostUpdate();

        // The size is read after super.onPostUpdate so it reflects the length just recomputed
        // there.
        var v = sizeValue;
        long newSize = v instanceof LongField lf ? lf.value : ((IntField) v).get();

        if (footer.getLength() < 24) {
            footer.ensureLength(24, false);
        }
        footer.writeLongAt(0, newSize); // size at the start of the footer
    }

    @Override
    public TreeNode getNode() {
        return new SigBlockContainer();
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        var entry1 = (SigBlockContainer) obj1;
        var entry2 = (SigBlockContainer) obj2;

        var key1 = entry1.findBlockType();
        var key2 = entry2.findBlockType();

        return Integer.compare(key1.order, key2.order);
    }

    public Zip64ExtraField(boolean zip64) {
        super(zip64);
    }

}
