/*
 * Returns the database release number. It reads nr_release from the parametros row for one
 * programa value, through the session of the instance that the IoC-registered initializer returns
 * for a null argument.
 */
package pt.bratevex.adoc.ioc;

import org.hibernate.Session;

import pt.bratevex.dif.dem.annotations.siges.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.ioc.IDatabaseVersion;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.siges.model.ISIGESInstance;

public class ADOCDatabaseVersion  implements IDatabaseVersion {

    @Override
    public String getDataBaseVersion() {
        
        ISIGESInstance sigesInstance = null;
        Session session = null;
        // Records whether a transaction was already open, so the method begins and commits only a
        // transaction it opened itself.
        Boolean wasActive = false;
        try
        {
            sigesInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class)).getSIGESInstance(null);
            session = sigesInstance.getSession();
            
            wasActive = session.getTransaction().isActive();
            if (!wasActive)
            	session.beginTransaction();
            
            String sql = "select nr_release from parametros where programa = 'SIGES'";
            SQLDataSet sqlDataset = new SQLDataSet(session,sql,SQLDialect.ORACLE);
            // Takes the query's single value as a generic bean and reads its nr_release attribute
            // as a string.
            GenericBeanAttributes genericBeanAttributes = (GenericBeanAttributes) sqlDataset.query().singleValue();
            
            String version = genericBeanAttributes.getAttributeAsString("nr_release");
            
            if (!wasActive)
            	session.getTransaction().commit();
            
            return version;
        }
        catch (Exception e)
        {
        	// On any error the method returns null. A transaction it opened is still committed,
        	// and session is checked because the lookup can fail before it is set.
        	if (!wasActive && session != null)
            	session.getTransaction().commit();
            
            return null;
        }
    }

}
