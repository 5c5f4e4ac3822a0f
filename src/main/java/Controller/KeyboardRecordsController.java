/*
 * Builds one KeyboardRecords per cursor document from username, id, timestamp, and kdt/tbk with
 * their V-suffixed values. The nested "records" array becomes simple records through
 * KeyboardSimpleRecordController.
 */
package Controller;

import Model.KeyboardRecords;

import com.mongodb.Block;
import com.mongodb.client.FindIterable;

import java.util.ArrayList;
import java.util.Date;

import org.bson.Document;

public class KeyboardRecordsController {
	private KeyboardRecords kR = new KeyboardRecords();
	
	public ArrayList<KeyboardRecords> buildKeyboardRecords(FindIterable<Document> iterable){
		ArrayList<KeyboardRecords> listKr = new ArrayList<>();
		iterable.forEach(new Block<Document>() {
		     @Override
		     public void apply(final Document document) {
		    	 kR = new KeyboardRecords();
		    	 kR.setUser((String)document.get("username"));
		    	 // toString turns whatever type _id holds into text.
		    	 kR.setId(document.get("_id").toString());
		    	 kR.setDate(new Date((Long)document.get("timestamp")));
		    	 kR.setKdt((Double) document.get("kdt"));
		    	 kR.setKdtV((Double) document.get("kdtV"));
		    	 kR.setTbk((Double) document.get("tbk"));
		    	 kR.setTbkV((Double) document.get("tbkV"));
		    	 KeyboardSimpleRecordController ksrc = new KeyboardSimpleRecordController();
		    	 // The unchecked cast expects "records" to be a list of documents. If it is
		    	 // absent, null reaches the builder, whose size() call throws.
		    	 kR.setRecord(ksrc.buildKeyboardSimpleRecordsByUser((ArrayList<Document>)document.get("records")));
		    	 
		    	 listKr.add(kR);
		    	
			     }
		});
		return listKr;
		}
}
