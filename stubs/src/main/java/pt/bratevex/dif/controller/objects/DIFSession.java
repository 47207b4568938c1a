package pt.bratevex.dif.controller.objects;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.controller.interfaces.IDIFUser;
import java.util.*;

/*
 * Part of the framework stand-in: a user session with its attributes; logged while it has a user.
 */
public class DIFSession implements IDIFSession {
    private final String sessionID;
    private final Map<String, Object> attributes = new HashMap<String, Object>();
    private IDIFUser user;

    public DIFSession(String sessionID) { this.sessionID = sessionID; }

    public Object getAttribute(String name) { return attributes.get(name); }
    public void addAttribute(String name, Object value) { attributes.put(name, value); }
    public boolean isLogged() { return user != null; }
    public IDIFUser getUser() { return user; }
    public String getSessionID() { return sessionID; }

    /** Signs the user in, or out with null; the session's attributes start afresh. */
    public void setUser(IDIFUser user) {
        this.user = user;
        attributes.clear();
    }
}
