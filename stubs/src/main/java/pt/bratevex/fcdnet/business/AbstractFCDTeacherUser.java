package pt.bratevex.fcdnet.business;

import pt.bratevex.dif.codegen.templates.IInjectUserCreator;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import java.util.*;

/*
 * Stand-in for pt.bratevex.fcdnet.business.AbstractFCDTeacherUser, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public abstract class AbstractFCDTeacherUser implements IInjectUserCreator {
    public AbstractFCDTeacherUser() {}
    public abstract Long getTeacherCode();
    public abstract String getTeacherName();
    public abstract Boolean isTeacher();
    public abstract Object newUser(IDIFContext context);
}
