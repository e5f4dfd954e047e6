package com.example.treegridtest;

import com.vaadin.testbench.ScreenshotOnFailureRule;
import com.vaadin.testbench.TestBenchTestCase;
import com.vaadin.testbench.elements.ButtonElement;
import com.vaadin.testbench.elements.GridElement;
import com.vaadin.testbench.elements.WindowElement;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.openqa.selenium.firefox.FirefoxDriver;

public class TreegridtestTest extends TestBenchTestCase {

	@Rule
	public ScreenshotOnFailureRule screenshotOnFailureRule = new ScreenshotOnFailureRule(
			this, true);

	@Before
	public void setUp() throws Exception {
		setDriver(new FirefoxDriver());
	}

	/**
	 * Open the test URL
	 */
	private void openTestUrl() {
		// Expects the application to be running already at this address.
		getDriver().get("http://localhost:8080/TreeGridTest");
	}

	@Test
	public void testClickButton() throws Exception {
		openTestUrl();

		// 1 - There is no window on the page
		Assert.assertFalse($(WindowElement.class).exists());

		// 2 - Find and click the button
		ButtonElement clickMeButton = $(ButtonElement.class).caption(
				"Open the treeGrid in a windows").first();
		clickMeButton.click();

		// 3 - Verify that there is one modal window with the correct caption
		Assert.assertEquals(1, $(WindowElement.class).all().size());
		Assert.assertTrue($(WindowElement.class).caption("New").exists());

		// 4 - Click the first row of the tree grid in the window and verify
		// that its children are shown below it (column 0 holds the checkboxes)
		GridElement treeGrid = $(WindowElement.class).first()
				.$(GridElement.class).first();
		Assert.assertEquals("1", treeGrid.getCell(0, 1).getText());
		treeGrid.getCell(0, 1).click();
		// a1 comes first because children are inserted below the parent in reverse of their stored
		// a100-to-a1 order.
		Assert.assertEquals("a1", treeGrid.getCell(1, 1).getText());

	}

}
