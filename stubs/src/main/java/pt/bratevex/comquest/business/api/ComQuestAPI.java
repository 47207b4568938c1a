package pt.bratevex.comquest.business.api;

import org.hibernate.Session;
import pt.bratevex.comquest.business.api.exceptions.AccessNotAuthorized;
import pt.bratevex.comquest.business.api.interfaces.IProfile;
import pt.bratevex.comquest.business.api.interfaces.IProfileInstance;
import pt.bratevex.comquest.business.api.interfaces.ITargetBusinessExecutor;
import pt.bratevex.comquest.business.api.interfaces.ITargetInstance;
import pt.bratevex.comquest.model.ComQuestFactory;
import pt.bratevex.comquest.model.data.SurveyInstance;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.utils.common.IBeanAttributes;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.*;

/*
 * Stand-in for pt.bratevex.comquest.business.api.ComQuestAPI, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 * A target's generated list is the rows of table TARGET_LIST for that target, one business instance
 * (its columns as attributes) a row; every profile reads it the same way. A survey's reviewers are
 * the business keys of table SURVEY_REVIEWER for that survey.
 */
public class ComQuestAPI {

    public static IProfile<?> getProfile(Long profileClassId) throws AccessNotAuthorized {
        return new IProfile<IBeanAttributes>() {
            public ITargetInstance<IBeanAttributes, ? extends IProfile<IBeanAttributes>, ? extends IProfileInstance<IBeanAttributes>> getTargetInstance(Long targetId) {
                return new TargetInstance(targetId);
            }
        };
    }

    /** Hands each business instance of the target's generated list to the executor. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void processTargetList(Long targetId, ITargetBusinessExecutor<? extends IBeanAttributes> businessExecutor, boolean flag) {
        ITargetBusinessExecutor executor = businessExecutor;
        TargetInstance targetInstance = new TargetInstance(targetId);
        for (GenericBeanAttributes businessInstance : targetInstance.generatedList()) {
            executor.reportBusinessInstancePass(businessInstance);
            executor.execute(businessInstance, null, targetInstance, null, null, null, new ArrayList<SurveyInstance>());
        }
    }

    /** Makes the user of the business key a reviewer of the survey. */
    public static void addSurveyReviewer(Long surveyID, String businessKey) {
        rows("insert into SURVEY_REVIEWER(SURVEY_ID, BUSINESS_KEY) values (?, ?)", surveyID, businessKey);
    }

    /** The business keys of the survey's reviewers. */
    public static List<String> getSurveyReviewers(Long surveyID) {
        List<String> reviewers = new ArrayList<String>();
        for (GenericBeanAttributes row : rows("select BUSINESS_KEY from SURVEY_REVIEWER where SURVEY_ID = ?", surveyID))
            reviewers.add(row.getAttributeAsString("BUSINESS_KEY"));
        return reviewers;
    }

    /** Runs the SQL with the values as its parameters, in the transaction in progress or one of its own; the rows of a query. */
    @SuppressWarnings("deprecation")
    private static List<GenericBeanAttributes> rows(String sql, Object... values) {
        Session session = ComQuestFactory.getSession();
        boolean wasActive = session.getTransaction().isActive();
        if (!wasActive)
            session.beginTransaction();
        List<GenericBeanAttributes> rows = new ArrayList<GenericBeanAttributes>();
        try (PreparedStatement statement = session.connection().prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++)
                statement.setObject(i + 1, values[i]);
            if (statement.execute()) {
                ResultSet resultSet = statement.getResultSet();
                ResultSetMetaData metaData = resultSet.getMetaData();
                while (resultSet.next()) {
                    GenericBeanAttributes row = new GenericBeanAttributes();
                    for (int i = 1; i <= metaData.getColumnCount(); i++)
                        row.setAttribute(metaData.getColumnLabel(i), resultSet.getObject(i));
                    rows.add(row);
                }
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        } finally {
            if (!wasActive)
                session.getTransaction().commit();
        }
        return rows;
    }

    private static class TargetInstance implements ITargetInstance<IBeanAttributes, IProfile<IBeanAttributes>, IProfileInstance<IBeanAttributes>> {
        private final Long targetId;

        TargetInstance(Long targetId) { this.targetId = targetId; }

        public Long countGeneratedList(Object context) { return Long.valueOf(generatedList().size()); }

        List<GenericBeanAttributes> generatedList() {
            return rows("select * from TARGET_LIST where TARGET_ID = ?", targetId);
        }
    }
}
