/*
 * Copies the name and email of every matched document into one reused Company; with several
 * matches the last wins, with none the initial empty Company is returned.
 */
package Controller;

import Model.Company;

import com.mongodb.Block;
import com.mongodb.client.FindIterable;

import org.bson.Document;

public class CompanyController {
	private Company company = new Company();
	
	public Company buildCompany(FindIterable<Document> iterable){
		iterable.forEach(new Block<Document>() {
		     @Override
		     public void apply(final Document document) {
		    	 company.setName((String) document.get("name"));
		    	 company.setEmail((String) document.get("email"));
		    	 
			     }
		});
		return this.company;
		}
}
