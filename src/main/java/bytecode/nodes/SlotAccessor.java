/*
 * Indexed access to an instruction's register slots, with a bit mask per slot.
 */
package bytecode.nodes;

public interface SlotAccessor {
    int getSlotCount();

    int readSlot(int index);

    void setSlot(int index, int value);

    void setSlotIndex(int id);

    int getSlotMask(int index);
}
