/*
 * Holds the CSDnet teacher-sync mode, read once through the configuration service, and derives
 * from it which sync strategy applies. The mode defaults to singledb and accepts the three listed
 * values.
 */
package pt.bratevex.adoc.integration;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigLOVValues;
import pt.bratevex.utils.config.annotations.ConfigSectionID;
import pt.bratevex.utils.config.annotations.ConfigVirtualPathForNode;

@ConfigID("ADOC")
@ConfigSectionID("Config/CSDnet integration")
@ConfigVirtualPathForNode("ADOC/CSDnet integration")
public class CSDnetConfigurations {

	/**
	 * Cached result of the first successful read. It stays null after a failed read, so the next
	 * getInstance call tries again.
	 */
	private static CSDnetConfigurations configuration = null;

    @ConfigIgnore
    public static CSDnetConfigurations getInstance() {

    	if (configuration == null) {

        	try {
                // The configuration service fills a new object from the ADOC config section. On
                // ConfigurationException the cache is left null, and callers receive null.
                configuration = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class).readConfiguration(CSDnetConfigurations.class);
            } catch (ConfigurationException e) {
            	// The configuration was not readed - possibly the file does not exists!
            	configuration = null;
            }
        }
        return configuration;

    }

    private String teacherSyncMode;

    /**
	 * @return the teacherSyncMode
	 */
    @ConfigDefault("singledb")
    @ConfigLOVValues("singledb=Single database (ADOC and CSD are in the same database),twodbramcache=Separated databases Optimized (use RAM cache to sync both databases),twodbnocache=Separated databases low RAM (slower method with more IO to sync both databases)")
	public String getTeacherSyncMode() {
		return teacherSyncMode;
	}

	/**
	 * @param teacherSyncMode the teacherSyncMode to set
	 */
	public void setTeacherSyncMode(String teacherSyncMode) {
		this.teacherSyncMode = teacherSyncMode;
	}

	@ConfigIgnore
	public boolean isSingleDatabase() {
		// This is an exact string comparison. With twodbnocache, both this and
		// isTeacherSyncRAMCacheModeEnabled are false, which selects the per-record database lookup
		// in the sync.
		return getTeacherSyncMode().equals("singledb");
	}

	@ConfigIgnore
	public boolean isTeacherSyncRAMCacheModeEnabled() {
		return getTeacherSyncMode().equals("twodbramcache");
	}

}
