package pt.bratevex.dif.presentation.entities.system.home;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.interfaces.IStage;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.presentation.entities.system.home.DIFTemplate, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class DIFTemplate {
    public DIFTemplate() {}
    @pt.bratevex.dif.dem.annotations.stage.Context
    protected pt.bratevex.dif.controller.interfaces.IDIFContext context;
    public IStage getContentStage() { return null; }
    public Boolean getShowHeader() { return null; }
    public boolean getShowLeftSideBar() { return false; }
    public boolean getShowRightSideBar() { return false; }
    public Boolean getShowTopBarDate() { return null; }
    public Boolean getShowTopBarGotoContent() { return null; }
    public Boolean getShowTopLoginLogoutRegisterLink() { return null; }
    public Boolean getShowTopLogoutLink() { return null; }
    public boolean isShowBreadCrumbs() { return false; }
}
