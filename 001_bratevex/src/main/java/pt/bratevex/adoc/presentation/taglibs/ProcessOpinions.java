/*
 * Renders, as a JSP tag, an HTML definition list of the comments on one teacher process, newest
 * first. The teacherProcessId attribute must be set before the tag ends. customDoEndTag fetches
 * the ADOC service from the IoC registry, queries comments joined to their teacher, and writes
 * each one as the teacher's name followed by title, date and body entries. Text fields pass
 * through escapeHtml, and any exception is logged instead of being rethrown.
 */
package pt.bratevex.adoc.presentation.taglibs;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import pt.bratevex.adoc.model.IADOCService;
import pt.bratevex.adoc.model.data.TeacherProcessComment;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.views.jsp.taglibs.AbstractInnerDIFTag;
import pt.bratevex.log.LogLevel;
import pt.bratevex.utils.common.DateUtils;

public class ProcessOpinions extends AbstractInnerDIFTag {

	private static final long	serialVersionUID	= 1115132291672457765L;
	
	private Long teacherProcessId;
	
	protected void cleanUp() {
		// Clears the attribute so a reused tag instance does not carry the previous process id
		// into its next use.
		teacherProcessId = null;
	}

	/**
	 * A null value becomes "null" through String.valueOf. Each of the five HTML-special characters
	 * is replaced by its entity, so a<b becomes a&lt;b, and every other character is copied
	 * unchanged.
	 */
	private static String escapeHtml(Object value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	public void customDoEndTag() throws JspException {
		
		try {
			IADOCService db = (IADOCService)DIFIoCRegistry.getRegistry().getImplementation(IADOCService.class);
			
			// The teacher join supplies the name used for each entry. A null teacherProcessId
			// throws here, before any markup is written.
			Query<TeacherProcessComment> query = db.getTeacherProcessCommentDataSet()
				.query()
				.addJoin(TeacherProcessComment.FK().teacher(), JoinType.NORMAL)
				.equals(TeacherProcessComment.FK().teacherProcess().ID(), teacherProcessId.toString())
				.sortBy("cmntDate", SortMode.DESCENDING);
			
			JspWriter out = pageContext.getOut();
			out.println("<dl>\n");
			
			for (TeacherProcessComment comment : query.asList()) {
				out.println("<dt class=\"themecolor01 font120 margintop30\">" + escapeHtml(comment.getTeacher().getName()) + "</dt>\n");
				out.println("<dd class=\"themecolor02 font120\">" + escapeHtml(comment.getCmntTitle()) + " | " + DateUtils.simpleDateToString(comment.getCmntDate()) + "</dd>\n");
				out.println("<dd>" + escapeHtml(comment.getCmntBody()) + "</dd>\n");
			}
			
			out.println("</dl>\n");
			
			
		} catch (Exception e) {
			// The error is logged with the request context and not thrown, so the rest of the page
			// still renders.
			new BusinessException("Error generating the " + this.getClass().getSimpleName() + " TAG", e)
				.addToExceptionContext("Request", getDIFRequest())
				.log(LogLevel.ERROR);
		}		
	}

	/**
	 * @return the teacherProcessId
	 */
	public Long getTeacherProcessId() {
		return teacherProcessId;
	}

	/**
	 * @param teacherProcessId the teacherProcessId to set
	 */
	public void setTeacherProcessId(Long teacherProcessId) {
		this.teacherProcessId = teacherProcessId;
	}
	
}
