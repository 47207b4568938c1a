package pt.bratevex.comquest.model.data;

import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import java.util.*;

/*
 * Stand-in for pt.bratevex.comquest.model.data.Target, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 * A target of surveys (table TARGET), whose generated list (table TARGET_LIST) names the business
 * instances it reaches; a Hibernate bean of session factory "ComQuest".
 */
public class Target extends AbstractBeanRelationsAttributes {
    private Long id;
    private AccountProfile accountProfile;

    public AbstractBeanAttributesDefinition getDefinitions() { return null; }
    public Long getId() { return id; }
    public AccountProfile getAccountProfile() { return accountProfile; }

    protected Object getAttributeNoGraphNavigation(String name) {
        if ("id".equalsIgnoreCase(name)) return id;
        if ("accountProfile".equalsIgnoreCase(name)) return accountProfile;
        return null;
    }
}
