/*
 * IOException whose int kind decides how the untyped context field is read. Kind 0 treats context
 * as a DexSource and appends its description to the message, kind 1 returns context as the cause,
 * and kind 2 treats it as a RuleSnapshot. The expectChar and expectRule helpers check the next
 * input, rewind the source on mismatch, and throw a kind-0 exception. Before throwing, they strip
 * this class's own frames from its stack trace.
 */
package app.parser;

import H.DexSource;

import java.io.IOException;

import lombok.SneakyThrows;

import app.codec2.RuleSnapshot;
import app.codec2.MemberDeclaration;
import app.codec2.RuleKey;
import Y2.ListContext;

public final class ParseException extends IOException {

    public static final int DEFAULT_KIND = 0;
    /**
     * Kinds other than 0, 1 and 2 fall back to the plain IOException message and cause.
     */
    public final int kind;

    public ParseException(String message) {
        super(message);
        this.kind = 1;
    }

    /**
     * The context must have the type that kind expects, or getMessage or getCause throws
     * ClassCastException.
     */
    public ParseException(String message, Object context, int kind) {
        super(message);
        this.kind = kind;
        this.context = context;
    }

    public Object context;

    /**
     * SneakyThrows lets the checked ParseException escape without a throws clause.
     */
    @SneakyThrows
    public static void expectChar(DexSource source, char character) {
        char peek = source.peekChar();
        if(peek == character)
            return;
        source.moveBy(-1); // leave it as it was before
        final String msg = "expecting '" + character + "'";
        ParseException exception = new ParseException(msg, source, 0);
        // Trimming makes the top frame the caller rather than this helper.
        trimStackTrace(exception);
        throw exception;
    }

    @SneakyThrows
    public static void expectRule(DexSource source, Rule rule, boolean withEnd) {
        // Saved so that either failing check can rewind the source before throwing.
        int markedPosition = source.position;
        boolean uncomplete = withEnd && !rule.matches(source);

        // Rule.parse must return the very same Rule instance; an equal but distinct object fails.
        if(uncomplete || Rule.parse(source, true) != rule) {
            source.position = markedPosition; // restore position to start
            // For rule name "method", withEnd true gives "expecting '.end method'" and false gives
            // "expecting '.method'".
            final String msg = "expecting '" + (withEnd? ".end "+rule.name : "."+rule.name) + "'";
            ParseException exception = new ParseException(msg, source, 0);
            trimStackTrace(exception);
            throw exception;
        }
    }

    /**
     * First pass nulls and skips frames of this class, second pass copies survivors in order;
     * [ParseException, Caller, Main] becomes [Caller, Main].
     */
    public static void trimStackTrace(ParseException exception) {
        final StackTraceElement[] stackTrace = exception.getStackTrace();

        int length= 0;
        for (int i = 0; i < stackTrace.length; i++) {
            final StackTraceElement element = stackTrace[i];
            if(element == null ||
                    element.getClassName().equals(ParseException.class.getName())) {
                stackTrace[i] = null; // null or a ParseException frame, remove it
                continue;
            }
            length++;
        }
        final StackTraceElement[] trimmed = new StackTraceElement[length];
        int index = 0;
        for (final StackTraceElement ste : stackTrace)
            if(ste != null)
                trimmed[index++] = ste;
        exception.setStackTrace(trimmed);
    }

    @Override
    public Throwable getCause() {
        switch (kind) {
            case 1: return (RuntimeException) context;
            default: return super.getCause();
        }
    }

    @Override
    public String getMessage() {
        switch (kind) {
            // The source description is appended directly, with no separator after the message.
            case 0: {
                final String message = super.getMessage();
                DexSource source = (DexSource) context;
                return source == null ? message : new StringBuilder(message)
                        .append(source.describe()).toString();
            }
            // Prefers the snapshot's list context, then the location of the RuleKey found for
            // MemberDeclaration, else the bare message.
            case 2:
                final String msg = super.getMessage();
                RuleSnapshot ruleSnapshot = (RuleSnapshot) context;
                if(ruleSnapshot == null)
                    return msg;
                ListContext listContext;
                if((listContext = ruleSnapshot.listContext) != null)
                    return msg + "\n" + listContext;
                RuleKey location = ruleSnapshot.find(MemberDeclaration.class);
                return location == null? msg : msg + "\n at " + location.location();
        }

        // Reached for kind 1 and any unknown kind.
        return super.getMessage();
    }
}
