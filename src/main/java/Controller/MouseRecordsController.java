/*
 * Builds one MouseRecords per cursor document, in cursor order. Each of the thirteen metrics is
 * read twice, under its base key and its V-suffixed key, and every value is cast to Double. The
 * nested "records" array becomes MouseSimpleRecords through MouseSimpleRecordController.
 */
package Controller;

import Model.MouseRecords;

import com.mongodb.Block;
import com.mongodb.client.FindIterable;

import java.util.ArrayList;
import java.util.Date;

import org.bson.Document;

public class MouseRecordsController {
	/**
	 * Replaced for each document so list entries are distinct objects; it keeps the last one after
	 * the call.
	 */
	private MouseRecords mR = new MouseRecords();
	
	public ArrayList<MouseRecords> buildMouseRecords(FindIterable<Document> iterable){
		ArrayList<MouseRecords> listMr = new ArrayList<>();
		iterable.forEach(new Block<Document>() {
		     @Override
		     public void apply(final Document document) {
		    	 mR = new MouseRecords();
		    	 mR.setUser((String)document.get("username"));
		    	 // An _id of any type is stored as its string form.
		    	 mR.setId(document.get("_id").toString());
		    	 // timestamp must be a 64-bit integer: the Long cast rejects other types, and a
		    	 // missing value fails when unboxed into Date.
		    	 mR.setDate(new Date((Long)document.get("timestamp")));
		    	 // The Double casts need stored doubles; a metric saved as an integer throws
		    	 // ClassCastException.
		    	 mR.setAdpbc((Double)document.get("adpbc"));
		    	 mR.setAdpbcV((Double)document.get("adpbcV"));
		    	 mR.setAedbc((Double)document.get("aedbc"));
		    	 mR.setAedbcV((Double)document.get("aedbcV"));
		    	 mR.setAsdbc((Double)document.get("asdbc"));
		    	 mR.setAsdbcV((Double)document.get("asdbcV"));
		    	 mR.setCd((Double)document.get("cd"));
		    	 mR.setCdV((Double)document.get("cdV"));
		    	 mR.setDbc((Double)document.get("dbc"));
		    	 mR.setDbcV((Double)document.get("dbcV"));
		    	 mR.setDdc((Double)document.get("ddc"));
		    	 mR.setDdcV((Double)document.get("ddcV"));
		    	 mR.setDplbc((Double)document.get("dplbc"));
		    	 mR.setDplbcV((Double)document.get("dplbcV"));
		    	 mR.setEdbc((Double)document.get("edbc"));
		    	 mR.setEdbcV((Double)document.get("edbcV"));
		    	 mR.setMa((Double)document.get("ma"));
		    	 mR.setMaV((Double)document.get("maV"));
		    	 mR.setMv((Double)document.get("mv"));
		    	 mR.setMvV((Double)document.get("mvV"));
		    	 mR.setSsdbc((Double)document.get("ssdbc"));
		    	 mR.setSsdbcV((Double)document.get("ssdbcV"));
		    	 mR.setTbc((Double)document.get("tbc"));
		    	 mR.setTbcV((Double)document.get("tbcV"));
		    	 mR.setTdc((Double)document.get("tdc"));
		    	 mR.setTdcV((Double)document.get("tdcV"));
		    	 
		    	 MouseSimpleRecordController msrc = new MouseSimpleRecordController();
		    	 // "records" must be a list of documents; a fresh builder is created for each
		    	 // document.
		    	 mR.setRecord(msrc.buildMouseSimpleRecordsByUser((ArrayList<Document>)document.get("records")));
		    	 
		    	 
		    	 listMr.add(mR);
		    	
			     }
		});
		return listMr;
		}
}
