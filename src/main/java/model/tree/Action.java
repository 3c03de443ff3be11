package model.tree;

/**
 * Generic action.
 */
public interface Action {
	/** Performs the action. */
	void execute();
}
