package pt.bratevex.dif.dem.managers.impl;

import pt.bratevex.dif.dem.managers.IRegistrationManager;
import pt.bratevex.dif.utils.logging.DIFLogger;

/*
 * Part of the framework stand-in: the IRegistrationManager that the IoC registry hands out. There is
 * no licence server; it refuses every registration, so no application is or becomes registered.
 */
public class RegistrationManager implements IRegistrationManager {
    public void registerApplication(String applicationID, String client, String key) {
        DIFLogger.getLogger().warn("Registration of application \"" + applicationID + "\" refused: there is no licence server");
    }
}
