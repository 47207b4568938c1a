/*
 * Renders the comment thread of a teacher's evaluation process as a JSP tag. customDoEndTag reads
 * the process comments newest first and filters them by status, privacy and an optional message
 * type. It writes each remaining comment as a blockquote with initials, author role and formatted
 * date. When new messages are allowed, it also writes a hidden post form and registers head
 * JavaScript that posts, prepends and deletes messages in the browser and keeps a counter in step.
 * Author roles come from two lazily built maps of commission members and evaluators, keyed by
 * teacher ID, which cleanUp clears together with the tag attributes.
 */
package pt.bratevex.adoc.presentation.taglibs;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.WordUtils;

import pt.bratevex.adoc.ADOCConfigurations;
import pt.bratevex.adoc.model.data.EvaluationProcessComission;
import pt.bratevex.adoc.model.data.EvaluationProcessEvaluator;
import pt.bratevex.adoc.model.data.TeacherProcessComment;
import pt.bratevex.adoc.rules.exception.ADOCException;
import pt.bratevex.adoc.rules.objects.ProcessCommentType;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.CSSDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.ScriptletScope;
import pt.bratevex.log.LogLevel;
import pt.bratevex.utils.common.StringUtils;

public class ProcessMessages extends AbstractADOCTeacherProcessTag {

    /**
     * Used as both the id and the name of the post form, so the generated script reaches it as
     * document.forms followed by this value; being fixed rather than generated, the script
     * functions can name it directly.
     */
    public static final String NEW_MESSAGE_POST_FORM = "newMessagePostFormUniqueID";

    private static final long serialVersionUID = 1115132291672457765L;

    /**
     * Read through getAllowNewMessage; it defaults to false and cleanUp sets it back to false, so
     * only an explicit attribute turns on posting and deleting.
     */
    private Boolean                               allowNewMessage              = false;
    private MessageTypes                          messageTypeToFilter;
    /**
     * Caches filled by getProcessCommissionMap and getProcessEvaluatorMap; null means not yet
     * loaded for this use of the tag.
     */
    private Map<Long, EvaluationProcessComission> processCommissionMap;
    private Map<Long, EvaluationProcessEvaluator> processEvaluatorMap;
    private Boolean                               showMoreInConversationPopup  = false;
    /**
     * Null turns the see-more collapsing off; otherwise it is the number of shown comments left
     * visible before the hidden block.
     */
    private Integer                               startWithFirstOpen           = null;
    private String                                title;

    @Override
    protected void cleanUp() {

        // Calls the parent first, then returns every attribute to its default, including both role
        // caches, so the next use reloads commission and evaluator data.
        super.cleanUp();
        title = null;
        processCommissionMap = null;
        processEvaluatorMap = null;
        messageTypeToFilter = null;
        startWithFirstOpen = null;
        showMoreInConversationPopup = false;
        allowNewMessage = false;

    }

    public void customDoEndTag() throws JspException {

        // Runs first, before any lookup of user, process or comment data.
        initialize();

        try {

            JspWriter out = pageContext.getOut();
            // Builds a weekday, day, month, year and time pattern in the user's language, with the
            // "de" tag message quoted as literal text between the parts.
            DateFormat df = new SimpleDateFormat("EEEE, d '" + getTagMessage("de") + "' MMMM '" + getTagMessage("de")
                    + "' yyyy, HH:mm", new Locale(getLanguage()));

            // The exact suffix the format writes for the current year, a space, the "de" message,
            // a space and the year; removing it from each formatted date hides the year for this
            // year's comments while older ones keep theirs.
            String currentYearPart = " " + getTagMessage("de") + " " + Calendar.getInstance().get(Calendar.YEAR);
            // The initials, name and role computed here describe the logged-in teacher and are
            // baked into the script that renders freshly posted messages. Without a teacher user
            // they stay empty and myTeacherID stays null.
            String myInitials = (getUserInfo().getTeacherUser() == null ? "" : getInitials(getUserInfo().getTeacherUser().getTeacher().getName()));
            String myCommentName = "";
            String myCommentRole = "";
            Long myTeacherID = null;

            if (getUserInfo().getTeacherUser() != null) {

                myTeacherID = getUserInfo().getTeacherUser().getTeacher().getId();
                myCommentName = getUserInfo().getTeacherUser().getTeacher().getName();
                myCommentRole = "";
                // Mirrors the per-comment role logic below. The evaluated teacher gets "avaliado";
                // otherwise a commission entry (falling back to "comissao") takes precedence over
                // an evaluator entry (falling back to "avaliador"), and anyone else gets no
                // suffix.
                if (isMyOwnProccess()) {

                    myCommentRole = " (" + getTagMessage("avaliado") + ")";

                } else {

                    EvaluationProcessComission comission = getProcessCommissionMap().get(
                            getUserInfo().getTeacherUser().getTeacher().getId());

                    if (comission != null) {

                        myCommentRole = " (" + StringUtils.nvl(comission.getRole(), getTagMessage("comissao")) + ")";

                    } else {

                        EvaluationProcessEvaluator avaliador = getProcessEvaluatorMap().get(
                                getUserInfo().getTeacherUser().getTeacher().getId());

                        if (avaliador != null) {

                            myCommentRole = " (" + StringUtils.nvl(avaliador.getRole(), getTagMessage("avaliador"))
                                    + ")";

                        }

                    }

                }

            }

            // Generated ID of the outer container div; updatePostedMessage looks it up to prepend
            // new messages, so the div is written even when no comment is shown.
            String messagesContainerDivID = getComponentGeneratedId();

            // NEW MESSAGE SPECIFIC (WRITE)
            if (getAllowNewMessage()
                    && (!isMyOwnProccess() || (isMyOwnProccess() && ADOCConfigurations.getInstance()
                            .getCanTeacherAddComment()))) {

                String formID = ProcessMessages.NEW_MESSAGE_POST_FORM;

                out.println("<p><a href=\"javascript:newMessage();\">" + getTagMessage("newMessage") + "</a></p>");
                // The form starts hidden; newMessage() reveals it.
                out.println("<form id=\"" + formID + "\" name=\"" + formID + "\" style=\"display: none\">");
                out.print("<input class=\"width700\" name=\"newMessageTitle\" type=\"text\"/>");
                out.println("<a class=\"leftPad15\" href=\"javascript:postMessage();\">"
                        + getTagMessage("postMessage") + "</a>");
                out.println("<br/>");
                out.println("<textarea class=\"width700\" name=\"newMessageBody\" rows=\"6\"></textarea>");
                out.println("</form>");

                // Display function (open the message new form)
                StringBuilder jsBuilder = new StringBuilder();

                // newMessage clears both fields, reveals the form and focuses the title;
                // updatePostedMessage reuses it to reset the fields after a post.
                jsBuilder.append("function newMessage(){\n");
                jsBuilder.append("    document.forms." + formID + ".newMessageTitle.value = null;\n");
                jsBuilder.append("    document.forms." + formID + ".newMessageBody.value = null;\n");
                jsBuilder.append("    document.forms." + formID + ".style.display = null;\n");
                jsBuilder.append("    document.forms." + formID + ".newMessageTitle.focus();\n");
                jsBuilder.append("};\n");

                // Post message new function
                jsBuilder.append("function postMessage(){\n");
                jsBuilder.append("    var messageTitle = document.forms." + formID + ".newMessageTitle.value;\n");
                jsBuilder.append("    var messageBody = document.forms." + formID + ".newMessageBody.value;\n");
                // Posts only when both title and body are non-empty; otherwise it shows an
                // alertify alert with the "camposEmFalta" and "mustFillMessageFields" texts.
                jsBuilder.append("    if (messageTitle && messageBody) postPrivateMessagefunc({messageTitle: messageTitle, messageBody: messageBody});\n");
                jsBuilder.append("    else alertify.alert('" + getTagMessage("camposEmFalta") + "', '"
                        + getTagMessage("mustFillMessageFields") + "');\n");
                jsBuilder.append("};\n");

                // Update the posted message on the UI
                jsBuilder.append("function updatePostedMessage(response){\n");
                // Takes messageID, messageTitle, messageBody and messageDate from the post
                // response and builds the same blockquote markup as the server-side loop, using
                // the current user's initials, name and role. It prepends the result so the newest
                // message stays on top, matching the descending date order of the query.
                jsBuilder.append("    var containerDiv = Ext.get('" + messagesContainerDivID + "').dom;\n");

                jsBuilder.append("    var newMessageHTML = ''\n");
                // The id "message" plus messageID matches the server-rendered blockquotes, so
                // deletePrivateMessage finds new and old messages alike.
                jsBuilder.append("    newMessageHTML += '<blockquote id=\"message'+response.messageID+'\" class=\"citation\">\\n';\n");
                // Freshly posted messages always use messengerBg2, whereas server-rendered ones
                // pick 1, 2 or 3 by author.
                jsBuilder.append("    newMessageHTML += '  <div class=\"initials messengerBg2\">\\n';\n");
                jsBuilder.append("    newMessageHTML += '    <span>" + myInitials + "</span>\\n';\n");
                jsBuilder.append("    newMessageHTML += '  </div>\\n';\n");
                jsBuilder.append("    newMessageHTML += '  <div class=\"citationContent\">\\n';\n");
                jsBuilder.append("    newMessageHTML += '    <p class=\"bold\">'+response.messageTitle;\n");
                jsBuilder
                        .append("    newMessageHTML += '&nbsp;<a href=\"javascript:deletePrivateMessageConfirm({messageID:\\''+response.messageID+'\\'});\">["
                                + getTagMessage("delete") + "]</a>';");
                jsBuilder.append("    newMessageHTML += '</p>\\n';\n");
                jsBuilder.append("    newMessageHTML += '    <p>'+response.messageBody+'</p>\\n';\n");
                jsBuilder
                        .append("    newMessageHTML += '    <cite>" + myCommentName + myCommentRole + "\\n';\n");
                jsBuilder.append("    newMessageHTML += '      <span>'+response.messageDate+'</span>\\n';\n");
                jsBuilder.append("    newMessageHTML += '    </cite>\\n';\n");
                jsBuilder.append("    newMessageHTML += '  </div>\\n';\n");
                jsBuilder.append("    newMessageHTML += '</blockquote>\\n';\n");
                jsBuilder
                        .append("    containerDiv.innerHTML = newMessageHTML + '\\n' + containerDiv.innerHTML; \n");
                // newMessage clears the fields but also shows the form, so the next step hides it
                // again.
                jsBuilder.append("    newMessage();\n");
                jsBuilder.append("    document.forms." + formID + ".style.display = 'none';\n");

                // Counts the "opinionsIndicatorInfo" indicator up by one, left-padded to two
                // digits: "04" becomes "05" and "09" becomes "10".
                jsBuilder.append("    var counterVar = Ext.get('opinionsIndicatorInfo').dom;\n");
                jsBuilder.append("    if (counterVar) {\n");
                jsBuilder.append("      var total = parseInt(counterVar.innerHTML);\n");
                jsBuilder.append("      total++;\n");
                jsBuilder
                        .append("      counterVar.innerHTML = Ext.String.leftPad(total,2,'0');\n");
                jsBuilder.append("    }\n");

                jsBuilder.append("};\n");

                // Delete a message ajax function
                jsBuilder.append("function deletePrivateMessageConfirm(params){\n");
                // Asks for confirmation and calls deletePrivateMessagefunc with the messageID
                // params only when the user answers "yes".
                jsBuilder.append("    Ext.MessageBox.confirm('" + getTagMessage("deleteAreYouSureTitle") + "', '"
                        + getTagMessage("deleteAreYouSure") + "', function(btn){\n");
                jsBuilder.append("      if (btn == 'yes') deletePrivateMessagefunc(params);\n");
                jsBuilder.append("      return false;\n");
                jsBuilder.append("    });\n");
                jsBuilder.append("};\n");

                // Delete a message UI function
                jsBuilder.append("function deletePrivateMessage(response){\n");
                // Expects the deleted message's ID in response.result and removes the element with
                // id "message" plus that ID. It then counts the indicator down by one, e.g. "10"
                // to "09".
                jsBuilder.append("    var elementVar = Ext.get('message' + response.result);\n");
                jsBuilder.append("    if (elementVar) elementVar.remove();\n");

                jsBuilder.append("    var counterVar = Ext.get('opinionsIndicatorInfo').dom;\n");
                jsBuilder.append("    if (counterVar) {\n");
                jsBuilder.append("      var total = parseInt(counterVar.innerHTML);\n");
                jsBuilder.append("      total--;\n");
                jsBuilder
                        .append("      counterVar.innerHTML = Ext.String.leftPad(total,2,'0');\n");
                jsBuilder.append("    }\n");
                jsBuilder.append("};\n");

                // WRITING CSS

                getContributions().addContribution(
                        new CSSDocumentContribution().addClass(".width700 {width:700px;}"));

                // WRITING JAVASCRIPT
                getContributions().addContribution(
                        new JavaScriptDocumentContribution(ScriptletScope.HEAD, jsBuilder.toString())
                                .setUniqueID("processMessagesNewMessage"));

            }

            // GETTING COMMENTS TO BE INTERPRETED
            Query<TeacherProcessComment> query = db.getTeacherProcessCommentDataSet().query()
                    .addJoin(TeacherProcessComment.FK().teacher(), JoinType.NORMAL)
                    .equals(TeacherProcessComment.FK().teacherProcess().ID(), getTeacherProcessId().toString())
                    .sortBy("cmntDate", SortMode.DESCENDING);

            // Comment markup is collected here instead of being written at once. That way the
            // title is printed above it only when some comment survives the filters, and the
            // see-more total can be filled in afterwards.
            StringBuilder builder = new StringBuilder();
            boolean hasSeeMore = false;
            // Counts the comments shown so far; it decides where the see-more block opens and
            // yields the hidden total.
            int showedMessages = 0;
            // Base ID for the see-more pieces: the suffixes OpenLink, Div and CloseLink name the
            // opening link, the hidden block and the closing link that openSeeMore and
            // closeSeeMore toggle.
            String seeMoreElementID = getComponentGeneratedId();

            out.print("<div class=\"paddingtop20\" id=\"" + messagesContainerDivID + "\">");

            // The query joins each comment's teacher, keeps only comments of this teacher process
            // and orders them by cmntDate, newest first.
            for (TeacherProcessComment comment : query.asList()) {

                // Complaint and review each cover a request type and a comment type; every other
                // type falls under OTHERS.
                boolean isComplaintMessage = (ProcessCommentType.COMPLAINT_REQUEST.getDBRepresentation().equals(
                        comment.getCmntType()) || ProcessCommentType.COMPLAINT_COMMENT.getDBRepresentation().equals(
                        comment.getCmntType()));
                boolean isReviewMessage = (ProcessCommentType.REVIEW_REQUEST.getDBRepresentation().equals(
                        comment.getCmntType()) || ProcessCommentType.REVIEW_COMMENT.getDBRepresentation().equals(
                        comment.getCmntType()));
                boolean isOthers = (!isComplaintMessage && !isReviewMessage);
                // Comments still in progress are never shown. Private ones are hidden only from
                // the evaluated teacher, and then only when the configuration forbids that teacher
                // to comment.
                boolean showComment = !(comment.isInProgress());

                // If this is a teacher, do not show private messages
                showComment = showComment
                        && (!isMyOwnProccess()
                                || (isMyOwnProccess() && ADOCConfigurations.getInstance().getCanTeacherAddComment()) || !(comment
                                .isIsPrivate()));

                // Choose the kind of message to filter
                if (getMessageTypeToFilter() != null) {
                    // With a filter set, a comment stays only if its category matches, e.g. a
                    // REVIEW_COMMENT survives only under the REVIEW filter.
                    if (isComplaintMessage) {
                        showComment = showComment && (MessageTypes.COMPLAINT.equals(getMessageTypeToFilter()));
                    } else if (isReviewMessage) {
                        showComment = showComment && (MessageTypes.REVIEW.equals(getMessageTypeToFilter()));
                    } else {
                        showComment = showComment && (MessageTypes.OTHERS.equals(getMessageTypeToFilter()));
                    }
                }

                if (showComment) {

                    // Configure the open div to show more
                    if (getStartWithFirstOpen() != null) {

                        // Opens the hidden block just before the shown comment whose zero-based
                        // index equals startWithFirstOpen. With 3 and five shown comments, three
                        // stay visible, the link precedes the fourth and two are hidden. With 0
                        // all comments are hidden; if no more comments are shown than the value,
                        // hasSeeMore stays false and no link appears.
                        if (showedMessages == getStartWithFirstOpen()) {

                            // Block one div to show more
                            hasSeeMore = true;
                            // ${messageTotal} is a placeholder, replaced after the loop once the
                            // number of hidden comments is known.
                            builder.append("<p id=\"" + seeMoreElementID + "OpenLink\" class=\"seeMore\"><a href=\"javascript:openSeeMore('"
                                    + seeMoreElementID + "');\">");
                            builder.append(getTagMessage("seeMore") + " ${messageTotal} " + getTagMessage("messages"));
                            builder.append("</a></p>\n");
                            builder.append("<div id=\"" + seeMoreElementID + "Div\" style=\"display: none;\">\n");

                        }

                        // Display functions
                        StringBuilder jsBuilder = new StringBuilder();
                        // Whenever collapsing is on, the toggle functions are registered for each
                        // shown comment under one fixed unique ID.
                        jsBuilder.append("function openSeeMore(divElementID){\n");
                        jsBuilder.append("    Ext.get(divElementID+'Div').dom.style.display = null;\n");
                        jsBuilder.append("    Ext.get(divElementID+'OpenLink').dom.style.display = 'none';\n");
                        jsBuilder.append("};\n");
                        jsBuilder.append("function closeSeeMore(divElementID){\n");
                        jsBuilder.append("    Ext.get(divElementID+'Div').dom.style.display = 'none';\n");
                        jsBuilder.append("    Ext.get(divElementID+'OpenLink').dom.style.display = null;\n");
                        jsBuilder.append("};\n");

                        // Set the function in the page header
                        getContributions().addContribution(
                                new JavaScriptDocumentContribution(ScriptletScope.HEAD, jsBuilder.toString())
                                        .setUniqueID("processMessagesOpenSeeMore"));

                    }

                    // Incremented after the see-more check so that the comparison uses this
                    // comment's zero-based index.
                    showedMessages++;

                    Long teacherCommentID = comment.getTeacher().getId();
                    String teacherCommentName = comment.getTeacher().getName();
                    String teacherCommentRole = "";
                    boolean isTeacherComment = false;
                    boolean isEvaluator = false;
                    if (comment.getTeacher() != null) {

                        // An author who is the process's teacher gets the "avaliado" role and
                        // background 1. Otherwise a commission entry wins over an evaluator entry,
                        // and only an evaluator sets isEvaluator, so commission members and
                        // unlisted authors share background 3.
                        isTeacherComment = teacherCommentID.equals(getProcess().getTeacher().getId());
                        if (!isTeacherComment) {
                            EvaluationProcessComission comission = getProcessCommissionMap().get(teacherCommentID);
                            if (comission != null) {
                                teacherCommentRole = " ("
                                        + StringUtils.nvl(comission.getRole(), getTagMessage("comissao")) + ")";
                            } else {
                                EvaluationProcessEvaluator avaliador = getProcessEvaluatorMap().get(teacherCommentID);
                                if (avaliador != null) {
                                    teacherCommentRole = " ("
                                            + StringUtils.nvl(avaliador.getRole(), getTagMessage("avaliador")) + ")";
                                    isEvaluator = true;
                                }
                            }
                        } else {
                            teacherCommentRole = " (" + getTagMessage("avaliado") + ")";
                        }

                    }
                    // For example, an evaluator author yields "messengerBg2".
                    String backGroundInitialsClass = "messengerBg" + (isTeacherComment ? "1" : (isEvaluator ? "2" : "3"));

                    builder.append("<blockquote id=\"message" + comment.getId() + "\" class=\"citation\">\n");
                    builder.append("    <div class=\"initials " + backGroundInitialsClass + "\">\n");
                    String teacherInitials = getInitials(comment.getTeacher().getName());
                    builder.append("    <span>" + teacherInitials + "</span>\n");
                    builder.append("    </div>\n");
                    builder.append("    <div class=\"citationContent\">\n");
                    // Title and body are HTML-escaped before output.
                    builder.append("        <p class=\"bold\">" + StringEscapeUtils.escapeHtml(comment.getCmntTitle()));
                    // The delete link appears only on the current teacher's own comments and only
                    // when posting is allowed; with no teacher user, myTeacherID is null and never
                    // matches.
                    if (getAllowNewMessage() && comment.getTeacher().getId().equals(myTeacherID)) {
                        builder.append("<a href=\"javascript:deletePrivateMessageConfirm({messageID:'"
                                + comment.getId() + "'});\">[" + getTagMessage("delete") + "]</a>");
                    }
                    builder.append("</p>\n");
                    builder.append("        <p>" + StringEscapeUtils.escapeHtml(comment.getCmntBody()) + "</p>\n");
                    builder.append("        <cite>");
                    builder.append(teacherCommentName + teacherCommentRole + "\n");
                    // Formats the date and strips the current-year suffix, so a comment from this
                    // year reads without its year.
                    builder.append("            <span>" + df.format(comment.getCmntDate()).replace(currentYearPart, "")
                            + "</span>\n");
                    builder.append("        </cite>\n");
                    builder.append("    </div>\n");
                    builder.append("</blockquote>\n");

                }

            }

            // When no comment passes the filters, only the empty container div is written and the
            // title is skipped.
            if (builder.length() > 0) {

                if (StringUtils.isNotBlank(getTitle())) {
                    out.println("<h4 class=\"titleSeparatorInnerTitle\">" + getTitle() + "</h4>");
                }

                // Closes the hidden block opened in the loop, adding a see-less link.
                if (hasSeeMore) {
                    builder.append("<p id=\"" + seeMoreElementID
                            + "CloseLink\" class=\"seeLess\"><a href=\"javascript:closeSeeMore('" + seeMoreElementID
                            + "');\">");
                    builder.append(getTagMessage("seeLess"));
                    builder.append("</a></p>\n");
                    builder.append("</div>\n");
                }

                // Replace all string variables and print html content
                String html = builder.toString();
                if (hasSeeMore) {
                    // The hidden count is all shown comments minus the visible ones, e.g. 5 - 3 =
                    // 2.
                    html = html.replace("${messageTotal}", Integer.toString(showedMessages - getStartWithFirstOpen()));
                }
                out.print(html);

            }

            out.print("</div>");

        } catch (Exception e) {

            // Any failure is logged at ERROR level with the request attached instead of being
            // rethrown, so the page goes on with whatever markup was already written.
            new BusinessException("Error generating the " + getClass().getSimpleName() + " TAG", e)
                    .addToExceptionContext("Request", getDIFRequest()).log(LogLevel.ERROR);

        }

    }

    public Boolean getAllowNewMessage() {
        return allowNewMessage;
    }

    /**
     * If true, gives the option of writing a new message and deleting one's own messages. If false the messages are
     * only readable.
     * 
     * @param allowNewMessage
     */
    public void setAllowNewMessage(Boolean allowNewMessage) {
        this.allowNewMessage = allowNewMessage;
    }

    /**
     * Keeps the leading run of ASCII letters and whitespace from the name, then the first letter
     * of each word. More than three initials are cut to the first two plus the last: "Ana Maria
     * Silva Costa" gives "AMSC" and then "AMC".
     */
    private String getInitials(String teacherName) {

        String teacherInitials = teacherName;

        Pattern pattern = Pattern.compile("([A-Za-z\\s])*");
        Matcher matcher = pattern.matcher(teacherInitials);
        // The pattern accepts an empty match, so find succeeds at position 0 even when the name
        // starts with another character; text from the first accented letter, digit or punctuation
        // mark on is ignored, and a name starting with one gives empty initials.
        matcher.find();
        teacherInitials = matcher.group();
        teacherInitials = WordUtils.initials(teacherInitials);
        if (teacherInitials.length() > 3) {
            teacherInitials = StringUtils.left(teacherInitials, 2) + StringUtils.right(teacherInitials, 1);
        }

        return teacherInitials;

    }

    public MessageTypes getMessageTypeToFilter() {
        return messageTypeToFilter;
    }

    /**
     * If not <b>null</b> filters the comment list based on the message type provided in this attribute. If <b>null</b>
     * all messages are shown.
     * 
     * @param messageTypeToFilter
     */
    public void setMessageTypeToFilter(MessageTypes messageTypeToFilter) {
        this.messageTypeToFilter = messageTypeToFilter;
    }

    /**
     * Loads, once per use of the tag, the commission members of the evaluation process reached
     * through this process's group, keyed by teacher ID. A teacher listed twice keeps the later
     * record. The field is set only after the map is fully built, and cleanUp drops it.
     */
    public Map<Long, EvaluationProcessComission> getProcessCommissionMap() throws DataSetException, ADOCException {

        if (processCommissionMap == null) {
            Map<Long, EvaluationProcessComission> tmpProcessCommissionMap = new HashMap<Long, EvaluationProcessComission>();

            for (EvaluationProcessComission processComission : db.getEvaluationProcessComissionDataSet().query()
                    .equals(
                            EvaluationProcessComission.FK().evaluationProcess().ID(),
                            getProcess().getEvaluationProcessGroup().getEvaluationProcess().getId().toString())
                    .asList()) {

                tmpProcessCommissionMap.put(processComission.getTeacher().getId(), processComission);

            }
            processCommissionMap = tmpProcessCommissionMap;
        }

        return processCommissionMap;

    }

    /**
     * Same lazy loading as getProcessCommissionMap, over the evaluator records of the same
     * evaluation process; customDoEndTag consults it only when no commission entry matches.
     */
    public Map<Long, EvaluationProcessEvaluator> getProcessEvaluatorMap() throws DataSetException, ADOCException {

        if (processEvaluatorMap == null) {
            Map<Long, EvaluationProcessEvaluator> tmpProcessEvaluatorMap = new HashMap<Long, EvaluationProcessEvaluator>();

            for (EvaluationProcessEvaluator processEvaluator : db.getEvaluationProcessEvaluatorDataSet().query()
                    .equals(
                            EvaluationProcessEvaluator.FK().evaluationProcess().ID(),
                            getProcess().getEvaluationProcessGroup().getEvaluationProcess().getId().toString())
                    .asList()) {

                tmpProcessEvaluatorMap.put(processEvaluator.getTeacher().getId(), processEvaluator);

            }
            processEvaluatorMap = tmpProcessEvaluatorMap;
        }

        return processEvaluatorMap;

    }

    public Boolean getShowMoreInConversationPopup() {
        return showMoreInConversationPopup;
    }

    public void setShowMoreInConversationPopup(Boolean showMoreInConversationPopup) {
        this.showMoreInConversationPopup = showMoreInConversationPopup;
    }

    public Integer getStartWithFirstOpen() {
        return startWithFirstOpen;
    }

    /**
     * If given, shows only that number of messages and hides all the others behind a link to view them<br/>
     * Counting starts in the message 0 (first one)
     * 
     * @param startWithFirstOpen
     */
    public void setStartWithFirstOpen(Integer startWithFirstOpen) {
        // Null turns collapsing off, and cleanUp resets it to null.
        this.startWithFirstOpen = startWithFirstOpen;
    }

    /**
     * Printed as an h4 above the comments only when at least one comment is shown and the value is
     * not blank.
     */
    public String getTitle() {
        return title;
    }

    /**
     * The title to display on the top of the block.
     * 
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }

}
