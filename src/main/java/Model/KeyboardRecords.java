/*
 * Holds one user's keyboard data: an id, a date, a list of KeyboardSimpleRecord entries and two
 * figures, kdt and tbk, each paired with a partner that has a trailing V.
 */
package Model;

import java.util.ArrayList;
import java.util.Date;

public class KeyboardRecords {
	private String user;
	private String id;
	private double kdt;
	private double tbk;
	private double kdtV;
	private double tbkV;
	private Date date;
	/**
	 * Starts null; getRecord hands back this same list, so a caller's changes to it show up here.
	 */
	private ArrayList<KeyboardSimpleRecord> record;

	public String getUser() {
		return user;
	}

	public String getId() {
		return id;
	}

	public double getKdt() {
		return kdt;
	}

	public double getTbk() {
		return tbk;
	}

	public double getKdtV() {
		return kdtV;
	}

	public double getTbkV() {
		return tbkV;
	}

	public Date getDate() {
		return date;
	}

	public ArrayList<KeyboardSimpleRecord> getRecord() {
		return record;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setKdt(double kdt) {
		this.kdt = kdt;
	}

	public void setTbk(double tbk) {
		this.tbk = tbk;
	}

	public void setKdtV(double kdtV) {
		this.kdtV = kdtV;
	}

	public void setTbkV(double tbkV) {
		this.tbkV = tbkV;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	/**
	 * Stores the caller's list itself, not a copy.
	 */
	public void setRecord(ArrayList<KeyboardSimpleRecord> record) {
		this.record = record;
	}

}
