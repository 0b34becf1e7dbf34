/*
 * Runs full-text queries and availability checks against the servers listed in an XML
 * configuration loaded through the session. readserverSettings parses the server entries into five
 * parallel vectors: raw host:port, host, port, collection lists and root URI. Entries that repeat
 * a host are merged. ftsQuery and isFTSAlive both call it and then walk the servers by index.
 * setQuery supplies the text ftsQuery sends, and ftsQuery returns the ID property of every hit
 * from every server and collection. readSettings separately reports whether the file's
 * ftsInstalled entry says TRUE.
 */
package com.ds.lcajctntmgmt.lcajctntmgmtcmds.controller;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.catjsystem.CATXMLNode;
import com.dassault_systemes.enovfulltextclient.plfclient.FtException;
import com.dassault_systemes.enovfulltextclient.plfclient.FtResultSet;
import com.dassault_systemes.enovfulltextclient.plfclient.FtSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;
import com.dassault_systemes.pprnblcabase.utils.LCAJDialogUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Full Text Search Engine utilities class.
 *
 * @customizable
 */

public class FTSEngineCommand
{

	private static final String TRACE_NAME = "LCAJCtntMgmt.LCAJCtntMgmtCmds.FTSEngineCommand";
	/**
	 * Sent unchanged to every server and collection by ftsQuery; null until setQuery is called.
	 */
	private String _query;
	/**
	 * Root path segment used when a server entry has no iisNode; a slash is prefixed to form the
	 * URL path, giving /enovia.
	 */
	private String DEFAULT_ROOT_URI = "enovia";
	/**
	 * Stored in place of a missing ftServerHost, collection or iisNode so each parallel vector
	 * still gains an entry for that server.
	 */
	private static final String NULL_VALUE = "Nul_Val";
	private static final String FTSFILEPATH = "/resources/fulltextconfig/fulltextserverconfig.xml";
	private static final String SEPARATOR = ":";

	/**
	 * Passed to the XML loader by each settings method on every call.
	 */
	CATSession _iSession = null;

	/**
	 * Constructor.
	 */
	public FTSEngineCommand(CATSession session)
	{
		_iSession = session;
	}

	/**
	 * Gets/Sets methods
	 *
	 */
	public void setQuery(String query)
	{
		_query = query;
	}

	/**
	 * Read Server Settings
	 * @return
	 * @throws ParserConfigurationException
	 * @throws IOException
	 * @throws SAXException
	 */
	private Vector readserverSettings() throws ParserConfigurationException, IOException, SAXException
	{
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "FTSEngineCommand::readserverSettings");

		// Holds, in order, raw host strings, host names, ports, collection lists and iisNode
		// roots; it stays empty when there is no root node or the vectors end up with different
		// lengths.
		Vector returnResults = new Vector(5, 5);
		Vector fts = new Vector(5, 5);
		Vector serverVector = new Vector(5, 5);
		Vector portVector = new Vector(5, 5);
		Vector collectionVector = new Vector(5, 5);
		Vector ftsIISNodeVector = new Vector(5, 5);

		Vector collectionTab = null;
		CATXMLNode currentCollectionNode = null;
		CATXMLNode root = null;

		try
		{

			root = LCAJDialogUtils.getXmlData(FTSFILEPATH, _iSession);
			// Counts server elements and is the index at which each server's host, iisNode and
			// collection list are inserted, keeping the vectors aligned.
			int serverNode = 0;
			int currentCollection = 0;
			if (null != root)
			{
				Enumeration e0 = null;
				e0 = root.getChildren();

				if (null != e0)
				{

					while (e0.hasMoreElements())
					{
						CATXMLNode currentNode = (CATXMLNode) e0.nextElement();
						currentCollection = 0;
						// On lit la liste des serveurs
						if (currentNode.tagIs("server"))
						{

							Enumeration e1 = null;
							e1 = currentNode.getChildren();

							if (null != e1)
							{
								// A fresh list per server; currentCollection, reset for each
								// top-level node, appends collections in document order.
								collectionTab = new Vector(5, 5);
								boolean hostFound = false;
								boolean collectionFound = false;
								boolean iisNodeFound = false;

								while (e1.hasMoreElements())
								{
									currentCollectionNode = (CATXMLNode) e1.nextElement();

									if (null != currentCollectionNode)
									{

										if (currentCollectionNode.tagIs("ftServerHost"))
										{

											fts.insertElementAt(currentCollectionNode.getContent().trim(), serverNode);

											hostFound = true;
										}
										else if (currentCollectionNode.tagIs("collection"))
										{
											collectionTab.insertElementAt(currentCollectionNode.getContent().trim(),
													currentCollection);

											collectionFound = true;
											currentCollection++;

										}
										else if (currentCollectionNode.tagIs("iisNode"))
										{

											ftsIISNodeVector.insertElementAt(currentCollectionNode.getContent().trim(),
													serverNode);

											iisNodeFound = true;
										}
									}
								}
								// A missing element is filled with the placeholder, so a server
								// without collections gets a one-element list holding it, and one
								// without ftServerHost later splits into a null host and port.
								if (hostFound == false)
									fts.insertElementAt(NULL_VALUE, serverNode);
								if (collectionFound == false)
									collectionTab.insertElementAt(NULL_VALUE, currentCollection);
								if (iisNodeFound == false)
									ftsIISNodeVector.insertElementAt(NULL_VALUE, serverNode);

								collectionVector.insertElementAt(collectionTab, serverNode);
							}
							else
							{
								trace.printError("Server Node is null");
							}

							serverNode++;
						}
					}
				}
				else
				{
					trace.printError("FullTextServers Node is null");
				}

				if (fts != null)
				{
					// Merge pass: for each pair of servers whose raw host strings match ignoring
					// case, the later entry's collections not already present (compared ignoring
					// case) are appended to the earlier one. The later entry is then removed from
					// the host, collection and iisNode vectors, and j-- re-examines the index that
					// shifted down. Example: hosts [a:1, b:2, A:1] with collections
					// [[x],[y],[x,z]] become [a:1, b:2] with [[x,z],[y]].
					for (int i = 0; i < fts.size(); i++)
					{
						for (int j = 0; j < fts.size(); j++)
						{
							if (i != j)
							{
								if (((String) fts.elementAt(i)).equalsIgnoreCase((String) fts.elementAt(j)))
								{
									Vector a = (Vector) collectionVector.elementAt(i);
									Vector b = (Vector) collectionVector.elementAt(j);
									for (int iTemp = 0; iTemp < a.size(); iTemp++)
									{
										for (int jTemp = 0; jTemp < b.size(); jTemp++)
										{
											if (((String) a.elementAt(iTemp)).equalsIgnoreCase((String) b.elementAt(jTemp)))
												b.remove(jTemp--);
										}
									}
									for (int iTemp = 0; iTemp < b.size(); iTemp++)
									{
										a.addElement(b.elementAt(iTemp));
									}
									collectionVector.setElementAt(a, i);
									collectionVector.remove(j);
									fts.remove(j);
									ftsIISNodeVector.remove(j);
									j--;

								}
							}
						}

						// Splits on the first colon into host and port, each trimmed. A side that
						// is exactly empty is stored as null, and a string without a colon gives
						// null for both. Example: " srv:8080" gives "srv" and "8080", and ":8080"
						// gives a null host.
						String hostAndPort = (String) fts.elementAt(i);

						if (hostAndPort != null)
						{

							int index = hostAndPort.indexOf(":");
							if (index != -1)
							{

								if (hostAndPort.substring(index + 1, hostAndPort.length()).equals(""))
									portVector.addElement(null);
								else
									portVector.addElement(hostAndPort.substring(index + 1, hostAndPort.length()).trim());

								if (hostAndPort.substring(0, hostAndPort.indexOf(":")).equals(""))
									serverVector.addElement(null);
								else
									serverVector.addElement(hostAndPort.substring(0, hostAndPort.indexOf(":")).trim());
							}

							else
							{
								portVector.addElement(null);
								serverVector.addElement(null);
							}

						}
					}
				}
				else
				{
					trace.println("ftServerHost Node is not set in fulltextserverconfig.xml");
				}

				// Only the host, port, collection and iisNode vectors are compared; the raw host
				// vector is returned alongside them.
				if (serverVector.size() == portVector.size() && portVector.size() == collectionVector.size()
						&& collectionVector.size() == ftsIISNodeVector.size())
				{
					returnResults.addElement(fts);
					returnResults.addElement(serverVector);
					returnResults.addElement(portVector);
					returnResults.addElement(collectionVector);
					returnResults.addElement(ftsIISNodeVector);
				}

			}
			else
			{
				trace.printError("Root Node is null");
			}
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			// No exception is rethrown here; the results are added only at the very end, so after
			// any failure an empty vector is returned.
			e.printStackTrace();

		}
		catch (Exception e)
		{
			trace.printError("ERROR : Can't read the file [fulltextserverconfig.xml].");
			e.printStackTrace();

		}
		finally
		{
			returnResults.trimToSize();
			trace.endMethod();
		}
		return returnResults;
	}

	/**
	 * Read Search Settings
	 * @return
	 * @throws ParserConfigurationException
	 * @throws IOException
	 * @throws SAXException
	 */
	public boolean readSettings() throws ParserConfigurationException, IOException, SAXException
	{

		// Scans the root's direct children for ftsInstalled, so the last such element wins.
		// Returns true only for TRUE in any letter case; a missing root, a missing element, any
		// other value or a read failure all give false.
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "FTSEngineCommand::readSettings");
		Enumeration e0 = null;
		CATXMLNode root = null;
		boolean ft_value = false;
		String ft = null;
		CATXMLNode currentNode = null;
		try
		{

			root = LCAJDialogUtils.getXmlData(FTSFILEPATH, _iSession);
			if (root != null)
			{
				e0 = root.getChildren();

				while (e0.hasMoreElements())
				{
					currentNode = (CATXMLNode) e0.nextElement();

					if (currentNode.tagIs("ftsInstalled"))
					{
						ft = currentNode.getContent().trim();
					}
				}

			}
			else
			{
				trace.printError("Root Node is null");
			}

			if (ft != null)
			{
				if (ft.equalsIgnoreCase("TRUE"))
				{
					ft_value = true;
				}
				else
				{
					ft_value = false;
				}

			}
			else
			{
				trace.println("ftsInstalled Node is not set in fulltextserverconfig.xml");
			}
		}

		catch (ArrayIndexOutOfBoundsException e)
		{
			e.printStackTrace();

		}
		catch (Exception e)
		{
			trace.printError("ERROR : Can't read the file [fulltextserverconfig.xml].");
			e.printStackTrace();

		}

		finally
		{
			trace.endMethod();
		}
		return ft_value;
	}

	/**
	 * Full Text search Command
	 */
	protected String[] ftsQuery()
	{

		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "FTSEngineCommand::ftsQuery");

		// storage du resultat
		Vector result = new Vector(5, 5);
		Vector serverVector = new Vector(5, 5);
		Vector portVector = new Vector(5, 5);
		Vector collectionGroup = new Vector(5, 5);
		Vector ftsIISList = new Vector(5, 5);

		Vector collection = null;

		Vector settings = null;

		try
		{
			settings = readserverSettings();
			// Element 0, the raw host strings, is not used; when the settings are empty the
			// vectors stay empty and no query runs.
			if (settings.size() != 0 && settings != null)
			{
				serverVector = (Vector) settings.elementAt(1);
				portVector = (Vector) settings.elementAt(2);
				collectionGroup = (Vector) settings.elementAt(3);
				ftsIISList = (Vector) settings.elementAt(4);
			}
		}
		catch (ParserConfigurationException e)
		{

			e.printStackTrace();
		}

		catch (IOException e)
		{

			e.printStackTrace();
		}
		catch (SAXException e)
		{

			e.printStackTrace();
		}

		FtSession session = null;

		try
		{

			if (serverVector.size() != 0)
			{
				FtResultSet resultSet = null;

				for (int i = 0; i < serverVector.size(); i++)
				{

					String server = (String) serverVector.elementAt(i);
					String port = (String) portVector.elementAt(i);
					String uri = (String) ftsIISList.elementAt(i);

					if (uri.equals(NULL_VALUE))
					{
						uri = DEFAULT_ROOT_URI;
					}

					String uriRoot = "/" + uri;
					collection = (Vector) collectionGroup.elementAt(i);

					for (int j = 0; j < collection.size(); j++)
					{
						String collectionName = (String) collection.elementAt(j);
						// The placeholder collection is passed to the query as null.
						if (collectionName.equals(NULL_VALUE))
						{
							collectionName = null;
						}

						trace.println("Full-text server: " + server + " Port number: " + port);
						URL url = null;
						try
						{
							// The port is parsed as a decimal integer; a null or non-numeric port
							// throws NumberFormatException, and that server is skipped.
							url = new URL("http", server, Integer.parseInt(port), uriRoot);
						}
						catch (NumberFormatException n)
						{
							n.printStackTrace();
							break;
						}
						catch (MalformedURLException m)
						{
							m.printStackTrace();
						}
						session = new FtSession(url);

						resultSet = session.query(collectionName, _query);

						if (resultSet.gotoFirst())
						{
							do
							{
								String resultID = resultSet.getProperty("ID");
								result.addElement(resultID);
								System.out.println("ID=" + resultID);

							} while (resultSet.gotoNext());

						}
						// Each session is closed after its query; the finally block closes the
						// last one again when the loop is left by an exception.
						if (session != null)
						{
							session.close();
						}

					}
				}
			}

		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}
		catch (FtException p)
		{
			p.printStackTrace();
		}
		finally
		{

			if (session != null)
			{
				session.close();
			}

			trace.endMethod();
		}

		String[] ids = new String[result.size()];

		for (int j = 0; j < result.size(); j++)
		{
			ids[j] = (String) result.elementAt(j);
		}
		return ids;

	}

	/**
	 * is FTS Alive Command 
	 */
	protected Vector isFTSAlive()
	{

		// Returns one five-element vector per configured server: a message key, a Boolean alive
		// flag, the port, the host and the URL root path. With no servers at all, a single
		// Msg.FTSConfig entry with false and null port, host and root is returned.
		WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "FTSEngineCommand::isFTSAlive");
		int i = 0;

		Vector result = new Vector(5, 5);
		Vector serverVector = new Vector(5, 5);
		Vector portVector = new Vector(5, 5);
		Vector collectionGroup = new Vector(5, 5);
		Vector ftsIISList = new Vector(5, 5);

		boolean hostOrPortMissing = false;

		Vector settings = null;

		try
		{
			settings = readserverSettings();
			if (settings.size() != 0 && settings != null)
			{
				serverVector = (Vector) settings.elementAt(1);
				portVector = (Vector) settings.elementAt(2);
				collectionGroup = (Vector) settings.elementAt(3);
				ftsIISList = (Vector) settings.elementAt(4);
			}
		}
		catch (ParserConfigurationException e)
		{

			e.printStackTrace();
		}

		catch (IOException e)
		{

			e.printStackTrace();
		}
		catch (SAXException e)
		{

			e.printStackTrace();
		}

		FtSession session = null;

		try
		{

			if (serverVector.size() != 0)
			{

				for (int j = 0; j < serverVector.size(); j++)
				{
					// Reset for each server so one misconfigured entry does not mark the next as
					// missing.
					hostOrPortMissing = false;
					boolean serverAlive = false;
					String server = (String) serverVector.elementAt(j);
					if (server == null || server.length() <= 0)
						hostOrPortMissing = true;
					String port = (String) portVector.elementAt(j);
					if (port == null || port.length() <= 0)
						hostOrPortMissing = true;

					String uri = (String) ftsIISList.elementAt(j);

					if (uri.equals(NULL_VALUE))
					{
						uri = DEFAULT_ROOT_URI;
					}

					String uriRoot = "/" + uri;
					Vector connectedList = (Vector) collectionGroup.elementAt(j);
					// Only the first collection of each server is used for the alive check; an
					// empty name or the placeholder becomes null.
					String connectedCollection = (String) connectedList.elementAt(0);
					if (null == connectedCollection || connectedCollection.length() <= 0 || connectedCollection.equals(NULL_VALUE))
						connectedCollection = null;

					// A connection is tried only when host and port are both present. A
					// non-numeric port or a failed check leaves serverAlive false while the entry
					// is still reported as Msg.FTSInstalled.
					if (!hostOrPortMissing)
					{
						try
						{

							URL url = new URL("http", server, Integer.parseInt(port), uriRoot);

							trace.println("Full-text server: " + server + " Port number: " + port);
							session = new FtSession(url);

							serverAlive = session.isAlive(connectedCollection);
						}
						catch (NumberFormatException e)
						{
							e.printStackTrace();
						}
						catch (FtException p)
						{
							p.printStackTrace();
						}
						catch (MalformedURLException m)
						{
							m.printStackTrace();
						}
						finally
						{
							if (session != null)
							{
								session.close();
							}
						}
					}

					Vector vtr = new Vector();
					// Msg.FTSConfig with false marks a missing host or port; otherwise the key is
					// Msg.FTSInstalled and the flag is the check result.
					if (hostOrPortMissing == true)
					{
						vtr.insertElementAt("Msg.FTSConfig", 0);
						vtr.insertElementAt(Boolean.FALSE, 1);
					}
					else
					{
						vtr.insertElementAt("Msg.FTSInstalled", 0);
						vtr.insertElementAt(Boolean.valueOf(serverAlive), 1);
					}
					vtr.insertElementAt(port, 2);
					vtr.insertElementAt(server, 3);
					vtr.insertElementAt(uriRoot, 4);

					result.insertElementAt(vtr, j);
					if (session != null)
					{
						session.close();
					}
				}
			}
			else
			{

				Vector vtr = new Vector();

				vtr.insertElementAt("Msg.FTSConfig", 0);
				vtr.insertElementAt(Boolean.FALSE, 1);
				vtr.insertElementAt(null, 2);
				vtr.insertElementAt(null, 3);
				vtr.insertElementAt(null, 4);
				result.insertElementAt(vtr, 0);
			}
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (session != null)
			{
				session.close();
			}
			trace.endMethod();
		}
		return result;

	}

}
