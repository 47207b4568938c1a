package pt.bratevex.comquest.business.api.interfaces;

import java.util.*;

/*
 * Stand-in for pt.bratevex.comquest.business.api.interfaces.IProfile, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IProfile<T> {
    ITargetInstance<T,? extends IProfile<T>,? extends IProfileInstance<T>> getTargetInstance(Long targetId);
}
