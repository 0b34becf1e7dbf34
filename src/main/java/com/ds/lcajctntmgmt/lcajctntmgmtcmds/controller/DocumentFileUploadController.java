/*
 * Hosts a file-upload applet inside a dialog and configures it through a table of named
 * parameters. On creation it asks the server for vault names. If a list comes back, it passes the
 * vaults, the default vault, the upload type and display defaults, which an optional XML settings
 * file can override; otherwise it hides the applet and shows an error label. setType records the
 * type and can also send aliases for the configured custom attributes, resolved against that
 * type's attribute definitions. Of the access-widget methods, only setType has behaviour; the
 * others do nothing or return null.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.controller;

import com.dassault_systemes.PPRNBJdialog.dialog.LCAJDialogApplet;
import com.dassault_systemes.PPRNBbase.query.PPRCriteria;
import com.dassault_systemes.PPRNBregistry.action.interfaces.ActionDescription;
import com.dassault_systemes.PPRNBregistry.interfaces.PPRAccessWidgetIF;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATLabel;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATUserDialog;
import com.dassault_systemes.catjdialog.CATWebPartFrame;
import com.dassault_systemes.catjdialog.GC;
import com.dassault_systemes.catjsystem.CATServletManager;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.CATUtilities;
import com.dassault_systemes.catjsystem.CATXMLNode;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVTypeFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVTypeMask;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIAttribute;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIType;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class DocumentFileUploadController extends CATUserDialog implements PPRAccessWidgetIF {
    private static final String TRACE_NAME = "LCAJCtntMgmt.LCAJCtntMgmtCmds.DocumentMultiUploadController";
    private static final String MSG_FILE = "ctntMultiFileUpload";
    private static final String VAULT_LIST = "VaultNameList";
    private static final String DEFAULT_VAULT = "DefaultVault";
    private static final String SUCCESS_IMAGE = "SuccessImage";
    private static final String FAILURE_IMAGE = "FailureImage";
    private static final String ROLLING_IMAGE = "RollingImage";
    private static final String CANCEL_IMAGE  = "CancelImage";
    private static final String BG_COLOR = "BGColor";
    private static final String TABLE_PRIMARY_COLOR = "TablePrimaryColor";
    private static final String TABLE_SECONDARY_COLOR = "TableSecondaryColor";
    private static final String TABLE_HILIGHT_COLOR = "TableHilightColor";
    private static final String CUSTOM_ATTRIBUTES_TITLE = "CustomAttributesTitle";    
    private static final String UPLOAD_TYPE = "ENOVIAType";
    private static final String CUSTOM_ATTRIBUTES = "CustomAttributes";
    public CATFrame _mainFrame;
    public CATFrame _frame; 
    public CATWebPartFrame _attrWebPart;
    public LCAJDialogApplet _applet; 
    
    /**
     * Set by setType and read by displayFileUploadApplet, so a type given before onCreate is
     * included in the applet's initial parameters.
     */
    private String _webType; 
    
    public DocumentFileUploadController(CATDialog iParent, String iName) {
        super(iParent, iName, MSG_FILE);
    }
    
    public void onCreate(CATDialog iDialog, CATNotification iNotification, Object iData) {
        WSTrace methodTrace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentFileUploadController::onCreate()");
        
        displayFileUploadApplet(this);
     
        methodTrace.endMethod();
    }
    
    public void setType(String iType) {
        _webType = iType;
        // Add information to be provided to the Java Applet to the Parameters Hashtable
        Hashtable params = new Hashtable();
        // A null type still overwrites _webType but adds no entries to the table passed to the
        // applet.
        if(iType != null){
            params.put(UPLOAD_TYPE, iType);
            
            // Reads the custom attribute list from the applet's parameters, which addCustomization
            // supplies; when that entry is absent, no alias title is sent.
            String customAttributes = (String)_applet.getParams().get(CUSTOM_ATTRIBUTES);
            if(customAttributes != null)
                params.put(CUSTOM_ATTRIBUTES_TITLE, getCustomAttributeAlias(iType, customAttributes, getSession()));
        }
        //  Assigns the Parameters to the LCAJDialogApplet
        _applet.addParams(params);
    }
    
    public void setAdapter(String iAdapter){};
    
    public void setEnvironment(String iEnvironment){};
    
    public void setCriteria(PPRCriteria criteria){};
    
    public ActionDescription[] getAccessSupportedActions(){
        return null;
    };
    
    public PPRCriteria getCriteria(){
        return null;
    };

    private void displayFileUploadApplet(CATDialog iDialog){
        WSTrace methodTrace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentFileUploadController::displayFileUploadApplet()");
        try{
            Hashtable params = new Hashtable();
            CATServletManager.getURI(iDialog.getSession(), "");
            // The vault lookup decides the whole layout: with vaults the applet gets its
            // parameters, and without them it is hidden and replaced by an error label.
            boolean vaultsExist = initVaultNames(params, iDialog.getSession());
            if(vaultsExist){
                if(_webType != null)
                    params.put(UPLOAD_TYPE,_webType);
                addCustomization(iDialog, params, _webType);
                _applet.addParams(params);
            } else {
                // Hide the Applet if no Vault Server Present
                _applet.setVisibility(false);
                methodTrace.printError("No Vault Server Available!");
                String errorMsg = JdgResourceManager.getStringValue(iDialog.getSession(), MSG_FILE, "Message.Error.NO_VAULT_SERVER", "No Vault Server Available");
                CATLabel errorLabel = new CATLabel(_frame, "errroLabel");
                errorLabel.setTitle(errorMsg+ "!");
                _frame.setConstraints(errorLabel, new GC(0, 0, 1, 1, 9, 3));
            }
                
            // Set Frame Title
            if(_attrWebPart != null) { 
                String uploadTitle = JdgResourceManager.getStringValue(iDialog.getSession(), MSG_FILE, "Title.Group.Upload", "Upload");
                _attrWebPart.setTitle(uploadTitle + ":");
            }
        }
        finally {
            methodTrace.endMethod();
        }
    }
    
    /**
     * Initialize vault names as parameter to the Applet.
     * @param iParams
     * @param iSession
     * @return true if the vault names could be retrieved
     */
    private boolean initVaultNames(Hashtable iParams, CATSession iSession){
        WSTrace methodTrace = WSTraceMgr.startMethod(TRACE_NAME, "DocumentFileUploadController::initVaultNames");
        // Becomes true whenever the command returns a non-null name array, even an empty one.
        // Exceptions from the command are not caught here; the finally block only closes the
        // trace.
        boolean vaultsExist = false;
        try {
            ENOVIClientCommand vaultCmd = ENOVCommandFactory.createClientCommand("DocumentGetVaultNames", LCAJDialogUtils.getLogonToken(iSession));
            boolean success = vaultCmd.execute();
    
            if(success){
                String[] vaultNames = vaultCmd.getStringResults("VaultNames");
                if(vaultNames != null) {
                    vaultsExist = true;
                    StringBuffer vaults = new StringBuffer();
                    // Each name is followed by a semicolon, so ["A","B"] becomes "A;B;" and an
                    // empty array becomes an empty string.
                    for (int i = 0; i < vaultNames.length; i++)
                    {
                        vaults.append(vaultNames[i]);
                        vaults.append(";");
                    }
                    iParams.put(VAULT_LIST, vaults.toString());
                }
                // The default vault is read independently of the name list and is only added when
                // the server returns one.
                String defaultName = vaultCmd.getStringResult("Default");
                if(defaultName != null){
                    iParams.put(DEFAULT_VAULT, defaultName);
                }
            } else {
                methodTrace.printError("Failed to get vault names");
            }
        }
        finally {
            methodTrace.endMethod();
        }
        
        return vaultsExist;
    }
    
    private void addCustomization(CATDialog iDialog, Hashtable iParams, String iType){
        // Defaults are written first so that entries in the XML file overwrite them. Image values
        // are the servlet URI plus a relative path, while colours stay raw text. TablePrimaryColor
        // and CancelImage have no default and exist only if the XML supplies them.
        String appletURI = CATServletManager.getURI(iDialog.getSession(), "");
        // Set default Customizations for J Applet
        iParams.put(SUCCESS_IMAGE, appletURI+"file/resources/graphic/jdgfilter_ok.gif");
        iParams.put(FAILURE_IMAGE, appletURI+"file/resources/graphic/jdgfilter_delete.gif");
        iParams.put(ROLLING_IMAGE, appletURI+"file/resources/graphic/rolling.gif");        
        iParams.put(BG_COLOR, "250,231,195");        
        iParams.put(TABLE_SECONDARY_COLOR, "0,0,0"); // Black 
        iParams.put(TABLE_HILIGHT_COLOR, "255,255,255"); // White
        iParams.put(CUSTOM_ATTRIBUTES, "V_ID");        
        // Check the LCAJFileUpload.xml file for customizations
        String installPath = iDialog.getSession().getEnv().getValue("CATInstallPath", null);
        // Only the first matching file is used, and only when its root tag is Settings. Children
        // with blank content are skipped, tags match case-insensitively and unknown tags are
        // ignored.
        File configFiles[] = CATUtilities.searchFiles(installPath, "resources/applet", "LCAJFileUpload.xml");
        if(configFiles.length > 0){
            CATXMLNode parent = CATXMLNode.createNode(configFiles[0]);
            if(parent != null && parent.getTag().equals("Settings")){
                for (Enumeration children = parent.getChildren(); children.hasMoreElements();)
                {
                    CATXMLNode child = (CATXMLNode)children.nextElement();
                    String value = child.getContent();
                    if((value == null) || value.trim().length() <= 0)
                        continue;
                    if(child.getTag().equalsIgnoreCase(SUCCESS_IMAGE))
                        iParams.put(SUCCESS_IMAGE, appletURI+value);
                    else if(child.getTag().equalsIgnoreCase(FAILURE_IMAGE))
                        iParams.put(FAILURE_IMAGE, appletURI+value);
                    else if(child.getTag().equalsIgnoreCase(ROLLING_IMAGE))
                        iParams.put(ROLLING_IMAGE, appletURI+value);
                    else if(child.getTag().equalsIgnoreCase(CANCEL_IMAGE))
                        iParams.put(CANCEL_IMAGE, appletURI+value);
                    else if(child.getTag().equalsIgnoreCase(BG_COLOR))
                        iParams.put(BG_COLOR, value);                
                    else if(child.getTag().equalsIgnoreCase(TABLE_PRIMARY_COLOR))
                        iParams.put(TABLE_PRIMARY_COLOR, value);                
                    else if(child.getTag().equalsIgnoreCase(TABLE_SECONDARY_COLOR))
                        iParams.put(TABLE_SECONDARY_COLOR, value);                
                    else if(child.getTag().equalsIgnoreCase(TABLE_HILIGHT_COLOR))
                        iParams.put(TABLE_HILIGHT_COLOR, value);
                    else if(child.getTag().equalsIgnoreCase(CUSTOM_ATTRIBUTES)){                        
                        // An XML list replaces the "V_ID" default. The alias title is computed
                        // here only for an XML-supplied list when the type is already known; with
                        // the default list, the title comes only from a later setType call.
                        iParams.put(CUSTOM_ATTRIBUTES, value);
                        if(iType != null)
                            iParams.put(CUSTOM_ATTRIBUTES_TITLE, getCustomAttributeAlias(iType, value, iDialog.getSession()));
                    }
                }
            }
        }
        // All four image keys are declared as URL parameters, including CancelImage, which is
        // present only when the XML sets it.
        _applet.declareURLParam(SUCCESS_IMAGE);
        _applet.declareURLParam(FAILURE_IMAGE);
        _applet.declareURLParam(CANCEL_IMAGE);
        _applet.declareURLParam(ROLLING_IMAGE);
    }
    
    /**
     * Resolves each listed attribute against the type, read with the read mask, and joins their
     * aliases with trailing commas. For example, "A;B" yields "aliasOfA,aliasOfB,".
     */
    private String getCustomAttributeAlias(String iType, String iCustomAttributes, CATSession iSession){
        ENOVIType type = ENOVTypeFactory.getTypeEngine(LCAJDialogUtils.getLogonToken(iSession)).getType(iType, ENOVTypeMask.READ_MASK);
        Vector attrNames = getCustomAttributeNames(iCustomAttributes);
        StringBuffer returnString = new StringBuffer();
        for(int i = 0; i < attrNames.size(); i++){
            ENOVIAttribute attr = type.getAttribute((String)attrNames.elementAt(i));
            returnString.append(attr.getAlias()+",");
        }
        
        return returnString.toString();
    }
    
    private Vector getCustomAttributeNames(String iCustomAttributes){
        Vector returnVector = new Vector();
        // Splits on commas and semicolons with empty tokens dropped, so "A,,B;C" gives [A, B, C]
        // and an empty string gives an empty vector.
        StringTokenizer customAttrTokens = new StringTokenizer(iCustomAttributes, ",;");
        while(customAttrTokens.hasMoreTokens()){
            String attr = customAttrTokens.nextToken();
            returnVector.add(attr);
        }

        return returnVector;
    }
}
