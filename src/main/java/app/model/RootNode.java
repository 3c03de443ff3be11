/*
 * Holds a counted list of value nodes, a size codec followed by the values, and serves as its own
 * key. onEvent reads the count and then builds each value from the reader. copyChildren, setKey
 * and copyFrom copy another node's values and reuse existing children whose format matches. resize
 * pads with the shared NullValue or truncates, while onUpdateSize keeps the stored count equal to
 * the number of values. equals and hashCode compare the values pairwise and in order.
 */
package app.model;

import androidx.lifecycle.Y;

import app.compare.Comparators;
import app.io.ChunkReader;
import app.nbt.NullValue;
import app.nbt.ValueFactory;
import app.nbt.ValueNode;
import app.solitaire.DexSectionType;
import app.text.Messages;
import app.tree.Node;
import app.varint.Uleb128Codec;
import app.varint.ValueCodec;
import signature.Key2;
import signature.Keyed;
import signature.SelfKey;

import java.util.Iterator;

/**
 * A section item holding a size followed by that many values.
 */
public final class RootNode extends SectionItem implements Keyed, Iterable<ValueNode> {
    /**
     * Comparator given to every values list in the constructor.
     */
    public static final Y comparatorCache = new Y(25);
    public static final ValueNode[] emptyArray = {};

    public final Uleb128Codec sizeHolder;
    public final app.arsc.CompositeNode values;

    public final SelfKey keyView;

    public RootNode() {
        super(2);// 2=>[sizeHolder:values]
        this.sizeHolder = new Uleb128Codec(false);
        this.values = new app.arsc.CompositeNode( null );
        values.setComparator(comparatorCache);
        setChild(0, sizeHolder);
        setChild(1, values);
        keyView = new SelfKey( this);
    }

    @Override
    public DexSectionType getSectionType() {
        return DexSectionType.ROOT;
    }

    @Override
    protected void onUpdateSize() {
        super.onUpdateSize();
        // Keeps the stored count equal to the number of values whenever sizes are updated.
        sizeHolder.setValue(values.children.size());
    }

    @Override
    public void copyFrom( SectionItem o ) {
        copyChildren((RootNode) o);
    }

    public ValueNode getChild( int index) { return (ValueNode) values.childAt(index); }

    /**
     * Obtain the child node at the specified index, reusing it if its type matches the requested one and creating a new one otherwise.
     */
    public ValueNode obtainChild( ValueFactory childFactory, int index ) {
        ValueNode source;
        var m=values;
        // Makes sure the slot exists; for example, asking for index 4 with 2 values grows the list
        // to 5.
        m.growTo(index+ 1);
        source = (ValueNode) m.childAt(index);
        // An existing child is reused only when its format is the requested factory; the NullValue
        // placeholder is always replaced.
        if(source == null || source == NullValue.INSTANCE || source.getFormat() != childFactory) {
            source = (ValueNode) childFactory.creator.get();
            m.set(index, source);
        }
        return source;
    }

    /**
     * Copies the values of {@code source}, reusing existing children of the same type.
     */
    public void copyChildren( RootNode source) {
        int count = source.values.children.size();
        values.trimTo(count);
        for(int i = 0; i < count; i++) {
            ValueNode other = source.getChild(i);
            // The slot keeps its node when the format matches, and that node then copies the
            // other's content.
            ValueNode value = obtainChild( other.getFormat(), i);
            value.copyFrom(other);
        }
    }

    /**
     * Sets the number of values, truncating or padding with {@link NullValue#INSTANCE}.
     */
    public void resize( int count ) {
        // A negative count throws before anything is changed.
        if(count<0) throw new IndexOutOfBoundsException(Messages.concat(count, "Invalid size: "));
        sizeHolder.setValue(count);
        var container=values;
        // Zero clears the list directly.
        if(count==0) {
            container.children.clear();
            return;
        }
        int size=container.children.size();
        // A smaller count truncates through setSize, for example 5 values and count 3 give
        // setSize(3); an equal count changes nothing.
        if(count<= size) {
            // truncate
            if(count<size) container.setSize(count);
        } else {
            ValueNode resourceNull = NullValue.INSTANCE;
            // For example, 2 values and count 5 append 3 references to the same NullValue
            // instance.
            int num=count- size;
            container.trimTo(num);
            for(int i=0;i<num;i++){
                container.append(resourceNull);
            }
        }
    }

    /**
     * Two nodes are equal when they hold the same number of values and the values are equal pairwise.
     */
    @Override
    public boolean equals( Object o ) {
        if(this==o) {
            return true;
        }
        // Only exact RootNode instances compare equal; a subclass never does.
        if(o==null||getClass()!= o.getClass()) return false;
        RootNode other = (RootNode) o;
        int num =values.children.size();

        if(num==other.values.children.size()){
            for(int i=0;i<num;i++) {
                // Values are compared position by position, so order matters.
                if(!Comparators.equal(getChild(i), other.getChild(i))) return false;
            }
            return true;
        }
        return false;
    }

    /**
     * The key is a SelfKey that wraps this node.
     */
    @Override
    public Key2 getKey() { return keyView; }

    @Override
    public void setKey( Key2 key ) {
        // The key must be a SelfKey whose target is a RootNode; its values are copied into this
        // node.
        RootNode root = (RootNode) ((SelfKey) key).target;
        copyChildren(root);
    }

    @Override
    public int hashCode() {
        var m=values.children;
        int size = m.size();
        int result = 1;
        for(int i = 0; i < size; i++) {
            // Combines the values the way List.hashCode does, so equal nodes give equal hashes;
            // every child must be non-null.
            result = 31 * result + getChild(i).hashCode();
        }
        return result;
    }

    @Override
    public Iterator<ValueNode> iterator() { return values.children.iterator(); }

    @Override
    public void onEvent( ChunkReader r ) {
        ValueCodec size = this.sizeHolder;
        // The count is read first, and exactly that many values follow.
        size.onEvent(r);
        app.arsc.CompositeNode n=values;
        int count = size.value;
        n.trimTo(count);
        for(int i=0;i<count;i++) {
            // Each value node is created from the reader and appended before it reads its own
            // content, so values are read in stream order.
            Node append = ValueFactory.create(r);
            n.append(append);
            append.onEvent(r);
        }
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder("[");
        ValueNode v = null;
        boolean first = true;
        Iterator<ValueNode> iter = this.iterator();
        while(iter.hasNext()) {
            // A separator goes before every element except the first.
            if(!first) buf.append(", ");
            first = false;
            v = iter.next();
            buf.append(v);
        }
        buf.append(']');
        return buf.toString();
    }
}
