package pt.bratevex.comquest.model.data;

import java.util.*;

/*
 * Stand-in for pt.bratevex.comquest.model.data.AccountProfile, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 * The profile of an account that a target uses (table ACCOUNT_PROFILE).
 */
public class AccountProfile {
    private Long id;
    private Long profileClassId;

    public Long getProfileClassId() { return profileClassId; }
}
