import Controller.ConnectionController;
import Controller.DataBaseController;

/**
 * Asks for the connection, then opens the database window.
 */
public class Main {
	public static void main(String[] args) {
		ConnectionController connection = new ConnectionController();
		DataBaseController controller = new DataBaseController(connection.initConnection().getDataBase());
		controller.createView();
	}
}
