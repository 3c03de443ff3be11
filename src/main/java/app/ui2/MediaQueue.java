/*
 * Lists items, loads one by URI with a style, and seeks by index.
 */
package app.ui2;

import app.effect2.ColorizerStyle;

import java.util.List;

public interface MediaQueue {

    List getItems();

    void loadItem(String uri, ColorizerStyle style);

    void seek(long index);

}
