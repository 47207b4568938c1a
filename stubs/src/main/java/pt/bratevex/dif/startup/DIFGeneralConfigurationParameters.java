package pt.bratevex.dif.startup;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.startup.DIFGeneralConfigurationParameters, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class DIFGeneralConfigurationParameters {
    public static DIFGeneralConfigurationParameters getInstance() { return null; }
    public String getClient() { return null; }
    public void setClient(String p0) {}
}
