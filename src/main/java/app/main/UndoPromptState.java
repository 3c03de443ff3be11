/*
 * Immutable value holding two ints, messageRes and count, with equality, hashing and text built
 * from both. Two states are equal only when both fields match, and hashCode is messageRes * 31 +
 * count, so messageRes 5 with count 2 hashes to 157.
 */
package app.main;

public final class UndoPromptState {
    public final int count;
    public final int messageRes;

    /**
     * The constructor takes messageRes first and count second, the reverse of the field order.
     */
    public UndoPromptState(int messageRes, int count) {
        this.messageRes = messageRes;
        this.count = count;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof UndoPromptState)) {
            return false;
        } else {
            UndoPromptState that = (UndoPromptState) o;
            int thisValue = that.messageRes;
            if (this.messageRes == thisValue && this.count == that.count) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.messageRes * 31 + this.count;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        StringBuilder res = sb.append("UndoPrompt(messageRes=");
        StringBuilder sb2 = res.append(this.messageRes);
        StringBuilder sb3 = sb2.append(", count=");
        String str = sb3.append(this.count).append(")").toString();
        return str;
    }
}
