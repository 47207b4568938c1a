package pt.bratevex.dif.dem.managers.impl;

import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.managers.IDEMManager;
import java.util.*;

/*
 * Part of the framework stand-in: the IDEMManager that the IoC registry hands out. It knows the
 * applications by id; the host registers those that it loads.
 */
public class DEMManager implements IDEMManager {
    private final Map<String, IApplication> applications = new HashMap<String, IApplication>();

    public synchronized IApplication getApplication(String id) {
        return applications.computeIfAbsent(id, ApplicationEntity::new);
    }

    public synchronized void registerApplication(IApplication application) {
        applications.put(application.getID(), application);
    }

    /** An application known by its id alone. */
    public static class ApplicationEntity implements IApplication {
        private final String id;

        public ApplicationEntity(String id) { this.id = id; }
        public String getID() { return id; }
        public boolean isRegistered() { return false; }
        public boolean isRegistrable() { return false; }
    }
}
