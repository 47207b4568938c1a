/*
 * Maps configuration objects to and from properties by reflection: readConfiguration(Class) makes
 * an instance through the no-argument constructor and passes each setting's setter the stored
 * text, or else the getter's @ConfigDefault, converted to the setter's parameter type;
 * writeConfiguration stores each non-null getter value as text and replaces the whole file. A
 * setting's key is its getter name without get or is, first letter lowercased, so getMaxRows gives
 * maxRows. Read, write and reflection failures surface as ConfigurationException carrying only the
 * cause's message.
 */
package pt.bratevex.utils.config;

import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigSectionID;
import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

/*
 * Part of the framework stand-in: the IConfigurations that the IoC registry hands out. A setting
 * area and path name a properties file, config/AREA/PATH.properties, read from the class path and
 * then from the settings folder (system property adoc.settings, by default adoc-settings in the
 * temporary folder), whose values win. A configuration class is the area of its @ConfigID and the
 * path of its @ConfigSectionID; each getter/setter pair not marked @ConfigIgnore is one setting,
 * whose default is its getter's @ConfigDefault. Written configurations go to the settings folder.
 */
public class PropertiesConfigurations implements IConfigurations {

    public static File getSettingsFolder() {
        return new File(System.getProperty("adoc.settings", new File(System.getProperty("java.io.tmpdir"), "adoc-settings").getPath()));
    }

    private static File settingsFile(String area, String path) {
        return new File(getSettingsFolder(), "config/" + area + "/" + path + ".properties");
    }

    public Properties readConfiguration(String area, String path) throws ConfigurationException {
        Properties properties = new Properties();
        try (InputStream defaults = getClass().getClassLoader().getResourceAsStream("config/" + area + "/" + path + ".properties")) {
            if (defaults != null)
                properties.load(new InputStreamReader(defaults, "UTF-8"));
            File file = settingsFile(area, path);
            if (file.isFile())
                try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                    properties.load(reader);
                }
        } catch (IOException e) {
            throw new ConfigurationException(e.getMessage());
        }
        return properties;
    }

    public <T> T readConfiguration(Class<T> type) throws ConfigurationException {
        Properties properties = readConfiguration(area(type), path(type));
        try {
            T configuration = type.getDeclaredConstructor().newInstance();
            for (Method getter : settings(type)) {
                String name = name(getter);
                String value = properties.getProperty(name);
                if (value == null && getter.isAnnotationPresent(ConfigDefault.class))
                    value = getter.getAnnotation(ConfigDefault.class).value();
                Method setter = setter(type, getter);
                if (value != null)
                    setter.invoke(configuration, convert(value, setter.getParameterTypes()[0]));
            }
            return configuration;
        } catch (ReflectiveOperationException e) {
            throw new ConfigurationException(e.getMessage());
        }
    }

    public void writeConfiguration(Object configuration) throws ConfigurationException {
        Class<?> type = configuration.getClass();
        Properties properties = new Properties();
        try {
            for (Method getter : settings(type)) {
                Object value = getter.invoke(configuration);
                if (value != null)
                    properties.setProperty(name(getter), value.toString());
            }
            File file = settingsFile(area(type), path(type));
            file.getParentFile().mkdirs();
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
                properties.store(writer, type.getName());
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new ConfigurationException(e.getMessage());
        }
    }

    private static String area(Class<?> type) {
        return type.isAnnotationPresent(ConfigID.class) ? type.getAnnotation(ConfigID.class).value() : type.getSimpleName();
    }

    private static String path(Class<?> type) {
        return type.isAnnotationPresent(ConfigSectionID.class) ? type.getAnnotation(ConfigSectionID.class).value() : "Config";
    }

    /** The getters of the settings: public, not static, not @ConfigIgnore, with a matching setter. */
    private static List<Method> settings(Class<?> type) {
        List<Method> getters = new ArrayList<Method>();
        for (Method method : type.getMethods())
            if ((method.getName().startsWith("get") || method.getName().startsWith("is")) && method.getParameterCount() == 0
                    && !java.lang.reflect.Modifier.isStatic(method.getModifiers()) && method.getDeclaringClass() != Object.class
                    && !method.isAnnotationPresent(ConfigIgnore.class) && setter(type, method) != null)
                getters.add(method);
        return getters;
    }

    private static Method setter(Class<?> type, Method getter) {
        for (Method method : type.getMethods())
            if (method.getName().equals("set" + getter.getName().substring(getter.getName().startsWith("is") ? 2 : 3))
                    && method.getParameterCount() == 1 && method.getParameterTypes()[0] == getter.getReturnType())
                return method;
        return null;
    }

    private static String name(Method getter) {
        String name = getter.getName().substring(getter.getName().startsWith("is") ? 2 : 3);
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    private static Object convert(String value, Class<?> type) {
        if (type == String.class) return value;
        if (value.trim().isEmpty()) return null;
        if (type == Boolean.class || type == boolean.class) return Boolean.valueOf(value.trim());
        if (type == Long.class || type == long.class) return Long.valueOf(value.trim());
        if (type == Integer.class || type == int.class) return Integer.valueOf(value.trim());
        if (type == Double.class || type == double.class) return Double.valueOf(value.trim());
        return value;
    }
}
