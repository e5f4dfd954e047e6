/*
 * Stand-in for the Vaadin TreeGrid add-on's TreeGrid, which no registry
 * reachable here serves: a com.vaadin.ui.Grid, as TreegridtestUI uses it, that
 * opens and closes a row of its Collapsible container when the row's cell in
 * the hierarchy column (the first one) is clicked.
 */
package org.vaadin.treegrid;

import com.vaadin.data.Collapsible;
import com.vaadin.event.ItemClickEvent;
import com.vaadin.ui.Grid;

import org.vaadin.treegrid.container.Measurable;

public class TreeGrid extends Grid {

	private static final long serialVersionUID = 1L;

	public TreeGrid() {
		addItemClickListener(new ItemClickEvent.ItemClickListener() {
			private static final long serialVersionUID = 1L;

			@Override
			public void itemClick(ItemClickEvent event) {
				Collapsible container = (Collapsible) getContainerDataSource();
				Object itemId = event.getItemId();
				if (isHierarchyColumn(event.getPropertyId())
						&& container.hasChildren(itemId)) {
					container.setCollapsed(itemId,
							!container.isCollapsed(itemId));
				}
			}
		});
		setCellStyleGenerator(new CellStyleGenerator() {
			private static final long serialVersionUID = 1L;

			@Override
			public String getStyle(CellReference cell) {
				if (!isHierarchyColumn(cell.getPropertyId())) {
					return null;
				}
				Collapsible container = (Collapsible) getContainerDataSource();
				Object itemId = cell.getItemId();
				int depth = container instanceof Measurable ? ((Measurable) container)
						.getDepth(itemId) : 0;
				String state = !container.hasChildren(itemId) ? "leaf"
						: container.isCollapsed(itemId) ? "collapsed"
								: "expanded";
				return "treegrid-depth-" + depth + " treegrid-" + state;
			}
		});
	}

	/**
	 * @param propertyId
	 *            Property id of a column, null for the selection column.
	 * @return Whether it is the hierarchy column, the first one.
	 */
	boolean isHierarchyColumn(Object propertyId) {
		return getColumns().get(0).getPropertyId().equals(propertyId);
	}

	/**
	 * Adds to the page the rules that indent a hierarchy cell by its depth
	 * and mark it open or closed.
	 */
	@Override
	public void attach() {
		super.attach();
		StringBuilder css = new StringBuilder(
				".treegrid-expanded:after{content:'\\25BE\\00A0';float:left}"
						+ ".treegrid-collapsed:after{content:'\\25B8\\00A0';float:left}");
		for (int depth = 1; depth < 10; depth++) {
			css.append(".treegrid-depth-" + depth + "{text-indent:"
					+ (1.5 * depth) + "em}");
		}
		getUI().getPage().getStyles().add(css.toString());
	}
}
