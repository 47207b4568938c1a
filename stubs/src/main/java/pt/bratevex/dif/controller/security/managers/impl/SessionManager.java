package pt.bratevex.dif.controller.security.managers.impl;

import java.util.*;

import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.security.managers.ISessionManager;

/*
 * Part of the framework stand-in: the ISessionManager that the IoC registry hands out. It knows the
 * sessions that the host opens, by id; signing one out takes its user away.
 */
public class SessionManager implements ISessionManager {
    private final Map<String, DIFSession> sessions = new HashMap<String, DIFSession>();

    public synchronized void addSession(DIFSession session) {
        sessions.put(session.getSessionID(), session);
    }

    public synchronized void logOut(String sessionID) {
        DIFSession session = sessions.get(sessionID);
        if (session != null)
            session.setUser(null);
    }
}
