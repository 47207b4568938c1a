/*
 * Raises access-denied errors whose title and body are localized ADOC messages looked up in the
 * context's language. Each method always throws, so callers use it as a terminating step in place
 * of a return.
 */
package pt.bratevex.adoc.utils;

import java.util.Map;

import pt.bratevex.adoc.rules.ADOCUtils;
import pt.bratevex.adoc.rules.exception.AccessDeniedException;
import pt.bratevex.dif.controller.interfaces.IDIFContext;

public class ReportAccessDenied {

	/**
	 * Uses the invalidAccessToBOStage title and body keys.
	 */
	public static void reportCannotAccessBOStage(IDIFContext context) throws AccessDeniedException {
		Map<String, String> messages = ADOCUtils.getADOCAppMessages(context.getLanguage());
		throw new AccessDeniedException(messages.get("invalidAccessToBOStage"), messages.get("invalidAccessToBOStageBody"));
	}

	/**
	 * Uses the invalidAccessToTeacherProcess title and body keys.
	 */
	public static void reportTeacherProcessInaccessible(IDIFContext context) throws AccessDeniedException {
		Map<String, String> messages = ADOCUtils.getADOCAppMessages(context.getLanguage());
		throw new AccessDeniedException(messages.get("invalidAccessToTeacherProcess"), messages.get("invalidAccessToTeacherProcessBody"));
	}

}
