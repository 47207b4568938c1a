package pt.bratevex.dif.codegen.templates;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.codegen.templates.IInjectUserCreator, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IInjectUserCreator {
    Object newUser(IDIFContext context);
}
