/*
 * Supplies the owning Board and creates a Pile for a given DexSectionType.
 */
package model.tree;

import app.solitaire.Board;
import app.solitaire.DexSectionType;
import app.solitaire.Pile;

public interface ModelProvider {
	Board getOwner();

	Pile createNode(DexSectionType type);
}
