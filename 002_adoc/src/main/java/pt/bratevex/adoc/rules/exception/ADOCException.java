/*
 * Exception type for this module's rule layer; it extends the framework's DIFException and passes
 * a reason, a cause or both straight up.
 */
package pt.bratevex.adoc.rules.exception;

import pt.bratevex.dif.exception.DIFException;

public class ADOCException extends DIFException {
    private static final long serialVersionUID = 1073892874926358638L;

    public ADOCException(Exception cause) {
        super(cause);
    }

    public ADOCException(String reason) {
        super(reason);
    }

    public ADOCException(String reason, Exception cause) {
        super(reason, cause);
    }
}
