package pt.bratevex.dif.presentation.views.jsp.taglibs;

import javax.servlet.jsp.JspException;
import pt.bratevex.dif.controller.interfaces.IDIFRequest;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.presentation.views.interfaces.IWebUIHTMLGenerator;
import pt.bratevex.dif.presentation.views.interfaces.IWebUIJavascriptAPI;
import pt.bratevex.dif.presentation.views.interfaces.IWebUIModeDescriptor;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.DocumentContributions;
import pt.bratevex.dif.presentation.views.jsp.taglibs.document.DocumentTag;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractInnerDIFTag, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public abstract class AbstractInnerDIFTag extends AbstractDIFTag {
    public AbstractInnerDIFTag() {}
    protected void initialize() {}
    protected void cleanUp() {}
    public void customDoEndTag() throws javax.servlet.jsp.JspException {}
    public String getLanguage() { return null; }
    public IStage getStageInstance() { return null; }
    public IDIFSession getDIFSession() { return null; }
    public IDIFRequest getDIFRequest() { return null; }
    public DocumentContributions getContributions() { return null; }
    public DocumentTag getDocumentTag() { return null; }
    public String getComponentGeneratedId() { return null; }
    public String getTabIndexAttribute() { return null; }
    public int getTabIndexNumber() { return 0; }
    public String getTagMessage(String p0) { return null; }
    public Map<String,String> getTagMessages(Class<?> p0) { return null; }
    public IWebUIHTMLGenerator getWebUIHTMLGenerator() { return null; }
    public IWebUIJavascriptAPI getWebUIJavascriptAPI() { return null; }
    public IWebUIModeDescriptor getWebUIModeDescriptor() { return null; }
}
