package pt.bratevex.dif.host;

import java.io.File;
import java.io.PrintStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.*;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.regex.Pattern;

import pt.bratevex.dif.dem.interfaces.IService;
import pt.bratevex.dif.dem.interfaces.IStage;
import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtField;
import javassist.CtNewMethod;
import javassist.LoaderClassPath;
import pt.bratevex.dif.codegen.util.ClassEnhancementContext;
import pt.bratevex.dif.codegen.util.IClassEnhancer;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.DEMAnnotationLogic;
import pt.bratevex.dif.dem.annotations.metaannotations.AnnotationLogicClass;
import pt.bratevex.dif.dem.annotations.metaannotations.Primary;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.dem.managers.impl.MessageManager;
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.types.StringArray;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.stages.AbstractErrorHandler;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.utils.bytecode.holders.AnnotationHolder;
import pt.bratevex.utils.bytecode.holders.AttributeHolder;

/*
 * Part of the framework stand-in's host: runs one request to a stage and prints its outcome. It
 * checks the stage's access control, creates the stage (a generated subclass where annotation logic
 * classes add code), fills its annotated fields, runs @Init and the event's method, and prints the
 * redirect, result messages, parameter errors and the AJAX answer, document or view.
 */
public class StageDispatcher {

    static final String LANGUAGE = "pt";
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd HH:mm", "yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy"};
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private final Entities entities;
    private final PrintStream out;
    private final Map<Class<?>, Class<?>> enhancedClasses = new HashMap<Class<?>, Class<?>>();

    public StageDispatcher(Entities entities, PrintStream out) {
        this.entities = entities;
        this.out = out;
    }

    /** The kind of an event and its id: execute, ajax:ID[:POST|PUT|DELETE], submit:FORM or document:ID. */
    private static class Event {
        String kind = "execute", id;
        RESTAction restAction;

        Event(String text) {
            if (text == null || text.equals("execute"))
                return;
            String[] parts = text.split(":");
            kind = parts[0];
            if (!Arrays.asList("ajax", "submit", "document").contains(kind) || parts.length < 2)
                throw new IllegalArgumentException("Unknown event: " + text);
            id = parts[1];
            if (parts.length > 2)
                restAction = RESTAction.valueOf(parts[2].toUpperCase());
        }
    }

    public void request(Entities.Stage stage, String eventText, Map<String, Object> parameters, IDIFSession session) throws Exception {
        Event event = new Event(eventText);
        if (stage.authorize && !stage.getGroups().isEmpty()) {
            List<String> userGroups = session.isLogged() ? session.getUser().getGroupIDs() : Collections.<String>emptyList();
            if (Collections.disjoint(userGroups, stage.getGroups())) {
                out.println("refused: stage \"" + stage.name + "\" is for the groups " + stage.getGroups()
                        + (session.isLogged() ? "; user " + session.getUser().getID() + " is in " + userGroups : "; nobody is signed in"));
                return;
            }
        }
        DIFContext context = new DIFContext(LANGUAGE, new DIFRequest(session, parameters, event.restAction));
        Object instance;
        Object result;
        Method handler = null;
        ParameterErrors errors = new ParameterErrors();
        try {
            instance = newStage(stage, context, errors);
            setParameters(stage, instance, parameters, session, event, errors);
            for (Method init : methods(stage.type, Init.class))
                invoke(instance, init, context);
            handler = handler(stage.type, event);
            // a form is posted to its stage whether or not a handler serves it: then the stage answers as its execute
            if (handler == null && event.kind.equals("submit"))
                handler = handler(stage.type, new Event(null));
            else if (handler == null && !event.kind.equals("execute"))
                throw new IllegalArgumentException("Stage \"" + stage.name + "\" has no handler for " + event.kind + ":" + event.id);
            result = handler == null ? null : invoke(instance, handler, context);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            Entities.Stage errorHandler = entities.findExceptionHandler(cause.getClass());
            if (errorHandler == null || !(cause instanceof Exception))
                throw cause instanceof Exception ? (Exception) cause : e;
            out.println("error: " + cause.getClass().getName() + ": " + cause.getMessage() + " (handled by stage \"" + errorHandler.name + "\")");
            handle(errorHandler, (Exception) cause, session);
            return;
        }
        printOutcome(stage, instance, context, errors, event, handler, result);
    }

    /** Runs the stage that handles the exception: its @Init and @Execute, then its view. */
    private void handle(Entities.Stage stage, Exception exception, IDIFSession session) throws Exception {
        DIFContext context = new DIFContext(LANGUAGE, new DIFRequest(session, new HashMap<String, Object>(), null));
        ParameterErrors errors = new ParameterErrors();
        Object instance = newStage(stage, context, errors);
        if (instance instanceof AbstractErrorHandler)
            ((AbstractErrorHandler) instance).setException(exception);
        for (Method init : methods(stage.type, Init.class))
            invoke(instance, init, context);
        Event event = new Event(null);
        Method handler = handler(stage.type, event);
        Object result = handler == null ? null : invoke(instance, handler, context);
        printOutcome(stage, instance, context, errors, event, handler, result);
    }

    private void printOutcome(Entities.Stage stage, Object instance, DIFContext context, ParameterErrors errors, Event event, Method handler, Object result) throws Exception {
        for (String[] message : context.getResultMessages())
            out.println("message " + message[0] + ": " + message[1] + " | " + message[2]);
        for (Map.Entry<String, String> error : errors.getErrors().entrySet())
            out.println("parameter error " + error.getKey() + ": " + error.getValue());
        if (context.getRedirectTo() != null) {
            out.println("redirect: " + context.getRedirectTo());
            return;
        }
        if (event.kind.equals("ajax") || handler != null && handler.isAnnotationPresent(OnAJAXSubmit.class)) {
            out.println("json: " + Json.toJSON(result, context));
        } else if (event.kind.equals("document")) {
            printDocument((IDocumentResponse) result);
        } else {
            out.println("view: " + (stage.view == null ? "(none)" : stage.view.target()));
            for (Map.Entry<String, Object> entry : context.getStageResults().entrySet())
                out.println("  result " + entry.getKey() + " = " + shorten(entry.getValue()));
            printGetters(stage.type, instance);
        }
    }

    private void printDocument(IDocumentResponse document) throws Exception {
        if (document == null) {
            out.println("document: none");
            return;
        }
        byte[] content = document.getContent();
        if (content == null) {
            out.println("document: " + document.getFileName() + " (" + document.getMimeType() + ") has no content");
            return;
        }
        File folder = new File(System.getProperty("adoc.documents", new File(System.getProperty("java.io.tmpdir"), "adoc-documents").getPath()));
        folder.mkdirs();
        File file = new File(folder, document.getFileName());
        Files.write(file.toPath(), content);
        out.println("document: " + document.getFileName() + " (" + document.getMimeType() + ", " + content.length + " bytes) saved to " + file.getPath());
    }

    /** The values of the stage's public getters, as the view would read them. */
    private void printGetters(Class<?> type, Object instance) {
        SortedMap<String, Method> getters = new TreeMap<String, Method>();
        for (Method method : type.getMethods())
            if (method.getDeclaringClass() != Object.class && method.getParameterCount() == 0 && !Modifier.isStatic(method.getModifiers()) && !isHandler(method)
                    && (method.getName().startsWith("get") || method.getName().startsWith("is") && method.getReturnType() == boolean.class))
                getters.put(method.getName(), method);
        for (Method getter : getters.values()) {
            String value;
            try {
                value = shorten(getter.invoke(instance));
            } catch (InvocationTargetException e) {
                value = "(error " + e.getCause().getClass().getSimpleName() + ": " + e.getCause().getMessage() + ")";
            } catch (IllegalAccessException e) {
                value = "(not accessible)";
            }
            out.println("  " + getter.getName() + "() = " + value);
        }
    }

    /** Whether the method handles an event (the view does not call those). */
    private static boolean isHandler(Method method) {
        for (Class<? extends Annotation> annotation : Arrays.asList(Init.class, Execute.class, OnAJAX.class, OnAJAXSubmit.class, OnSubmit.class, OnDocument.class))
            if (method.isAnnotationPresent(annotation))
                return true;
        return false;
    }

    static String shorten(Object value) {
        String text = String.valueOf(value).replace('\n', ' ');
        return text.length() > 300 ? text.substring(0, 300) + "..." : text;
    }

    /** The stage instance, with its @Inject, @Context, @InjectMessages, @InjectParameterErrors and @View fields and the fields of annotation logic classes filled. */
    private Object newStage(Entities.Stage stage, IDIFContext context, ParameterErrors errors) throws Exception {
        Object instance = enhancedClass(stage.type).getDeclaredConstructor().newInstance();
        for (Field field : fields(stage.type)) {
            Object value;
            if (field.isAnnotationPresent(com.google.inject.Inject.class))
                value = DIFIoCRegistry.getRegistry().getImplementation(field.getType());
            else if (field.isAnnotationPresent(Context.class) || field.getDeclaringClass() == AbstractErrorHandler.class && field.getName().equals("context"))
                value = context;
            else if (field.isAnnotationPresent(InjectMessages.class))
                value = ((MessageManager) DIFIoCRegistry.getRegistry().getImplementation(IMessageManager.class)).getMessages(stage.getID(), LANGUAGE);
            else if (field.isAnnotationPresent(InjectParameterErrors.class))
                value = errors;
            else if (field.isAnnotationPresent(View.class) && field.getType() == ViewObject.class)
                value = new ViewObject();
            else
                continue;
            field.setAccessible(true);
            field.set(instance, value);
        }
        ((EnhancedStage) instance).__setHost(context, stage.service);
        ((EnhancedStage) instance).__Stage__InjectedAttributesInitMethod__();
        return instance;
    }

    /**
     * A subclass of the stage class that javassist compiles: an IStage of the host's context and of
     * the stage's service, with the code that annotation logic classes add for its fields in
     * __Stage__InjectedAttributesInitMethod__.
     */
    private synchronized Class<?> enhancedClass(Class<?> type) throws Exception {
        Class<?> enhanced = enhancedClasses.get(type);
        if (enhanced != null)
            return enhanced;
        ClassEnhancementContext enhancements = new ClassEnhancementContext();
        for (Field field : fields(type))
            for (Annotation annotation : field.getAnnotations()) {
                AnnotationLogicClass logicClass = annotation.annotationType().getAnnotation(AnnotationLogicClass.class);
                if (logicClass == null)
                    continue;
                DEMAnnotationLogic logic = (DEMAnnotationLogic) Class.forName(logicClass.value(), true, type.getClassLoader())
                        .getConstructor(String.class, String.class, boolean.class)
                        .newInstance(annotation.annotationType().getName(), annotation.annotationType().getSimpleName(), annotation.annotationType().isAnnotationPresent(Primary.class));
                logic.addSourceCodeForAnnotation(new IClassEnhancer() {}, enhancements, new AnnotationHolder(annotation.annotationType().getCanonicalName()), new AttributeHolder(field.getName()));
            }
        List<String> lines = enhancements.getEnhancements("CGStageInstance", "__Stage__InjectedAttributesInitMethod__");
        ClassPool pool = new ClassPool(true);
        pool.appendClassPath(new LoaderClassPath(type.getClassLoader()));
        pool.appendClassPath(new LoaderClassPath(StageDispatcher.class.getClassLoader()));
        CtClass generated = pool.makeClass(type.getName() + "$DIFHostStage", pool.get(type.getName()));
        generated.addInterface(pool.get(EnhancedStage.class.getName()));
        generated.addInterface(pool.get(IStage.class.getName()));
        String contextType = IDIFContext.class.getName();
        String serviceType = IService.class.getName();
        generated.addField(CtField.make("private " + contextType + " __hostContext;", generated));
        generated.addField(CtField.make("private " + serviceType + " __hostService;", generated));
        generated.addMethod(CtNewMethod.make("public void __setHost(" + contextType + " context, " + serviceType + " service) { this.__hostContext = context; this.__hostService = service; }", generated));
        generated.addMethod(CtNewMethod.make("public " + contextType + " getContext() { return this.__hostContext; }", generated));
        generated.addMethod(CtNewMethod.make("public " + serviceType + " getService() { return this.__hostService; }", generated));
        generated.addMethod(CtNewMethod.make("public " + TemplateResources.class.getName() + " getTemplateResources() { return " + TemplateResources.class.getName() + ".getInstance(); }", generated));
        generated.addMethod(CtNewMethod.make("public void __Stage__InjectedAttributesInitMethod__() { " + String.join("\n", lines) + " }", generated));
        enhanced = generated.toClass(type);
        enhancedClasses.put(type, enhanced);
        return enhanced;
    }

    /**
     * Each @Parameter field gets the request's value of its name (any case), converted to its type;
     * with @Callback(SAVE_PARAMETERS) the values are kept in the session for the next requests. The
     * constraints of the parameters linked to a submitted form are checked.
     */
    private void setParameters(Entities.Stage stage, Object instance, Map<String, Object> parameters, IDIFSession session, Event event, ParameterErrors errors) throws Exception {
        Map<String, Object> values = new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);
        boolean saveParameters = stage.type.isAnnotationPresent(Callback.class) && Arrays.asList(stage.type.getAnnotation(Callback.class).value()).contains(CallbackType.SAVE_PARAMETERS);
        String savedKey = "DIFHost.savedParameters." + stage.getID();
        if (saveParameters && session.getAttribute(savedKey) != null)
            values.putAll(castMap(session.getAttribute(savedKey)));
        values.putAll(parameters);
        for (Field field : fields(stage.type)) {
            Parameter parameter = field.getAnnotation(Parameter.class);
            if (parameter == null)
                continue;
            String text = values.containsKey(field.getName()) ? text(values.get(field.getName())) : null;
            if (text == null && !parameter.defaultValue().isEmpty())
                text = parameter.defaultValue();
            boolean submitted = event.kind.equals("submit") && parameter.linkToForm().equalsIgnoreCase(event.id);
            if (submitted) {
                String error = check(parameter, text);
                if (error != null) {
                    errors.addError(field.getName(), error);
                    continue;
                }
            }
            if (text == null)
                continue;
            Object value;
            try {
                value = convert(text, field.getType());
            } catch (Exception e) {
                errors.addError(field.getName(), "invalid value \"" + text + "\" for " + field.getType().getSimpleName());
                continue;
            }
            if (value == null && field.getType().isPrimitive())
                continue;
            field.setAccessible(true);
            field.set(instance, value);
        }
        if (saveParameters) {
            Map<String, Object> saved = new HashMap<String, Object>();
            for (Field field : fields(stage.type))
                if (field.isAnnotationPresent(Parameter.class) && values.containsKey(field.getName()))
                    saved.put(field.getName(), values.get(field.getName()));
            session.addAttribute(savedKey, saved);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object map) { return (Map<String, Object>) map; }

    private static String text(Object value) { return value == null ? null : value.toString(); }

    /** The first constraint that the value breaks: required, maxsize=N, email (maxfilesize is left to the upload). */
    private static String check(Parameter parameter, String text) {
        for (String constraints : parameter.constraints())
            for (String constraint : constraints.split(",")) {
                constraint = constraint.trim();
                if (constraint.equals("required") && (text == null || text.trim().isEmpty()))
                    return "required";
                if (constraint.startsWith("maxsize=") && text != null && text.length() > Integer.parseInt(constraint.substring(8)))
                    return "longer than " + constraint.substring(8) + " characters";
                if (constraint.equals("email") && text != null && !text.isEmpty() && !EMAIL.matcher(text).matches())
                    return "not an e-mail address";
            }
        return null;
    }

    static Object convert(String text, Class<?> type) throws Exception {
        if (type == String.class)
            return text;
        if (text.trim().isEmpty())
            return null;
        text = text.trim();
        if (type == Long.class || type == long.class)
            return Long.valueOf(text);
        if (type == Integer.class || type == int.class)
            return Integer.valueOf(text);
        if (type == Double.class || type == double.class)
            return Double.valueOf(text);
        if (type == BigDecimal.class)
            return new BigDecimal(text);
        if (type == Boolean.class || type == boolean.class)
            return Arrays.asList("true", "on", "1", "yes", "s", "sim").contains(text.toLowerCase());
        if (type == Date.class) {
            for (String format : DATE_FORMATS)
                try {
                    SimpleDateFormat parser = new SimpleDateFormat(format);
                    parser.setLenient(false);
                    return parser.parse(text);
                } catch (ParseException e) {
                    // the next format
                }
            throw new IllegalArgumentException("not a date: " + text);
        }
        if (type == StringArray.class) {
            List<String> values = new ArrayList<String>();
            for (String value : text.split(","))
                if (!value.trim().isEmpty())
                    values.add(value.trim());
            return new StringArray(values);
        }
        if (type == DocumentRepositoryEntry.class) {
            File file = new File(text);
            // the type in the short form of the framework's documents: the file's extension ("xlsx", "pdf")
            String name = file.getName();
            return new DocumentRepositoryEntry(name, name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1).toLowerCase(), Files.readAllBytes(file.toPath()));
        }
        throw new IllegalArgumentException("no conversion to " + type.getName());
    }

    /** The fields of the class and its superclasses. */
    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> current = type; current != null && current != Object.class; current = current.getSuperclass())
            fields.addAll(Arrays.asList(current.getDeclaredFields()));
        return fields;
    }

    /** The methods with the annotation, superclasses' first. */
    private static List<Method> methods(Class<?> type, Class<? extends Annotation> annotation) {
        List<Class<?>> hierarchy = new ArrayList<Class<?>>();
        for (Class<?> current = type; current != null && current != Object.class; current = current.getSuperclass())
            hierarchy.add(0, current);
        List<Method> methods = new ArrayList<Method>();
        for (Class<?> current : hierarchy)
            for (Method method : current.getDeclaredMethods())
                if (method.isAnnotationPresent(annotation))
                    methods.add(method);
        return methods;
    }

    /** The method of the event: @Execute; @OnAJAX("ID"); @OnSubmit or @OnAJAXSubmit("FORM"); @OnDocument("ID"). */
    private static Method handler(Class<?> type, Event event) {
        switch (event.kind) {
        case "execute":
            List<Method> execute = methods(type, Execute.class);
            return execute.isEmpty() ? null : execute.get(execute.size() - 1);
        case "ajax":
            for (Method method : methods(type, OnAJAX.class))
                if (method.getAnnotation(OnAJAX.class).value().equalsIgnoreCase(event.id))
                    return method;
            return null;
        case "submit":
            for (Method method : methods(type, OnSubmit.class))
                if (method.getAnnotation(OnSubmit.class).value().equalsIgnoreCase(event.id))
                    return method;
            for (Method method : methods(type, OnAJAXSubmit.class))
                if (method.getAnnotation(OnAJAXSubmit.class).value().equalsIgnoreCase(event.id))
                    return method;
            return null;
        default:
            for (Method method : methods(type, OnDocument.class))
                if (method.getAnnotation(OnDocument.class).value().equalsIgnoreCase(event.id))
                    return method;
            return null;
        }
    }

    /** Calls the method; a parameter of type IDIFContext gets the context, any other null. */
    private static Object invoke(Object instance, Method method, IDIFContext context) throws Exception {
        Object[] arguments = new Object[method.getParameterCount()];
        for (int i = 0; i < arguments.length; i++)
            arguments[i] = method.getParameterTypes()[i].isAssignableFrom(IDIFContext.class) ? context : null;
        method.setAccessible(true);
        return method.invoke(instance, arguments);
    }
}
