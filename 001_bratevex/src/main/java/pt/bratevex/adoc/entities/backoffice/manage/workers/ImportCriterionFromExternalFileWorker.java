/*
 * Background worker that imports evaluation criteria from an XLS or XLSX spreadsheet into one
 * EvaluationProcessGroup. initializeFromSessionOrRequest reuses a running worker kept in the
 * session under a key per group, or checks the document's MIME type, stores itself and starts. The
 * anonymous executor then reads the rows, maps each column by position to getCriterionFields,
 * inserts one EvaluationProcessGroupCrit per row and links children to parents through the
 * spreadsheet ids. Progress, per-row errors and the final summary go to the worker's log and
 * state.
 */
package pt.bratevex.adoc.entities.backoffice.manage.workers;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pt.bratevex.adoc.model.ADOCFactory;
import pt.bratevex.adoc.model.data.EvaluationProcessGroup;
import pt.bratevex.adoc.model.data.EvaluationProcessGroupCrit;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.documents.excel.ExcelDirectDocumentImpl;
import pt.bratevex.utils.documents.excel.IExcelDirectDocument;

public class ImportCriterionFromExternalFileWorker extends GenericServerProcessWorker {
	
	/**
	 * Chosen from the document MIME type in initializeFromSessionOrRequest and passed to the Excel
	 * reader as an XLS flag.
	 */
	public static enum FileType {
		EXCEL_XLS,
		EXCEL_XLSX
	};
	
	/**
	 * Prefix of the session key; the group id is appended so each group has its own import slot.
	 */
	private static final String SESSION_ID = "ImportCriterionFromExternalFileWorker:";
	
	private DocumentRepositoryEntry document;
	private FileType fileType;
	private Map<String, String> messages;
	private Long processGroupID;
	
	public ImportCriterionFromExternalFileWorker(IDIFSession session, Long processGroupID, DocumentRepositoryEntry document, Map<String, String> messages) {
	
		// Executor that runs when start() is called. It casts the generic worker back to this
		// class to reach the document, group id and messages.
		super(new IServerProcessExecutor() {
			
			public void execute(GenericServerProcessWorker workerGeneric, Map<String, Object> params, String language) {
				
				ImportCriterionFromExternalFileWorker worker = (ImportCriterionFromExternalFileWorker) workerGeneric;
				
				// The transaction is committed or rolled back below only when wasActive is false,
				// so an enclosing transaction is left to its owner.
				boolean wasActive = ADOCFactory.openTransaction();
				ByteArrayInputStream byteArrayInputStream  = null;
				try {

				try {
					// If the document bytes cannot be read, the worker is marked failed and the
					// stream stays null. The group is still looked up, but no rows are processed.
					byteArrayInputStream = new ByteArrayInputStream (worker.getDocument().getBytes());
				} catch (DocumentRepositoryException e) {
					worker.getProps().put("customError", new BusinessException(worker.messages.get("erroLerFicheiro"), e).toString());
					worker.setProcessFailed();
				}
				

				
				EvaluationProcessGroup processGroup = EvaluationProcessGroup.getInstance(worker.getProcessGroupID());
				
				if (processGroup == null) {
					
					worker.getProps().put("customError", worker.messages.get("erroGrupoNaoExiste"));
					worker.setProcessFailed();
					
				}  else if (byteArrayInputStream != null) {

					// The second argument is true only for EXCEL_XLS, so the reader is told which
					// workbook format to parse.
					IExcelDirectDocument excelDocument = new ExcelDirectDocumentImpl(byteArrayInputStream, FileType.EXCEL_XLS.equals(worker.getFileType()));
					
					List<String> criterionFields = getCriterionFields();
					List<String[]> data = excelDocument.getData(0, 1, 60000, 0, criterionFields.size());

					if (data != null) {

						worker.setTotal(data.size());
						
						StringBuffer sql = new StringBuffer();
						
						sql.append("SELECT MAX(criterionOrder)");
						sql.append("  FROM " + EvaluationProcessGroupCrit.class.getSimpleName());
						// Finds the highest criterionOrder among the group's root criteria, those
						// with no parent criterion.
						sql.append(" WHERE " + EvaluationProcessGroupCrit.FK().evaluationProcessGroup().ID() + " = " + worker.getProcessGroupID());
						sql.append("   AND " + EvaluationProcessGroupCrit.FK().evaluationProcessGroupCrit().ID() + " IS NULL");
						
						List<Object[]> results = ADOCFactory.getSession().createQuery(sql.toString()).list();
						
						// For example, existing roots with orders 1 to 3 give 3, so the first
						// imported root gets 4 and the next 5; a group with no roots starts at 1.
						Long rootOrder = NumericUtils.toLong(results.get(0));
						
						// next free root order after the existing root criteria
						if (rootOrder == null)
							rootOrder = 1l;
						else
							rootOrder = rootOrder + 1l;
						
						Set<Integer> positionsToIgnore = new HashSet<Integer>();
						Map<Long, EvaluationProcessGroupCrit> critIdMap= new HashMap<Long, EvaluationProcessGroupCrit>();
						// The spreadsheet id and parent id columns are not copied into the record.
						// The id only keys critIdMap, and the parent id is resolved inside the
						// criterionOrder branch.
						int idPos = criterionFields.indexOf("id");
						int parentIdPos = criterionFields.indexOf(EvaluationProcessGroupCrit.FK().evaluationProcessGroupCrit().ID()); 
						
						positionsToIgnore.add(idPos);
						positionsToIgnore.add(parentIdPos);
						
						int successCount = 0;
						
						for (String[] row : data) {
							
							// The "{num}" placeholder becomes current+1 over total, e.g. "3/10"
							// while the third of ten rows is processed.
							worker.setActionDescription( worker.messages.get("acaoImportarCriterio").replace("{num}", (worker.getCurrent() + 1) + "/" + worker.getTotal()) );
							
							EvaluationProcessGroupCrit instance = new EvaluationProcessGroupCrit();
							
							instance.setEvaluationProcessGroup(processGroup);
							
							for (int i = 0; i < criterionFields.size(); i++) {
								
								if (!positionsToIgnore.contains(i)) {
								
									String field = criterionFields.get(i);
									
									// Parent linking lives here, so it depends on criterionOrder
									// staying in getCriterionFields. A blank parent id makes a
									// root criterion that takes the next root order; otherwise the
									// row's order is used, or 1 if it is blank.
									if ("criterionOrder".equals(field)) {
										
										if (StringUtils.isBlank(row[parentIdPos])) {
											instance.setCriterionOrder(new Long(rootOrder++));
										} else {
											
											Long order = getValueOrNullLong(row, i);
											
											if (order == null)
												order = 1l;
											
											instance.setCriterionOrder(order.longValue());
											Long parentId = getValueOrNullLong(row, parentIdPos);
											if (parentId != null) {
												// critIdMap only holds rows already inserted. A
												// parent row must therefore come earlier in the
												// sheet than its children, or get returns null and
												// the child is saved with no parent.
												instance.setEvaluationProcessGroupCrit(critIdMap.get(parentId));
											}
										}
									} else if (EvaluationProcessGroupCrit.FK().activityCategory().ID().equals(field)) {
										// The activity category column is resolved to an entity by
										// id, not set as a plain string attribute.
										instance.setActivityCategoryInstanceFromId(getValueOrNullLong(row, i));
									} else {
										instance.setAttributeFromString(criterionFields.get(i), getValueOrNull(row, i));
									}
								}
							}
							
							// Each row is inserted in its own try, so a failing row is counted and
							// logged and the loop moves on to the next row.
							try {
								instance = (EvaluationProcessGroupCrit) EvaluationProcessGroupCrit.getDataSetInstance().insert(instance);
								// Keyed by the spreadsheet id parsed as a number, e.g. "12.0"
								// becomes 12, so later child rows can find this instance.
								critIdMap.put(new BigDecimal(row[idPos]).longValue(), instance);
								successCount++;
							}
							catch (Exception e) {
								worker.incrementErrorCount();
								worker.addExceptionToLog(e);
							}
							worker.incrementCurrent();
						}
						
						StringBuffer successMessage = new StringBuffer(
								worker.messages.get("msgImportacaoSucessoTemplate")
								.replace("{num}", String.valueOf(successCount))
								.replace("{total}", String.valueOf(worker.getTotal()))
							);
						
						// With row failures, an error-count line is appended to the success
						// summary in the same log entry.
						if (worker.hasErrors()) {
							
							successMessage.append("<br/>" + messages.get("erroNumeroCasos").replace("{num}", String.valueOf(worker.getErrorCount()) ) );
						}
						
						worker.addLogLine(successMessage.toString());
					}		
				}
				
				if (!wasActive)
					ADOCFactory.getSession().getTransaction().commit();
				
				} catch (RuntimeException e) {
					if (!wasActive)
						ADOCFactory.getSession().getTransaction().rollback();
					worker.addExceptionToLog(e);
					worker.setProcessFailed();
				} finally {
					// Runs on every path, so the process is always flagged as ended, including
					// after a failure.
					worker.setProcessEnded();
				}
				
			}
			
			// A row shorter than the field list yields null for the missing trailing columns
			// instead of throwing.
			public String getValueOrNull(String[] row, int index) {
				return row.length > index ? row[index] : null;
			}
			
			// Blank cells and columns past the row length both give null, so callers can apply
			// their own defaults.
			public BigDecimal getValueOrNullBigDecimal(String[] row, int index) {
				
				if (row.length > index) {
					
					String value = row[index];
					
					if (StringUtils.isBlank(value))
						return null;
					else
						return new BigDecimal(value);
				}
				else
					return null;
			}
			
			// The fraction is dropped, e.g. "2.7" becomes 2.
			public Long getValueOrNullLong(String[] row, int index) {
				
				BigDecimal value = getValueOrNullBigDecimal(row, index);
				
				return value == null ? null : value.longValue();
			}

		}, session, SESSION_ID + processGroupID, null, false, true);
		
		this.messages = messages;
		this.document = document;
		this.processGroupID = processGroupID;
	}
	
	/**
	 * Column layout of the spreadsheet: cell i of each row is read as field i of this list, so
	 * reordering entries changes how files are interpreted.
	 */
	public static List<String> getCriterionFields() {
		
		List<String> fields = new ArrayList<String>();
		
		fields.add("id");
		fields.add("title");
		fields.add("description");
		fields.add("weight");
		fields.add("businessId");
		fields.add("criterionOrder");
		fields.add(EvaluationProcessGroupCrit.FK().activityCategory().ID());
		fields.add(EvaluationProcessGroupCrit.FK().evaluationProcessGroupCrit().ID());
		fields.add("maxPond");
		fields.add("minPond");
		fields.add("minGrade");
		fields.add("maxGrade");
		fields.add("gradeType");
		fields.add("gradeCalcType");
		fields.add("quantityUnitValue");
		fields.add("quantityUnitDesc");
		fields.add("bonifOfMax");
		fields.add("bonifOfMaxType");
		fields.add("gradeBonif");
		fields.add("gradeBonifType");
		
		fields.add("allowDocGradeBonifEdit");
		fields.add("allowEvalGradeBonifEdit");
		fields.add("allowDocBonifOfMaxEdit");
		fields.add("allowEvalBonifOfMaxEdit");
		
		fields.add("allowText");
		fields.add("allowFileUpload");
		fields.add("allowDocGradeEdit");
		fields.add("allowDocPondEdit");
		fields.add("allowEvalGradeEdit");
		fields.add("allowEvalPondEdit");
		fields.add("considerMonthPonderation");
		fields.add("helpNotes");
		
		
		return fields;
	}
	
	/**
	 * Returns null when no import for this group is stored in the session.
	 */
	public static ImportCriterionFromExternalFileWorker getProcessInSession(IDIFSession session, Long processGroupID) {
		
		String sessionID = SESSION_ID + processGroupID;

		return (ImportCriterionFromExternalFileWorker) session.getAttribute(sessionID);
	}
	
	/**
	 * Overwrites the group's session slot with null so a new import can be started.
	 */
	public void clearSession() {
		
		session.addAttribute(SESSION_ID + processGroupID, null);
	}
	
	public DocumentRepositoryEntry getDocument() {
		return document;
	}

	public void setDocument(DocumentRepositoryEntry document) {
		this.document = document;
	}

	public FileType getFileType() {
		return fileType;
	}

	public void setFileType(FileType fileType) {
		this.fileType = fileType;
	}

	public Map<String, String> getMessages() {
		return messages;
	}

	public void setMessages(Map<String, String> messages) {
		this.messages = messages;
	}

	public Long getProcessGroupID() {
		return processGroupID;
	}

	public void setProcessGroupID(Long processGroupID) {
		this.processGroupID = processGroupID;
	}
	
	/**
	 * A stored worker that is still running is returned as-is; one that ended or failed is cleared
	 * and replaced by this worker.
	 */
	public ImportCriterionFromExternalFileWorker initializeFromSessionOrRequest(IDIFContext context) throws BusinessException {
		
		ImportCriterionFromExternalFileWorker workerInSession = getProcessInSession(context.getSession(), this.processGroupID);
		
		if (workerInSession != null) {
			
			if (workerInSession.getResult().isHasEnded() || workerInSession.getResult().isHasFailed())
				workerInSession.clearSession();
			else
				return workerInSession;
		}
		
		// Any MIME type starting with "xls" is accepted: exactly "xlsx" selects XLSX, and every
		// other match is treated as XLS.
		if (!this.getDocument().getMimeType().startsWith("xls")) {
			
			throw new BusinessException(messages.get("erroTipoFicheiroNaoSuportado"));
		}
		else {
			
			if (this.getDocument().getMimeType().equals("xlsx"))
				this.setFileType(FileType.EXCEL_XLSX);
			else
				this.setFileType(FileType.EXCEL_XLS);
		}
		
		String sessionID = SESSION_ID + processGroupID;
		
		// Stored before start() so that requests arriving while the import runs find this worker
		// through getProcessInSession.
		context.getSession().addAttribute(sessionID, this);
		
		start();
		
		return this;
	}

}
