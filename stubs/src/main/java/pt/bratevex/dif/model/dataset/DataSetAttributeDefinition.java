package pt.bratevex.dif.model.dataset;

import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.dataset.DataSetAttributeDefinition, a class of the framework that is not to be had.
 * Attribute metadata of a bean (column, table, mandatory, size, type, value lists), set fluently.
 */
public class DataSetAttributeDefinition extends AttributeDefinition {
    private final Class<?> beanClass;
    private String description, databaseSchema, databaseTable, databaseId, defaultValue;
    private String lovDataClassKey, lovDataClassDescription, booleanFalseValue, booleanTrueValue;
    private boolean mandatory, treatAsBoolean;
    private long maxSize;
    private Class<?> lovDataClass;
    private List<String> lovFixedList;

    public DataSetAttributeDefinition(Class<?> beanClass, String name) {
        this.beanClass = beanClass;
        this.name = name;
    }
    public DataSetAttributeDefinition setDescription(String description) { this.description = description; return this; }
    public DataSetAttributeDefinition setDatabaseSchema(String databaseSchema) { this.databaseSchema = databaseSchema; return this; }
    public DataSetAttributeDefinition setDatabaseTable(String databaseTable) { this.databaseTable = databaseTable; return this; }
    public DataSetAttributeDefinition setDatabaseId(String databaseId) { this.databaseId = databaseId; return this; }
    public DataSetAttributeDefinition setMandatory(boolean mandatory) { this.mandatory = mandatory; return this; }
    public DataSetAttributeDefinition setMaxSize(long maxSize) { this.maxSize = maxSize; return this; }
    public DataSetAttributeDefinition setType(Class<?> type) { this.type = type; return this; }
    public DataSetAttributeDefinition setDefaultValue(String defaultValue) { this.defaultValue = defaultValue; return this; }
    public DataSetAttributeDefinition setLovDataClass(Class<?> lovDataClass) { this.lovDataClass = lovDataClass; return this; }
    public DataSetAttributeDefinition setLovDataClassKey(String lovDataClassKey) { this.lovDataClassKey = lovDataClassKey; return this; }
    public DataSetAttributeDefinition setLovDataClassDescription(String lovDataClassDescription) { this.lovDataClassDescription = lovDataClassDescription; return this; }
    public DataSetAttributeDefinition setLovFixedList(List<String> lovFixedList) { this.lovFixedList = lovFixedList; return this; }
    public DataSetAttributeDefinition setTreatAsBoolean(boolean treatAsBoolean) { this.treatAsBoolean = treatAsBoolean; return this; }
    public DataSetAttributeDefinition setBooleanFalseValue(String booleanFalseValue) { this.booleanFalseValue = booleanFalseValue; return this; }
    public DataSetAttributeDefinition setBooleanTrueValue(String booleanTrueValue) { this.booleanTrueValue = booleanTrueValue; return this; }

    /** Part of the stand-in: the definitions of a bean's attributes of these names, with no metadata but the name. */
    public static AbstractBeanAttributesDefinition definitionsOf(final Class<?> beanClass, final String... names) {
        return new AbstractBeanAttributesDefinition() {
            protected CaseInsensitiveHashMap<AttributeDefinition> createDefinitionsMap() {
                CaseInsensitiveHashMap<AttributeDefinition> map = new CaseInsensitiveHashMap<AttributeDefinition>();
                for (String name : names)
                    map.put(name, new DataSetAttributeDefinition(beanClass, name));
                return map;
            }
        };
    }
}
