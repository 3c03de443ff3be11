package app.ui2;

import r5.Function0;

/**
 * Every id yields a fresh state holding text. The separate ids only let one class serve several
 * call sites.
 */
public final class TextLocalFactory implements Function0 {
    public final int id;
    public final String text;

    public TextLocalFactory(String str, int i) {
        this.id = i;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return h0.b_2.x(this.text);
            case 1:
                return h0.b_2.x(this.text);
            case 2:
                return h0.b_2.x(this.text);
            case 3:
                return h0.b_2.x(this.text);
            case 4:
                return h0.b_2.x(this.text);
            case 5:
                return h0.b_2.x(this.text);
            case 6:
                return h0.b_2.x(this.text);
            default:
                return h0.b_2.x(this.text);
        }
    }
}
