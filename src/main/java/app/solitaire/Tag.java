/*
 * Tag pairs an int type with a TagPattern parsed from text. parse returns null whenever building
 * the pattern throws. Equality and hashing use both fields. toString, and the three prefix
 * constants, write "~~" and the type's name from ComposeNodeSetter.
 */
package app.solitaire;

import app.compose.ComposeNodeSetter;
import app.pattern.PatternSource;
import app.pattern.TagPattern;
import app.util.HashUtil;

public final class Tag {
    public static final String OPEN_PREFIX = "~~" + ComposeNodeSetter.typeName(1) + '{';
    public static final String CLOSE_PREFIX = "~~" + ComposeNodeSetter.typeName(4) + '{';
    public static final String MARK_PREFIX = "~~" + ComposeNodeSetter.typeName(3) + '{';
    public int type;
    public TagPattern pattern;

    public static Tag parse(int type, String input) {
        try {
            TagPattern pattern = new TagPattern(new PatternSource(input));
            Tag tag = new Tag();
            tag.type = type;
            tag.pattern = pattern;
            return tag;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Tag) {
            Tag tag = (Tag) obj;
            return this.type == tag.type && pattern.equals(tag.pattern);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses both fields that equals compares, so equal tags hash alike.
        return HashUtil.hash(this.type) + this.pattern.hashCode() * 3;
    }

    @Override
    public final String toString() {
        return "~~" + ComposeNodeSetter.typeName(type) + pattern;
    }
}
