/*
 * Holds the MongoDatabase handle that Connection opens by name from its client, with one getter
 * and one setter.
 */
package Model;

import com.mongodb.client.MongoDatabase;

public class DataBase {
	private MongoDatabase dataBase;

	/**
	 * @category Construtor com o dado do cliente
	 */
	public DataBase(MongoDatabase dataBase) {
		setDataBase(dataBase);
	}

	public MongoDatabase getDataBase() {
		return dataBase;
	}
	
	public void setDataBase(MongoDatabase dataBase) {
		this.dataBase = dataBase;
	}

}
