package pt.bratevex.comquest.model.data;

/*
 * Part of the stand-in for the survey product's model: an account (table ACCOUNT) that owns
 * surveys, as registered by an application. Survey.FK().account() reaches it.
 */
public class Account {
    private Long id;
    private String description;
    private String applicationId;

    public Account() {}
    public Account(String description, String applicationId) { this.description = description; this.applicationId = applicationId; }
    public Long getId() { return id; }
}
