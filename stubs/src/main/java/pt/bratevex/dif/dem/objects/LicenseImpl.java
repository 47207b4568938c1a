package pt.bratevex.dif.dem.objects;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.dem.objects.LicenseImpl, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls. There is no licence server: it refuses every
 * request, so generateKey makes no key (null).
 */
public abstract class LicenseImpl implements ILicense {
    public LicenseImpl() {}
    protected abstract String getSeed();
    public String generateKey(String p0, String p1, Object p2, LicenseEditionType p3) { return null; }
}
