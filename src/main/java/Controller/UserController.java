package Controller;

import Model.Company;
import Model.User;

import com.mongodb.Block;
import com.mongodb.client.FindIterable;

import java.util.Date;

import org.bson.Document;

public class UserController {
	private User user;

	/**
	 * @category //Description;Construtor vazio;
	 */
	public UserController() {
		user = new User();
	}

	/**
	 * @category //Description;Construtor passando o usuário;
	 */
	public UserController(User user) {
		this.user = user;
	}

	/**
	 * Every document writes into the same user, so with several matches the last one wins. With
	 * none, the user comes back as passed in, or empty from the default constructor.
	 */
	public User buildUser(FindIterable<Document> iterable) {
		iterable.forEach(new Block<Document>() {
			public void apply(final Document document) {

				// Definindo o username
				user.setUser((String) document.get("username"));

				// Definindo o email
				user.setEmail((String) document.get("email"));

				// Definindo a ocupação
				user.setOccupation((String) document.get("occupation"));

				// Definindo o gênero
				user.setGender((String) document.get("gender"));

				// Definindo o aniversário
				user.setBirthday((Date) document.get("birthday"));

				// Calcula a idade pela Data de nascimento
				user.setAge(getAge((Date) document.get("birthday")));

				// Cria e define a empresa
				user.setCompany(new Company(document.getString("company")));
			}
		});
		return user;
	}

	/**
	 * @category Calcula a idade pela Data de nascimento
	 */
	public int getAge(Date dt) {
		Date d = new Date();
		int age = d.getYear() - dt.getYear();
		if (d.getMonth() < dt.getMonth() || (d.getMonth() == dt.getMonth() && d.getDate() < dt.getDate())) {
			age--;
		}
		return age;
	}
}
