package pt.bratevex.dif.controller.objects;

import pt.bratevex.dif.controller.interfaces.IDIFUser;
import java.util.*;

/*
 * Part of the framework stand-in: a signed-in user with its groups and identity attributes. There is
 * no identity server; the host creates the user that a person signs in as.
 */
public class DIFUser implements IDIFUser {
    private final String id;
    private final String name;
    private final String email;
    private final List<String> groupIDs;
    private final Map<String, Object> attributes = new HashMap<String, Object>();

    public DIFUser(String id, String name, String email, List<String> groupIDs) {
        this.id = id;
        this.name = name;
        this.email = email;
        this.groupIDs = groupIDs;
    }

    public Object getID() { return id; }
    public String getName() { return name; }
    public String getEmail() { return email; }
    public List<String> getGroupIDs() { return groupIDs; }
    public Object getAttribute(String name) { return attributes.get(name); }
    public DIFUser setAttribute(String name, Object value) { attributes.put(name, value); return this; }
}
