package Model;

import java.util.Date;

/**
 * One task of a task record: its name and when it happened.
 */
public class Task {
	private String name;
	private Date data;

	public String getName() {
		return name;
	}

	public Date getData() {
		return data;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setData(Date data) {
		this.data = data;
	}
}
