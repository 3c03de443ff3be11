/*
 * A ChildContainer selected by an int kind. Kinds 0 to 12 each name one node class, used both for
 * new arrays and for new nodes, and any other kind uses DefaultEntry. createChild ignores its
 * length and always returns createNode(). Kind 15 clones to itself, equals only null or itself,
 * hashes to 0 and prints "null". The D_2 methods all return zero.
 */
package app.solitaire;

import app.entries.BasicEntry;
import app.entries.DefEntry;
import app.entries.DefaultEntry;
import app.entries.IndexEntry;
import app.entries.RefEntry;
import app.entries.WordEntry;
import app.fields.IntValue;
import app.fields.ZipCounter;
import app.layout.LayoutModel;
import app.model.Annotation;
import app.model.FieldDef;
import app.model.MethodBody;
import app.model.RootNode;
import app.model.Utf8String;
import app.model.ZipTable;
import app.tree.ChildContainer;
import app.tree.TreeNode;
import app.varint.LongSpanWriter;
import v.D_2;

public final class TypeFactory implements ChildContainer, D_2 {
    public final int kind;

    public TypeFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public TreeNode[] getChildren(int length) {
        switch (kind) {
            case 0:
                return new MethodBody[length];
            case 1:
                return new RootNode[length];
            case 2:
                return new Annotation[length];
            case 3:
                return new LayoutModel[length];
            case 4:
                return new BasicEntry[length];
            case 5:
                return new FieldDef[length];
            case 6:
                return new Tableau[length];
            case 7:
                return new WordEntry[length];
            case 8:
                return new Utf8String[length];
            case 9:
                return new IndexEntry[length];
            case 10:
                return new ZipTable[length];
            case 11:
                return new RefEntry[length];
            case 12:
                return new DefEntry[length];
            default:
                return new DefaultEntry[length];
        }
    }

    @Override
    public TreeNode createNode() {
        switch (kind) {
            case 0:
                return new MethodBody();
            case 1:
                return new RootNode();
            case 2:
                return new Annotation();
            case 3:
                return new LayoutModel(new IntValue(0));
            case 4:
                return new BasicEntry();
            case 5:
                return new FieldDef();
            case 6:
                return new Tableau(new IntValue(0));
            case 7:
                return new WordEntry(4);
            case 8:
                return new Utf8String();
            case 9:
                return new IndexEntry();
            case 10:
                return new ZipTable(new ZipCounter(0, 2), new LongSpanWriter());
            case 11:
                return new RefEntry();
            case 12:
                return new DefEntry();
            default:
                return new DefaultEntry();
        }
    }

    @Override
    public TreeNode createChild(int len) {
        switch (kind) {
            case 1:
                return createNode();
            case 3:
                return createNode();
            case 6:
                return createNode();
            case 7:
                return createNode();
            case 10:
                return createNode();
        }
        return createNode();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        switch (kind) {
            case 15:
                return this;
            default:
                return super.clone();
        }
    }

    @Override
    public boolean equals(Object obj) {
        // A kind 15 factory equals null and itself but not another kind 15 instance.
        switch (kind) {
            case 15:
                return obj == null || obj == this;
            default:
                return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 15:
                return 0;
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 15:
                return "null";
            default:
                return super.toString();
        }
    }

    @Override
    public long g(float mode) {
        return 0;
    }

    @Override
    public float k(float base, float cb) {
        return 0;
    }

    @Override
    public float u(float data, long mode) {
        return 0;
    }

    @Override
    public float x(float base, float cb, long mode) {
        return 0;
    }

    @Override
    public float h() {
        return 0;
    }
}
