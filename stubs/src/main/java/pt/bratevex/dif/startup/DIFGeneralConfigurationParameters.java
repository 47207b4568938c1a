package pt.bratevex.dif.startup;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.startup.DIFGeneralConfigurationParameters, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class DIFGeneralConfigurationParameters {
    private static final DIFGeneralConfigurationParameters INSTANCE = new DIFGeneralConfigurationParameters();
    private String client;
    public static DIFGeneralConfigurationParameters getInstance() { return INSTANCE; }
    public String getClient() { return client; }
    public void setClient(String client) { this.client = client; }
}
