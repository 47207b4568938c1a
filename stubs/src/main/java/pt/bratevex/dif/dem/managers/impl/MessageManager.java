package pt.bratevex.dif.dem.managers.impl;

import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.managers.IMessageManager;
import java.io.*;
import java.util.*;

/*
 * Part of the framework stand-in: the IMessageManager that the IoC registry hands out. An entity's
 * messages are the class-path file messages/ID.properties (UTF-8), with messages/ID_LANGUAGE.properties
 * over it.
 */
public class MessageManager implements IMessageManager {
    private final Map<String, Map<String, String>> cache = new HashMap<String, Map<String, String>>();

    public Map<String,String> getMessages(IApplication application, String language) {
        return getMessages(application.getID(), language);
    }

    public synchronized Map<String, String> getMessages(String entityID, String language) {
        return cache.computeIfAbsent(entityID + "_" + language, key -> {
            Map<String, String> messages = new HashMap<String, String>();
            load(messages, "messages/" + entityID + ".properties");
            if (language != null)
                load(messages, "messages/" + entityID + "_" + language + ".properties");
            return messages;
        });
    }

    private void load(Map<String, String> messages, String resource) {
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(resource)) {
            if (in == null)
                return;
            Properties properties = new Properties();
            properties.load(new InputStreamReader(in, "UTF-8"));
            for (String name : properties.stringPropertyNames())
                messages.put(name, properties.getProperty(name));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
