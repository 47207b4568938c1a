package pt.bratevex.dif.presentation.views.jsp.objects.contributions;

import pt.bratevex.dif.presentation.views.interfaces.IWebUIJavascriptAPIImpl;
import pt.bratevex.dif.presentation.views.interfaces.IWebUIModeDescriptor;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.views.jsp.objects.contributions.AbstractWebUIJavascriptExtImpl, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls: a library is the script file js/LIBRARY.js.
 */
public abstract class AbstractWebUIJavascriptExtImpl implements IWebUIJavascriptAPIImpl {
    public List<IDocumentContribution> getExtLib(ExtDependencyLibs library, IWebUIModeDescriptor modeDescriptor) {
        return new ArrayList<IDocumentContribution>(Arrays.asList(getExtLibContribution(library)));
    }

    public IDocumentContribution getExtLibContribution(ExtDependencyLibs library) {
        return new JavaScriptDocumentContribution(library.name(), "js/" + library.name() + ".js");
    }
}
