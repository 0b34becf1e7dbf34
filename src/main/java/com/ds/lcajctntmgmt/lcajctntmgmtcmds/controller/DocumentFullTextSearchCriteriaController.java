/*
 * Drives a full-text document search panel made of a combo box for the query text and two
 * checkboxes for preferred iteration and revision. activate attaches a toolbar model whose command
 * notifications reach onToolbarCommandNotification, which runs displaySearchResults, clears the
 * form through onClear, or passes the command back to the model. A search first asks
 * FTSEngineCommand whether any engine is alive, then puts the query in the combo history, runs it,
 * and stacks a results document built from the criteria, the checkbox choices and the returned
 * UUIDs. The combo history lives as string attributes in a user settings repository: the first
 * full activate reads it, and addRepository writes it back after every search attempt. Adapter,
 * environment and type arrive through the setters or setCriteria, and activate does no wiring
 * until all three are set.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.controller;

import com.dassault_systemes.PPRNBbase.query.PPRCriteria;
import com.dassault_systemes.PPRNBregistry.dialog.PPRWidgetDialog;
import com.dassault_systemes.PPRNBregistry.interfaces.PPRAccessWidgetIF;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjsystem.CATSetting;
import com.dassault_systemes.catjsystem.catjsysetting.CATSettingException;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuicomponents.access.PPRAccessControllerToolbarModel;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;
import com.dassault_systemes.pprnblcabase.utils.MessageStack;

import java.util.Hashtable;
import java.util.Vector;

public class DocumentFullTextSearchCriteriaController
extends PPRWidgetDialog
implements PPRAccessWidgetIF
{
    private static final String TRACE_NAME = "LCAJCtntMgmt.LCAJCtntMgmtCmds.DocumentFullTextSearchCriteriaController";
/**
 * Root frame of the panel: setSearchPanelVisibility shows or hides it, and displaySearchResults
 * uses it for the document manager, the session and the NLS labels.
 */
public com.dassault_systemes.catjdialog.CATFrame _frame;
    public com.dassault_systemes.catjdialog.CATFrame _frameAttributes;
    public com.dassault_systemes.catjdialog.CATWebPartFrame _wpfAttributes;
    /**
     * Editable combo whose text is the query and whose items are the search history, with new
     * queries inserted at index 0 and every item mirrored into the settings repository.
     */
    public com.dassault_systemes.catjdialog.CATComboBox _cmbText;
    /**
     * When checked, the results parameters get a fixed iteration type name under "PIteration";
     * when unchecked they get "NotPreferred" (the revision box works the same way under
     * "PRevision").
     */
    public com.dassault_systemes.catjdialog.CATCheckBox _chkPIteration;
    public com.dassault_systemes.catjdialog.CATCheckBox _chkPRevision;

    /**
     * Adapter, environment and type feed getCriteria; activate only shows the panel and returns
     * until all three are non-null.
     */
    private String _adapter = null;
    private String _environment = null;
    private String _type = null;
    private PPRCriteria _criteria = null;
    
    /**
     * Repository that holds the history; combo item k is stored under _SettingName followed by k,
     * e.g. FTSQuery0, FTSQuery1.
     */
    private String _RepoName = "FullTextSetting";
   private String _SettingName = "FTSQuery";
   /**
    * Created on the first activate that gets past the null checks; once it is non-null, later
    * activations return early, and addRepository writes through it.
    */
   private CATSetting _userSettings = null;
      
    private PPRAccessControllerToolbarModel _toolbarModel = null;
   /**
    * Dialog passed to the two-argument constructor; its session backs the settings, the engine
    * commands and the message stack.
    */
   private CATDialog _iDialog;

   public DocumentFullTextSearchCriteriaController(CATDialog dialog, String name)
   {
       super(dialog,name,"DocumentFullTextSearchCriteriaForm");
       _iDialog = dialog;
   }

   public DocumentFullTextSearchCriteriaController()
   {
       super();
   }
   
   public void activate()
   {
       WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentFullTextSearchCriteriaController::activate");
       
       try {
          // The panel is made visible before the field check, so it shows even when the method
          // returns right after.
          setSearchPanelVisibility(true);
          if ((_adapter==null) || (_environment==null) || (_type==null))
            return;
  
          com.dassault_systemes.catjdialog.CATTabPage tp = null;
          com.dassault_systemes.PPRNBJdialog.component.PPRTextToolbar toolbar = null;
          // The toolbar is looked up two levels up, in the tab page's "FullTextSearch" child, so
          // the casts hold only when the controller sits inside that layout.
          if (null != getParent())
            tp = (com.dassault_systemes.catjdialog.CATTabPage)getParent().getParent();
          if (null != tp)
            toolbar = (com.dassault_systemes.PPRNBJdialog.component.PPRTextToolbar)tp.getChild("FullTextSearch").getChild("Toolbar1");
          // The instanceof check keeps a repeated activation from installing a second model and a
          // second callback on the same toolbar.
          if ((null != toolbar) && (!(toolbar.getModel() instanceof PPRAccessControllerToolbarModel))) {
              _toolbarModel = new PPRAccessControllerToolbarModel(toolbar, "FullTextSearch", this);
              toolbar.setModel(_toolbarModel);
              // The model is registered as the callback's user data; onToolbarCommandNotification
              // casts it back to reach the access widget.
              toolbar.addCallback(toolbar.getCommandNotification(), this, "onToolbarCommandNotification", _toolbarModel);
              toolbar.activate();
          }

          _cmbText.setEditable(true);
          _cmbText.setEnable(true);
          
          
          // The toolbar's first button becomes the default button of the frame holding the combo,
          // which needs both a frame parent and a found toolbar.
          CATDialog parent = _cmbText.getParent();
          if( null != parent && parent instanceof com.dassault_systemes.catjdialog.CATFrame && null != toolbar)
          {
              ((com.dassault_systemes.catjdialog.CATFrame)parent).setDefaultButton(toolbar.getFirstButton());
          }
          
        // Settings are created, and the history read into the combo, on the first activation
        // only; later activations keep the combo's items. addRepository relies on activate
        // having run first.
        if ( _userSettings == null )
        {
         _userSettings = new CATSetting(_iDialog.getSession().getEnv(), false);
          }
        else
         return;
         
         // Items are appended in the order getAttributes returns them, so that order decides the
         // order of the combo.
         CATSetting.CATAttribute[] oAttr = _userSettings.getAttributes(_RepoName);
         String oVal = "";
         // Every attribute of the repository is read back. "NOVal" is the default passed to
         // getString, so entries without a string value are skipped.
         for (int k= 0; k<oAttr.length;k++ )
         {
          oVal = _userSettings.getString(_RepoName, oAttr[k]._name, "NOVal");
          if (!oVal.equals("NOVal"))
           _cmbText.addItem(oVal);
         }
      
         
       }
       
        catch (CATSettingException e)
      {      
         trace.printError(e);
         
      }
       finally {
          trace.endMethod();
        }
     
   }

   /**
    * Dispatches toolbar commands: "_AD_0" runs the search with the model's access widget, "_AD_1"
    * clears the form, any other command goes back to the model, and a null model drops the
    * command.
    */
   public void onToolbarCommandNotification(CATDialog sender,
                                            com.dassault_systemes.catjdialog.CATNotification notification, Object data)
   {
       WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentFullTextSearchCriteriaController::onToolbarCommandNotification");
       try {
          // The cast expects a toolbar command notification; any other kind throws, and the catch
          // only traces it.
          String commandName = ((com.dassault_systemes.catjdialog.CATToolbarCommandNotification)notification).getCommand();
          trace.println("DocumentFullTextSearchCriteriaController.onToolbarCommandNotification " + commandName);
          
          PPRAccessControllerToolbarModel model = (PPRAccessControllerToolbarModel)data;
          if (null != model) {
              if ("_AD_0".equals(commandName))
              {
                  displaySearchResults(model.getAccessWidget());
              }
              else if ("_AD_1".equals(commandName))
              {
                  onClear();
              }
              else {
                  model.fireCommand(sender, commandName);
              }
          }
       }
       catch (Exception e)
       {      
          trace.printError(e);
          
       }
       finally {
          trace.endMethod();
        }
   }
    
//************************************* Add Search String to user Setting
private void addRepository()
{
   WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentFullTextSearchCriteriaController::addRepository");   
   try {            
             String TmpSettingName = "";         
             for (int k =0; k< (_cmbText.getItemCount());k++)
              {
               TmpSettingName = _SettingName + k;
               _userSettings.setString(_RepoName, TmpSettingName, _cmbText.getItem(k));
              }
             _userSettings.saveRepo(_RepoName);
         } catch(Exception e){
            trace.printError(e);
            
         }
         finally {
            trace.endMethod();
          }
   }
   
//************************************* Is Full Text Search Engine alive
private boolean isFTSEngineAlive()
{
   WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentFullTextSearchCriteriaController::isFTSAlive");   
   boolean returnValue = false;
   try{
    // Check the Alive status of FTS engines
    FTSEngineCommand ftsEngine = new FTSEngineCommand(_iDialog.getSession());
    boolean aliveStatus = true;
    Vector resultsVct = null;
    resultsVct = ftsEngine.isFTSAlive();
    Vector PartialResults = null;
    int fail_install = 0;
    int fail_conf = 0;
    String errorType = null;
    String port = null;
    String server = null;
    String uriRoot = null;
    for (int j = 0; j < resultsVct.size(); j++) 
    {
     PartialResults = (Vector) resultsVct.elementAt(j);
     aliveStatus = ((Boolean) PartialResults.elementAt(1)).booleanValue();
     port = (String)PartialResults.elementAt(2);
     server = (String)PartialResults.elementAt(3);
     uriRoot = (String)PartialResults.elementAt(4);
     errorType = (String)PartialResults.elementAt(0);
     // Only the two known error types queue messages and set a failure flag; a dead engine with
     // any other type adds nothing.
     if (!aliveStatus)
      {
       // Show error messages
       if (errorType.equalsIgnoreCase("Msg.FTSInstalled"))
       {
        String[] msgArguments = { port, server, uriRoot };
        MessageStack.pushInfoMessage("DocumentFullTextSearchCriteriaForm","Msg.FTSInstalledHelp", new String[] { server }, _iDialog.getSession(), false);
        MessageStack.pushErrorMessage("DocumentFullTextSearchCriteriaForm","Msg.FTSInstalledError", msgArguments, _iDialog.getSession(), false);
        fail_install = 1;
       }
       else if (errorType.equalsIgnoreCase("Msg.FTSConfig"))
       {
        MessageStack.pushInfoMessage("DocumentFullTextSearchCriteriaForm","Msg.FTSConfig", _iDialog.getSession(), false);
        MessageStack.pushErrorMessage("DocumentFullTextSearchCriteriaForm","Msg.FTSConfigfile", _iDialog.getSession(), false);
        fail_conf = 1;
       }
      }
     // OR-ing means one live engine is enough: rows false, true, false give true, while messages
     // stay queued for the two dead engines.
     returnValue = returnValue || aliveStatus;
    }
    // Decide whether you want to display the error messages or not.
    if ((fail_install != 0) && (fail_conf == 0))
    {
     LCAJDialogUtils.showStatusMessage(_iDialog, "DocumentFullTextSearchCriteriaForm", "Msg.FTSInstalled", false);
    }
    else if ((fail_install == 0) && (fail_conf != 0))
    {
     LCAJDialogUtils.showStatusMessage(_iDialog, "DocumentFullTextSearchCriteriaForm", "Msg.FTSConfigfile", false);
    }
    else if ((fail_install != 0) && (fail_conf != 0))
    {
     LCAJDialogUtils.showStatusMessage(_iDialog, "DocumentFullTextSearchCriteriaForm", "Msg.FTSConfigRunError", false);
    }
   } catch(Exception e){
      trace.printError(e);
      
   }
   finally {
      trace.endMethod();
    }
   return returnValue;
   
}
   private void displaySearchResults(PPRAccessWidgetIF accessWidget)
   {
       WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentFullTextSearchCriteriaController::displaySearchResults");
       try {
          // The query is the trimmed combo text, read before the engine check.
          String query = _cmbText.getSelection().trim();
                    
          // Check the Alive status of FTS engines
          if ( !isFTSEngineAlive() )
          {
           return;
          }
          // The duplicate test ignores case: with "Pump" already in the history, a search for
          // "pump" adds nothing, while a new query goes to the top at index 0.
          boolean bDuplicate = false;
          for (int i=0;i< _cmbText.getItemCount();i++) {
              String str = _cmbText.getItem(i);
              if (str!=null && str.equalsIgnoreCase(query))
                  bDuplicate = true;
          }   
          
          if (!bDuplicate)
              _cmbText.insertItem(query,0);
          
          // Criteria come from the model's access widget; when it returns null, no parameters are
          // built and no results are shown.
          _criteria = accessWidget.getCriteria();
          trace.println("DocumentFullTextSearchCriteriaController.displaySearchResults criteria=" + _criteria);
          

          com.dassault_systemes.catjdialog.CATDocumentManager dm = com.dassault_systemes.catjdialog.CATDocumentManager.getDocumentManager(_frame);
          Hashtable htParams = new Hashtable();
          if (null != _criteria) {
             String typeName = _criteria.getTypeName();
             String adapter = _criteria.getAdapter();
             String environment = _criteria.getEnvironment();
             if (null != typeName)
                 htParams.put("TypeName", typeName);
             if (null != adapter)
                 htParams.put("Adapter", adapter);
             if (null != environment)
                 htParams.put("Environment", environment);
             
             
             // Need to value also the preffered iteration and revision
             // Get checkboxes values
             
             if (_chkPIteration.getState()) {
                 htParams.put("PIteration", "ENOVIA_VPMDocumentIteration");
             }
             else{
                 htParams.put("PIteration", "NotPreferred");
             }
             
             if (_chkPRevision.getState()) {
                 htParams.put("PRevision", "ENOVIA_VPMDocumentRevision");
             }
             else{
                 htParams.put("PRevision", "NotPreferred");
             }   
             
             // Call command to query over FTS catalog
             FTSEngineCommand ftsEngine = new FTSEngineCommand(_iDialog.getSession());
             ftsEngine.setQuery(query);
             
             
             // A null UUID array leaves "ResultUUIDs" out, because Hashtable.put rejects null
             // values.
             String[] resultUUIDs  = ftsEngine.ftsQuery();
             if(resultUUIDs != null)
             {
              htParams.put("ResultUUIDs", resultUUIDs);
             }
             
             // The table returned by pushDocumentParms, not htParams itself, is what the stacked
             // "FullTextSearchResults" document receives.
             Hashtable params = LCAJDialogUtils.pushDocumentParms(_frame.getSession(), htParams, false);
              
              
              // Here it will show the results in the WP
              dm.stack("FullTextSearchResults",params);
          }
           
       }
       catch (Exception e)
       {      
          trace.printError(e);
         }
          finally {
          // Here we do add this string to user search history
          addRepository();
          trace.endMethod();
       }
   }
   
   
   public void setSearchPanelVisibility(boolean visible)
   {
       _frame.setVisibility(visible);
   }

    public String getCtrlName() {
        return "DocumentFullTextSearchCriteria";
    }
    
    /**
     * Returning null declares no general actions; the toolbar entries come from
     * getAccessSupportedActions.
     */
    public com.dassault_systemes.PPRNBregistry.action.interfaces.ActionDescription[] getSupportedActions ()
    {
        return null;
    }
    
    /**
     * Builds the two toolbar entries in order, search first and clear second, both with the same
     * icon; only clear names a method action, onClear.
     */
    public com.dassault_systemes.PPRNBregistry.action.interfaces.ActionDescription[] getAccessSupportedActions()
    {
        java.util.Vector actions = new java.util.Vector();
        
        com.dassault_systemes.PPRNBregistry.action.defaultkit.ActionDescriptionImpl searchtoolbar = new com.dassault_systemes.PPRNBregistry.action.defaultkit.ActionDescriptionImpl(_frame.getNLS("GetSearch", "Search"),"I_CMD_PNRSearch.gif");
        searchtoolbar.setInToolBar(true);
        actions.addElement(searchtoolbar);
        
        com.dassault_systemes.PPRNBregistry.action.defaultkit.ActionDescriptionImpl clear = new com.dassault_systemes.PPRNBregistry.action.defaultkit.ActionDescriptionImpl(_frame.getNLS("GetClear", "Clear"),"I_CMD_PNRSearch.gif");
        clear.setMethodActionName("onClear");
        clear.setInToolBar(true);
        actions.addElement(clear);
        
        com.dassault_systemes.PPRNBregistry.action.interfaces.ActionDescription[] list = new com.dassault_systemes.PPRNBregistry.action.interfaces.ActionDescription[actions.size()];
        actions.copyInto(list);
        return list;
    }
    
    public void setAdapter(String adapter) {
        _adapter = adapter;
    }

    public void setEnvironment(String environment) {
        _environment = environment;
    }

    public void setType(String type) {
        _type = type;
    }

    /**
     * Stores the criteria and copies each of its non-null adapter, environment and type fields
     * over the current one, so a null field keeps the earlier value.
     */
    public void setCriteria(PPRCriteria criteria) {
        _criteria = criteria;
        if ((null != _criteria)) {
            String adapter = _criteria.getAdapter();
            if (null != adapter)
                _adapter = adapter;
            String environment = _criteria.getEnvironment();
            if (null != environment)
                _environment = environment;
            String type = _criteria.getTypeName();
            if (null != type)
                _type = type;
        }
    }

    /**
     * Each call returns a new criteria built from the three stored fields, not the object given to
     * setCriteria.
     */
    public PPRCriteria getCriteria() {
        PPRCriteria oCrit = new PPRCriteria(6);
        oCrit.setAdapter(_adapter);
        oCrit.setEnvironment(_environment);
        oCrit.setTypeName(_type);
        return oCrit;
    }

    /**
     * Resets the query text and both checkboxes; the combo's history items stay.
     */
    public void onClear() {
        _cmbText.setSelection("");
        _chkPIteration.setState(false);
        _chkPRevision.setState(false);
    }
}
