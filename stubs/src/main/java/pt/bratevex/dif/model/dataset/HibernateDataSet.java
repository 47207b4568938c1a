package pt.bratevex.dif.model.dataset;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.*;
import org.hibernate.engine.SessionFactoryImplementor;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.persister.entity.AbstractEntityPersister;
import org.hibernate.type.CollectionType;
import org.hibernate.type.EntityType;
import org.hibernate.type.StringType;
import org.hibernate.type.Type;
import pt.bratevex.dif.model.hibernate.IHibernateDAO;
import pt.bratevex.dif.model.utils.AbstractBeanAttributesDefinition;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.utils.common.AttributeDefinition;
import pt.bratevex.utils.common.DateUtils;
import java.math.BigDecimal;
import java.util.*;

/*
 * Stand-in for pt.bratevex.dif.model.dataset.HibernateDataSet, a class of the framework that is not to be had.
 * Reads and writes one mapped class through the current Hibernate session, and runs its queries as
 * Hibernate criteria: attribute paths such as "evaluationProcessGroup.evaluationProcess.id" become
 * joins by alias. An operation joins the transaction in progress, or runs in one of its own.
 */
public class HibernateDataSet<T> implements IDataSet<T>, Query.Runner<T> {
    private final Class<T> beanClass;
    private final SessionFactory sessionFactory;
    private final IHibernateDAO<T> dao;

    public HibernateDataSet(Class<T> beanClass, IHibernateDAO<T> dao, String pkFields) {
        this(beanClass, null, dao);
    }

    public HibernateDataSet(Class<T> beanClass, SessionFactory sessionFactory, String pkFields, AbstractBeanAttributesDefinition definitions) {
        this(beanClass, sessionFactory, null);
    }

    private HibernateDataSet(Class<T> beanClass, SessionFactory sessionFactory, IHibernateDAO<T> dao) {
        this.beanClass = beanClass;
        this.sessionFactory = sessionFactory;
        this.dao = dao;
    }

    public Class<T> getBeanClass() { return beanClass; }

    public Session getSession() {
        return dao != null ? dao.getSession() : sessionFactory.getCurrentSession();
    }

    private interface Work<R> {
        R run(Session session) throws Exception;
    }

    private <R> R inTransaction(Work<R> work) throws DataSetException {
        Session session = getSession();
        boolean wasActive = session.getTransaction().isActive();
        if (!wasActive)
            session.beginTransaction();
        try {
            R result = work.run(session);
            if (!wasActive)
                session.getTransaction().commit();
            return result;
        } catch (Exception e) {
            if (!wasActive && session.getTransaction().isActive())
                session.getTransaction().rollback();
            throw new DataSetException(e.getMessage(), e);
        }
    }

    public Query<T> query() { return new Query<T>(this); }

    public T get(String id) {
        if (id == null || id.isEmpty())
            return null;
        try {
            return inTransaction(session -> beanClass.cast(session.get(beanClass,
                    (java.io.Serializable) convert(metadata(beanClass).getIdentifierType(), id))));
        } catch (DataSetException e) {
            throw new HibernateException(e.getMessage(), e);
        }
    }

    public T get(Long id) { return id == null ? null : get(id.toString()); }

    public T insert(T bean) throws DataSetException {
        return inTransaction(session -> {
            session.save(bean);
            return bean;
        });
    }

    public T update(T bean) throws DataSetException {
        return inTransaction(session -> beanClass.cast(session.merge(bean)));
    }

    public void delete(String id) throws DataSetException {
        inTransaction(session -> {
            Object bean = session.get(beanClass, (java.io.Serializable) convert(metadata(beanClass).getIdentifierType(), id));
            if (bean != null)
                session.delete(bean);
            return null;
        });
    }

    public void refresh(T bean) throws DataSetException {
        inTransaction(session -> {
            session.refresh(bean);
            return null;
        });
    }

    public AttributeDefinition getNestedAttributeDefinition(String attributePath) {
        try {
            String[] segments = attributePath.split("\\.");
            Class<?> current = beanClass;
            for (int i = 0; i < segments.length - 1; i++)
                current = typeOf(current, segments[i]).getReturnedClass();
            if (current == beanClass || AbstractBeanRelationsAttributes.class.isAssignableFrom(current))
                return ((AbstractBeanRelationsAttributes) current.getDeclaredConstructor().newInstance()).getDefinitions()
                        .getDefinitionsMap().get(segments[segments.length - 1]);
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    // ---- queries -----------------------------------------------------------------------------

    public List<?> list(Query<T> query, boolean selectedColumns) throws DataSetException {
        return inTransaction(session -> {
            CriteriaQuery criteria = new CriteriaQuery(session, query);
            if (selectedColumns && !query.getFields().isEmpty()) {
                ProjectionList projections = Projections.projectionList();
                for (String field : query.getFields())
                    projections.add(Projections.property(criteria.property(field)));
                criteria.criteria.setProjection(query.isDistinct() ? Projections.distinct(projections) : projections);
            } else if (query.isDistinctEntities() || query.isDistinct())
                criteria.criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
            for (Sort sort : query.getSorts())
                criteria.criteria.addOrder(sort.getMode() == SortMode.DESCENDING ? Order.desc(criteria.property(sort.getAttributeName()))
                        : Order.asc(criteria.property(sort.getAttributeName())));
            criteria.criteria.setFirstResult(query.getFirstRecord());
            if (query.getMaxRecords() != null)
                criteria.criteria.setMaxResults(query.getMaxRecords());
            return criteria.criteria.list();
        });
    }

    public long count(Query<T> query) throws DataSetException {
        return inTransaction(session -> {
            CriteriaQuery criteria = new CriteriaQuery(session, query);
            criteria.criteria.setProjection(query.isDistinctEntities() || query.isDistinct() ? Projections.countDistinct("id") : Projections.rowCount());
            return ((Number) criteria.criteria.uniqueResult()).longValue();
        });
    }

    /** A query turned into criteria on the root class, with one alias for each joined path. */
    private class CriteriaQuery {
        final Criteria criteria;
        final Map<String, String> aliases = new HashMap<String, String>();

        CriteriaQuery(Session session, Query<T> query) throws DataSetException {
            criteria = session.createCriteria(beanClass);
            for (Map.Entry<String, JoinType> join : query.getJoins().entrySet())
                alias(join.getKey(), join.getValue());
            for (Filter filter : query.getFilters())
                criteria.add(criterion(filter));
            for (FilterSet set : query.getFilterSets()) {
                Junction junction = Restrictions.disjunction();
                for (Filter filter : set.getFilters())
                    junction.add(criterion(filter));
                criteria.add(junction);
            }
        }

        String alias(String path, JoinType joinType) {
            String alias = aliases.get(path);
            if (alias == null) {
                int dot = path.lastIndexOf('.');
                String reference = dot < 0 ? path : alias(path.substring(0, dot), joinType) + path.substring(dot);
                alias = path.replace('.', '_');
                criteria.createAlias(reference, alias, joinType == JoinType.LEFT_OUTER_JOIN ? Criteria.LEFT_JOIN : Criteria.INNER_JOIN);
                aliases.put(path, alias);
            }
            return alias;
        }

        /** The criteria name of an attribute path: its association prefix joined by alias. */
        String property(String path) {
            int dot = path.lastIndexOf('.');
            if (dot < 0)
                return path;
            String prefix = path.substring(0, dot);
            if (!aliases.containsKey(prefix) && path.endsWith(".id") && !(pathType(prefix, false) instanceof CollectionType)) {
                int previous = prefix.lastIndexOf('.');
                if (previous < 0)
                    return path;
                return alias(prefix.substring(0, previous), JoinType.NORMAL) + path.substring(previous);
            }
            return alias(prefix, JoinType.NORMAL) + path.substring(dot);
        }

        Criterion criterion(Filter filter) throws DataSetException {
            if (filter.getType() == FilterType.SQL) {
                String sql = filter.getValue();
                if (filter instanceof FilterExtendedSQL)
                    for (String attribute : ((FilterExtendedSQL) filter).getAttributes())
                        sql = sql.replace("{" + attribute + "}", "{alias}." + column(attribute));
                return Restrictions.sqlRestriction(sql);
            }
            String property = property(filter.getAttributeName());
            Type type = pathType(filter.getAttributeName());
            String value = filter.getValue();
            switch (filter.getType()) {
                case EQUALS: return Restrictions.eq(property, convert(type, value));
                case NOT_EQUALS: return Restrictions.ne(property, convert(type, value));
                case LIKE: return like(filter.getAttributeName(), property, type, value.contains("%") ? value : "%" + value + "%");
                case IN: return Restrictions.in(property, convertList(type, value));
                case NOT_IN: return Restrictions.not(Restrictions.in(property, convertList(type, value)));
                case IS_NULL: return Restrictions.isNull(property);
                case IS_NOT_NULL: return Restrictions.isNotNull(property);
                case GRATER_OR_EQUALS_THAN: return Restrictions.ge(property, convert(type, value));
                case LESSER_OR_EQUALS_THAN: return Restrictions.le(property, convert(type, value));
                default: throw new DataSetException("Unknown filter type " + filter.getType());
            }
        }
    }

    /** A text match, of a number of the bean as its digits. */
    private Criterion like(String attribute, String property, Type type, String pattern) {
        if (Number.class.isAssignableFrom(type.getReturnedClass()) && attribute.indexOf('.') < 0)
            return Restrictions.sqlRestriction("cast({alias}." + column(attribute) + " as char) like ?", pattern, StringType.INSTANCE);
        return Restrictions.ilike(property, pattern);
    }

    private String column(String attribute) {
        AbstractEntityPersister persister = (AbstractEntityPersister) metadata(beanClass);
        return attribute.equals(persister.getIdentifierPropertyName()) ? persister.getIdentifierColumnNames()[0]
                : persister.getPropertyColumnNames(attribute)[0];
    }

    private ClassMetadata metadata(Class<?> type) {
        SessionFactory factory = sessionFactory != null ? sessionFactory : getSession().getSessionFactory();
        return factory.getClassMetadata(type);
    }

    private Type typeOf(Class<?> owner, String property) { return typeOf(owner, property, true); }

    private Type typeOf(Class<?> owner, String property, boolean elements) {
        ClassMetadata metadata = metadata(owner);
        Type type = property.equals(metadata.getIdentifierPropertyName()) ? metadata.getIdentifierType() : metadata.getPropertyType(property);
        if (elements && type instanceof CollectionType)
            type = ((CollectionType) type).getElementType((SessionFactoryImplementor) getSession().getSessionFactory());
        return type;
    }

    /** The Hibernate type at the end of an attribute path: of an entity its identifier's. */
    private Type pathType(String path) {
        Type type = pathType(path, true);
        return type instanceof EntityType ? metadata(type.getReturnedClass()).getIdentifierType() : type;
    }

    /** The Hibernate type at the end of an attribute path; of a collection at its end, the collection's or its elements'. */
    private Type pathType(String path, boolean elements) {
        Class<?> owner = beanClass;
        Type type = null;
        for (String segment : path.split("\\.")) {
            type = typeOf(owner, segment, elements);
            if (type instanceof EntityType)
                owner = type.getReturnedClass();
            else if (type instanceof CollectionType)
                owner = typeOf(owner, segment, true).getReturnedClass();
        }
        return type;
    }

    private List<Object> convertList(Type type, String values) throws DataSetException {
        List<Object> result = new ArrayList<Object>();
        for (String value : values.split(","))
            if (!value.trim().isEmpty())
                result.add(convert(type, value.trim()));
        return result;
    }

    /** A filter's text value as the attribute's Java type. */
    private static Object convert(Type type, String value) throws DataSetException {
        if (value == null)
            return null;
        Class<?> target = type.getReturnedClass();
        try {
            if (target == Long.class || target == long.class) return Long.valueOf(value.trim());
            if (target == Integer.class || target == int.class) return Integer.valueOf(value.trim());
            if (target == BigDecimal.class) return new BigDecimal(value.trim());
            if (target == Boolean.class || target == boolean.class) return "true".equalsIgnoreCase(value) || "1".equals(value.trim());
            if (target == Character.class || target == char.class) return value.charAt(0);
            if (Date.class.isAssignableFrom(target)) return DateUtils.stringToSimpleDate(value);
            return value;
        } catch (Exception e) {
            throw new DataSetException("Invalid value '" + value + "' for " + target.getSimpleName(), e);
        }
    }
}
