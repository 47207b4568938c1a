package pt.bratevex.dif.persistentactions.pool.mail;

import pt.bratevex.dif.utils.mail.MailAction;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.persistentactions.pool.mail.MailPersistentPool, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class MailPersistentPool {
    public static MailPersistentPool getPool() { return null; }
    public void addAction(MailAction p0) {}
}
