/*
 * Converts keystroke sub-documents into KeyboardSimpleRecord objects in list order, reading
 * timestamp, type and key from each.
 */
package Controller;

import Model.KeyboardSimpleRecord;

import java.util.ArrayList;
import java.util.Date;

import org.bson.Document;

public class KeyboardSimpleRecordController {
	private KeyboardSimpleRecord ksr = new KeyboardSimpleRecord();
	
	public ArrayList<KeyboardSimpleRecord> buildKeyboardSimpleRecordsByUser(ArrayList<Document> iterable){
		ArrayList<KeyboardSimpleRecord> listKsr = new ArrayList<>();
		for(int x=0; x<iterable.size(); x++) {
		    	 ksr = new KeyboardSimpleRecord();
		    	 ksr.setData(new Date((Long)iterable.get(x).get("timestamp")));
		    	 // The key here is capitalised "Type"; the mouse builder reads lowercase "type".
		    	 ksr.setType((String)iterable.get(x).get("Type"));
		    	 ksr.setKey((String)iterable.get(x).get("key"));
		    	 listKsr.add(ksr);
		    	
			     }
		return listKsr;
		}
}
