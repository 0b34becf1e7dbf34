/*
 * Shows full-text search hits in a table dialog. When the dialog's document changes, it stores the
 * Adapter, Environment and TypeName parameters and runs the GetFTSDataObjectCmd client command
 * with the ResultUUIDs, PIteration and PRevision parameters. The returned objects go to
 * displayResults, which sorts them, binds a new table model to _searchResultTable and installs a
 * toolbar. The toolbar's local menu routes commands back through
 * onToolbarAccessCommandNotification. The stored type parameters are later passed to the type
 * toolbar.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.controller;

import com.dassault_systemes.PPRNBregistry.action.model.PPRGroupMenuModel;
import com.dassault_systemes.PPRNBregistry.action.model.PPRGroupMenuNotification;
import com.dassault_systemes.PPRNBregistry.action.model.TableToolbarActionMenuModel;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATDialogFrame;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjdialog.CATTable;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIAttribute;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.DataObjectSort;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprjnavigatorcommonui.pprncuicomponents.access.PPRAccessControllerToolbarModel;
import com.dassault_systemes.pprnblcabase.controller.LCABaseDialogController;
import com.ds.lcajctntmgmt.lcajctntmgmtcmds.model.CtntMgmtSearchResultTableModel;

/**
 * Full Text Search Result Controller
 *
 * @customizable
 */

public class FullTextSearchResultsController extends LCABaseDialogController
{
	private static final String TRACE_NAME = "LCAJCtntMgmt.LCACtntMgmtCmds.FullTextSearchResultsController";
	/**
	 * Adapter parameter.
	 */

	private String _adapter = null;
	/**
	 * Environment parameter.
	 */

	private String _environment = null;
	/**
	 * Type parameter.
	 */

	private String _type = null;  
	  
	/**
	 * Search result table
	 */
	
	public CATTable _searchResultTable;

	/**
	 * Main window
	 */

	public CATDialogFrame _dialogFrame;

	/**
	 * Replaced on every displayResults call; built from the table, the type name, the sorted
	 * objects and the logon token.
	 */
	private CtntMgmtSearchResultTableModel _model;

	/**
	 * Constructor.
	 */

	public FullTextSearchResultsController()
	{
		super();
	}

	/**
	 * Initializes the dialog controller.
	 * 
	 * @param dialog
	 *          the dialog
	 * @param notification
	 *          the notification
	 * @param object
	 *          the object
	 */

	public void onCreate(CATDialog dialog, CATNotification notification, Object object)
	{
		// Nothing is loaded here; results appear only when onDocumentChanged runs.
		super.onCreate(dialog, notification, object);
	}

	/**
	 * Document changed. Displays results of the search.
	 * 
	 * @param dialog
	 *          the dialog
	 * @param notification
	 *          the notification
	 * @param object
	 *          the object
	 */

	public void onDocumentChanged(CATDialog dialog, CATNotification notification, Object object)
	{
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "FullTextSearchResultsController::onDocumentChanged");

		try
		{
			// Stored before the search because displayResults hands adapter, environment and type
			// to the type toolbar model.
			_adapter = (String) getParameter("Adapter");
			_environment = (String) getParameter("Environment");
			_type = (String) getParameter("TypeName");

			ENOVIDataObject[] objects = getSearchResults();

			displayResults(objects);
		}
		catch (Exception e)
		{
			trace.printError(e);
		}
		finally
		{
			trace.endMethod();
		}
	}

	/**
	 * Get results from full text search.
	 * 
	 * @return the data objects
	 */

	public ENOVIDataObject[] getSearchResults()
	{
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "FullTextSearchResultsController::getSearchResults");

		try
		{
			ENOVIClientCommand client = ENOVCommandFactory.createClientCommand("GetFTSDataObjectCmd", getLogonToken());

			String[] uuids = null;

			// Without ResultUUIDs the UUIDs parameter is not set, and the command runs with only
			// the iteration and revision parameters.
			uuids = (String[]) getParameter("ResultUUIDs");

			if (uuids != null)
			{
				client.setUUIDParameter("UUIDs", uuids);
			}

			client.setParameter("PIteration", (String) getParameter("PIteration"));
			client.setParameter("PRevision", (String) getParameter("PRevision"));

			// Returns null when the command reports failure and when it throws a runtime
			// exception; displayResults treats null as an empty result.
			if (client.execute())
			{
				ENOVIDataObject[] objects = client.getObjectResults("oResults");
				return objects;
			}
			else
			{
				trace.println("Error when calling GetFTSDataObjectCmd");
				return null;
			}
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Fires the command associated with the notification
	 */

	public void onToolbarAccessCommandNotification(CATDialog dialog, CATNotification notification, Object object)
	{
		PPRGroupMenuNotification menuNotification = (PPRGroupMenuNotification) notification;

		String command = menuNotification.getCommand();
		PPRAccessControllerToolbarModel model = (PPRAccessControllerToolbarModel) object;

		if (model != null)
		{
			// GetCriteria unstacks this dialog instead of being fired; every other command goes to
			// the toolbar model, and a null model ignores the notification.
			if ("GetCriteria".equals(command))
				unstack();
			else
				model.fireCommand(dialog, command);

		}
	}

	/**
	 * Displays results of the search.
	 * 
	 * @param objects
	 *          the data objects
	 */

	public void displayResults(ENOVIDataObject[] objects)
	{
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "FullTextSearchResultsController::displayResults");

		try
		{
			if (objects == null)
			{
				objects = new ENOVIDataObject[0];
			}

			if (objects.length > 0)
			{
				// Objects are sorted on the first attribute listed by the first object's type, so
				// the order depends on that attribute's position in the type; an empty result
				// skips sorting.
				ENOVIAttribute tAttribute = (ENOVIAttribute) (objects[0].getType().getAttributes()).nextElement();

				objects = DataObjectSort.sort(objects, tAttribute, true);
			}

			_model = new CtntMgmtSearchResultTableModel(_searchResultTable, _type, objects, getLogonToken());

			_searchResultTable.setKeyModel(_model);

			PPRGroupMenuModel groupMenuModel = new PPRGroupMenuModel(_dialogFrame);

			PPRAccessControllerToolbarModel accessToolbarModel = new PPRAccessControllerToolbarModel(_dialogFrame, "SearchResults",
					null);

			// This controller is registered as the listener, so the local menu's commands arrive
			// in onToolbarAccessCommandNotification with the access model as the object argument.
			groupMenuModel.registerMenuModel("local", accessToolbarModel, this, "onToolbarAccessCommandNotification",
					accessToolbarModel);

			// The type menu acts on the result table using the adapter, environment and type read
			// in onDocumentChanged.
			groupMenuModel.registerMenuModel("type", new TableToolbarActionMenuModel(_searchResultTable, null, _adapter, _environment, _type));

			_dialogFrame.setToolbar(groupMenuModel);

		}
		catch (Exception e)
		{
			// A failure is only traced; any model or toolbar already set before it stays in place.
			trace.printError(e);
		}
		finally
		{
			trace.endMethod();
		}
	}
}
