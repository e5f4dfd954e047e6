/*
 * Stand-in for the Vaadin TreeGrid add-on's TreeGrid, which no registry
 * reachable here serves: a com.vaadin.ui.Grid, as TreegridtestUI uses it.
 */
package org.vaadin.treegrid;

import com.vaadin.ui.Grid;

public class TreeGrid extends Grid {

	private static final long serialVersionUID = 1L;
}
