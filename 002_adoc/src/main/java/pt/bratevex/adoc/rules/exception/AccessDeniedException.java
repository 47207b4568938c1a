/*
 * Rule exception for refused access that carries a separate explanation string beside the reason
 * message; getExplanation returns it.
 */
package pt.bratevex.adoc.rules.exception;

public class AccessDeniedException extends ADOCException {

	private static final long	serialVersionUID	= 819246452898557483L;
	private String				explanation;
	
	public AccessDeniedException(String reason,String explanation) {
		super(reason);
		this.explanation = explanation;
	}

	public String getExplanation() {
		return explanation;
	}

}
