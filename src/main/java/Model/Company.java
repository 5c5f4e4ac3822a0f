package Model;

/**
 * A company as stored in Companies: name and email.
 */
public class Company {
	private String name;
	private String email;

	public Company() {

	}

	public Company(String name) {
		setName(name);
	}

	public String getName() {
		return name;
	}

	public String getEmail() {
		return email;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
