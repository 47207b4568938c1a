package pt.bratevex.dif.presentation.entities.system.home;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.entities.system.home.Header, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class Header {
    public Header() {}
    @pt.bratevex.dif.dem.annotations.stage.Context
    protected pt.bratevex.dif.controller.interfaces.IDIFContext context;
}
