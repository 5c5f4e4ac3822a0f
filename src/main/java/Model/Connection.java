package Model;

import com.mongodb.MongoClient;
import com.mongodb.MongoClientURI;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Holds the client, its database wrapper and the values used to build them. The empty constructor
 * leaves every field null.
 */
public final class Connection {
	private MongoClient mongoClient;
	private String user;
	private String pass;
	private String server;
	private String authBase;
	private String port;
	private DataBase dataBase;

	/**
	 * @category //Description;Construtor vazio;
	 */
	public Connection() {

	}

	/**
	 * @category //Description;Construtor completo;
	 */
	public Connection(String user, String pass, String server, String port, String authBase, String dataBase) {
		// User and password are percent-encoded (a space as %20), so characters with meaning in a
		// URI, such as @ or :, stay part of them.
		MongoClientURI uri = new MongoClientURI("mongodb://" + URLEncoder.encode(user, StandardCharsets.UTF_8).replace("+", "%20")
				+ ":" + URLEncoder.encode(pass, StandardCharsets.UTF_8).replace("+", "%20") + "@" + server + ":" + port
				+ "/?authSource=" + authBase);

		// This must run before the next line, which reads the client back through the getter.
		setMongoClient(new MongoClient(uri));

		setDataBase(new DataBase(getMongoClient().getDatabase(dataBase)));

		setAuthBase(authBase);
		setPass(pass);
		setPort(port);
		setServer(server);
		setUser(user);
	}

	public MongoClient getMongoClient() {
		return mongoClient;
	}

	public String getUser() {
		return user;
	}

	public String getPass() {
		return pass;
	}

	public String getServer() {
		return server;
	}

	public String getAuthBase() {
		return authBase;
	}

	public String getPort() {
		return port;
	}

	public DataBase getDataBase() {
		return dataBase;
	}

	public void setMongoClient(MongoClient mongoClient) {
		this.mongoClient = mongoClient;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setPass(String pass) {
		this.pass = pass;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public void setAuthBase(String authBase) {
		this.authBase = authBase;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public void setDataBase(DataBase dataBase) {
		this.dataBase = dataBase;
	}

}
