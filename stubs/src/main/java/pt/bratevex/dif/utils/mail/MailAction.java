package pt.bratevex.dif.utils.mail;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.utils.mail.MailAction, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class MailAction {
    public MailAction() {}
    public void setType(MailType p0) {}
    public void setAddressTo(String p0) {}
    public void setSubject(String p0) {}
    public void setBody(String p0) {}
}
