package pt.bratevex.utils.inspection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.*;

/*
 * Stand-in for pt.bratevex.utils.inspection.Named, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Named {
    String value();
}
