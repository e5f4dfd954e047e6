/*
 * Tests a TreegridtestUI by initialising it as the current UI and then driving the tree grid in
 * its VerticalLayout. Clicks are delivered straight to the grid's item click listeners, whose
 * toggle opens or closes a root that has children. The visible row values and the hierarchy cell's
 * style are then compared with expected lists and strings. Each test starts from a fresh UI.
 */
package com.example.treegridtest;

import com.vaadin.event.ItemClickEvent;
import com.vaadin.shared.MouseEventDetails;
import com.vaadin.ui.Button;
import com.vaadin.ui.CssLayout;
import com.vaadin.ui.Grid;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;
import com.vaadin.ui.Window;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.vaadin.treegrid.TreeGrid;

public class TreegridtestUITest {

	/**
	 * JUnit makes a new instance of the class for each test method, so open or closed rows never
	 * carry over between tests.
	 */
	TreegridtestUI ui = new TreegridtestUI();

	@Before
	public void setUp() {
		// The UI is made current before init, so any code run during init that calls
		// UI.getCurrent() finds this UI.
		UI.setCurrent(ui);
		ui.init(null);
	}

	@After
	public void tearDown() {
		// Clears the thread-local current UI, so a later test never sees this one.
		UI.setCurrent(null);
	}

	/**
	 * @return The value of each row of the tree grid, in order.
	 */
	static List<Object> rows(TreeGrid treeGrid) {
		List<Object> rows = new ArrayList<Object>();
		// Walks the item ids in container order, so a closed root's children are absent from the
		// list, as the tests expect.
		for (Object itemId : treeGrid.getContainerDataSource().getItemIds()) {
			rows.add(treeGrid.getContainerDataSource()
					.getContainerProperty(itemId, MyContainer.ITEMS).getValue());
		}
		return rows;
	}

	TreeGrid treeGrid() {
		// Index 0 of the layout holds the button and index 1 the tree grid.
		return (TreeGrid) ((VerticalLayout) ui.getContent()).getComponent(1);
	}

	/**
	 * Clicks a cell of a row of the tree grid, as the grid delivers the click.
	 * 
	 * @param propertyId
	 *            Property id of the cell's column, null for the selection
	 *            column.
	 * @param index
	 *            Index of the row.
	 */
	void click(Object propertyId, int index) {
		Object itemId = ((MyContainer) treeGrid().getContainerDataSource())
				.getIdByIndex(index);
		ItemClickEvent event = new ItemClickEvent(treeGrid(), treeGrid()
				.getContainerDataSource().getItem(itemId), itemId,
				propertyId, new MouseEventDetails());
		// Each registered listener is called directly, TreeGrid's toggle listener among them,
		// without any client round trip.
		for (Object listener : treeGrid().getListeners(ItemClickEvent.class)) {
			((ItemClickEvent.ItemClickListener) listener).itemClick(event);
		}
	}

	/**
	 * @return The style of the hierarchy cell of the row at the index.
	 */
	String style(int index) {
		// A row and cell reference are built by hand so the style generator can be asked about one
		// cell of the ITEMS column.
		Grid.RowReference row = new Grid.RowReference(treeGrid());
		row.set(((MyContainer) treeGrid().getContainerDataSource())
				.getIdByIndex(index));
		Grid.CellReference cell = new Grid.CellReference(row);
		cell.set(MyContainer.ITEMS);
		return treeGrid().getCellStyleGenerator().getStyle(cell);
	}

	/**
	 * @return The rows of the roots 1 and 2 in order, each followed by
	 *         a1..a100 when it is open.
	 */
	static List<Object> expected(boolean... open) {
		List<Object> rows = new ArrayList<Object>();
		for (int root = 1; root <= 2; root++) {
			rows.add("" + root);
			// The open flag is part of the loop condition, so expected(true, false) gives "1",
			// a1..a100, "2", which is 102 rows.
			for (int i = 1; open[root - 1] && i <= 100; i++) {
				rows.add("a" + i);
			}
		}
		return rows;
	}

	@Test
	public void testClickOnRootShowsThenHidesItsChildren() {
		click(MyContainer.ITEMS, 0);
		Assert.assertEquals(expected(true, false), rows(treeGrid()));
		Assert.assertEquals("treegrid-depth-0 treegrid-expanded", style(0));
		// With root 1 open, index 100 holds a100, its last child, which has no children of its
		// own.
		Assert.assertEquals("treegrid-depth-1 treegrid-leaf", style(100));

		click(MyContainer.ITEMS, 0);
		Assert.assertEquals(expected(false, false), rows(treeGrid()));
		Assert.assertEquals("treegrid-depth-0 treegrid-collapsed", style(0));
	}

	@Test
	public void testClickOnLeafOrSelectionColumnChangesNothing() {
		// A null property id never matches the first column, so the toggle does nothing.
		click(null, 0);
		Assert.assertEquals(expected(false, false), rows(treeGrid()));

		click(MyContainer.ITEMS, 0);
		// Row 5 is a5, which has no children, so clicking it leaves the rows unchanged.
		click(MyContainer.ITEMS, 5);
		Assert.assertEquals(expected(true, false), rows(treeGrid()));
	}

	@Test
	public void testContainerKeepsChildrenInPlace() {
		// 2 opened while 1 is open
		click(MyContainer.ITEMS, 0);
		// With root 1 open, root 2 sits at index 101, after "1" and its 100 children.
		click(MyContainer.ITEMS, 101);
		Assert.assertEquals(expected(true, true), rows(treeGrid()));

		// 1 closed and opened again
		click(MyContainer.ITEMS, 0);
		// After reopening, root 1's children come back ahead of "2", and root 2 stays open.
		click(MyContainer.ITEMS, 0);
		Assert.assertEquals(expected(true, true), rows(treeGrid()));
	}

	@Test
	public void testPageHoldsButtonAndTreeGridWithRoots() {
		Assert.assertTrue(((VerticalLayout) ui.getContent()).getComponent(0) instanceof Button);
		Assert.assertTrue(treeGrid().getSelectionModel() instanceof Grid.SelectionModel.Multi);
		Assert.assertEquals(Arrays.asList("1", "2"), rows(treeGrid()));
	}

	@Test
	public void testButtonOpensModalWindowWithTreeGrid() {
		((Button) ((VerticalLayout) ui.getContent()).getComponent(0)).click();

		// Clicking the button adds exactly one window to the UI.
		Assert.assertEquals(1, ui.getWindows().size());
		Window window = ui.getWindows().iterator().next();
		Assert.assertEquals("New", window.getCaption());
		Assert.assertTrue(window.isModal());
		Assert.assertFalse(window.isDraggable());
		Assert.assertFalse(window.isResizable());
		// The window's CssLayout holds a VerticalLayout, whose first component is a second tree
		// grid with the same roots.
		VerticalLayout verticalLayout = (VerticalLayout) ((CssLayout) window
				.getContent()).getComponent(0);
		Assert.assertEquals(Arrays.asList("1", "2"),
				rows((TreeGrid) verticalLayout.getComponent(0)));
	}
}
