/*
 * Maps RegisterRef objects to indices and exposes the register count, the capacity and a settable
 * next register.
 */
package model.tree;

public interface RegisterTable {
	boolean setNextRegister(int index);

	int getRegisterCount();

	int getCapacity();

	int indexOf(RegisterRef ref);
}
