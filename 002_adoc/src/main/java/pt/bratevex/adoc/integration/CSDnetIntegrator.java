/*
 * Syncs ADOC's teacher table from the CSD teacher view, and checks whether a teacher's production
 * records changed since the last activity import. syncRemoteTeachers picks a strategy from
 * CSDnetConfigurations. With a single database, it runs one query for missing teachers and one for
 * changed ones, and batches a plain insert or update for each. Otherwise it reads every active
 * source teacher and looks each one up in ADOC to decide between insert, update or nothing. Both
 * paths feed rows through the inner list processors, which batch JDBC statements in sets of 100
 * and must be flushed afterwards so the remainder executes.
 */
package pt.bratevex.adoc.integration;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.hibernate.Session;
import org.hibernate.StatelessSession;

import pt.bratevex.adoc.model.ADOCFactory;
import pt.bratevex.adoc.model.IADOCService;
import pt.bratevex.adoc.model.data.Teacher;
import pt.bratevex.adoc.model.data.TeacherProcess;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IListProcessor;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.fcdnet.model.FCDnetFactory;
import pt.bratevex.log.LogLevel;
import pt.bratevex.utils.common.StringUtils;

public class CSDnetIntegrator extends InexistantTeacherInformationSystemIntegration {

    /**
     * Reports that this integration supports teacher synchronization, which syncRemoteTeachers
     * carries out.
     */
    @Override
    public boolean allowTeacherSynchonization() {
        return true;
    }

    /**
     * Finds the latest operation logged by the FCD program against the teacher's production rows,
     * covering the base production table and its scientific, artistic and technical detail tables.
     * Returns true only when that operation is later than the process's last activity import date.
     */
    @Override
    public boolean hasChangedActivities(TeacherProcess teacherProcess) throws DataSetException {

        Session adocSession = pt.bratevex.dif.model.hibernate.HibernateUtil.getSessionFactory(ADOCFactory.SESSION_FACTORY_NAME).getCurrentSession();
        adocSession.beginTransaction();

        // The business key is quoted as an SQL literal because it is spliced into the query text
        // four times; see toSQLStringLiteral.
        String businessKey = toSQLStringLiteral(teacherProcess.getTeacher().getBusinessKey());

        StringBuffer bufferSQL = new StringBuffer();
        // Oracle formats the maximum as dd-mm-yyyy hh24:mi:ss text so that the Java pattern
        // dd-MM-yyyy HH:mm:ss below can parse it back. The two patterns must change together.
        bufferSQL.append("select to_char(max(dt_operacao), 'dd-mm-yyyy hh24:mi:ss') max_date\n");
		bufferSQL.append("   from operacoes\n");
		bufferSQL.append("  where programa = 'FCD'\n");
		bufferSQL.append("    and tablename like 'T_PRODUCAO%'\n");
		bufferSQL.append("    and (\n");
		bufferSQL.append("       register_id in (select register_id from producao where id_docente = "+businessKey+") or\n");
		bufferSQL.append("       register_id in (select pc.register_id\n");
		bufferSQL.append("                         from producao_cientifica pc, producao p\n");
		bufferSQL.append("                        where p.id = pc.id_producao and id_docente = "+businessKey+") or\n");
		bufferSQL.append("       register_id in (select pc.register_id\n");
		bufferSQL.append("                         from producao_artistica pc, producao p\n");
		bufferSQL.append("                        where p.id = pc.id_producao and id_docente = "+businessKey+") or\n");
		bufferSQL.append("       register_id in (select pc.register_id\n");
		bufferSQL.append("                        from producao_tecnica pc, producao p\n");
		bufferSQL.append("                       where p.id = pc.id_producao and id_docente = "+businessKey+"))\n");

		SQLDataSet maxDateDataSet = new SQLDataSet(FCDnetFactory.getSession(), bufferSQL.toString(), SQLDialect.ORACLE);

		GenericBeanAttributes maxChange = (GenericBeanAttributes)maxDateDataSet.query().singleValue();

		// max() over no rows still yields one row, with a null date: nothing changed to import.
		if (maxChange == null || maxChange.getAttributeAsString("max_date") == null)
			return false;

		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

		try {
			Date maxChangeDate = df.parse(maxChange.getAttributeAsString("max_date"));

			// The comparison is strictly after, so a change at exactly the last import instant is
			// not reported.
			return maxChangeDate.after(teacherProcess.getLastActivityImportDate());
		}
		catch (ParseException e) {
			// Unparseable text counts as no change rather than raising an error.
			return false;
		}

    }

    /**
     * Quotes a value for inlining in SQL by doubling single quotes, so abc'd becomes 'abc''d'. A
     * null becomes the bare keyword null; id_docente = null matches no rows, so the max is null
     * and hasChangedActivities returns false.
     */
    private static String toSQLStringLiteral(Object value) {
        if (value == null)
            return "null";

        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    @Override
    public void syncRemoteTeachers(final GenericServerProcessWorker worker) {

        // The strategy is chosen on each call from the configuration. In singledb mode, SQL can
        // join the source view with adoc.teacher directly.
        if (CSDnetConfigurations.getInstance().isSingleDatabase()) {
            StatelessSession adocSession = pt.bratevex.dif.model.hibernate.HibernateUtil.getSessionFactory(ADOCFactory.SESSION_FACTORY_NAME).openStatelessSession();
            try {
                adocSession.beginTransaction();
                Connection adocConnection = adocSession.connection();

                StringBuffer bufferMissingSQL = new StringBuffer();
                bufferMissingSQL.append("select cd_docente, nm_completo,\n");
                bufferMissingSQL.append("       nvl(email_inst, email) email,\n");
                bufferMissingSQL.append("       calc.devolve_ds_depart(cd_depart) departamento\n");
                bufferMissingSQL.append("from   vwdocente\n");
                bufferMissingSQL.append("where  activo = 'S'\n");
                // The is not null filter matters: if the subquery returned a null, not in would be
                // unknown for every row and no teacher would be reported missing.
                bufferMissingSQL.append("and    cd_docente not in (select business_key from adoc.teacher where business_key is not null)\n");

                SQLDataSet sigesMissingTeachers = new SQLDataSet(adocConnection, bufferMissingSQL.toString(), SQLDialect.ORACLE);

                StringBuffer bufferChangedSQL = new StringBuffer();
                bufferChangedSQL.append("select d.cd_docente, d.nm_completo,\n");
                bufferChangedSQL.append("       nvl(d.email_inst, d.email) email,\n");
                bufferChangedSQL.append("       calc.devolve_ds_depart(d.cd_depart) departamento\n");
                bufferChangedSQL.append("from   vwdocente d, adoc.teacher t\n");
                bufferChangedSQL.append("where  d.activo = 'S'\n");
                bufferChangedSQL.append("and    t.business_key = d.cd_docente\n");
                // Wrapping both sides in nvl with '-' makes a null on both sides compare equal and
                // a null on one side compare different. A bare <> against a null yields unknown,
                // which would drop the row.
                bufferChangedSQL.append("and   ((d.nm_completo <> t.name) or\n");
                bufferChangedSQL.append("        nvl(nvl(d.email_inst, d.email), '-') <> nvl(t.email, '-') or\n");
                bufferChangedSQL.append("        nvl(calc.devolve_ds_depart(d.cd_depart), '-') <> nvl(t.department, '-'))\n");

                SQLDataSet sigesChangedTeachers = new SQLDataSet(FCDnetFactory.getSession(), bufferChangedSQL.toString(), SQLDialect.ORACLE);

                // Both counts are taken before processing so progress is reported against a fixed
                // total; for example, 3 missing plus 2 changed gives a total of 5.
                Integer totalToInsert = new Long(sigesMissingTeachers.query().count()).intValue();
                Integer totalToUpdate = new Long(sigesChangedTeachers.query().count()).intValue();
                Integer total = totalToInsert + totalToUpdate;

                DIFLogger.getLogger().debug("CSDIntegrator: Insert missing teachers...");

                // Binds the four source columns in the order of the insert's placeholders.
                // processRecord then counts the row and executes the batch every 100 rows.
                AbstractProcessorSingleAction insertMissingTeachersProcessor = new AbstractProcessorSingleAction(adocConnection.prepareStatement("insert into adoc.teacher(name, email, department, business_key) values(?,?,?,?)")) {

                    @Override
                    public void executeForRecord(GenericBeanAttributes record) throws SQLException {
                        ps.setString(1, record.getAttributeAsString("nm_completo"));
                        ps.setString(2, record.getAttributeAsString("email"));
                        ps.setString(3, record.getAttributeAsString("departamento"));
                        ps.setString(4, record.getAttributeAsString("cd_docente"));
                        ps.addBatch();

                        // getProcessed is read before processRecord increments it, so the first
                        // row reports 0 of total.
                        if (worker != null)
                            worker.notify(new Long(getProcessed()).intValue(), total);
                    }

                };

	    		sigesMissingTeachers.query().processList(insertMissingTeachersProcessor);
	    		// Runs the last partial batch and closes the statement. Without this call, rows
	    		// after the final full set of 100 would never be executed.
	    		insertMissingTeachersProcessor.flushBatchCache();

	            // Inserts are committed on their own, so they persist even if the update phase
	            // fails later. A new transaction and connection are then taken for the updates.
	            adocSession.getTransaction().commit();

	            DIFLogger.getLogger().debug("CSDIntegrator: " + insertMissingTeachersProcessor.getProcessed() + " teachers inserted.");

                DIFLogger.getLogger().debug("CSDIntegrator: Update changed teachers...");

                adocSession.beginTransaction();
                adocConnection = adocSession.connection();

                AbstractProcessorSingleAction changedTeachersProcessor = new AbstractProcessorSingleAction(adocConnection.prepareStatement("update adoc.teacher set name = ?, email = ?, department = ? where business_key = ?")) {

                    @Override
                    public void executeForRecord(GenericBeanAttributes record) throws SQLException {
                        ps.setString(1, record.getAttributeAsString("nm_completo"));
                        ps.setString(2, record.getAttributeAsString("email"));
                        ps.setString(3, record.getAttributeAsString("departamento"));
                        ps.setString(4, record.getAttributeAsString("cd_docente"));
                        ps.addBatch();

                        if (worker != null)
                            worker.notify(totalToInsert + new Long(getProcessed()).intValue(), total);
                    }

                };

                sigesChangedTeachers.query().processList(changedTeachersProcessor);
                changedTeachersProcessor.flushBatchCache();

                adocSession.getTransaction().commit();

                DIFLogger.getLogger().debug("CSDIntegrator: " + changedTeachersProcessor.getProcessed() + " teachers updated.");

            } catch (Exception e) {
                // Errors are logged, not rethrown. The finally block rolls back whatever
                // transaction is still open.
                new BusinessException("Error syncing teachers from CSD to ADOC", e).log(LogLevel.ERROR);
            } finally {
                // A transaction is still active only if its commit was not reached. Committed
                // phases are kept, and only the failed one is undone.
                if (adocSession.getTransaction().isActive())
                    adocSession.getTransaction().rollback();
                adocSession.close();
            }

        } else {

            StatelessSession adocSession = pt.bratevex.dif.model.hibernate.HibernateUtil.getSessionFactory(ADOCFactory.SESSION_FACTORY_NAME).openStatelessSession();
            adocSession.beginTransaction();
            Connection adocConnection = adocSession.connection();

            // Reads every active teacher rather than a difference, because in this mode the
            // comparison with ADOC happens per row in executeForRecord.
            SQLDataSet sigesTeachers = new SQLDataSet(FCDnetFactory.getSession(), "select cd_docente, nm_completo, nvl(email_inst, email) email, calc.devolve_ds_depart(cd_depart) departamento from vwdocente d where activo = 'S'", SQLDialect.ORACLE);
            DIFLogger.getLogger().debug("CSDIntegrator: Syncing teachers...");

            AbstractProcessorInsertOrUpdate teachersProcessor = null;
            try {
                Integer total = new Long(sigesTeachers.query().count()).intValue();
                // The configuration flag decides whether lookups use the in-memory teacher cache
                // or one query per row.
                teachersProcessor = new AbstractProcessorInsertOrUpdate(CSDnetConfigurations.getInstance().isTeacherSyncRAMCacheModeEnabled(),
                        adocConnection.prepareStatement("insert into adoc.teacher(name, email, department, business_key) values(?,?,?,?)"),
                        adocConnection.prepareStatement("update adoc.teacher set name = ?, email = ?, department = ? where business_key = ?")
                        ) {

                    @Override
                    public void executeForRecord(GenericBeanAttributes record) throws SQLException, DataSetException {

                        // A teacher missing from ADOC selects the insert statement. A present
                        // teacher selects the update only if name, email or department differs,
                        // with ADOC nulls treated as empty. Otherwise ps stays null and nothing is
                        // batched.
                        Teacher adocTeacher = getTeacherInADOC(record.getAttributeAsString("cd_docente"));
                        PreparedStatement ps = null;

                        if (adocTeacher == null) {
                            ps = psInsert;
                            incrementInserted();
                        } else if (!StringUtils.nvl(adocTeacher.getName(), "").equals(record.getAttributeAsString("nm_completo")) ||
                                !StringUtils.nvl(adocTeacher.getEmail(), "").equals(record.getAttributeAsString("email")) ||
                                !StringUtils.nvl(adocTeacher.getDepartment(), "").equals(record.getAttributeAsString("departamento"))) {
                            ps = psUpdate;
                            incrementUpdated();
                        }

                        // Both statements take their parameters in the same order (name, email,
                        // department, business key), so one binding block serves either.
                        if (ps != null) {
                            ps.setString(1, record.getAttributeAsString("nm_completo"));
                            ps.setString(2, record.getAttributeAsString("email"));
                            ps.setString(3, record.getAttributeAsString("departamento"));
                            ps.setString(4, record.getAttributeAsString("cd_docente"));
                            ps.addBatch();
                        }

                        if (worker != null)
                            worker.notify(new Long(getInserted() + getUpdated()).intValue(), total);
                    }

                };

                sigesTeachers.query().processList(teachersProcessor);
                teachersProcessor.flushBatchCache();

                adocSession.getTransaction().commit();

                DIFLogger.getLogger().debug("CSDIntegrator: " + teachersProcessor.getInserted() + " teachers inserted.");
                DIFLogger.getLogger().debug("CSDIntegrator: " + teachersProcessor.getUpdated() + " teachers updated.");
            } catch (Exception e) {
                new BusinessException("Error syncing teachers from CSD to ADOC", e).log(LogLevel.ERROR);
            } finally {
                // The statements are closed here as well because an exception may skip
                // flushBatchCache, which otherwise closes them.
                try {
                    if (teachersProcessor != null) {
                        teachersProcessor.psInsert.close();
                        teachersProcessor.psUpdate.close();
                    }
                } catch (SQLException e) {
                    new BusinessException("Error syncing teachers from CSD to ADOC", e).log(LogLevel.ERROR);
                }
                if (adocSession.getTransaction().isActive())
                    adocSession.getTransaction().rollback();
                adocSession.close();
            }

        }

    }

    /**
     * Batches inserts and updates on two statements, each with its own pending counter so each
     * batch executes only when it has rows. Subclasses choose, per record, which statement to
     * fill, if any.
     */
    private abstract class AbstractProcessorInsertOrUpdate implements IListProcessor<GenericBeanAttributes> {

        protected long inserted = 0;
        /**
         * Rows queued on psInsert since its last executeBatch. The count resets once it reaches
         * the page size and is checked again by flushBatchCache; updatedInCurrentBatchSet does the
         * same for psUpdate.
         */
        protected long insertedInCurrentBatchSet = 0;
        protected PreparedStatement psInsert;
        protected PreparedStatement psUpdate;
        protected long updated = 0;
        protected long updatedInCurrentBatchSet = 0;
        IADOCService adocService = DIFIoCRegistry.getRegistry().getImplementation(IADOCService.class);
        /**
         * Built on the first lookup in RAM cache mode and reused for every later record. It holds
         * all ADOC teachers, keyed by businessKey.
         */
        private ListDataSet<Teacher> cacheList = null;;
        private boolean ramCache;


        public AbstractProcessorInsertOrUpdate(boolean ramCache, PreparedStatement psInsert, PreparedStatement psUpdate) {
            this.ramCache = ramCache;
            this.psInsert = psInsert;
            this.psUpdate = psUpdate;
        }

        public abstract void executeForRecord(GenericBeanAttributes record) throws SQLException, DataSetException;

        /**
         * Executes each statement's pending batch only if it has rows, then closes both
         * statements, so the processor cannot batch again afterwards.
         */
        public void flushBatchCache() throws SQLException {
            if (insertedInCurrentBatchSet > 0) {
                psInsert.executeBatch();
            }
            psInsert.close();

            if (updatedInCurrentBatchSet > 0) {
                psUpdate.executeBatch();
            }
            psUpdate.close();
        }

        /**
         * Also serves as the batch threshold in processRecord: 250 rows run batches at 100 and 200
         * and leave 50 for flushBatchCache.
         */
        public Integer getFetchPageSize() {
            return 100;
        }

        public long getInserted() {
            return inserted;
        }

        protected Teacher getTeacherInADOC(String businessKey) throws DataSetException {

            if (ramCache) {
                if (cacheList == null) {
                    // One full read of the teacher dataset trades memory for avoiding a query per
                    // record.
                    cacheList = new ListDataSet<Teacher>(Teacher.class, "businessKey", adocService.getTeacherDataSet().query().asList());
                }

                return cacheList.get(businessKey);
            } else {
                // In low-memory mode, one query is issued per source row.
                return adocService.getTeacherDataSet().query().equals("businessKey", businessKey).singleValue();
            }

        }

        public long getUpdated() {
            return updated;
        }

        /**
         * Subclasses call this after choosing psInsert. processRecord relies on the pending count
         * to decide when to execute the batch.
         */
        public void incrementInserted() {
            this.inserted++;
            this.insertedInCurrentBatchSet++;
        }

        public void incrementUpdated() {
            this.updated++;
            this.updatedInCurrentBatchSet++;
        }

        public boolean needsToConvertBeansToObjectArray() {
            return false;
        }

        public void processAllRecords(List<?> records) throws Exception {
            for (Object record : records) {
                processRecord(record);
            }
        }

        /**
         * Clears the parameters of both statements after each record so no bound values carry over
         * to the next row. A batch executes as soon as its pending count reaches the page size.
         */
        public void processRecord(Object record) throws Exception {

            executeForRecord((GenericBeanAttributes)record);

            psInsert.clearParameters();
            psUpdate.clearParameters();

            if (insertedInCurrentBatchSet >= getFetchPageSize()) {
                psInsert.executeBatch();
                insertedInCurrentBatchSet = 0;
            }

            if (updatedInCurrentBatchSet >= getFetchPageSize()) {
                psUpdate.executeBatch();
                updatedInCurrentBatchSet = 0;
            }

        }

    }

    /**
     * Applies the same batching to a single statement, for queries whose rows all need one action.
     * Every record counts as both processed and pending.
     */
    private abstract class AbstractProcessorSingleAction implements IListProcessor<GenericBeanAttributes> {

        protected long insertedInCurrentBatchSet = 0;
        /**
         * Total rows handled so far. It feeds progress reporting and the final logged count.
         */
        protected long procssed = 0;
        protected PreparedStatement ps;

        public AbstractProcessorSingleAction(PreparedStatement ps) {
            this.ps = ps;
        }

        public abstract void executeForRecord(GenericBeanAttributes record) throws SQLException;

        public void flushBatchCache() throws SQLException {
            if (insertedInCurrentBatchSet > 0) {
                ps.executeBatch();
            }
            ps.close();
        }

        public Integer getFetchPageSize() {
            return 100;
        }

        public long getProcessed() {
            return procssed;
        }

        public boolean needsToConvertBeansToObjectArray() {
            return false;
        }

        public void processAllRecords(List<?> records) throws Exception {
            for (Object record : records) {
                processRecord(record);
            }
        }

        /**
         * Counts every record after executeForRecord, on the basis that each call added one batch
         * entry. The batch executes once 100 entries are pending.
         */
        public void processRecord(Object record) throws Exception {

            executeForRecord((GenericBeanAttributes)record);

            ps.clearParameters();
            procssed++;
            insertedInCurrentBatchSet++;

            if (insertedInCurrentBatchSet >= getFetchPageSize()) {
                ps.executeBatch();
                insertedInCurrentBatchSet = 0;
            }

        }

    }

}
