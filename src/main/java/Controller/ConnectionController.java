/*
 * Gets a Connection from ConnectionView, replacing the placeholder built at construction, and
 * returns it.
 */
package Controller;

import Model.Connection;

import View.ConnectionView;

public class ConnectionController {
	private ConnectionView connV= new ConnectionView();
	private Connection conn = new Connection();
	public Connection initConnection() {
		conn = connV.createConnectionView();
		return conn;
	}
	
}
