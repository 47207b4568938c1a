package pt.bratevex.dif.utils.mail;

/*
 * Stand-in for pt.bratevex.dif.utils.mail.MailAction, a class of the framework that is not to be had.
 * A mail to send: type, address, subject and body.
 */
public class MailAction {
    private MailType type;
    private String addressTo;
    private String subject;
    private String body;

    public MailAction() {}
    public void setType(MailType type) { this.type = type; }
    public void setAddressTo(String addressTo) { this.addressTo = addressTo; }
    public void setSubject(String subject) { this.subject = subject; }
    public void setBody(String body) { this.body = body; }

    public MailType getType() { return type; }
    public String getAddressTo() { return addressTo; }
    public String getSubject() { return subject; }
    public String getBody() { return body; }
}
