/*
 * A plain bean with no checks: before any setter runs, data and type are null and delta, x and y
 * are 0.
 */
package Model;

import java.util.Date;

/**
 * One raw mouse event: time, wheel delta, position and type, stored as given.
 */
public class MouseSimpleRecords {
	private Date data;
	private int delta;
	private int x;
	private int y;
	/**
	 * Free text; no set of event types is enforced.
	 */
	private String type;

	public Date getData() {
		return data;
	}

	public int getDelta() {
		return delta;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public String getType() {
		return type;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public void setDelta(int delta) {
		this.delta = delta;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setType(String type) {
		this.type = type;
	}
}
