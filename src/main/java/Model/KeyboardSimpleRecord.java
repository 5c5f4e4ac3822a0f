/*
 * Holds one keyboard entry: a key string, a type string and a Date in the field named data, with a
 * getter and setter for each.
 */
package Model;

import java.util.Date;

public class KeyboardSimpleRecord {
	private String key;
	private Date data;
	private String type;

	public String getKey() {
		return key;
	}

	public Date getData() {
		return data;
	}

	public String getType() {
		return type;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public void setType(String type) {
		this.type = type;
	}
}
