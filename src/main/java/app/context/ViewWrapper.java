package app.context;

import app.lambda.FunctionBase;

public final class ViewWrapper extends FunctionBase {
    // The argument is accepted but not kept.
    public ViewWrapper(Object value) {
        // The super argument is the function's arity of three.
        super(3);
    }
}
