package pt.bratevex.dif.model.dataset;

import pt.bratevex.utils.common.AttributeDefinition;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.dataset.DataSetAttributeDefinition, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public class DataSetAttributeDefinition extends AttributeDefinition {
    public DataSetAttributeDefinition(Class<?> p0, String p1) {}
    public DataSetAttributeDefinition setDescription(String p0) { return null; }
    public DataSetAttributeDefinition setDatabaseSchema(String p0) { return null; }
    public DataSetAttributeDefinition setDatabaseTable(String p0) { return null; }
    public DataSetAttributeDefinition setDatabaseId(String p0) { return null; }
    public DataSetAttributeDefinition setMandatory(boolean p0) { return null; }
    public DataSetAttributeDefinition setMaxSize(long p0) { return null; }
    public DataSetAttributeDefinition setType(Class<?> p0) { return null; }
    public DataSetAttributeDefinition setDefaultValue(String p0) { return null; }
    public DataSetAttributeDefinition setLovDataClass(Class<?> p0) { return null; }
    public DataSetAttributeDefinition setLovDataClassKey(String p0) { return null; }
    public DataSetAttributeDefinition setLovDataClassDescription(String p0) { return null; }
    public DataSetAttributeDefinition setLovFixedList(List<String> p0) { return null; }
    public DataSetAttributeDefinition setTreatAsBoolean(boolean p0) { return null; }
    public DataSetAttributeDefinition setBooleanFalseValue(String p0) { return null; }
    public DataSetAttributeDefinition setBooleanTrueValue(String p0) { return null; }
}
