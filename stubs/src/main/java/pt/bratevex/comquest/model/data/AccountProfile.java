package pt.bratevex.comquest.model.data;

import java.util.*;

/*
 * Stand-in for pt.bratevex.comquest.model.data.AccountProfile, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class AccountProfile {
    public Long getProfileClassId() { return null; }
}
