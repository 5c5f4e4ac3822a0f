/*
 * Plain holder of a fatigue level, a date, a task name and eight pairs of doubles, each pair a Var
 * and a Mean under one prefix. The prefixes match the mean fields of TaskRecords, except that TBK
 * has no pair here. Setters store what they are given with no range or null check, so a field
 * never set reads as 0 or null.
 */
package Model;

import java.util.Date;

public class FatigueStatus {
	/**
	 * An int, unlike the other figures, so a fractional level has to be cast or rounded before it
	 * can be passed in.
	 */
	private int fatigueLevel;
	private Date data;
	/**
	 * Only a name string, where TaskRecords holds a list of Task objects.
	 */
	private String task;
	/**
	 * The fields run in Var-then-Mean pairs, and the getters and setters below keep the same
	 * prefix order.
	 */
	private double kdtVar;
	private double kdtMean;
	private double maVar;
	private double maMean;
	private double mvVar;
	private double mvMean;
	private double tbcVar;
	private double tbcMean;
	private double ddcVar;
	private double ddcMean;
	private double dmslVar;
	private double dmslMean;
	private double aedVar;
	private double aedMean;
	private double admslVar;
	private double admslMean;

	public int getFatigueLevel() {
		return fatigueLevel;
	}

	public Date getData() {
		return data;
	}

	public String getTask() {
		return task;
	}

	public double getKdtVar() {
		return kdtVar;
	}

	public double getKdtMean() {
		return kdtMean;
	}

	public double getMaVar() {
		return maVar;
	}

	public double getMaMean() {
		return maMean;
	}

	public double getMvVar() {
		return mvVar;
	}

	public double getMvMean() {
		return mvMean;
	}

	public double getTbcVar() {
		return tbcVar;
	}

	public double getTbcMean() {
		return tbcMean;
	}

	public double getDdcVar() {
		return ddcVar;
	}

	public double getDdcMean() {
		return ddcMean;
	}

	public double getDmslVar() {
		return dmslVar;
	}

	public double getDmslMean() {
		return dmslMean;
	}

	public double getAedVar() {
		return aedVar;
	}

	public double getAedMean() {
		return aedMean;
	}

	public double getAdmslVar() {
		return admslVar;
	}

	public double getAdmslMean() {
		return admslMean;
	}

	/**
	 * Accepts any int, negative ones included, because nothing here bounds the level.
	 */
	public void setFatigueLevel(int fatigueLevel) {
		this.fatigueLevel = fatigueLevel;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public void setTask(String task) {
		this.task = task;
	}

	public void setKdtVar(double kdtVar) {
		this.kdtVar = kdtVar;
	}

	public void setKdtMean(double kdtMean) {
		this.kdtMean = kdtMean;
	}

	public void setMaVar(double maVar) {
		this.maVar = maVar;
	}

	public void setMaMean(double maMean) {
		this.maMean = maMean;
	}

	public void setMvVar(double mvVar) {
		this.mvVar = mvVar;
	}

	public void setMvMean(double mvMean) {
		this.mvMean = mvMean;
	}

	public void setTbcVar(double tbcVar) {
		this.tbcVar = tbcVar;
	}

	public void setTbcMean(double tbcMean) {
		this.tbcMean = tbcMean;
	}

	public void setDdcVar(double ddcVar) {
		this.ddcVar = ddcVar;
	}

	public void setDdcMean(double ddcMean) {
		this.ddcMean = ddcMean;
	}

	public void setDmslVar(double dmslVar) {
		this.dmslVar = dmslVar;
	}

	public void setDmslMean(double dmslMean) {
		this.dmslMean = dmslMean;
	}

	public void setAedVar(double aedVar) {
		this.aedVar = aedVar;
	}

	public void setAedMean(double aedMean) {
		this.aedMean = aedMean;
	}

	public void setAdmslVar(double admslVar) {
		this.admslVar = admslVar;
	}

	/**
	 * Last of the pair setters; a new prefix needs a field, a getter and a setter for both its Var
	 * and its Mean.
	 */
	public void setAdmslMean(double admslMean) {
		this.admslMean = admslMean;
	}

}
