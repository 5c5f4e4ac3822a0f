/*
 * Starts an in-memory MongoServer with a SCRAM login and seeds four keyboard, mouse, task and
 * fatigue documents around a one-day window. The tests check DataBaseController's searches,
 * profile building and CSV exports against them, and UserController's age calculation. The server,
 * connection and controller are built once in start and closed in stop, and all tests share them.
 * Exports write only into the temporary folder.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import Controller.DataBaseController;
import Controller.UserController;
import Model.CSVExporter;
import Model.Connection;
import Model.FatigueStatus;
import Model.KeyboardRecords;
import Model.MouseRecords;
import Model.TaskRecords;
import Model.User;

import com.mongodb.MongoSecurityException;
import com.mongodb.client.MongoDatabase;

import de.bwaldvogel.mongo.MongoServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.bson.Document;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the controllers against the MongoDB stand-in, with records on both sides of the half-open
 * range [T0, T0 + DAY) for the users ana and bob.
 */
public class BackEndTest {
	private static final long T0 = 1700000000000L;
	private static final long DAY = 86400000L;
	private static final Date S = new Date(T0);
	private static final Date E = new Date(T0 + DAY);
	/**
	 * Each seed time probes one edge of [S, E): one millisecond before the start, the start, the
	 * last millisecond inside and the end itself. Only the middle two should be found.
	 */
	private static final long[] TIMES = { T0 - 1, T0, T0 + DAY - 1, T0 + DAY };
	/**
	 * USERS[i] owns the documents made from TIMES[i]. Ana gets the before-start and start seeds,
	 * and bob gets the last-inside and end seeds.
	 */
	private static final String[] USERS = { "ana", "ana", "bob", "bob" };

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();
	private static MongoServer server;
	private static String port;
	private static Connection conn;
	private static DataBaseController controller;
	private static Date birthday;

	@BeforeClass
	public static void start() {
		server = new MongoServer(new MongoStandIn("tester", "se cr@t:%"));
		// bind() with no address picks a free local port, so the port is read back and passed to
		// Connection as a string.
		port = String.valueOf(server.bind().getPort());
		conn = new Connection("tester", "se cr@t:%", "localhost", port, "admin", "fatigue");
		controller = new DataBaseController(conn.getDataBase());
		MongoDatabase db = conn.getDataBase().getDataBase();
		Calendar c = Calendar.getInstance();
		// Thirty years and one day back, so this year's birthday has just passed and the expected
		// age is 30.
		c.add(Calendar.YEAR, -30);
		c.add(Calendar.DAY_OF_MONTH, -1);
		birthday = c.getTime();
		db.getCollection("users").insertOne(new Document("username", "ana").append("email", "ana@acme.org")
				.append("occupation", "nurse").append("gender", "F").append("birthday", birthday).append("company", "Acme"));
		db.getCollection("Companies").insertOne(new Document("name", "Acme").append("email", "info@acme.org"));
		for (int i = 0; i < 4; i++) {
			Document keyboard = new Document("_id", "k" + i).append("username", USERS[i]).append("timestamp", TIMES[i])
					.append("kdt", 1.5).append("kdtV", 0.1).append("tbk", 2.5).append("tbkV", 0.2).append("records",
							Arrays.asList(new Document("timestamp", TIMES[i]).append("Type", "down").append("key", "A")));
			Document mouse = new Document("_id", "m" + i).append("username", USERS[i]).append("timestamp", TIMES[i])
					.append("records", Arrays.asList(new Document("timestamp", TIMES[i]).append("delta", 0)
							.append("x", 10).append("y", 20).append("type", "move")));
			// Each of the thirteen mouse metrics gets 3.0, and its V variant gets 0.5; the export
			// tests count these as columns.
			for (String m : "mv ma cd tbc dbc ddc edbc aedbc ssdbc asdbc tdc dplbc adpbc".split(" ")) {
				mouse.append(m, 3.0).append(m + "V", 0.5);
			}
			List<Document> tasks = new ArrayList<>();
			// Only bob's in-range record (i = 2) gets three subtasks, timed TIMES[2], +1 and +2
			// ms, so exports must widen to three sets of tasks columns.
			for (int t = 0; t < (i == 2 ? 3 : 1); t++) {
				tasks.add(new Document("name", "task" + t).append("timestamp", TIMES[i] + t));
			}
			Document task = new Document("_id", "t" + i).append("username", USERS[i]).append("time", TIMES[i])
					.append("workload", 2).append("type", "typing").append("tasks", tasks);
			Document performance = new Document("Task", "typing");
			for (String m : "ADMSL AED DDC KDT MA MV TBC TBK".split(" ")) {
				task.append(m + "Mean", 1.0);
				performance.append(m + "Mean", 1.0).append(m + "Var", 0.1);
			}
			task.append("DMSLean", 1.0);
			performance.append("DMSLean", 1.0).append("DMSLVar", 0.1);
			db.getCollection("KeyboardRecords").insertOne(keyboard);
			db.getCollection("MouseRecords").insertOne(mouse);
			db.getCollection("TaskRecords").insertOne(task);
			// FatigueLevel equals i, so ana's only in-range entry has level 1.
			db.getCollection("FatigueStatus").insertOne(new Document("User", USERS[i]).append("TimeStamp", TIMES[i])
					.append("FatigueLevel", i).append("Performance", performance));
		}
	}

	@AfterClass
	public static void stop() {
		conn.getMongoClient().close();
		server.shutdownNow();
	}

	private static String read(String name) throws Exception {
		// Exporters are given a path without an extension and write name + ".csv", which is the
		// file read back here.
		return new String(Files.readAllBytes(new File(tmp.getRoot(), name + ".csv").toPath()));
	}

	private static String path(String name) {
		return new File(tmp.getRoot(), name).getPath();
	}

	@Test(expected = MongoSecurityException.class)
	public void connectsOnlyWithTheRightPassword() {
		// The expected exception may come from any later call. This first search shows that the
		// right credentials work, returning k1 and k2, the two in-range records.
		assertEquals(2, controller.searchKeyboardByDate(S, E).size());
		Connection wrong = new Connection("tester", "wrong", "localhost", port, "admin", "fatigue");
		try {
			new DataBaseController(wrong.getDataBase()).searchKeyboardByDate(S, E);
		} finally {
			// Runs even when the login fails, so the extra client is always closed.
			wrong.getMongoClient().close();
		}
	}

	@Test
	public void searchesAllUsersInTheHalfOpenRange() {
		List<String> ids = new ArrayList<>();
		for (KeyboardRecords r : controller.searchKeyboardByDate(S, E)) {
			ids.add(r.getId() + r.getUser() + r.getDate().getTime() + r.getKdt() + r.getRecord().get(0).getKey());
		}
		for (MouseRecords r : controller.searchMouseByDate(S, E)) {
			ids.add(r.getId() + r.getUser() + r.getMv() + r.getAdpbcV() + r.getRecord().get(0).getY());
		}
		for (TaskRecords r : controller.searchTasksByDate(S, E)) {
			ids.add(r.getId() + r.getUser() + r.getWorkload() + r.getMVMean() + r.getTasks().size());
		}
		// The order must match the seeds, and each string joins an id, a user and a few mapped
		// fields. For example, "m1ana3.00.520" is m1, ana, mv 3.0, adpbcV 0.5 and y 20, and
		// "t2bob21.03" has workload 2, MVMean 1.0 and three subtasks.
		assertEquals(Arrays.asList("k1ana" + T0 + "1.5A", "k2bob" + (T0 + DAY - 1) + "1.5A", "m1ana3.00.520",
				"m2bob3.00.520", "t1ana21.01", "t2bob21.03"), ids);
	}

	@Test
	public void searchesOneUser() {
		assertEquals("k1", controller.searchKeyboardByUserName(S, E, "ana").getKeyboard().get(0).getId());
		assertEquals(1, controller.searchKeyboardByUserName(S, E, "ana").getKeyboard().size());
		assertEquals(1, controller.searchMouseByUserName(S, E, "bob").getMouse().size());
		assertEquals("t2", controller.searchTasksByUserName(S, E, "bob").getTask().get(0).getId());
		assertEquals(1, controller.searchTasksByUserName(S, E, "bob").getTask().size());
	}

	@Test
	public void buildsTheProfile() {
		User u = controller.searchKeyboardMouseByUserName(S, E, "ana");
		assertEquals("ana ana@acme.org nurse F 30 Acme info@acme.org", u.getUser() + " " + u.getEmail() + " "
				+ u.getOccupation() + " " + u.getGender() + " " + u.getAge() + " " + u.getCompany().getName() + " "
				+ u.getCompany().getEmail());
		FatigueStatus f = u.getFatigue().get(0);
		assertEquals(1, u.getFatigue().size());
		assertEquals("1 typing 0.1 " + T0, f.getFatigueLevel() + " " + f.getTask() + " " + f.getDmslVar() + " "
				+ f.getData().getTime());
		assertEquals("t1 k1 m1", u.getTask().get(0).getId() + " " + u.getKeyboard().get(0).getId() + " "
				+ u.getMouse().get(0).getId());
		// searchByUserName fills the keyboard list but leaves mouse null, unlike
		// searchKeyboardMouseByUserName above.
		User partial = controller.searchByUserName(S, E, "ana");
		assertEquals(1, partial.getKeyboard().size());
		assertNull(partial.getMouse());
	}

	@Test
	public void exportsOneUsersRecords() throws Exception {
		// The uppercase op must pick the keyboard exporter just as lowercase does. Only _id,
		// username, timestamp, kdt and tbk are written, with "_id" quoted in the header.
		controller.chooseExporter("KEYBOARD", new User(), S, E, "ana", path("kb"));
		assertEquals("\"_id\",username,timestamp,kdt,tbk\nk1,ana," + T0 + ",1.5,2.5\n", read("kb"));
		controller.chooseExporter("tasks", new User(), S, E, "bob", path("tasks"));
		// Subtask times T0 + DAY and T0 + DAY + 1 lie past E yet still appear, because only the
		// record time is filtered.
		assertEquals("\"_id\",username,tasks.0.name,tasks.0.timestamp,tasks.1.name,tasks.1.timestamp,tasks.2.name,"
				+ "tasks.2.timestamp\nt2,bob,task0," + (T0 + DAY - 1) + ",task1," + (T0 + DAY) + ",task2," + (T0 + DAY + 1)
				+ "\n", read("tasks"));
		User usr = new User();
		// An unknown op returns the given User object itself and writes no file.
		assertEquals(usr, controller.chooseExporter("other", usr, S, E, "ana", path("other")));
		assertFalse(new File(tmp.getRoot(), "other.csv").exists());
		// A folder that does not exist makes the write fail, and the failure must reach the caller
		// as a RuntimeException.
		assertThrows(RuntimeException.class, () -> controller.chooseExporter("mouse", usr, S, E, "ana", path("no/m")));
	}

	@Test
	public void exportsAllUsersRecords() throws Exception {
		controller.chooseExporter("mouse", controller, S, E, path("mouse"));
		String[] lines = read("mouse").split("\n");
		assertEquals("\"_id\",username,timestamp,mv,ma,cd,tbc,dbc,ddc,edbc,aedbc,ssdbc,asdbc,tdc,dplbc,adpbc", lines[0]);
		assertEquals("m2,bob," + (T0 + DAY - 1) + ",3.0,3.0,3.0,3.0,3.0,3.0,3.0,3.0,3.0,3.0,3.0,3.0,3.0", lines[2]);
		assertEquals(3, lines.length);
	}

	@Test
	public void exportsIntoAFolder() throws Exception {
		String folder = tmp.getRoot().getPath();
		controller.exportTasksCSV(controller.searchTasksByDate(S, E), "tasks3", folder);
		// With an explicit folder, the tasks columns come before username and time. Because t1 has
		// one subtask, its four tasks.1 and tasks.2 cells are left empty.
		assertEquals("\"_id\",tasks.0.name,tasks.0.timestamp,tasks.1.name,tasks.1.timestamp,tasks.2.name,"
				+ "tasks.2.timestamp,username,time\nt1,task0," + T0 + ",,,,,ana," + T0 + "\nt2,task0," + (T0 + DAY - 1)
				+ ",task1," + (T0 + DAY) + ",task2," + (T0 + DAY + 1) + ",bob," + (T0 + DAY - 1) + "\n", read("tasks3"));
		controller.exportKeyboardCSV(controller.searchKeyboardByDate(S, E), "kb3", folder);
		assertEquals(3, read("kb3").split("\n").length);
		controller.exportMouseCSV(controller.searchMouseByDate(S, E), "mouse3", folder);
		// _id, username, timestamp and the thirteen metrics make 16 cells; the V fields are not
		// exported.
		assertEquals(16, read("mouse3").split("\n")[1].split(",").length);
		assertThrows(RuntimeException.class, () -> controller.exportKeyboardCSV(new ArrayList<>(), "kb4", path("no")));
		// Writes through a link to /dev/full fail with no space left, so a failing write, and not
		// only a missing folder, must surface as RuntimeException. This needs a system with
		// /dev/full and symbolic links.
		Files.createSymbolicLink(new File(folder, "full.csv").toPath(), Paths.get("/dev/full"));
		assertThrows(RuntimeException.class, () -> controller.exportKeyboardCSV(new ArrayList<>(), "full", folder));
	}

	@Test
	public void csvExporterWritesLinesListsArraysAndTables() throws Exception {
		CSVExporter exp = new CSVExporter("raw,line");
		exp.addLine(new ArrayList<>(Arrays.asList("a", "b")));
		exp.addLine(new String[] { "c" });
		exp.addAll(new String[][] { { "d", "e" }, { "100%" } });
		exp.exportCSV(path("exp"));
		// Every value added through addLine or addAll is followed by a comma, the last one
		// included, while the constructor's line is written as given. The percent sign passes
		// through unchanged.
		assertEquals("raw,line\na,b,\nc,\nd,e,\n100%,\n", read("exp"));
	}

	@Test
	public void ageCountsThisYearsBirthdayOnlyOnceItHasPassed() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.YEAR, -30);
		// This birthday thirty years ago falls tomorrow, so a year is still missing; two days
		// earlier it fell yesterday.
		c.add(Calendar.DAY_OF_MONTH, 1);
		assertEquals(29, new UserController().getAge(c.getTime()));
		c.add(Calendar.DAY_OF_MONTH, -2);
		assertEquals(30, new UserController().getAge(c.getTime()));
	}
}
