/*
 * Stand-in for the Vaadin TreeGrid add-on's Measurable, which no registry
 * reachable here serves: only the member that MyContainer implements.
 */
package org.vaadin.treegrid.container;

/**
 * A container that tells how deep each of its items stands in the hierarchy.
 */
public interface Measurable {

	/**
	 * @param itemId
	 *            Item id.
	 * @return The depth of the item, 0 for a root.
	 */
	int getDepth(Object itemId);
}
