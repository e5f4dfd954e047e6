package com.example.treegridtest;

import com.vaadin.testbench.ScreenshotOnFailureRule;
import com.vaadin.testbench.TestBenchTestCase;
import com.vaadin.testbench.elements.ButtonElement;
import com.vaadin.testbench.elements.LabelElement;

import java.util.List;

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
		getDriver().get("http://localhost:8080/TreeGridTest");
	}

	@Test
	public void testClickButton() throws Exception {
		openTestUrl();

		// 1 - There is no label on the page
		Assert.assertFalse($(LabelElement.class).exists());

		// 2 - Find and click the button and get reference to the label
		ButtonElement clickMeButton = $(ButtonElement.class).caption(
				"Click Me").first();
		clickMeButton.click();

		// 3 - Verify that there is one label with the correct text
		Assert.assertEquals(1, $(LabelElement.class).all().size());
		Assert.assertEquals("Thank you for clicking", $(LabelElement.class)
				.first().getText());

		// 4 - Click the button again and verify that there are two labels and
		// that the text of the new label is correct
		clickMeButton.click();

		List<LabelElement> allLabels = $(LabelElement.class).all();
		Assert.assertEquals(2, allLabels.size());

		LabelElement lastLabel = allLabels.get(1);
		Assert.assertEquals("Thank you for clicking", lastLabel.getText());

	}

}
