/*
 * Holds one stored task record: user, id, type, workload, a date, a list of Task objects and nine
 * mean values. TaskRecordsController builds each one from a database document, reading each field
 * under a key with its own name except where noted.
 */
package Model;

import java.util.ArrayList;
import java.util.Date;

public class TaskRecords {
	private String user;
	/**
	 * The text form of the document's _id, not the id object itself.
	 */
	private String id;
	private String type;
	/**
	 * Read with an int cast, so a stored value of another numeric type fails in the controller
	 * before it reaches here.
	 */
	private int workload;
	/**
	 * Built from the stored time as milliseconds since the epoch, so a time of 1000 gives one
	 * second past the epoch.
	 */
	private Date data;
	/**
	 * Filled from the document's tasks list through TaskController; null until setTasks runs.
	 */
	private ArrayList<Task> tasks;
	private double KDTMean;
	private double TBKMean;
	private double MAMean;
	private double MVMean;
	private double TBCMean;
	private double DDCMean;
	/**
	 * Loaded from the stored key DMSLean.
	 */
	private double DMSLMean;
	private double AEDMean;
	private double ADMSLMean;

	public String getUser() {
		return user;
	}

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public int getWorkload() {
		return workload;
	}

	public ArrayList<Task> getTasks() {
		return tasks;
	}

	public Date getData() {
		return data;
	}

	public double getKDTMean() {
		return KDTMean;
	}

	public double getTBKMean() {
		return TBKMean;
	}

	public double getMAMean() {
		return MAMean;
	}

	public double getMVMean() {
		return MVMean;
	}

	public double getTBCMean() {
		return TBCMean;
	}

	public double getDDCMean() {
		return DDCMean;
	}

	public double getDMSLMean() {
		return DMSLMean;
	}

	public double getAEDMean() {
		return AEDMean;
	}

	public double getADMSLMean() {
		return ADMSLMean;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setWorkload(int workload) {
		this.workload = workload;
	}

	public void setTasks(ArrayList<Task> tasks) {
		this.tasks = tasks;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public void setKDTMean(double KDTMean) {
		this.KDTMean = KDTMean;
	}

	public void setTBKMean(double TBKMean) {
		this.TBKMean = TBKMean;
	}

	public void setMAMean(double MAMean) {
		this.MAMean = MAMean;
	}

	public void setMVMean(double MVMean) {
		this.MVMean = MVMean;
	}

	public void setTBCMean(double TBCMean) {
		this.TBCMean = TBCMean;
	}

	public void setDDCMean(double DDCMean) {
		this.DDCMean = DDCMean;
	}

	public void setDMSLMean(double DMSLMean) {
		this.DMSLMean = DMSLMean;
	}

	public void setAEDMean(double AEDMean) {
		this.AEDMean = AEDMean;
	}

	public void setADMSLMean(double ADMSLMean) {
		this.ADMSLMean = ADMSLMean;
	}

}
