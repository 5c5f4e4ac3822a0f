/*
 * Converts fatigue documents from a cursor into FatigueStatus objects, one per document in cursor
 * order. Metric means, variances and the task name come from the nested "Performance" subdocument.
 * The timestamp and fatigue level come from the top level.
 */
package Controller;

import Model.FatigueStatus;

import com.mongodb.Block;
import com.mongodb.client.FindIterable;

import java.util.ArrayList;
import java.util.Date;

import org.bson.Document;

public class FatigueStatusController {
/**
 * Reassigned for each document, so list entries are distinct; after a call it holds the last one.
 */
private FatigueStatus fS = new FatigueStatus();
	
	public ArrayList<FatigueStatus> buildFatigueStatus(FindIterable<Document> iterable){
		ArrayList<FatigueStatus> listFs = new ArrayList<>();
		iterable.forEach(new Block<Document>() {
		     @Override
		     public void apply(final Document document) {
		    	
		    	 // A document without "Performance" leaves doc null, and the next doc.get throws a
		    	 // NullPointerException.
		    	 Document doc = (Document) document.get("Performance");

		    	 fS = new FatigueStatus();
		    	 fS.setAdmslMean((Double) doc.get("ADMSLMean"));
		    	 fS.setAdmslVar((Double) doc.get("ADMSLVar"));
		    	 fS.setAedMean((Double) doc.get("AEDMean"));
		    	 fS.setAedVar((Double) doc.get("AEDVar"));
		    	 // TimeStamp must be a 64-bit integer: the Long cast rejects other types, and a
		    	 // missing value fails when unboxed.
		    	 fS.setData(new Date((Long)document.get("TimeStamp")));
		    	 fS.setDdcMean((Double) doc.get("DDCMean"));
		    	 fS.setDdcVar((Double) doc.get("DDCVar"));
		    	 fS.setDmslMean((Double) doc.get("DMSLean"));
		    	 fS.setDmslVar((Double) doc.get("DMSLVar"));
		    	 fS.setFatigueLevel((Integer) document.get("FatigueLevel"));
		    	 fS.setKdtMean((Double)doc.get("KDTMean"));
		    	 fS.setKdtVar((Double)doc.get("KDTVar"));
		    	 fS.setMaMean((Double) doc.get("MAMean"));
		    	 fS.setMaVar((Double)doc.get("MAVar"));
		    	 fS.setMvMean((Double)doc.get("MVMean"));
		    	 fS.setMvVar((Double)doc.get("MVVar"));
		    	 fS.setTask((String) doc.get("Task"));
		    	 fS.setTbcMean((Double) doc.get("TBCMean"));
		    	 fS.setTbcVar((Double)doc.get("TBCVar"));
		    	 
		    	 listFs.add(fS);
		    	
			     }
		});
		return listFs;
		}
}
