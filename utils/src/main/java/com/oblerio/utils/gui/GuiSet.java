package com.oblerio.utils.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.Point;
import java.util.Arrays;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SpringLayout;

/**
 * The GuiSet is a class that will handle the placement
 * and creation of JButtons within a container. By default, the Layout Manager
 * used is the SpringLayout manager.
 */

public class GuiSet 
{
	private HashMap<String, GuiSet> guiSetMap = new HashMap<String, GuiSet>();
	private final String SIGH_GUI_SET_ERR_MSG = "SIGH GuiSet Error Found";
	private final String NULL_GUI_SET_NAME = "Cannot specify a new GuiSet " +
		"without a name for the set.";
	private final String NOT_LEGAL_NUMBER_BUTTON_COUNT = "Button count cannot " +
			"be negative!";
	private final String NULL_GUI_SET_CONTAINER = "The Container associated " +
		"with a GuiSet cannot be null.";
	private final String NULL_GUI_SET_FRAME = "The JFrame associated with " +
		"a GuiSet cannot be null.";
	private final String INDEX_NOT_POSITIVE_GUI_SET = "Cannot select a " +
		"button with a negative index!";
	private int numberOfButtons = 0;
	private boolean active = false, guiValid = false;
	private String name = "";
	private String[] buttonNames = null;
	private JButton[] buttonsUsed = null;
	private String[] buttonTitles = null;
	private Point[] buttonPosition = null;
	private String[] labelNames = null;
	private JLabel[] buttonLabels = null;
	private String[] labelTitles = null;
	private Point[] labelPosition = null;
	private int[] northOffset = null, southOffset = null,
				  eastOffset = null, westOffset = null;
	private Container[] northConnection = null, southConnection = null,
						eastConnection = null, westConnection = null;
	private SpringLayout theLayout = null;
	private Container contentPane = null;
	private JFrame theFrame = null;
	
	/**
	 * The GuiSet class constructors follow. Only the constructors that
	 * are given the number of buttons allocate the per-button resources.
	 */
	public GuiSet()
	{
		guiValid = false;
		active = false;
		name = new String("Invalid_GuiSet");
		numberOfButtons = 0;
		theLayout = new SpringLayout();
		contentPane = null;
		theFrame = null;
	}

	/**
	 * This constructor creates no layout and no per-slot arrays; numberOfButtons stays 0 so the
	 * slot loops in the other methods never index those arrays.
	 */
	public GuiSet(String guiName )
	{
		if (guiName == null)
			throw new NullPointerException(NULL_GUI_SET_NAME);
		active = false;
		guiValid = false;
		numberOfButtons = 0;
		name = new String(guiName);
	}
	
	public GuiSet(String guiName, int theNumberOfButtons)
	{
		setGuiSetName(guiName);
		setNumberOfButtons(theNumberOfButtons);
		initGuiSet();
	}
	
	public GuiSet(String guiName, int theNumberOfButtons, 
			Container aContainerObject, JFrame aFrameObject)
	{
		setGuiSetName(guiName);
		setNumberOfButtons(theNumberOfButtons);
		// initGuiSet must run before setTheContainer because it creates theLayout; the container
		// then gets that same SpringLayout instance, and calling them in the other order would
		// attach a layout that initGuiSet then replaces.
		initGuiSet();
		setTheContainer(aContainerObject);
		setTheFrame(aFrameObject);
		// This repeats the setLayout done in setTheContainer with the same instance, so the
		// container ends up with this GuiSet's layout either way.
		contentPane.setLayout(theLayout);
	}
	
	/**
	 * The remaining functions in the GuiSet class include
	 * supporting functions that aid in accessing and setting IVs, 
	 * helper functions that allow for easier use of the class,
	 * the Layout functions for the GuiSet class, and
	 * the functions that may be used when new buttons
	 * are to be added to the GuiSet.
	 */
	
	/**
	 * This function will set the IV contentPane in the class. It will 
	 * also initialize the layout manager using the IV theLayout. Use 
	 * of this function will guarantee setting all layout objects 
	 * to the same instance of container:
	 * @param aContainerObject is the object that will be 
	 * set as the IV contentPane.
	 */
	public void setTheContainer(Container aContainerObject)
	{
		/*
		 * We don't want to set contentPane to be a null pointer,
		 * so we'll throw an exception if the provided parameter
		 * is a null pointer. For this class to function properly,
		 * it must have a non-null Container reference delegated
		 * to contentPane.
		 */
		if (aContainerObject == null)
		{
			throw new NullPointerException(NULL_GUI_SET_CONTAINER);
		}
		contentPane = aContainerObject;
		contentPane.setLayout(theLayout);
	}

	/**
	 * This function sets the JFrame IV within the class. When sizing 
	 * and positioning the GuiSet buttons, it is necessary to understand
	 * the location in which they will be drawn within the JFrame.
	 * @param aFrameObject is the JFrame on which the GuiSet buttons
	 * will be drawn.
	 */
	public void setTheFrame(JFrame aFrameObject)
	{
		/*
		 * We don't want to set theFrame to be a null pointer,
		 * so we'll throw an exception if the provided parameter
		 * is a null pointer.
		 */
		if (aFrameObject == null)
		{
			throw new NullPointerException(NULL_GUI_SET_FRAME);
		}
		theFrame = aFrameObject;
	}
	/**
	 * This function can be used to set the name of the GuiSet object. The
	 * name may be delegated to the IV name either upon creation or after
	 * creation. The GuiSet name may be set by either passing the name on
	 * the constructor's argument list or by using this function.
	 */
	public void setGuiSetName(String guiName )
	{
		// An empty name is rejected the same way as a null one, with a NullPointerException.
		if (guiName != null && guiName.length() != 0)
			name = new String(guiName);
			else throw new NullPointerException(NULL_GUI_SET_NAME);
	}

	/**
	 * GuiSet's used for multiple button placements can be sized via use of
	 * this function. The number of buttons will be non-negative if the 
	 * GuiSet has been instantiated or created, but can be used so as to 
	 * possibly flag errors.
	 */
	public void setNumberOfButtons(int theNumberOfButtons)
	{
		if (theNumberOfButtons < 0)
			throw new NumberFormatException(NOT_LEGAL_NUMBER_BUTTON_COUNT);
		numberOfButtons = theNumberOfButtons;
		// The per-slot arrays follow the new count: a GuiSet made without them gets them here, with
		// its new layout on any container it already has, and otherwise each is resized, so filled
		// slots keep their button or label and added slots start empty.
		if (buttonsUsed == null)
		{
			initGuiSet();
			if (contentPane != null)
				contentPane.setLayout(theLayout);
			return;
		}
		buttonNames = Arrays.copyOf(buttonNames, numberOfButtons);
		buttonsUsed = Arrays.copyOf(buttonsUsed, numberOfButtons);
		buttonTitles = Arrays.copyOf(buttonTitles, numberOfButtons);
		buttonPosition = Arrays.copyOf(buttonPosition, numberOfButtons);
		buttonLabels = Arrays.copyOf(buttonLabels, numberOfButtons);
		labelNames = Arrays.copyOf(labelNames, numberOfButtons);
		labelTitles = Arrays.copyOf(labelTitles, numberOfButtons);
		labelPosition = Arrays.copyOf(labelPosition, numberOfButtons);
		northOffset = Arrays.copyOf(northOffset, numberOfButtons);
		southOffset = Arrays.copyOf(southOffset, numberOfButtons);
		eastOffset = Arrays.copyOf(eastOffset, numberOfButtons);
		westOffset = Arrays.copyOf(westOffset, numberOfButtons);
		northConnection = Arrays.copyOf(northConnection, numberOfButtons);
		southConnection = Arrays.copyOf(southConnection, numberOfButtons);
		eastConnection = Arrays.copyOf(eastConnection, numberOfButtons);
		westConnection = Arrays.copyOf(westConnection, numberOfButtons);
	}

	/**
	 * This function initializes the IV fields, providing the GuiSet with
	 * the correct number of resources for the configured number of buttons.
	 */
	private void initGuiSet()
	{
		theLayout = new SpringLayout();
		active = false;
		guiValid = false;
		// Every per-slot array has length numberOfButtons, and index i in all of them describes
		// the same slot. Button and label components and their names start as null; a null entry
		// in buttonsUsed marks a free slot for addButton.
		buttonNames = new String[numberOfButtons];
		buttonsUsed = new JButton[numberOfButtons];
		buttonTitles = new String[numberOfButtons];
		buttonPosition = new Point[numberOfButtons];
		buttonLabels = new JLabel[numberOfButtons];
		labelNames = new String[numberOfButtons];
		labelTitles = new String[numberOfButtons];
		labelPosition = new Point[numberOfButtons];
		northOffset = new int[numberOfButtons];
		southOffset = new int[numberOfButtons];
		eastOffset = new int[numberOfButtons];
		westOffset = new int[numberOfButtons];
		northConnection = new Container[numberOfButtons];
		southConnection = new Container[numberOfButtons];
		eastConnection = new Container[numberOfButtons];
		westConnection = new Container[numberOfButtons];
		// Titles, positions and offsets start as empty strings, (0,0) points and zeros rather than
		// null.
		for (int i = 0; i < numberOfButtons; i++)
		{
			buttonTitles[i] = new String("");
			buttonPosition[i] = new Point(0,0);
			labelTitles[i] = new String("");
			labelPosition[i] = new Point(0,0);
			northOffset[i] = 0;
			southOffset[i] = 0;
			eastOffset[i] = 0;
			westOffset[i] = 0;
		}
	}
	
	/**
	 * Makes the first GuiSet label with the given name visible or invisible.
	 */
	public void setLableVisible(String theLabelName, boolean newVisibleValue)
	{
		// Only the first label whose stored name matches is changed; a null theLabelName throws,
		// while null entries in labelNames never match.
		int i = 0;
		while (i < numberOfButtons)
		{
			if (theLabelName.equals(labelNames[i]))
			{
				// labelNames and buttonLabels are filled together in addLabel, so a matched name
				// always has a label to change.
				buttonLabels[i].setVisible(newVisibleValue);
				break;
			}
			i++;
		}
	}
	/**
	 * Delegated API for making a GuiSet button visible and invisible.
	 */
	public void setButtonVisible(String theButtonName, boolean newVisibleValue)
	{
		// Only the first button whose stored name matches is changed; a null theButtonName throws.
		int i = 0;
		while (i < numberOfButtons)
		{
			if (theButtonName.equals(buttonNames[i]))
			{
				buttonsUsed[i].setVisible(newVisibleValue);
				break;
			}
			i++;
		}
	}
	/**
	 * This will set the JFrame in which the GuiSet is to be drawn to be
	 * the viewing state that is passed.
	 */
	public void setVisible(boolean newViewingValue)
	{
		// theFrame has to be set first, through setTheFrame or the four-argument constructor;
		// validate runs after the change so the frame lays out its components again.
		theFrame.setVisible(newViewingValue);
		theFrame.validate();
	}
	
	/**
	 * Layout functions follow within the GuiSet class definition. They have
	 * been setup so as to be able to align the components under their 
	 * respective parent containers. Each will also check for an invalid 
	 * index.
	 */	
	public void setNorthOffset(int buttonSelect, int theValue)
	{
		// The error dialog is modal, so the exception is thrown only after the user closes it. The
		// same check-dialog-throw pattern guards every offset and constraint setter below.
		if (buttonSelect < 0)
		{
			MessageBox(SIGH_GUI_SET_ERR_MSG, INDEX_NOT_POSITIVE_GUI_SET);
			throw new IndexOutOfBoundsException(INDEX_NOT_POSITIVE_GUI_SET);
		}
		// Valid indexes run from 0 to numberOfButtons - 1; with 3 buttons, index 3 is rejected.
		if (buttonSelect >= numberOfButtons)
		{
			MessageBox(SIGH_GUI_SET_ERR_MSG,"Button " + 
					buttonSelect + " does not exist");
			throw new IndexOutOfBoundsException("Button " + 
					buttonSelect + " does not exist!");
		}
		northOffset[buttonSelect] = theValue;
	}
	public void setSouthOffset(int buttonSelect, int theValue)
	{
		if (buttonSelect < 0)
		{
			MessageBox(SIGH_GUI_SET_ERR_MSG, INDEX_NOT_POSITIVE_GUI_SET);
			throw new IndexOutOfBoundsException(INDEX_NOT_POSITIVE_GUI_SET);
		}
		if (buttonSelect >= numberOfButtons)
		{
			MessageBox(SIGH_GUI_SET_ERR_MSG,"Button " + 
					buttonSelect + " does not exist");
			throw new IndexOutOfBoundsException("Button " + 
					buttonSelect + " does not exist!");
		}
		southOffset[buttonSelect] = theValue;
	}
	public void setEastOffset(int buttonSelect, int theValue)
	{
		if (buttonSelect < 0)
		{
			MessageBox(SIGH_GUI_SET_ERR_MSG, INDEX_NOT_POSITIVE_GUI_SET);
			throw new IndexOutOfBoundsException(INDEX_NOT_POSITIVE_GUI_SET);
		}
		if (buttonSelect >= numberOfButtons)
		{
			MessageBox(SIGH_GUI_SET_ERR_MSG,"Button " + 
					buttonSelect + " does not exist");
			throw new IndexOutOfBoundsException("Button " + 
					buttonSelect + " does not exist!");
		}
		eastOffset[buttonSelect] = theValue;
	}
	public void setWestOffset(int buttonSelect, int theValue)
	{
		if (buttonSelect < 0)
		{
			MessageBox(SIGH_GUI_SET_ERR_MSG, INDEX_NOT_POSITIVE_GUI_SET);
			throw new IndexOutOfBoundsException(INDEX_NOT_POSITIVE_GUI_SET);
		}
		if (buttonSelect >= numberOfButtons)
		{
			MessageBox(SIGH_GUI_SET_ERR_MSG,"Button " + 
					buttonSelect + " does not exist");
			throw new IndexOutOfBoundsException("Button " + 
					buttonSelect + " does not exist!");
		}
		westOffset[buttonSelect] = theValue;
	}
	public void setNorthConstraint(int buttonSelect, Container theNewValue)
	{
		if (buttonSelect < 0)
		{
			MessageBox(SIGH_GUI_SET_ERR_MSG, INDEX_NOT_POSITIVE_GUI_SET);
			throw new IndexOutOfBoundsException(INDEX_NOT_POSITIVE_GUI_SET);
		}
		if (buttonSelect >= numberOfButtons)
		{
			MessageBox(SIGH_GUI_SET_ERR_MSG,"Button " + 
					buttonSelect + " does not exist");
			throw new IndexOutOfBoundsException("Button " + 
					buttonSelect + " does not exist!");
		}
		northConnection[buttonSelect] = theNewValue;
	}
	public void setSouthConstraint(int buttonSelect, Container theNewValue)
	{
		if (buttonSelect < 0)
		{
			MessageBox(SIGH_GUI_SET_ERR_MSG, INDEX_NOT_POSITIVE_GUI_SET);
			throw new IndexOutOfBoundsException(INDEX_NOT_POSITIVE_GUI_SET);
		}
		if (buttonSelect >= numberOfButtons)
		{
			MessageBox(SIGH_GUI_SET_ERR_MSG,"Button " + 
					buttonSelect + " does not exist");
			throw new IndexOutOfBoundsException("Button " + 
					buttonSelect + " does not exist!");
		}
		southConnection[buttonSelect] = theNewValue;
	}
	public void setEastConstraint(int buttonSelect, Container theNewValue)
	{
		if (buttonSelect < 0)
		{
			MessageBox(SIGH_GUI_SET_ERR_MSG, INDEX_NOT_POSITIVE_GUI_SET);
			throw new IndexOutOfBoundsException(INDEX_NOT_POSITIVE_GUI_SET);
		}
		if (buttonSelect >= numberOfButtons)
		{
			MessageBox(SIGH_GUI_SET_ERR_MSG,"Button " + 
					buttonSelect + " does not exist!");
			throw new IndexOutOfBoundsException("Button " + 
					buttonSelect + " does not exist!");
		}
		eastConnection[buttonSelect] = theNewValue;
	}
	public void setWestConstraint(int buttonSelect, Container theNewValue)
	{
		if (buttonSelect < 0)
		{
			MessageBox(SIGH_GUI_SET_ERR_MSG, INDEX_NOT_POSITIVE_GUI_SET);
			throw new IndexOutOfBoundsException(INDEX_NOT_POSITIVE_GUI_SET);
		}
		if (buttonSelect >= numberOfButtons)
		{
			MessageBox(SIGH_GUI_SET_ERR_MSG,"Button " + 
					buttonSelect + " does not exist!");
			throw new IndexOutOfBoundsException("Button " + 
					buttonSelect + " does not exist!");
		}
		westConnection[buttonSelect] = theNewValue;
	}
	
	/**
	 * Searches slot by slot and returns the first hit. Within a slot the component names of the
	 * button and label are checked before the stored names, and the button comes before the label.
	 * A null or empty name returns null, so callers fall back to contentPane.
	 */
	private Container findContainerNamed(String nameOfContainer)
	{
		Container aNullContainer = null;
		if (nameOfContainer == null || nameOfContainer.length() == 0)
		{
			return aNullContainer;
		}
		int i = 0;
		while (i < numberOfButtons)
		{
			if ((buttonsUsed[i] != null) && (nameOfContainer.equals(buttonsUsed[i].getName())))
			{
				return buttonsUsed[i];
			}
			if ((buttonLabels[i] != null) && (nameOfContainer.equals(buttonLabels[i].getName())))
			{
				return buttonLabels[i];
			}
			if ((buttonNames[i] != null) && (nameOfContainer.equals(buttonNames[i])))
			{
				return buttonsUsed[i];
			}
			if ((labelNames[i] != null) && (nameOfContainer.equals(labelNames[i])))
			{
				return buttonLabels[i];
			}
			i++;
		}		
		return aNullContainer;		
	}
	
	/**
	 * This function should allow for the creation of a button given a certain
	 * set of parameters. The fuctions will run down the list of buttons until
	 * the first unused one is reached. Containers that cannot be found by
	 * name fall back to the contentPane.
	 * @return false if no unused button slot is left in the GuiSet.
	 */
	public boolean addButton(String theButtonName, 
			String theButtonTitle, 
			int northernOffset, 
			String nameOfNorthContainer, 
			int southernOffset, 
			String nameOfSouthContainer, 
			int easternOffset, 
			String nameOfEastContainer, 
			int westernOffset, 
			String nameOfWestContainer)
	{
		// Returns false when every slot already holds a button, or when numberOfButtons is 0.
		boolean success = false;
		Container newContainer = null;
		int i = 0;
		for(i = 0; i < numberOfButtons; i++)
		{
			// A slot is free when it holds neither a button nor a label.
			if ((buttonsUsed[i] == null) && (buttonLabels[i] == null))
			{
				// Anchors are resolved before the new button is created in this slot, so a button
				// cannot be anchored to itself; a name that matches nothing anchors to
				// contentPane.
				newContainer = findContainerNamed(nameOfNorthContainer);
				if (newContainer == null)
				{
					newContainer = contentPane;
				}
		
				setNorthConstraint(i, newContainer);
		
				newContainer = findContainerNamed(nameOfSouthContainer);
				if (newContainer == null)
				{
					newContainer = contentPane;
				}
		
				setSouthConstraint(i, newContainer);
		
				newContainer = findContainerNamed(nameOfEastContainer);
				if (newContainer == null)
				{
					newContainer = contentPane;
				}
		
				setEastConstraint(i, newContainer);
		
				newContainer = findContainerNamed(nameOfWestContainer);
				if (newContainer == null)
				{
					newContainer = contentPane;
				}
		
				setWestConstraint(i, newContainer);
		
				// These setters check the index again, which cannot fail here since i stays inside
				// the loop bounds.
				setNorthOffset(i, northernOffset);
				setSouthOffset(i, southernOffset);
				setEastOffset(i, easternOffset);
				setWestOffset(i, westernOffset);
		
				buttonsUsed[i] = new JButton(theButtonTitle);
				// The component name is set so findContainerNamed can later find this button when
				// other components anchor to it.
				buttonsUsed[i].setName(theButtonName);
				buttonNames[i] = new String(theButtonName);
		
				success = true;
				break;
			}
		}
		return success;
	}
	
	public boolean addLabel(String theLabelName, 
			String theLabelTitle, 
			int northernOffset, 
			String nameOfNorthContainer, 
			int southernOffset, 
			String nameOfSouthContainer, 
			int easternOffset, 
			String nameOfEastContainer, 
			int westernOffset, 
			String nameOfWestContainer)
	{
		boolean success = false;
		Container newContainer = null;
		int i = 0;
		for(i = 0; i < numberOfButtons; i++)
		{
			// A label, like a button, takes the first slot that holds neither a button nor a label.
			if ((buttonsUsed[i] == null) && (buttonLabels[i] == null))
			{
				newContainer = findContainerNamed(nameOfNorthContainer);
				if (newContainer == null)
					newContainer = contentPane;
				setNorthConstraint(i, newContainer);
		
				newContainer = findContainerNamed(nameOfSouthContainer);
				if (newContainer == null)
					newContainer = contentPane;
				setSouthConstraint(i, newContainer);
		
				newContainer = findContainerNamed(nameOfEastContainer);
				if (newContainer == null)
					newContainer = contentPane;
				setEastConstraint(i, newContainer);
		
				newContainer = findContainerNamed(nameOfWestContainer);
				if (newContainer == null)
					newContainer = contentPane;
				setWestConstraint(i, newContainer);
		
				setNorthOffset(i, northernOffset);
				setSouthOffset(i, southernOffset);
				setEastOffset(i, easternOffset);
				setWestOffset(i, westernOffset);
		
				buttonLabels[i] = new JLabel(theLabelTitle);
				// The component name lets findContainerNamed resolve this label as an anchor.
				buttonLabels[i].setName(theLabelName);
				labelNames[i] = new String(theLabelName);
				success = true;
				break;
			}
		}
		return success;
	}
	
	/**
	 * Adds every button and label to contentPane and ties it with theLayout to the anchors and
	 * offsets that addButton and addLabel recorded: its NORTH and WEST edges go the offsets below
	 * and right of its north and west anchors, and its south and east anchors' edges go the
	 * offsets past its SOUTH and EAST edges, so contentPane grows to hold it. An anchor that is
	 * contentPane is tied by the same edge, any other anchor by the facing one.
	 * @return true when at least one component was laid out, false when there is none.
	 */
	public boolean constrainTheLayout()
	{
		boolean success = false;
		
		for (int i = 0; i < numberOfButtons; i++)
		{
			Component theComponent = (buttonsUsed[i] != null) ? buttonsUsed[i] : buttonLabels[i];
			if (theComponent == null)
				continue;

			contentPane.add(theComponent);
			theLayout.putConstraint(SpringLayout.NORTH, theComponent, northOffset[i],
					(northConnection[i] == contentPane) ? SpringLayout.NORTH : SpringLayout.SOUTH, northConnection[i]);
			theLayout.putConstraint(SpringLayout.WEST, theComponent, westOffset[i],
					(westConnection[i] == contentPane) ? SpringLayout.WEST : SpringLayout.EAST, westConnection[i]);
			theLayout.putConstraint((southConnection[i] == contentPane) ? SpringLayout.SOUTH : SpringLayout.NORTH,
					southConnection[i], southOffset[i], SpringLayout.SOUTH, theComponent);
			theLayout.putConstraint((eastConnection[i] == contentPane) ? SpringLayout.EAST : SpringLayout.WEST,
					eastConnection[i], eastOffset[i], SpringLayout.EAST, theComponent);
			success = true;
		}
		return success;
	}
	
	public void MessageBox(String Title, String theMessage)
	{
		JLabel titleMsg = new JLabel(Title);
		JLabel errorMsg = new JLabel(theMessage);
		// The grid has room for six cells but only the title and message labels are added, and the
		// null parent centers the dialog on the screen.
		JPanel p = new JPanel(new GridLayout(3,2));
		p.add(titleMsg);
		p.add(errorMsg);
		JOptionPane.showMessageDialog(null, p);
	}
}
