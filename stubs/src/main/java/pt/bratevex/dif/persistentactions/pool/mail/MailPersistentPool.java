package pt.bratevex.dif.persistentactions.pool.mail;

import pt.bratevex.dif.utils.mail.MailAction;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicLong;

/*
 * Stand-in for pt.bratevex.dif.persistentactions.pool.mail.MailPersistentPool, a class of the framework
 * that is not to be had. There is no mail server: each mail added to the pool is written as a file to
 * the mail folder (system property adoc.mail, by default adoc-mail in the temporary folder).
 */
public class MailPersistentPool {
    private static final MailPersistentPool pool = new MailPersistentPool();
    private final AtomicLong sequence = new AtomicLong();

    public static MailPersistentPool getPool() { return pool; }

    public static File getMailFolder() {
        return new File(System.getProperty("adoc.mail", new File(System.getProperty("java.io.tmpdir"), "adoc-mail").getPath()));
    }

    public void addAction(MailAction action) {
        File folder = getMailFolder();
        folder.mkdirs();
        String mail = "To: " + action.getAddressTo() + "\nSubject: " + action.getSubject() + "\nType: " + action.getType() + "\n\n" + action.getBody() + "\n";
        try {
            Files.write(new File(folder, System.currentTimeMillis() + "-" + sequence.incrementAndGet() + ".eml").toPath(), mail.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write the mail to " + folder, e);
        }
    }
}
