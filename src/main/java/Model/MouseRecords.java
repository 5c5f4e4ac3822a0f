/*
 * Holds one user's mouse data: an id, a date, a list of MouseSimpleRecords entries and twenty-six
 * doubles. The doubles come as thirteen plain values, mv through adpbc, then thirteen partners
 * that repeat each name with a trailing V. Each getter returns its field and each setter stores
 * its argument as given, with no checks, so unset doubles read as 0 and unset references as null.
 */
package Model;

import java.util.ArrayList;
import java.util.Date;

public class MouseRecords {
	private String user;
	private String id;
	private Date date;
	/**
	 * Starts null; getRecord returns this same list, so edits made through it change this object.
	 */
	private ArrayList<MouseSimpleRecords> record;
	/**
	 * The plain values are declared in this order, and the V fields below repeat it one for one.
	 */
	private double mv;
	private double ma;
	private double cd;
	private double tbc;
	private double dbc;
	private double ddc;
	private double edbc;
	private double aedbc;
	private double ssdbc;
	private double asdbc;
	private double tdc;
	private double dplbc;
	private double adpbc;
	/**
	 * Each V field pairs with the plain field of the same name without the V, for example tbcV
	 * with tbc.
	 */
	private double mvV;
	private double maV;
	private double cdV;
	private double tbcV;
	private double dbcV;
	private double ddcV;
	private double edbcV;
	private double aedbcV;
	private double ssdbcV;
	private double asdbcV;
	private double tdcV;
	private double dplbcV;
	private double adpbcV;

	public String getUser() {
		return user;
	}

	public String getId() {
		return id;
	}

	public Date getDate() {
		return date;
	}

	public ArrayList<MouseSimpleRecords> getRecord() {
		return record;
	}

	/**
	 * The double getters follow field order: the thirteen plain values first, then their V
	 * partners from getMvV on.
	 */
	public double getMv() {
		return mv;
	}

	public double getMa() {
		return ma;
	}

	public double getCd() {
		return cd;
	}

	public double getTbc() {
		return tbc;
	}

	public double getDbc() {
		return dbc;
	}

	public double getDdc() {
		return ddc;
	}

	public double getEdbc() {
		return edbc;
	}

	public double getAedbc() {
		return aedbc;
	}

	public double getSsdbc() {
		return ssdbc;
	}

	public double getAsdbc() {
		return asdbc;
	}

	public double getTdc() {
		return tdc;
	}

	public double getDplbc() {
		return dplbc;
	}

	public double getAdpbc() {
		return adpbc;
	}

	public double getMvV() {
		return mvV;
	}

	public double getMaV() {
		return maV;
	}

	public double getCdV() {
		return cdV;
	}

	public double getTbcV() {
		return tbcV;
	}

	public double getDbcV() {
		return dbcV;
	}

	public double getDdcV() {
		return ddcV;
	}

	public double getEdbcV() {
		return edbcV;
	}

	public double getAedbcV() {
		return aedbcV;
	}

	public double getSsdbcV() {
		return ssdbcV;
	}

	public double getAsdbcV() {
		return asdbcV;
	}

	public double getTdcV() {
		return tdcV;
	}

	public double getDplbcV() {
		return dplbcV;
	}

	public double getAdpbcV() {
		return adpbcV;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show up here.
	 */
	public void setRecord(ArrayList<MouseSimpleRecords> record) {
		this.record = record;
	}

	/**
	 * The double setters accept any value, NaN and infinities included, because nothing checks
	 * range.
	 */
	public void setMv(double mv) {
		this.mv = mv;
	}

	public void setMa(double ma) {
		this.ma = ma;
	}

	public void setCd(double cd) {
		this.cd = cd;
	}

	public void setTbc(double tbc) {
		this.tbc = tbc;
	}

	public void setDbc(double dbc) {
		this.dbc = dbc;
	}

	public void setDdc(double ddc) {
		this.ddc = ddc;
	}

	public void setEdbc(double edbc) {
		this.edbc = edbc;
	}

	public void setAedbc(double aedbc) {
		this.aedbc = aedbc;
	}

	public void setSsdbc(double ssdbc) {
		this.ssdbc = ssdbc;
	}

	public void setAsdbc(double asdbc) {
		this.asdbc = asdbc;
	}

	public void setTdc(double tdc) {
		this.tdc = tdc;
	}

	public void setDplbc(double dplbc) {
		this.dplbc = dplbc;
	}

	public void setAdpbc(double adpbc) {
		this.adpbc = adpbc;
	}

	/**
	 * From here the setters fill the V fields, in the same order as the plain ones above.
	 */
	public void setMvV(double mvV) {
		this.mvV = mvV;
	}

	public void setMaV(double maV) {
		this.maV = maV;
	}

	public void setCdV(double cdV) {
		this.cdV = cdV;
	}

	public void setTbcV(double tbcV) {
		this.tbcV = tbcV;
	}

	public void setDbcV(double dbcV) {
		this.dbcV = dbcV;
	}

	public void setDdcV(double ddcV) {
		this.ddcV = ddcV;
	}

	public void setEdbcV(double edbcV) {
		this.edbcV = edbcV;
	}

	public void setAedbcV(double aedbcV) {
		this.aedbcV = aedbcV;
	}

	public void setSsdbcV(double ssdbcV) {
		this.ssdbcV = ssdbcV;
	}

	public void setAsdbcV(double asdbcV) {
		this.asdbcV = asdbcV;
	}

	public void setTdcV(double tdcV) {
		this.tdcV = tdcV;
	}

	public void setDplbcV(double dplbcV) {
		this.dplbcV = dplbcV;
	}

	/**
	 * Last setter; a new figure needs a field, a getter and a setter for both its plain and V
	 * forms.
	 */
	public void setAdpbcV(double adpbcV) {
		this.adpbcV = adpbcV;
	}

}
