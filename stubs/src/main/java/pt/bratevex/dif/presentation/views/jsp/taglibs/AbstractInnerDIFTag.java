package pt.bratevex.dif.presentation.views.jsp.taglibs;

import javax.servlet.jsp.JspException;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.interfaces.IDIFRequest;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.dem.interfaces.IService;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.dem.managers.impl.DEMManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.presentation.views.interfaces.IWebUIHTMLGenerator;
import pt.bratevex.dif.presentation.views.interfaces.IWebUIJavascriptAPI;
import pt.bratevex.dif.presentation.views.interfaces.IWebUIModeDescriptor;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.DocumentContributions;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.WebUIJavascriptExtImpl;
import pt.bratevex.dif.presentation.views.jsp.taglibs.document.DocumentTag;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractInnerDIFTag, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls. A tag inside the page's DocumentTag: doStartTag
 * runs initialize() and buffers the body; doEndTag runs customDoEndTag() and then cleanUp(). The
 * context, session, request and language are those of the IDIFContext in the page's request; a
 * tag's messages are the message manager's messages of the entity named after the tag class.
 */
public abstract class AbstractInnerDIFTag extends AbstractDIFTag {
    private static final IWebUIJavascriptAPI webUIJavascriptAPI = new IWebUIJavascriptAPI() {
        private final WebUIJavascriptExtImpl impl = new WebUIJavascriptExtImpl();
        public WebUIJavascriptExtImpl getAPIImpl() { return impl; }
    };
    private static final IWebUIHTMLGenerator webUIHTMLGenerator = new WebUIHTMLGenerator();
    private static final IWebUIModeDescriptor webUIModeDescriptor = new IWebUIModeDescriptor() {};

    public AbstractInnerDIFTag() {}
    protected void initialize() {}
    protected void cleanUp() {}
    public void customDoEndTag() throws javax.servlet.jsp.JspException {}

    public int doStartTag() throws JspException {
        initialize();
        return EVAL_BODY_BUFFERED;
    }

    public int doEndTag() throws JspException {
        try {
            customDoEndTag();
        } finally {
            cleanUp();
        }
        return EVAL_PAGE;
    }

    public String getLanguage() { return getDIFContext().getLanguage(); }

    public IStage getStageInstance() {
        final IDIFContext context = getDIFContext();
        return new IStage() {
            public IService getService() { return null; }
            public IDIFContext getContext() { return context; }
        };
    }

    public IDIFSession getDIFSession() { return getDIFContext().getSession(); }
    public IDIFRequest getDIFRequest() { return getDIFContext().getRequest(); }
    public DocumentContributions getContributions() { return getDocumentTag().getContributions(); }
    public DocumentTag getDocumentTag() { return (DocumentTag) findAncestorWithClass(this, DocumentTag.class); }
    public String getComponentGeneratedId() { return getDocumentTag().getNewComponentId(); }
    public String getTabIndexAttribute() { return " tabIndex=\"" + getTabIndexNumber() + "\" "; }
    public int getTabIndexNumber() { return getDocumentTag().getTabIndex(); }
    public String getTagMessage(String key) { return getTagMessages(getClass()).get(key); }

    public Map<String,String> getTagMessages(Class<?> tagClass) {
        IMessageManager messageManager = DIFIoCRegistry.getRegistry().getImplementation(IMessageManager.class);
        return messageManager.getMessages(new DEMManager.ApplicationEntity(tagClass.getSimpleName()), getLanguage());
    }

    public IWebUIHTMLGenerator getWebUIHTMLGenerator() { return webUIHTMLGenerator; }
    public IWebUIJavascriptAPI getWebUIJavascriptAPI() { return webUIJavascriptAPI; }
    public IWebUIModeDescriptor getWebUIModeDescriptor() { return webUIModeDescriptor; }
}
