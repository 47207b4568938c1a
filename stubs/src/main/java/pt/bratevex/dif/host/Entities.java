package pt.bratevex.dif.host;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.*;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.entities.ApplicationDefinition;
import pt.bratevex.dif.dem.annotations.entities.ProviderDefinition;
import pt.bratevex.dif.dem.annotations.entities.ServiceDefinition;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.security.Group;
import pt.bratevex.dif.dem.annotations.security.Groups;
import pt.bratevex.dif.dem.annotations.stage.ExceptionHandler;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;
import pt.bratevex.dif.dem.config.IDEMRegistrator;
import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.interfaces.IService;

/*
 * Part of the framework stand-in's host: the entities (applications, providers, services, stages)
 * of the packages that the application's IEntityRegistration names, found on the class path by
 * their definition annotations.
 */
public class Entities implements IDEMRegistrator {

    private final ClassLoader loader;
    final Map<String, Application> applications = new LinkedHashMap<String, Application>();
    final Map<String, String> providers = new LinkedHashMap<String, String>();
    final Map<String, Service> services = new LinkedHashMap<String, Service>();
    final List<Stage> stages = new ArrayList<Stage>();

    public Entities(ClassLoader loader) {
        this.loader = loader;
    }

    public void registerMetaModelPackage(String packageName) {
        List<Class<?>> classes = new ArrayList<Class<?>>();
        for (String className : classNames(packageName))
            try {
                classes.add(Class.forName(className, false, loader));
            } catch (ClassNotFoundException | LinkageError e) {
                throw new IllegalStateException("Cannot load " + className, e);
            }
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(ApplicationDefinition.class))
                applications.put(type.getAnnotation(ApplicationDefinition.class).id(), new Application(type));
            if (type.isAnnotationPresent(ProviderDefinition.class))
                providers.put(type.getAnnotation(ProviderDefinition.class).id(), type.getAnnotation(ProviderDefinition.class).name());
            if (type.isAnnotationPresent(ServiceDefinition.class))
                services.put(type.getSimpleName(), new Service(type, applications));
        }
        for (Class<?> type : classes)
            if (type.isAnnotationPresent(StageDefinition.class))
                stages.add(new Stage(type, services.get(type.getAnnotation(StageDefinition.class).service())));
    }

    /** The names of the classes of a package and its sub-packages, from folders and jars of the class path. */
    private List<String> classNames(String packageName) {
        String path = packageName.replace('.', '/');
        List<String> names = new ArrayList<String>();
        try {
            for (URL url : Collections.list(loader.getResources(path))) {
                if ("file".equals(url.getProtocol()))
                    addClassFiles(new File(URLDecoder.decode(url.getPath(), "UTF-8")), packageName, names);
                else if ("jar".equals(url.getProtocol()))
                    try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                        for (JarEntry entry : Collections.list(jar.entries()))
                            if (entry.getName().startsWith(path + "/") && entry.getName().endsWith(".class"))
                                names.add(entry.getName().replace('/', '.').substring(0, entry.getName().length() - 6));
                    }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the class path for " + packageName, e);
        }
        names.removeIf(name -> name.contains("$"));
        Collections.sort(names);
        return names;
    }

    private void addClassFiles(File folder, String packageName, List<String> names) {
        File[] files = folder.listFiles();
        if (files != null)
            for (File file : files)
                if (file.isDirectory())
                    addClassFiles(file, packageName + "." + file.getName(), names);
                else if (file.getName().endsWith(".class"))
                    names.add(packageName + "." + file.getName().substring(0, file.getName().length() - 6));
    }

    /** The stage of a name: its @StageDefinition name, its class simple name (the stage id, in any case) or the default it overrides. */
    public Stage findStage(String name) {
        for (Stage stage : stages)
            if (stage.name.equals(name) || stage.type.getSimpleName().equalsIgnoreCase(name))
                return stage;
        for (Stage stage : stages)
            if (stage.definition.overrideDefault().equalsIgnoreCase(name))
                return stage;
        return null;
    }

    /** The stage that handles an exception of this class (or of a superclass), if any. */
    public Stage findExceptionHandler(Class<?> exceptionType) {
        for (Class<?> type = exceptionType; type != null; type = type.getSuperclass())
            for (Stage stage : stages)
                if (stage.type.isAnnotationPresent(ExceptionHandler.class)
                        && Arrays.asList(stage.type.getAnnotation(ExceptionHandler.class).exceptions()).contains(type.getName()))
                    return stage;
        return null;
    }

    static List<String> groups(AccessControl accessControl) {
        List<String> groups = new ArrayList<String>();
        if (accessControl != null)
            for (String value : accessControl.groups())
                for (String group : value.split(","))
                    if (!group.trim().isEmpty())
                        groups.add(group.trim());
        return groups;
    }

    /** An application: its definition, its groups; registered only if the licence server says so, which it never does. */
    public static class Application implements IApplication {
        final Class<?> type;
        final ApplicationDefinition definition;
        final List<Group> groups = new ArrayList<Group>();

        Application(Class<?> type) {
            this.type = type;
            this.definition = type.getAnnotation(ApplicationDefinition.class);
            if (type.isAnnotationPresent(Groups.class))
                groups.addAll(Arrays.asList(type.getAnnotation(Groups.class).value()));
        }

        public String getID() { return definition.id(); }
        public boolean isRegistered() { return false; }
        public boolean isRegistrable() { return type.isAnnotationPresent(Registrable.class); }
    }

    /** A service: its definition, its groups and its application. */
    public static class Service implements IService {
        final Class<?> type;
        final ServiceDefinition definition;
        final List<String> groups;
        private final Map<String, Application> applications;

        Service(Class<?> type, Map<String, Application> applications) {
            this.type = type;
            this.applications = applications;
            this.definition = type.getAnnotation(ServiceDefinition.class);
            this.groups = groups(type.getAnnotation(AccessControl.class));
        }

        public IApplication getApplication() { return applications.get(definition.application()); }
    }

    public static class Stage {
        final Class<?> type;
        final StageDefinition definition;
        final String name;
        final Service service;
        final View view;
        final boolean authorize;

        Stage(Class<?> type, Service service) {
            this.type = type;
            this.definition = type.getAnnotation(StageDefinition.class);
            this.name = definition.name();
            this.service = service;
            this.view = type.getAnnotation(View.class);
            this.authorize = !type.isAnnotationPresent(DispatcherMode.class) || type.getAnnotation(DispatcherMode.class).authorize();
        }

        /** The stage id: its class simple name in lower case. */
        public String getID() { return type.getSimpleName().toLowerCase(); }

        /** The groups allowed in: the stage's @AccessControl, or else its service's (none: everyone). */
        List<String> getGroups() {
            if (type.isAnnotationPresent(AccessControl.class))
                return groups(type.getAnnotation(AccessControl.class));
            return service == null ? Collections.<String>emptyList() : service.groups;
        }
    }
}
