/*
 * Bundles several edit commands into one, applying each to the same buffer in array order so later
 * commands see earlier edits.
 */
package ui.input;

import editing.EditCommand;
import editing.EditingBuffer;

public final class CompositeInputListener implements EditCommand {
    public final EditCommand[] listeners;

    public CompositeInputListener(EditCommand[] editCommandArr) {
        this.listeners = editCommandArr;
    }

    @Override
    public final void apply(EditingBuffer editingBuffer) {
        for (EditCommand editCommand : this.listeners) {
            editCommand.apply(editingBuffer);
        }
    }
}
