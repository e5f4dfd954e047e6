package com.example.treegridtest;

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

	TreegridtestUI ui = new TreegridtestUI();

	@Before
	public void setUp() {
		UI.setCurrent(ui);
		ui.init(null);
	}

	@After
	public void tearDown() {
		UI.setCurrent(null);
	}

	/**
	 * @return The value of each row of the tree grid, in order.
	 */
	static List<Object> rows(TreeGrid treeGrid) {
		List<Object> rows = new ArrayList<Object>();
		for (Object itemId : treeGrid.getContainerDataSource().getItemIds()) {
			rows.add(treeGrid.getContainerDataSource()
					.getContainerProperty(itemId, MyContainer.ITEMS).getValue());
		}
		return rows;
	}

	@Test
	public void testPageHoldsButtonAndTreeGridWithRoots() {
		VerticalLayout layout = (VerticalLayout) ui.getContent();
		Assert.assertTrue(layout.getComponent(0) instanceof Button);
		TreeGrid treeGrid = (TreeGrid) layout.getComponent(1);
		Assert.assertTrue(treeGrid.getSelectionModel() instanceof Grid.SelectionModel.Multi);
		Assert.assertEquals(Arrays.asList("1", "2"), rows(treeGrid));
	}

	@Test
	public void testButtonOpensModalWindowWithTreeGrid() {
		((Button) ((VerticalLayout) ui.getContent()).getComponent(0)).click();

		Assert.assertEquals(1, ui.getWindows().size());
		Window window = ui.getWindows().iterator().next();
		Assert.assertEquals("New", window.getCaption());
		Assert.assertTrue(window.isModal());
		Assert.assertFalse(window.isDraggable());
		Assert.assertFalse(window.isResizable());
		VerticalLayout verticalLayout = (VerticalLayout) ((CssLayout) window
				.getContent()).getComponent(0);
		Assert.assertEquals(Arrays.asList("1", "2"),
				rows((TreeGrid) verticalLayout.getComponent(0)));
	}
}
