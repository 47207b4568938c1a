/*
 * Lists the kinds of comment that can be attached to a teacher process and converts each to and
 * from its short database code. Every kind has a code except COMISSION_COMMENT, so it cannot be
 * read back from the database.
 */
package pt.bratevex.adoc.rules.objects;

public enum ProcessCommentType {
	COMISSION_COMMENT, 
	COMPLAINT_COMMENT, 
	COMPLAINT_REQUEST, 
	EVALUATOR_COMMENT, 
	HOMOLOGATOR_COMMENT, 
	REVIEW_COMMENT, 
	REVIEW_REQUEST, 
	SIGNAL_COMMENT;
	
	/**
	 * Compares the input with each constant's code in turn; null or an unknown code matches none
	 * and returns null.
	 */
	public static ProcessCommentType fromDBRepresentation(String stringRepresentationOfProcessCommentType) {
		if (EVALUATOR_COMMENT.getDBRepresentation().equals(stringRepresentationOfProcessCommentType))
			return EVALUATOR_COMMENT;
		// COMISSION_COMMENT has no DB representation
		if (COMISSION_COMMENT.getDBRepresentation() != null && COMISSION_COMMENT.getDBRepresentation().equals(stringRepresentationOfProcessCommentType))
			return COMISSION_COMMENT;
		// Reached for any input that is not the evaluator code, including null, because the equals
		// calls run on the non-null constant codes.
		if (REVIEW_REQUEST.getDBRepresentation().equals(stringRepresentationOfProcessCommentType))
			return REVIEW_REQUEST;
		if (REVIEW_COMMENT.getDBRepresentation().equals(stringRepresentationOfProcessCommentType))
			return REVIEW_COMMENT;
		if (COMPLAINT_REQUEST.getDBRepresentation().equals(stringRepresentationOfProcessCommentType))
			return COMPLAINT_REQUEST;
		if (COMPLAINT_COMMENT.getDBRepresentation().equals(stringRepresentationOfProcessCommentType))
			return COMPLAINT_COMMENT;
		if (HOMOLOGATOR_COMMENT.getDBRepresentation().equals(stringRepresentationOfProcessCommentType))
			return HOMOLOGATOR_COMMENT;
		if (SIGNAL_COMMENT.getDBRepresentation().equals(stringRepresentationOfProcessCommentType))
			return SIGNAL_COMMENT;
		return null;
	}
	
	/**
	 * COMISSION_COMMENT matches none of the branches and gets null, which is why
	 * fromDBRepresentation guards its check.
	 */
	public String getDBRepresentation() {
		if (this == EVALUATOR_COMMENT)
			return "EVAL_CMNT";
		if (this == REVIEW_REQUEST)
			return "REVIEW_REQ";
		if (this == REVIEW_COMMENT)
			return "REVIEW_CMT";
		if (this == COMPLAINT_REQUEST)
			return "COMPLT_REQ";
		if (this == COMPLAINT_COMMENT)
			return "COMPLT_CMT";
		if (this == HOMOLOGATOR_COMMENT)
			return "FINAL_CMNT";
		if (this == SIGNAL_COMMENT)
			return "SIGNL_CMNT";
		return null;
	}
}
