package pt.bratevex.dif.dem.config;

import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.dem.config.IEntityRegistration, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IEntityRegistration {
    void registerEntitys(IDEMRegistrator registrator);
}
