/*
 * Builds one form panel and shows it in a blocking option dialog. It then packs the six typed
 * strings, unchecked, into a Connection for the caller.
 */
package View;

import Model.Connection;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class ConnectionView {

	/**
	 * Asks for the connection values in a modal dialog; Cancel ends the program.
	 */
	public Connection createConnectionView() {
		JTextField user = new JTextField(15);
		JPasswordField pass = new JPasswordField();
		JTextField server = new JTextField("localhost");
		JTextField port = new JTextField("27017");
		JTextField authBase = new JTextField("admin");
		JTextField dataBase = new JTextField();
		// Zero rows means any number of rows in two columns. Each label therefore sits left of the
		// field added right after it, so the add order makes the pairs.
		JPanel panel = new JPanel(new GridLayout(0, 2));
		panel.add(new JLabel("User"));
		panel.add(user);
		panel.add(new JLabel("Password"));
		panel.add(pass);
		panel.add(new JLabel("Server"));
		panel.add(server);
		panel.add(new JLabel("Port"));
		panel.add(port);
		panel.add(new JLabel("Authentication database"));
		panel.add(authBase);
		panel.add(new JLabel("Database"));
		panel.add(dataBase);
		// Closing the window gives CLOSED_OPTION, which also differs from OK_OPTION and so exits
		// as well.
		if (JOptionPane.showConfirmDialog(null, panel, "Connection", JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
			System.exit(0);
		}
		return new Connection(user.getText(), new String(pass.getPassword()), server.getText(), port.getText(),
				authBase.getText(), dataBase.getText());
	}
}
