/*
 * Converts task sub-documents into Task objects in list order, each with its name and with its
 * timestamp turned into a Date.
 */
package Controller;

import Model.Task;

import java.util.ArrayList;
import java.util.Date;

import org.bson.Document;

public class TaskController {
	private Task task = new Task();
	
	public ArrayList<Task> buildTasks(ArrayList<Document> iterable){
		ArrayList<Task> listTasks = new ArrayList<>();
		
		for(int x=0; x<iterable.size(); x++) {
				task = new Task();
		    	task.setData(new Date((Long)iterable.get(x).get("timestamp")));
		    	task.setName((String)iterable.get(x).get("name"));
		    	listTasks.add(task);
			     }
	
		return listTasks;
		}
}
