/*
 * Gathers a user's profile fields, the company and the per-kind record lists into one bean that
 * the searches fill and the views read. The setters keep the given references, so a caller that
 * changes a list afterwards changes what the user holds. Readers must check a list for null,
 * because a search may set only some of them.
 */
package Model;

import java.util.ArrayList;
import java.util.Date;

/**
 * A user of the users collection with the company and the records found for it. The lists are null
 * until set.
 */
public class User {
	private String user;
	private String email;
	private String occupation;
	private String gender;
	private Date birthday;
	/**
	 * Stored as set; it is not computed from birthday here, so the two can disagree if only one of
	 * them is set.
	 */
	private int age;
	/**
	 * A Company object rather than a name, so its email travels with it.
	 */
	private Company company;
	private ArrayList<FatigueStatus> fatigue;
	private ArrayList<TaskRecords> task;
	private ArrayList<KeyboardRecords> keyboard;
	private ArrayList<MouseRecords> mouse;

	public String getUser() {
		return user;
	}

	public String getEmail() {
		return email;
	}

	public String getOccupation() {
		return occupation;
	}

	public String getGender() {
		return gender;
	}

	public Date getBirthday() {
		return birthday;
	}

	public int getAge() {
		return age;
	}

	public Company getCompany() {
		return company;
	}

	public ArrayList<FatigueStatus> getFatigue() {
		return fatigue;
	}

	public ArrayList<TaskRecords> getTask() {
		return task;
	}

	public ArrayList<KeyboardRecords> getKeyboard() {
		return keyboard;
	}

	public ArrayList<MouseRecords> getMouse() {
		return mouse;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setCompany(Company company) {
		this.company = company;
	}

	public void setFatigue(ArrayList<FatigueStatus> fatigue) {
		this.fatigue = fatigue;
	}

	public void setTask(ArrayList<TaskRecords> task) {
		this.task = task;
	}

	public void setKeyboard(ArrayList<KeyboardRecords> keyboard) {
		this.keyboard = keyboard;
	}

	public void setMouse(ArrayList<MouseRecords> mouse) {
		this.mouse = mouse;
	}
}
