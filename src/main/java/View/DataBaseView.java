/*
 * Builds the main window and, on each button press, reads the date, user and kind fields, calls
 * DataBaseController and puts the resulting text in the results area. Every handler runs through
 * addButton, which shows the returned string and turns any exception into an error dialog, so
 * handlers simply throw on bad input. Dates are typed as days and shown with the time of day.
 */
package View;

import Controller.DataBaseController;
import Model.FatigueStatus;
import Model.KeyboardRecords;
import Model.MouseRecords;
import Model.Task;
import Model.TaskRecords;
import Model.User;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Search, profile and export window. The end date is not included in the range.
 */
public class DataBaseView extends JFrame {
	/**
	 * SimpleDateFormat parses leniently by default, so an out-of-range day such as 32 rolls into
	 * the next month rather than failing.
	 */
	private final SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy");
	private final SimpleDateFormat time = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	private final DataBaseController controller;
	private final JTextField sDate = new JTextField(10);
	private final JTextField eDate = new JTextField(10);
	private final JTextField username = new JTextField(10);
	/**
	 * These three strings are also the op values that export hands to chooseExporter.
	 */
	private final JComboBox<String> kind = new JComboBox<>(new String[] { "keyboard", "mouse", "tasks" });
	private final JTextField fileName = new JTextField(10);
	private final JTextArea results = new JTextArea(20, 70);

	public DataBaseView(DataBaseController controller) {
		super("Back end");
		this.controller = controller;
		JPanel fields = new JPanel(new GridLayout(0, 2));
		fields.add(new JLabel("Start date (dd/MM/yyyy)"));
		fields.add(sDate);
		fields.add(new JLabel("End date (dd/MM/yyyy, not included)"));
		fields.add(eDate);
		fields.add(new JLabel("Username (empty for all)"));
		fields.add(username);
		fields.add(new JLabel("Records"));
		fields.add(kind);
		fields.add(new JLabel("File name"));
		fields.add(fileName);
		JPanel buttons = new JPanel();
		addButton(buttons, "Search", this::search);
		addButton(buttons, "Profile", this::profile);
		addButton(buttons, "Export", this::export);
		JPanel top = new JPanel(new BorderLayout());
		top.add(fields, BorderLayout.CENTER);
		top.add(buttons, BorderLayout.SOUTH);
		results.setEditable(false);
		add(top, BorderLayout.NORTH);
		add(new JScrollPane(results), BorderLayout.CENTER);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		pack();
		// Building the window also shows it; no further call is needed.
		setVisible(true);
	}

	private void addButton(JPanel panel, String name, Callable<String> action) {
		JButton button = new JButton(name);
		button.addActionListener(ev -> {
			try {
				results.setText(action.call());
			} catch (Exception e) {
				// An exception such as NullPointerException can carry a null message, so toString
				// is used instead to give at least the class name.
				JOptionPane.showMessageDialog(this, e.getMessage() != null ? e.getMessage() : e.toString(), "Error",
						JOptionPane.ERROR_MESSAGE);
			}
		});
		panel.add(button);
	}

	private String search() throws Exception {
		Date s = day.parse(sDate.getText());
		Date e = day.parse(eDate.getText());
		String user = username.getText();
		ArrayList<String> lines = new ArrayList<>();
		// An empty username selects the all-users lists. Otherwise the per-user search returns a
		// User, and only the list that matches the kind is read from it.
		if (kind.getSelectedItem().equals("keyboard")) {
			for (KeyboardRecords r : user.isEmpty() ? controller.searchKeyboardByDate(s, e)
					: controller.searchKeyboardByUserName(s, e, user).getKeyboard()) {
				lines.add(r.getId() + " " + r.getUser() + " " + time.format(r.getDate()) + " kdt=" + r.getKdt() + " tbk="
						+ r.getTbk());
			}
		} else if (kind.getSelectedItem().equals("mouse")) {
			for (MouseRecords r : user.isEmpty() ? controller.searchMouseByDate(s, e)
					: controller.searchMouseByUserName(s, e, user).getMouse()) {
				lines.add(r.getId() + " " + r.getUser() + " " + time.format(r.getDate()) + " mv=" + r.getMv() + " ma="
						+ r.getMa() + " cd=" + r.getCd());
			}
		} else {
			for (TaskRecords r : user.isEmpty() ? controller.searchTasksByDate(s, e)
					: controller.searchTasksByUserName(s, e, user).getTask()) {
				String line = r.getId() + " " + r.getUser() + " " + time.format(r.getData()) + " type=" + r.getType()
						+ " workload=" + r.getWorkload() + " tasks:";
				for (Task t : r.getTasks()) {
					line += " " + t.getName();
				}
				lines.add(line);
			}
		}
		// For two matches the text is "2 found" followed by two lines. With none it is just "0
		// found" and a newline.
		return lines.size() + " found\n" + String.join("\n", lines);
	}

	private String profile() throws Exception {
		// Needs a username. The dates bound which fatigue entries and records are gathered, while
		// the profile fields come from the user document.
		User u = controller.searchKeyboardMouseByUserName(day.parse(sDate.getText()), day.parse(eDate.getText()),
				username.getText());
		String out = "User: " + u.getUser() + "\nEmail: " + u.getEmail() + "\nOccupation: " + u.getOccupation()
				+ "\nGender: " + u.getGender() + "\nAge: " + u.getAge() + "\nCompany: " + u.getCompany().getName() + " ("
				+ u.getCompany().getEmail() + ")\nFatigue:";
		for (FatigueStatus f : u.getFatigue()) {
			out += "\n  " + time.format(f.getData()) + " task=" + f.getTask() + " level=" + f.getFatigueLevel();
		}
		// The record lists are shown only as counts, while fatigue entries are listed one per
		// line.
		return out + "\nTask records: " + u.getTask().size() + "\nKeyboard records: " + u.getKeyboard().size()
				+ "\nMouse records: " + u.getMouse().size();
	}

	private String export() throws Exception {
		Date s = day.parse(sDate.getText());
		Date e = day.parse(eDate.getText());
		String op = (String) kind.getSelectedItem();
		// With no username, every user's records go through the overload that takes the
		// controller. Otherwise a fresh User is passed along with the name.
		if (username.getText().isEmpty()) {
			controller.chooseExporter(op, controller, s, e, fileName.getText());
		} else {
			controller.chooseExporter(op, new User(), s, e, username.getText(), fileName.getText());
		}
		// The exporter adds .csv to the given name, so the message shows the real file name.
		return "Written " + fileName.getText() + ".csv";
	}
}
