package com.oblerio.utils.gui;

import java.util.HashMap;

// File: "Gui.java"

public class Gui {
  
  private final String NULL_GUI_SET_NAME = "The GuiSet name cannot be null.";
  private final String NULL_GUI_SET = "The GuiSet itself cannot be null.";


  private HashMap<String,GuiSet> guiMap = null;
  	
  private boolean use = false;
  private String useKey = null;
    
  public Gui() {
	if ( null == guiMap ) {
	  guiMap = new HashMap<String,GuiSet>();
	}
	// The map was just created, so clear() has nothing to remove.
	guiMap.clear();
  }
  
  public  HashMap<String,GuiSet> getGuiSetMap() 
  {
  	return guiMap;
  }
  
 public boolean addGuiSet(String guiSetName ,GuiSet theNewGuiSet) 
  {
    if ( null == guiSetName ) {
      throw new NullPointerException(NULL_GUI_SET_NAME);
    } else if ( 0 == guiSetName.length() ) {
      throw new NullPointerException(NULL_GUI_SET_NAME);
    }
    		
    if ( null == theNewGuiSet ) {
      throw new NullPointerException(NULL_GUI_SET);
    }

    // putIfAbsent() keeps an existing entry, so a duplicate name leaves the old GuiSet in place
    // and then throws.
    GuiSet tempReturnSet = guiMap.putIfAbsent( guiSetName , theNewGuiSet );
    
    //Double check the method and make sure that returning null.
    if ( null != tempReturnSet ) {
      // Thrown for a duplicate name even though nothing is null.
      throw new NullPointerException("Adding guiSet with same name as previous guiSet. Add did not return null! Fatal Error!");
    }
  	
  	return true;
  }

  public boolean addGuiSet(GuiSet theNewGuiSet) 
  {
    // Without a prior use(name) call nothing is added and false is returned.
    if ( use ) {
        return addGuiSet( useKey, theNewGuiSet );
    } else {
        return false;
    }
  }


  /** Get the GuiSet of the entered key. */
  public GuiSet getGuiSet(String guiSetName) 
  {
    return guiMap.get(guiSetName);
  }

  /** Get the GuiSet of the key in use. */
  public GuiSet getGuiSet( ) 
  {
    if ( use ) {
        return getGuiSet(useKey);
    } else {
        return null;
    }
  }

  /** Displays the pannel pointed to by the entered key. */
  public void viewGui(String guiName) 
  {
    if ( null == guiName ) {
      throw new NullPointerException(NULL_GUI_SET_NAME);
    } else if ( 0 == guiName.length() ) {
      throw new NullPointerException(NULL_GUI_SET_NAME);
    }
    
    // An unknown name gives null here, and the next line then throws NullPointerException.
    GuiSet theGuiSet = this.getGuiSet(guiName);
    theGuiSet.setVisible(true);
    
  	return ;
  }

    public String use(String guiSetName) 
    {
        // The previous key is returned, which is null on the first call.
        String oldUseName = useKey;
        if ( null == guiSetName ) {
            throw new NullPointerException(NULL_GUI_SET_NAME);
        } else if ( 0 == guiSetName.length() ) {
            throw new NullPointerException(NULL_GUI_SET_NAME);
        }

        useKey = guiSetName;
        use = true;
        return oldUseName;
    }

    public boolean ifUse( ) 
    {
        return use;
    }



}// end class Gui
