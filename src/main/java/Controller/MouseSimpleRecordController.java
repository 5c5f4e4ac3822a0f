/*
 * Converts mouse event sub-documents into MouseSimpleRecords objects in list order, reading
 * timestamp, delta, x, y and type.
 */
package Controller;

import Model.MouseSimpleRecords;

import java.util.ArrayList;
import java.util.Date;

import org.bson.Document;

public class MouseSimpleRecordController {
	private MouseSimpleRecords msr = new MouseSimpleRecords();
	
	public ArrayList<MouseSimpleRecords> buildMouseSimpleRecordsByUser(ArrayList<Document> iterable){
		ArrayList<MouseSimpleRecords> listMsr = new ArrayList<>();
		for(int x=0; x<iterable.size(); x++) {
		    	 msr = new MouseSimpleRecords();
		    	 msr.setData(new Date((Long)iterable.get(x).get("timestamp")));
		    	 // delta, x and y must be stored as 32-bit integers; a 64-bit or double value
		    	 // makes the Integer cast throw.
		    	 msr.setDelta((Integer)iterable.get(x).get("delta"));
		    	 msr.setX((Integer)iterable.get(x).get("x"));
		    	 msr.setY((Integer)iterable.get(x).get("y"));
		    	 msr.setType((String)iterable.get(x).get("type"));
		    	 listMsr.add(msr);
			     }
		return listMsr;
		}
}
