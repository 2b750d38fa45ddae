/*
 * Builds GuiSet dialogs on a JPanel and checks that constrainTheLayout adds every component and
 * places each by its anchors, that slots can be added after construction, and that empty or
 * negative sets are refused.
 */
package com.oblerio.utils.utilsJunitTests;

import com.oblerio.utils.gui.GuiSet;

import java.awt.Component;
import java.util.HashMap;

import javax.swing.JPanel;

import junit.framework.TestCase;

public class GuiSetTest extends TestCase {

	public void testConstrainTheLayout() {
		JPanel panel = new JPanel();
		GuiSet guiSet = new GuiSet("dialog", 3);
		guiSet.setTheContainer(panel);
		// Each call takes a name, a text, then four gap and anchor-name pairs; the assertions
		// below show the first anchor puts a component under the named one and the fourth puts it
		// to the right.
		guiSet.addLabel("title", "A GuiSet", 5, null, 5, null, 5, null, 5, null);
		guiSet.addButton("ok", "OK", 5, "title", 5, null, 5, null, 5, null);
		guiSet.addButton("cancel", "Cancel", 5, "title", 5, null, 5, null, 5, "ok");

		assertTrue(guiSet.constrainTheLayout());
		assertEquals(3, panel.getComponentCount());

		// Sizing the panel and calling doLayout computes positions, and components are then found
		// by the names given to GuiSet.
		panel.setSize(panel.getPreferredSize());
		panel.doLayout();
		HashMap<String, Component> byName = new HashMap<String, Component>();
		for (Component aComponent : panel.getComponents()) {
			byName.put(aComponent.getName(), aComponent);
		}
		Component title = byName.get("title"), ok = byName.get("ok"), cancel = byName.get("cancel");
		assertTrue(ok.getY() >= title.getY() + title.getHeight());
		assertTrue(cancel.getY() >= title.getY() + title.getHeight());
		assertTrue(cancel.getX() >= ok.getX() + ok.getWidth());
	}

	public void testMoreSlotsAfterConstruction() {
		JPanel panel = new JPanel();
		GuiSet guiSet = new GuiSet("dialog", 1);
		guiSet.setTheContainer(panel);
		assertTrue(guiSet.addLabel("title", "A GuiSet", 5, null, 5, null, 5, null, 5, null));
		// The single slot already holds the label, so the count must be raised before the button
		// fits.
		guiSet.setNumberOfButtons(2);
		assertTrue(guiSet.addButton("ok", "OK", 5, "title", 5, null, 5, null, 5, null));

		assertTrue(guiSet.constrainTheLayout());
		assertEquals(2, panel.getComponentCount());
	}

	public void testEmptyAndNegativeSets() {
		GuiSet guiSet = new GuiSet("empty", 2);
		guiSet.setTheContainer(new JPanel());
		assertFalse(guiSet.constrainTheLayout());

		try {
			new GuiSet("dialog", -1);
			fail();
		} catch (NumberFormatException nfE) {
			assertEquals("Button count cannot be negative!", nfE.getMessage());
		}
	}
}
