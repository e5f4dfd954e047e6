/*
 * Builds a Vaadin page with a button above a TreeGrid, and each button click opens a fixed-size
 * modal window holding a second TreeGrid. Both grids follow the same steps: multi-selection, then
 * a newly built MyContainer as the data source. Because each grid gets its own container, expand
 * and collapse state is not shared between them.
 */
package com.example.treegridtest;

import com.vaadin.annotations.Theme;
import com.vaadin.annotations.VaadinServletConfiguration;
import com.vaadin.server.VaadinRequest;
import com.vaadin.server.VaadinServlet;
import com.vaadin.ui.Button;
import com.vaadin.ui.CssLayout;
import com.vaadin.ui.Grid;
import com.vaadin.ui.UI;
import com.vaadin.ui.VerticalLayout;
import com.vaadin.ui.Window;

import javax.servlet.annotation.WebServlet;

import org.vaadin.treegrid.TreeGrid;

@Theme("treegridtest")
public class TreegridtestUI extends UI {

	private static final long serialVersionUID = 1977525219916401482L;

	VerticalLayout layout = null;

	TreeGrid treeGrid = null;

	static final String LARGEUR_MODAL = "1000px";
	static final String HAUTEUR_MODAL = "500px";

	/**
	 * Maps every request path to this UI and names the widgetset the client side should load.
	 */
	@WebServlet(value = "/*", asyncSupported = true)
	@VaadinServletConfiguration(productionMode = false, ui = TreegridtestUI.class, widgetset = "com.example.treegridtest.widgetset.TreegridtestWidgetset")
	public static class Servlet extends VaadinServlet {
		private static final long serialVersionUID = -5652229048361109302L;
	}

	@Override
	protected void init(VaadinRequest request) {

		final VerticalLayout layout = new VerticalLayout();
		layout.setMargin(true);
		setContent(layout);

		// Button

		final Button button = new Button("Open the treeGrid in a windows");
		button.addClickListener(new Button.ClickListener() {
			private static final long serialVersionUID = -826869085574714321L;

			@Override
			public void buttonClick(Button.ClickEvent event) {
				myModal();
			}
		});

		// TreeGrid

		final TreeGrid treeGrid = new TreeGrid();
		treeGrid.setStyleName("prescSoinsGrid");
		// MULTI selection adds a checkbox column at index 0, so tree text appears in column 1, as
		// the test expects.
		treeGrid.setSelectionMode(Grid.SelectionMode.MULTI);
		MyContainer myContainer = new MyContainer();
		treeGrid.setContainerDataSource(myContainer);

		layout.addComponents(button, treeGrid);

	}

	/**
	 * Method shows a modal window
	 * 
	 */
	public void myModal() {

		// open a Modal windows
		final Window window = new Window("New");

		// modal windows settings
		window.center();
		// The window is 1000px by 500px and the grid inside it is 800px by 370px, which leaves
		// room for the layout margin.
		window.setWidth(LARGEUR_MODAL);
		window.setHeight(HAUTEUR_MODAL);

		window.setDraggable(false);
		window.setResizable(false);
		// A modal window blocks interaction with the rest of the UI until it is closed.
		window.setModal(true);

		// add a tree in a modal windows

		// TreeGrid
		final TreeGrid treeGrid = new TreeGrid();
		treeGrid.setWidth("800px");
		treeGrid.setHeight("370px");
		treeGrid.setStyleName("prescSoinsGrid");
		treeGrid.setSelectionMode(Grid.SelectionMode.MULTI);
		MyContainer myContainer = new MyContainer();
		treeGrid.setContainerDataSource(myContainer);

		// vertical layout
		final CssLayout cssLayoutModal = new CssLayout();
		final VerticalLayout verticalLayout = new VerticalLayout();
		verticalLayout.addComponent(treeGrid);
		verticalLayout.setMargin(true);
		verticalLayout.setSpacing(true);
		cssLayoutModal.addComponents(verticalLayout);

		window.setContent(cssLayoutModal);
		// The window is added to the UI rather than to a layout, and each click opens one more.
		UI.getCurrent().addWindow(window);

	}
}
