/*
 * Renders the teacher process's files inside one div. customDoEndTag queries the process's files,
 * left-joined with their group file and ordered by id. In edit mode, each file gets its own form
 * and an on-load script. In that script, picking a file triggers an AJAX upload and the delete
 * action triggers an AJAX clear. Every element id and script function is suffixed with the file
 * id, so several files can share the page. Any failure is logged rather than thrown.
 */
package pt.bratevex.adoc.presentation.taglibs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import pt.bratevex.adoc.entities.teachers.TeachersEvaluation;
import pt.bratevex.adoc.model.data.TeacherProcessFile;
import pt.bratevex.adoc.rules.ADOCUtils;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.ScriptletScope;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.ActionItemObject;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.ActionItemType;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.log.LogLevel;
import pt.bratevex.utils.common.StringUtils;

/**
 * Shows the files of a teacher evaluation process. When read only, only download links for the uploaded files are
 * shown; otherwise each file gets an upload box with delete and download actions.
 */
public class EvaluationDocuments extends AbstractADOCTeacherProcessTag {
	
	private static final long serialVersionUID = 4095251625005782446L;
	private String id;
	/**
	 * Defaults to true, so the tag is read-only unless readonly is set to false. cleanUp restores
	 * this default for the next use of the instance.
	 */
	private Boolean readonly = true;

	@Override
	protected void cleanUp() {

		super.cleanUp();
		readonly = true;

	}

	@Override
	public void customDoEndTag() throws JspException {

		// Called here because db must come from the IoC registry before the query below can run.
		initialize();

		Map<String, String> messages = ADOCUtils.getADOCAppMessages(getLanguage());
		Map<String, String> formTagMessages = getTagMessages(Form.class);

		try {
			IDocumentRepositoryManager documentManager = (IDocumentRepositoryManager) DIFIoCRegistry.getRegistry()
					.getImplementation(IDocumentRepositoryManager.class);
			// The LEFT_OUTER_JOIN keeps files that have no group file. The process id is compared
			// as a string. If no process is loaded, getProcess() returns null, and the resulting
			// exception is handled by the catch below, so nothing is printed.
			Query<TeacherProcessFile> query = db.getTeacherProcessFileDataSet().query().addJoin(TeacherProcessFile.FK().evaluationProcessGroupFile(), JoinType.LEFT_OUTER_JOIN)
					.equals(TeacherProcessFile.FK().teacherProcess().ID(),
							getProcess().getId().toString())
					.sortBy("id", SortMode.ASCENDING);
			List<TeacherProcessFile> list = query.asList();

			// With no files, nothing is written, not even the surrounding div.
			if (!list.isEmpty()) {
				
				JspWriter out = pageContext.getOut();
				
				out.print("<div class=\"uploadDiv processFiles\">");
				for (TeacherProcessFile file : query.asList()) {
					
					if (getReadonly()) {
		
						// In read-only mode, files with no document id are skipped entirely.
						if (file.getDocumentId() != null) {
							// Grants the current DIF session access to the document the link
							// points to, before the link is printed.
							documentManager.authorizeDocumentForCurrentSession(getDIFSession(), file.getDocumentId());
							// The description is empty when the left join found no group file.
							out.print("<p><a class=\"loaditem iconImage\" href=\"doc/"
								+ file.getDocumentId().toString() + "\"><img src=\"img/spacer.gif\" class=\"iconImage\" />"
								+ (file.getEvaluationProcessGroupFile() != null ? file.getEvaluationProcessGroupFile().getDescription() : "")
								+ "</a></p>");
						}
						
					} else {
						
						boolean hasFile = file.getDocumentId() != null;
						String mimeType = "";
						String fileName = "";
						DocumentRepositoryEntry document = documentManager.getDocument(file
								.getDocumentId());
						// Overrides the check on the document id. A file counts as present only if
						// the repository actually returns an entry for it.
						hasFile = document != null;
						if (hasFile) {
							// The mime type is upper-cased and then escaped, so "application/pdf"
							// is shown as "APPLICATION/PDF".
							mimeType = escapeHtml(StringUtils.upperCase(document.getMimeType()));
							fileName = escapeHtml(document.getFileName());
						}
						StringBuffer formDeclaration = new StringBuffer();
		
						// For file id 42, the form is named and identified
						// processdocumentupload42. The scripts below reach its input as
						// document.forms.processdocumentupload42.documentEntry.
						formDeclaration.append("<form name='processdocumentupload"
								+ file.getId().toString() + "' id='processdocumentupload"
								+ file.getId().toString() + "' action='ajax/"
								+ TeachersEvaluation.class.getSimpleName() + "/processdocumentupload'>\n");
						// These hidden fields name the submitted form, the target stage, and the
						// two fields (documentEntry and processFileID) that the upload request
						// carries.
						formDeclaration.append("    <input type='hidden' name='_formsubmitname' value='processdocumentupload'/>\n");
						formDeclaration.append("    <input type='hidden' name='_formsubmitstage' value='"
								+ TeachersEvaluation.class.getSimpleName() + "'/>\n");
						formDeclaration.append("    <input type='hidden' name='_formfieldnames' value='documentEntry,processFileID'/>\n");
						formDeclaration.append("    <input type='hidden' name='processFileID' value='"
								+ file.getId().toString() + "'/>\n");
						formDeclaration.append("    <label>"
								+ file.getEvaluationProcessGroupFile().getDescription()
								+ "</label><input type='file' name='documentEntry' />\n");
						// This "changes saved" span starts hidden. The clear script shows it on
						// success, and a delayed task fades it out.
						formDeclaration.append("<span style=\"display:none;\" id=\"changesProcessFileDeleted"
								+ file.getId()
								+ "\" class=\"updating\">&nbsp;|&nbsp;<img src=\"img/icon_check.png\"/>"
								+ messages.get("changesSaved") + "</span>");
						// The name and mime list is hidden when there is no file. The clear script
						// hides it again, and a successful upload shows it and fills in its items.
						formDeclaration.append("<ul id=\"fileDesc"
								+ file.getId()
								+ "\" "
								+ (hasFile ? "" : "style=\"display: none;\"")
								+ "><li id=\"fileName"
								+ file.getId()
								+ "\" class=\"mimeimage\">"
								+

								fileName + "</li>");
		
						formDeclaration.append("<li class=\"separation\">&nbsp;</li>"
								+ "<li id=\"fileMimeType"
								+ file.getId()
								+ "\">"
								+ mimeType
								+ "</li>"
								+ "<li>");
		
						// Builds two custom actions per file. Delete calls clearProcessFile<id>().
						// Download links to the document and carries a hidden "changes saved" span
						// in its label.
						List<ActionItemObject> actions = new ArrayList<ActionItemObject>();
						ActionItemObject actionDelete = new ActionItemObject(this,
								ActionItemType.CUSTOM.name(), "deleteFileLink"
										+ file.getId().toString(), messages
										.get("deleteFile"),
								messages.get("deleteFile"));
						actionDelete.setJavascript("clearProcessFile"
								+ file.getId().toString() + "();");
						actions.add(actionDelete);
		
						ActionItemObject actionDownload = new ActionItemObject(this,
								ActionItemType.CUSTOM.name(), "downloadProcessFileLink"
										+ file.getId().toString(), messages
										.get("downloadFile")
										+ "<span style=\"display:none;\" id=\"changesProcessFileSaved"
										+ file.getId()
										+ "\" class=\"updating\">&nbsp;|&nbsp;<img src=\"img/icon_check.png\"/>"
										+ messages.get("changesSaved") + "</span>",
								messages.get("downloadFile"));
						actionDownload.setCssClass("loaditem");
						// The URL is empty when there is no document. In that case, the link's
						// parent is also hidden on load, below.
						actionDownload.setUrl(hasFile ? "doc/"+file.getDocumentId().toString() 
									: "");
						actionDownload.setJavascript("dif.Util.confirm(uploadProcessFile"
								+ file.getId() + ");");
						actions.add(actionDownload);
		
						// The action bar is rendered inline in the list's last item, which is
						// closed right after.
						formDeclaration.append(getWebUIHTMLGenerator().getActions(
							this, "displayinline actionsButtons marginbottomzero font100 paddingbottom10",
							"left", false, false, false, actions,
							null));
			
						formDeclaration.append("</li></ul>");
		
						formDeclaration.append("</form>\n");
						
						// The script for this file is built as text. Its tasks and functions are
						// assigned without var, so they become page globals. Each name carries the
						// file id so that functions for different files stay apart.
						StringBuffer submitAJAX = new StringBuffer();
						
						// Each delayed task fades its message out over 1000 ms. The handlers start
						// them with a 2000 ms delay, so a message stays visible for about two
						// seconds.
						submitAJAX.append("clearProcessFileUploadMessageTask"+file.getId().toString()+" = new Ext.util.DelayedTask(function(){\n");
						submitAJAX.append("    var updatedMessageEl = Ext.get('changesProcessFileSaved"+file.getId().toString()+"');\n");
						submitAJAX.append("    updatedMessageEl.setVisibilityMode(Ext.Element.DISPLAY).fadeOut({duration:1000});\n");
						submitAJAX.append("});\n");
						submitAJAX.append("clearProcessFileClearMessageTask"+file.getId().toString()+" = new Ext.util.DelayedTask(function(){\n");
						submitAJAX.append("    var deletedMessageEl = Ext.get('changesProcessFileDeleted"+file.getId().toString()+"');\n");
						submitAJAX.append("    deletedMessageEl.setVisibilityMode(Ext.Element.DISPLAY).fadeOut({duration:1000});\n");
						submitAJAX.append("});\n");
						
						// Sends processFileID to processdocumentclear. On success, it shows the
						// deleted message, empties the file input, hides and clears the name and
						// mime items, and starts the fade. On a failure that carries difexception,
						// it shows an error dialog. If a redirection is given, closing the dialog
						// masks the page and navigates there.
						submitAJAX.append("clearProcessFile"+file.getId().toString()+" = function() {\n");
						submitAJAX.append("  Ext.Ajax.request({\n");
						submitAJAX.append("    message: '"
								+ messages.get("clearingFile") + "',\n");
						submitAJAX.append("    url: 'ajax/" + TeachersEvaluation.class.getSimpleName()
										+"/processdocumentclear',\n");
						submitAJAX.append("    params: {processFileID: " + file.getId().toString() + "},\n");
						submitAJAX.append("    success: function (responseObject) {\n");
						submitAJAX.append("        response = Ext.JSON.decode(responseObject.responseText, true);\n");
						submitAJAX.append("        if (response != null && response.success) {\n");
						submitAJAX.append("            Ext.get('changesProcessFileDeleted"+file.getId().toString()+"').dom.style.display = '';\n");
						submitAJAX.append("            document.forms.processdocumentupload"+file.getId().toString()+".documentEntry.value = null;\n");
						submitAJAX.append("            Ext.get('fileDesc"+file.getId()+"').dom.style.display = 'none';\n");
						submitAJAX.append("            Ext.get('fileName"+file.getId()+"').dom.innerHTML = '';\n");
						submitAJAX.append("            Ext.get('fileMimeType"+file.getId()+"').dom.innerHTML = '';\n");
						submitAJAX.append("            clearProcessFileClearMessageTask"+file.getId().toString()+".delay(2000);\n");
						submitAJAX.append("        } else if (response != null && response.success != undefined && !response.success && Ext.isDefined(response.difexception)) { \n");
						submitAJAX.append("            Ext.Msg.show({\n");
						submitAJAX.append("                title : '"
								+ formTagMessages.get("warning") + "',\n");
						submitAJAX.append("                buttons : Ext.MessageBox.OK,\n");
						submitAJAX.append("                icon : Ext.MessageBox.ERROR,\n");
						submitAJAX.append("                msg : response.difexception,\n");
						submitAJAX.append("                fn : function(btn) {\n");
						submitAJAX.append("                    if (Ext.isDefined(response.difexceptionredirection)) {\n");
						submitAJAX.append("                        dif.ui.effects.Page.enableMask('"
								+ formTagMessages.get("loading") + "');\n");
						submitAJAX.append("                        window.location = response.difexceptionredirection;\n");
						submitAJAX.append("                    }\n");
						submitAJAX.append("                }});\n");
						submitAJAX.append("        } \n");
						submitAJAX.append("    }\n");
						submitAJAX.append("  });\n");
						submitAJAX.append("}\n");

						// Submits the file's form as an upload. On failure, the warning starts
						// from message and is replaced by difexception when present, with its
						// cause appended. On success, it points the download link at doc/ plus the
						// returned documentID and unhides its parent. It also shows the saved
						// message and fills in the name and mime type, HTML-encoded.
						submitAJAX.append("uploadProcessFile"+file.getId().toString()+" = function() {\n");
						submitAJAX.append("  Ext.Ajax.request({\n");
						submitAJAX.append("    message: '"
								+ messages.get("uploadingFile") + "',\n");
						submitAJAX.append("    form: 'processdocumentupload"+file.getId().toString()+"',\n");
						submitAJAX.append("    isUpload: true,\n");
						submitAJAX.append("    callback: function(options, success, response) {\n");
						submitAJAX.append("        var rs = Ext.JSON.decode(response.responseText, true);\n");
						submitAJAX.append("        if (rs && !rs.success && (Ext.isDefined(rs.difexception) || Ext.isDefined(rs.message))) {\n");
						submitAJAX.append("            var warningMsg = rs.message;\n");
						submitAJAX.append("            if (Ext.isDefined(rs.difexception)) {\n");
						submitAJAX.append("                warningMsg = rs.difexception;\n");
						submitAJAX.append("                if (Ext.isDefined(rs.difexceptionCause)) {\n");
						submitAJAX.append("                    warningMsg += '<br/><br/><b>"
								+ formTagMessages.get("exceptionCause")
								+ ":</b><br/>' + rs.difexceptionCause;\n");
						submitAJAX.append("                }\n");
						submitAJAX.append("                if (Ext.isDefined(rs.difexceptionredirection)) {\n");
						submitAJAX.append("                    warningMsg += '<br /><br /><br />"
								+ formTagMessages.get("exceptionCause")
								+ "';\n");
						submitAJAX.append("                }\n");
						submitAJAX.append("            }\n");
						submitAJAX.append("            Ext.Msg.show({\n");
						submitAJAX.append("                title : '"
								+ formTagMessages.get("warning") + "',\n");
						submitAJAX.append("                buttons : Ext.MessageBox.OK,\n");
						submitAJAX.append("                icon : Ext.MessageBox.ERROR,\n");
						submitAJAX.append("                msg : warningMsg,\n");
						submitAJAX.append("                fn : function(btn) {\n");
						submitAJAX.append("                    if (Ext.isDefined(rs.difexceptionredirection)) {\n");
						submitAJAX.append("                        dif.ui.effects.Page.enableMask('"
								+ formTagMessages.get("loading") + "');\n");
						submitAJAX.append("                        window.location = rs.difexceptionredirection;\n");
						submitAJAX.append("                    }\n");
						submitAJAX.append("                } });\n");
						submitAJAX.append("\n");
						submitAJAX.append("        } else {\n");
						submitAJAX.append("            document.forms.processdocumentupload"+file.getId().toString()+".documentEntry.value = null;\n");
						submitAJAX.append("            Ext.get('downloadProcessFileLink"+file.getId().toString()+"').dom.href = 'doc/' + rs.documentID;\n");
						submitAJAX.append("            Ext.get('downloadProcessFileLink"+file.getId().toString()+"').dom.parentNode.style.display = '';\n");
						submitAJAX.append("            Ext.get('changesProcessFileSaved"+file.getId().toString()+"').dom.style.display = '';\n");
						submitAJAX.append("            Ext.get('fileDesc"+file.getId()+"').dom.style.display = '';\n");
						submitAJAX.append("            Ext.get('fileName"+file.getId()+"').dom.innerHTML = Ext.String.htmlEncode(rs.fileName);\n");
						submitAJAX.append("            Ext.get('fileMimeType"+file.getId()+"').dom.innerHTML = Ext.String.htmlEncode(rs.mimeType);\n");
						submitAJAX.append("            clearProcessFileUploadMessageTask"+file.getId().toString()+".delay(2000);\n");
						submitAJAX.append("        }\n");
						submitAJAX.append("    }\n");
						submitAJAX.append("  });\n");
						submitAJAX.append("}\n");		
						
						// Choosing a file starts the upload straight away, with no separate submit
						// step.
						submitAJAX.append("Ext.get(document.forms.processdocumentupload"+file.getId()+".documentEntry).on('change',function(){\n");
						submitAJAX.append("    uploadProcessFile"+file.getId()+"();\n");
						submitAJAX.append("});\n");
													
						// Registered as an on-load contribution, so the functions are defined only
						// after the page, including the forms written below, has loaded.
						getDocumentTag().getContributions().addContribution(
								new JavaScriptDocumentContribution(
										ScriptletScope.ON_LOAD, submitAJAX.toString()));
						// Access is granted only for an existing document. Otherwise, the download
						// link's parent is hidden on load until a successful upload unhides it.
						if (hasFile) {
							documentManager.authorizeDocumentForCurrentSession(
									getDIFSession(), file.getDocumentId());
						} else {
							getContributions()
									.addContribution(
											new JavaScriptDocumentContribution(
													ScriptletScope.ON_LOAD,
													"Ext.get('downloadProcessFileLink"
															+ file.getId()
																	.toString()
															+ "').dom.parentNode.style.display = 'none';"));
						}
						
						out.println(formDeclaration.toString());
					}
					
				}
				out.print("</div>");
				
			}

		} catch (Exception e) {
			// The error is logged with the request added to its context and is not rethrown. Any
			// markup already printed stays in the page.
			new BusinessException("Error generating the "
					+ this.getClass().getSimpleName() + " TAG", e).addToExceptionContext(
					"Request", getDIFRequest()).log(LogLevel.ERROR);
		}

	}

	/**
	 * Replaces the five characters &, <, >, " and ' with entities, so document names and mime
	 * types show as text inside the markup. A null value comes back as null. For example, "a<b&c"
	 * becomes "a&lt;b&amp;c".
	 */
	private static String escapeHtml(String value) {

		if (value == null)
			return null;

		StringBuilder result = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
			switch (c) {
				case '&': result.append("&amp;"); break;
				case '<': result.append("&lt;"); break;
				case '>': result.append("&gt;"); break;
				case '"': result.append("&quot;"); break;
				case '\'': result.append("&#39;"); break;
				default: result.append(c);
			}
		}
		return result.toString();

	}

	@Override
	public String getId() {

		return id;

	}

	@Override
	public void setId(String id) {

		this.id = id;

	}

	/**
	 * Returns the boxed value, which customDoEndTag unboxes for each file when choosing between
	 * read-only and edit output.
	 */
	public Boolean getReadonly() {

		return readonly;

	}

	public void setReadonly(Boolean readonly) {

		this.readonly = readonly;

	}

}
