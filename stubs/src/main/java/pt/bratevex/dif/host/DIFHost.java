package pt.bratevex.dif.host;

import java.io.*;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.*;

import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.DIFSession;
import pt.bratevex.dif.controller.objects.DIFUser;
import pt.bratevex.dif.controller.security.managers.ISessionManager;
import pt.bratevex.dif.controller.security.managers.impl.SessionManager;
import pt.bratevex.dif.dem.annotations.security.Group;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.config.IEntityRegistration;
import pt.bratevex.dif.dem.interfaces.IApplicationConfiguration;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.impl.DEMManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.utils.jobs.DIFJobsManager;
import pt.bratevex.dif.utils.jobs.RecurrentJob;
import pt.bratevex.utils.config.PropertiesConfigurations;

/*
 * Part of the framework stand-in: the host that loads the application and runs its stages from
 * typed commands, one a line, each answer ending with a line ".". It is a plain stand-in for the
 * framework's part, not a web server: it renders no JSP; for a view it prints the target and what
 * the stage offers to it.
 *
 *   login USER GROUP[,GROUP...] [name=... email=... businessKey=... ATTRIBUTE=...]
 *   logout
 *   STAGE [execute | ajax:ID[:POST|PUT|DELETE] | submit:FORM | document:ID] [name=value ...]
 *   tag TAG [attribute=value ...]
 *   job NAME
 *   quit
 *
 * Values with spaces go in double quotes: title="Avaliação 2024".
 */
public class DIFHost {

    public static final String END = ".";

    private final PrintStream out;
    private final ClassLoader loader = Thread.currentThread().getContextClassLoader();
    private final Entities entities = new Entities(loader);
    private final StageDispatcher dispatcher;
    private final DIFSession session = new DIFSession("difhost-session");

    public DIFHost(PrintStream out) {
        this.out = out;
        this.dispatcher = new StageDispatcher(entities, out);
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        DIFHost host = new DIFHost(out);
        host.boot();
        host.run(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    }

    /**
     * Reads the settings, loads the IoC modules, registers the application's entities, runs its
     * configurations and its @Init. A failing step prints a warning and the start goes on.
     */
    public void boot() {
        out.println("settings: " + PropertiesConfigurations.getSettingsFolder().getAbsolutePath());
        DIFIoCRegistry registry = DIFIoCRegistry.getRegistry();
        ((SessionManager) registry.getImplementation(ISessionManager.class)).addSession(session);
        for (IEntityRegistration registration : registry.getImplementationsMap(IEntityRegistration.class).values())
            registration.registerEntitys(entities);
        for (Entities.Application application : entities.applications.values()) {
            ((DEMManager) registry.getImplementation(IDEMManager.class)).registerApplication(application);
            StringJoiner groups = new StringJoiner(", ");
            for (Group group : application.groups)
                groups.add(group.groupName() + " (" + group.fullName() + ")");
            out.println("application " + application.getID() + " \"" + application.definition.name() + "\" of provider "
                    + application.definition.provider() + " \"" + entities.providers.get(application.definition.provider()) + "\"; groups " + groups
                    + "; " + (application.isRegistered() ? "registered" : "not registered"));
        }
        out.println("services: " + entities.services.size() + ", stages: " + entities.stages.size());
        try {
            IApplicationConfiguration configuration = registry.getImplementation(IApplicationConfiguration.class);
            if (configuration != null)
                configuration.processConfigurations();
        } catch (Throwable e) {
            out.println("warning: the application configurations failed: " + describe(e));
        }
        for (Entities.Application application : entities.applications.values())
            try {
                Object instance = application.type.getDeclaredConstructor().newInstance();
                for (Method init : application.type.getMethods())
                    if (init.isAnnotationPresent(Init.class))
                        init.invoke(instance);
            } catch (Throwable e) {
                out.println("warning: the start of application " + application.getID() + " failed: " + describe(e));
            }
        for (RecurrentJob job : DIFJobsManager.getJobs())
            out.println("job " + job.getClass().getSimpleName() + ": " + job.getName());
        out.println("ready");
        out.println(END);
        out.flush();
    }

    /** Answers the commands of the reader, one a line, until quit or its end. */
    public void run(Reader commands) throws IOException {
        BufferedReader reader = new BufferedReader(commands);
        String line;
        while ((line = reader.readLine()) != null)
            if (!command(line))
                break;
    }

    /** Answers one command; false after quit. */
    public boolean command(String line) {
        List<String> words = words(line);
        if (words.isEmpty())
            return true;
        String name = words.get(0);
        boolean goOn = !name.equals("quit");
        try {
            if (name.equals("quit"))
                out.println("bye");
            else if (name.equals("login"))
                login(words);
            else if (name.equals("logout")) {
                DIFIoCRegistry.getRegistry().getImplementation(ISessionManager.class).logOut(session.getSessionID());
                out.println("logged out");
            } else if (name.equals("tag"))
                tag(words);
            else if (name.equals("job"))
                job(words);
            else
                stage(words);
        } catch (Throwable e) {
            out.println("error: " + describe(e));
        } finally {
            HibernateUtil.endRequest();
        }
        out.println(END);
        out.flush();
        return goOn;
    }

    private void login(List<String> words) {
        if (words.size() < 3)
            throw new IllegalArgumentException("usage: login USER GROUP[,GROUP...] [name=... email=... businessKey=...]");
        Map<String, Object> values = values(words, 3);
        List<String> groups = new ArrayList<String>(Arrays.asList(words.get(2).split(",")));
        DIFUser user = new DIFUser(words.get(1), text(values.remove("name"), words.get(1)), text(values.remove("email"), null), groups);
        Object businessKey = values.remove("businessKey");
        if (businessKey != null)
            user.setAttribute(businessKeyAttribute(), businessKey);
        for (Map.Entry<String, Object> attribute : values.entrySet())
            user.setAttribute(attribute.getKey(), attribute.getValue());
        session.setUser(user);
        out.println("logged in: " + user.getID() + " (" + user.getName() + "), groups " + groups);
    }

    /**
     * The identity attribute that holds a teacher's business key: the one that the application's
     * ADOCConfigurations names (read by reflection: the host knows the application by name only).
     */
    private String businessKeyAttribute() {
        try {
            Object configurations = Class.forName("pt.bratevex.adoc.ADOCConfigurations", true, loader).getMethod("getInstance").invoke(null);
            return (String) configurations.getClass().getMethod("getTeacherBusinessKeyAttributeFromIdentityManager").invoke(configurations);
        } catch (ReflectiveOperationException e) {
            return "businessKey";
        }
    }

    private void stage(List<String> words) throws Exception {
        Entities.Stage stage = entities.findStage(words.get(0));
        if (stage == null)
            throw new IllegalArgumentException("unknown command or stage: " + words.get(0));
        int first = 1;
        String event = null;
        if (words.size() > 1 && !words.get(1).contains("=")) {
            event = words.get(1);
            first = 2;
        }
        out.println("stage \"" + stage.name + "\" (" + stage.type.getSimpleName() + "), " + (event == null ? "execute" : event));
        dispatcher.request(stage, event, values(words, first), session);
    }

    private void tag(List<String> words) throws Exception {
        if (words.size() < 2)
            throw new IllegalArgumentException("usage: tag TAG [attribute=value ...]");
        Class<?> renderer;
        try {
            renderer = Class.forName("pt.bratevex.dif.presentation.views.jsp.taglibs.TagRenderer", true, loader);
        } catch (ClassNotFoundException e) {
            out.println("tags are not available: the tag renderer is missing");
            return;
        }
        Map<String, String> attributes = new LinkedHashMap<String, String>();
        for (Map.Entry<String, Object> value : values(words, 2).entrySet())
            attributes.put(value.getKey(), String.valueOf(value.getValue()));
        DIFContext context = new DIFContext(StageDispatcher.LANGUAGE, new DIFRequest(session, new HashMap<String, Object>(attributes), null));
        Method render = renderer.getMethod("render", String.class, Map.class, pt.bratevex.dif.controller.interfaces.IDIFContext.class);
        try {
            out.println(render.invoke(null, words.get(1), attributes, context));
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    private void job(List<String> words) throws Exception {
        if (words.size() < 2)
            throw new IllegalArgumentException("usage: job NAME");
        for (RecurrentJob job : DIFJobsManager.getJobs())
            if (job.getClass().getSimpleName().equalsIgnoreCase(words.get(1))) {
                out.println("job " + job.getClass().getSimpleName() + " ran: " + DIFJobsManager.runJob(job));
                return;
            }
        throw new IllegalArgumentException("no job " + words.get(1) + "; the jobs are " + jobNames());
    }

    private List<String> jobNames() {
        List<String> names = new ArrayList<String>();
        for (RecurrentJob job : DIFJobsManager.getJobs())
            names.add(job.getClass().getSimpleName());
        return names;
    }

    private static String text(Object value, String otherwise) {
        return value == null ? otherwise : value.toString();
    }

    /** The name=value words from the index on. */
    private static Map<String, Object> values(List<String> words, int first) {
        Map<String, Object> values = new LinkedHashMap<String, Object>();
        for (String word : words.subList(Math.min(first, words.size()), words.size())) {
            int equals = word.indexOf('=');
            if (equals <= 0)
                throw new IllegalArgumentException("not name=value: " + word);
            values.put(word.substring(0, equals), word.substring(equals + 1));
        }
        return values;
    }

    /** The words of a line: split at blanks, except inside double quotes (which are dropped). */
    static List<String> words(String line) {
        List<String> words = new ArrayList<String>();
        StringBuilder word = null;
        boolean quoted = false;
        for (char c : line.trim().toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
                if (word == null)
                    word = new StringBuilder();
            } else if (Character.isWhitespace(c) && !quoted) {
                if (word != null)
                    words.add(word.toString());
                word = null;
            } else {
                if (word == null)
                    word = new StringBuilder();
                word.append(c);
            }
        }
        if (word != null)
            words.add(word.toString());
        return words;
    }

    /** The exception's class and message, and those of its causes. */
    static String describe(Throwable e) {
        if (e instanceof java.lang.reflect.InvocationTargetException && e.getCause() != null)
            e = e.getCause();
        StringBuilder text = new StringBuilder(e.getClass().getName() + ": " + e.getMessage());
        for (Throwable cause = e.getCause(); cause != null && cause != cause.getCause(); cause = cause.getCause())
            text.append(" / caused by ").append(cause.getClass().getName()).append(": ").append(cause.getMessage());
        return text.toString().replace('\n', ' ');
    }
}
