/*
 * Turns date ranges and usernames into MongoDB queries on the task, keyboard, mouse, fatigue,
 * users and Companies collections, hands each cursor to the matching builder controller, and
 * writes record lists to CSV through CSVExporter. Every range is half-open, sDate inclusive and
 * eDate exclusive, compared as epoch milliseconds, so stored times must be numbers. Field names
 * differ by collection: TaskRecords uses "time" and "username", keyboard and mouse use "timestamp"
 * and "username", FatigueStatus uses "TimeStamp" and "User". The chooseExporter overloads pick a
 * search and an export by a case-insensitive operation name.
 */
package Controller;

import Model.CSVExporter;
import Model.DataBase;
import Model.KeyboardRecords;
import Model.MouseRecords;
import Model.TaskRecords;
import Model.User;

import View.DataBaseView;

import com.mongodb.BasicDBObject;
import com.mongodb.client.FindIterable;

import java.util.ArrayList;
import java.util.Date;

import org.bson.Document;

public class DataBaseController {
	/**
	 * Database handle used by every query; set only by the constructor.
	 */
	private DataBase db;
	private DataBaseView dbView;
	
	public DataBaseController(DataBase db) {
		this.db=db;
	}
	
	public void createView(){
		// The view receives this controller; none of the searches below need the view to exist.
		dbView = new DataBaseView(this);
	}
	
	public ArrayList<TaskRecords> searchTasksByDate(Date sDate, Date eDate){
		// For example, sDate 1000 and eDate 2000 give {time: {$lt: 2000, $gte: 1000}}, matching
		// 1000 through 1999.
		BasicDBObject query = new BasicDBObject("time", new BasicDBObject("$lt", eDate.getTime()).append("$gte", sDate.getTime()));
		// find is lazy: documents are fetched only when the builder iterates the cursor.
		FindIterable<Document> iterable = db.getDataBase().getCollection("TaskRecords").find(query);
		TaskRecordsController trc = new TaskRecordsController();
		return trc.buildTaskRecords(iterable);
	}
	
	public ArrayList<KeyboardRecords> searchKeyboardByDate(Date sDate, Date eDate){
		BasicDBObject query = new BasicDBObject("timestamp", new BasicDBObject("$lt", eDate.getTime()).append("$gte", sDate.getTime()));
		FindIterable<Document> iterable = db.getDataBase().getCollection("KeyboardRecords").find(query);
		KeyboardRecordsController krc = new KeyboardRecordsController();
		return krc.buildKeyboardRecords(iterable);
	}
	
	public ArrayList<MouseRecords> searchMouseByDate(Date sDate, Date eDate){
		BasicDBObject query = new BasicDBObject("timestamp", new BasicDBObject("$lt", eDate.getTime()).append("$gte", sDate.getTime()));
		FindIterable<Document> iterable = db.getDataBase().getCollection("MouseRecords").find(query);
		MouseRecordsController mrc = new MouseRecordsController();
		return mrc.buildMouseRecords(iterable);
	}
	
	public User searchTasksByUserName(Date sDate, Date eDate, String username){
		// The returned User carries only the username and the task list.
		User usr = new User();
		usr.setUser(username);
		// Appending "username" adds an equality test, so a document must match both the window and
		// the exact username.
		BasicDBObject query = new BasicDBObject("time", new BasicDBObject("$lt", eDate.getTime()).append("$gte", sDate.getTime())).append("username", username);
		FindIterable<Document> iterable = db.getDataBase().getCollection("TaskRecords").find(query);
		TaskRecordsController trc = new TaskRecordsController();
		usr.setTask(trc.buildTaskRecords(iterable));
		return usr;
	}
	
	public User searchKeyboardByUserName(Date sDate, Date eDate, String username){
		User usr = new User();
		usr.setUser(username);
		BasicDBObject query = new BasicDBObject("timestamp", new BasicDBObject("$lt", eDate.getTime()).append("$gte", sDate.getTime())).append("username", username);
		FindIterable<Document> iterable = db.getDataBase().getCollection("KeyboardRecords").find(query);
		KeyboardRecordsController krc = new KeyboardRecordsController();
		usr.setKeyboard(krc.buildKeyboardRecords(iterable));
		return usr;
	}
	
	public User searchMouseByUserName(Date sDate, Date eDate, String username){
		User usr = new User();
		usr.setUser(username);
		BasicDBObject query = new BasicDBObject("timestamp", new BasicDBObject("$lt", eDate.getTime()).append("$gte", sDate.getTime())).append("username", username);
		FindIterable<Document> iterable = db.getDataBase().getCollection("MouseRecords").find(query);
		MouseRecordsController mrc = new MouseRecordsController();
		usr.setMouse(mrc.buildMouseRecords(iterable));
		return usr;
	}
	/**
	 * Gathers profile, company, fatigue statuses, tasks, keyboard and mouse records for one
	 * username into a single User.
	 */
	public User searchKeyboardMouseByUserName (Date sDate, Date eDate, String username) {
		UserController userCont = new UserController();
		User usr = userCont.buildUser(db.getDataBase().getCollection("users").find(new Document("username", username)));
		CompanyController cc = new CompanyController();
		// The company lookup uses the company name held by the user just loaded, so the user must
		// be built first; the Company built from the Companies collection then replaces it.
		usr.setCompany(cc.buildCompany(db.getDataBase().getCollection("Companies").find(new Document("name", usr.getCompany().getName()))));
		
		//Fatigue
		BasicDBObject query = new BasicDBObject("TimeStamp", new BasicDBObject("$lt", eDate.getTime()).append("$gte", sDate.getTime())).append("User", username);
		// Fatigue documents use "TimeStamp" and "User", so this filter cannot be shared with the
		// record collections.
		FatigueStatusController fsc = new FatigueStatusController();
		usr.setFatigue(fsc.buildFatigueStatus(db.getDataBase().getCollection("FatigueStatus").find(query)));
		
		//Task
		query = new BasicDBObject("time", new BasicDBObject("$lt", eDate.getTime()).append("$gte", sDate.getTime())).append("username", username);
		TaskRecordsController trc =new TaskRecordsController();
		usr.setTask(trc.buildTaskRecords(db.getDataBase().getCollection("TaskRecords").find(query)));
		
		//Keyboard
		query = new BasicDBObject("timestamp", new BasicDBObject("$lt", eDate.getTime()).append("$gte", sDate.getTime())).append("username", username);
		KeyboardRecordsController krc = new KeyboardRecordsController();
		usr.setKeyboard(krc.buildKeyboardRecords(db.getDataBase().getCollection("KeyboardRecords").find(query)));
		
		//Mouse
		MouseRecordsController mrc = new MouseRecordsController();
		// The keyboard filter is reused on purpose: mouse documents use the same "timestamp" and
		// "username" keys.
		usr.setMouse(mrc.buildMouseRecords(db.getDataBase().getCollection("MouseRecords").find(query)));
		
		return usr;
	}
	
	/**
	 * Same chain as searchKeyboardMouseByUserName, stopping after keyboard records; the mouse list
	 * is never set.
	 */
	public User searchByUserName (Date sDate, Date eDate, String username) {
		UserController userCont = new UserController();
		User usr = userCont.buildUser(db.getDataBase().getCollection("users").find(new Document("username", username)));
		CompanyController cc = new CompanyController();
		usr.setCompany(cc.buildCompany(db.getDataBase().getCollection("Companies").find(new Document("name", usr.getCompany().getName()))));
		
		//Fatigue
		BasicDBObject query = new BasicDBObject("TimeStamp", new BasicDBObject("$lt", eDate.getTime()).append("$gte", sDate.getTime())).append("User", username);
		FatigueStatusController fsc = new FatigueStatusController();
		usr.setFatigue(fsc.buildFatigueStatus(db.getDataBase().getCollection("FatigueStatus").find(query)));
		
		//Task
		query = new BasicDBObject("time", new BasicDBObject("$lt", eDate.getTime()).append("$gte", sDate.getTime())).append("username", username);
		TaskRecordsController trc =new TaskRecordsController();
		usr.setTask(trc.buildTaskRecords(db.getDataBase().getCollection("TaskRecords").find(query)));
		
		//Keyboard
		query = new BasicDBObject("timestamp", new BasicDBObject("$lt", eDate.getTime()).append("$gte", sDate.getTime())).append("username", username);
		KeyboardRecordsController krc = new KeyboardRecordsController();
		usr.setKeyboard(krc.buildKeyboardRecords(db.getDataBase().getCollection("KeyboardRecords").find(query)));
		
		return usr;
	}
	
	/**
	 * Runs the per-user search named by op and exports its list to fn, returning the User that
	 * search built. For example, "MOUSE" matches "mouse" because case is ignored. Any other op
	 * skips both steps and returns the usr argument unchanged.
	 */
	public User chooseExporter(String op, User usr, Date sDate, Date eDate, String user, String fn) {
		if(op.equalsIgnoreCase("keyboard")){
			usr = searchKeyboardByUserName(sDate, eDate, user);
			exportKeyboardCSV(usr.getKeyboard(),fn);
		}else if(op.equalsIgnoreCase("mouse")){
			usr = searchMouseByUserName(sDate, eDate, user);
			exportMouseCSV(usr.getMouse(),fn);
		}else if(op.equalsIgnoreCase("tasks")){
			usr = searchTasksByUserName(sDate, eDate, user);
			exportTasksCSV(usr.getTask(), fn);
		}
		return usr;
	}
	
	/**
	 * Exports records from every user in the window. The searches and exports run on dbcont, not
	 * on this instance, so dbcont's database is queried. An unknown op does nothing.
	 */
	public void chooseExporter(String op, DataBaseController dbcont, Date sDate, Date eDate, String fn) {
		if(op.equalsIgnoreCase("keyboard")){
			dbcont.exportKeyboardCSV(dbcont.searchKeyboardByDate(sDate, eDate),fn);
		}else if(op.equalsIgnoreCase("mouse")){
			dbcont.exportMouseCSV(dbcont.searchMouseByDate(sDate, eDate),fn);
		}else if(op.equalsIgnoreCase("tasks")){
			dbcont.exportTasksCSV(dbcont.searchTasksByDate(sDate, eDate),fn);
		}
	}
	
	/**
	 * One row per record in header order: id, username, timestamp in epoch milliseconds, kdt, tbk;
	 * the V-suffixed values and raw keystrokes are not written.
	 */
	public void exportKeyboardCSV(ArrayList<KeyboardRecords> records, String nfich){
		String cab = "\"_id\",username,timestamp,kdt,tbk";
		CSVExporter exp = new CSVExporter(cab);
		String str;
		for(KeyboardRecords rec : records) {
			str = rec.getId()+","+rec.getUser()+","+rec.getDate().getTime()+","+rec.getKdt()+","+rec.getTbk();
			exp.addAll(str);
		}
		exp.exportCSV(nfich);
	}
	
	/**
	 * Same rows as the two-argument version; pfich reaches exportCSV ahead of nfich.
	 */
	public void exportKeyboardCSV(ArrayList<KeyboardRecords> records, String nfich, String pfich){
		String cab = "\"_id\",username,timestamp,kdt,tbk";
		CSVExporter exp = new CSVExporter(cab);
		String str;
		for(KeyboardRecords rec : records) {
			str = rec.getId()+","+rec.getUser()+","+rec.getDate().getTime()+","+rec.getKdt()+","+rec.getTbk();
			exp.addAll(str);
		}
		exp.exportCSV(pfich,nfich);
	}
	
	public void exportMouseCSV(ArrayList<MouseRecords> records, String nfich, String pfich){
		String cab = "\"_id\",username,timestamp,mv,ma,cd,tbc,dbc,ddc,edbc,aedbc,ssdbc,asdbc,tdc,dplbc,adpbc";
		CSVExporter exp = new CSVExporter(cab);
		String str;
		for(MouseRecords rec : records) {
			// Getter order matches the header column by column, so a new column must be added to
			// both strings; V-suffixed values are not exported.
			str = rec.getId()+","+rec.getUser()+","+rec.getDate().getTime()+","+rec.getMv()+","+rec.getMa()+","+rec.getCd()+","+rec.getTbc()+","+rec.getDbc()+","+rec.getDdc()+","+rec.getEdbc()+","+rec.getAedbc()+","+rec.getSsdbc()+","+rec.getAsdbc()+","+rec.getTdc()+","+rec.getDplbc()+","+rec.getAdpbc();
			exp.addAll(str);
		}
		exp.exportCSV(pfich,nfich);
	}
	
	public void exportMouseCSV(ArrayList<MouseRecords> records, String nfich){
		String cab = "\"_id\",username,timestamp,mv,ma,cd,tbc,dbc,ddc,edbc,aedbc,ssdbc,asdbc,tdc,dplbc,adpbc";
		CSVExporter exp = new CSVExporter(cab);
		String str;
		for(MouseRecords rec : records) {
			str = rec.getId()+","+rec.getUser()+","+rec.getDate().getTime()+","+rec.getMv()+","+rec.getMa()+","+rec.getCd()+","+rec.getTbc()+","+rec.getDbc()+","+rec.getDdc()+","+rec.getEdbc()+","+rec.getAedbc()+","+rec.getSsdbc()+","+rec.getAsdbc()+","+rec.getTdc()+","+rec.getDplbc()+","+rec.getAdpbc();
			exp.addAll(str);
		}
		exp.exportCSV(nfich);
	}
	
	/**
	 * Flattens each record's task list: the header gets one name/timestamp column pair per task
	 * position up to the longest list, then username and time.
	 */
	public void exportTasksCSV(ArrayList<TaskRecords> records, String nfich, String pfich){
		String cab = "\"_id\"";
		int max=0;
		for(TaskRecords rec : records) {
			// This first pass finds the longest list; records with 2 and 1 tasks give max 2. With
			// no records max stays 0 and the header is "_id",username,time.
			if(rec.getTasks().size()>max) {max=rec.getTasks().size();}
		}
		for(int i=0; i<max; i++) {
			cab+= ",tasks."+i+".name,tasks."+i+".timestamp";
		}
		cab+=",username,time";
		CSVExporter exp = new CSVExporter(cab);
		String str;
		for(TaskRecords rec : records) {
			str = rec.getId();
			for(int i=0; i<max; i++) {
				// Shorter lists are padded so every row has the header's width. The 1-task record
				// becomes id,name0,ts0,,,user,time, which has seven fields like the header.
				if(i<rec.getTasks().size()){
					str+=","+rec.getTasks().get(i).getName()+","+rec.getTasks().get(i).getData().getTime();
				}else {
					// empty name and timestamp columns
					str+=",,";
				}			
			}
			// This time is the record's own date, distinct from the per-task timestamps.
			str+=","+rec.getUser()+","+rec.getData().getTime();
			exp.addAll(str);
		}
		exp.exportCSV(pfich,nfich);
	}
	
	/**
	 * Same flattening, but username follows _id and the record's own time is not exported.
	 */
	public void exportTasksCSV(ArrayList<TaskRecords> records, String nfich){
		String cab = "\"_id\",username";
		int max=0;
		for(TaskRecords rec : records) {
			if(rec.getTasks().size()>max) {max=rec.getTasks().size();}
		}
		for(int i=0; i<max; i++) {
			cab+= ",tasks."+i+".name,tasks."+i+".timestamp";
		}
		CSVExporter exp = new CSVExporter(cab);
		String str;
		for(TaskRecords rec : records) {
			str = rec.getId()+","+rec.getUser();
			for(int i=0; i<max; i++) {
				if(i<rec.getTasks().size()){
					str+=","+rec.getTasks().get(i).getName()+","+rec.getTasks().get(i).getData().getTime();
				}else {
					// empty name and timestamp columns
					str+=",,";
				}			
			}
			exp.addAll(str);
		}
		exp.exportCSV(nfich);
	}
}
