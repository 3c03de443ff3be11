/*
 * Value node whose payload is a ModelNode. readValue looks up the child at the item's index.
 * copyFrom copies the header, then the source's key, then the source model into this node's
 * payload.
 */
package app.nbt;

import a4.NumericField;

import app.model.ModelNode;

import signature.KeyHolder;
import signature.TypeDescriptor;

import app.codec2.Item;
import app.codec2.ReferenceItem;

public final class ReferenceNode extends ValueNode {
    @Override
    public final void readValue(Item item) {
        ReferenceItem ri = (ReferenceItem) item;
        ModelNode ref = (ModelNode) this.payload;
        ref.getChild(ri.index);
    }

    @Override
    public final RuleSnapshot getFormat() {
        return RuleSnapshot.ANNOTATION;
    }

    @Override
    public final void copyFrom(ValueNode source) {
        super.copyFrom(source);
        ModelNode sourcePayload = (ModelNode) ((ReferenceNode) source).payload;
        ModelNode destPayload = (ModelNode) this.payload;
        KeyHolder keyHolder = sourcePayload.children.keyHolder;
        // A missing key holder gives a null key rather than an exception.
        TypeDescriptor key = keyHolder != null ? (TypeDescriptor) keyHolder.getKey() : null;
        // The key is set before the model contents are copied.
        destPayload.children.setKey(key);
        destPayload.copyFrom(sourcePayload);
    }

    public ReferenceNode(NumericField payload, RuleSnapshot type) {
        super(payload, type);
    }
}
