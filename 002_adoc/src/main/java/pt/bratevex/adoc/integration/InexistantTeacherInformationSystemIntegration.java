/*
 * Connects teacher evaluation processes to the FCDnet activity records (Producao and its
 * scientific, artistic and technical subtypes), with every service looked up from the DIF IoC
 * registry on each call. One path builds a two-level activity table for display: group-type label,
 * then group or item description, then a count of the teacher's records, limited to the activity
 * categories tied to the process's criteria. The other path rebuilds the process's
 * TeacherProcessActivity rows inside one Hibernate transaction. It deletes them, reads the three
 * subtype datasets and inserts one row per record whose category maps to a criterion of the
 * process's evaluation group. Activity editing and import are enabled, teacher synchronisation is
 * not.
 */
package pt.bratevex.adoc.integration;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.adoc.model.ADOCFactory;
import pt.bratevex.adoc.model.IADOCService;
import pt.bratevex.adoc.model.data.EvaluationProcessGroupCrit;
import pt.bratevex.adoc.model.data.TeacherProcess;
import pt.bratevex.adoc.model.data.TeacherProcessActivity;
import pt.bratevex.adoc.model.data.TeacherProcessCriterion;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.dif.utils.templates.TemplateUtils;
import pt.bratevex.fcdnet.model.IFCDnetService;
import pt.bratevex.fcdnet.model.data.Producao;
import pt.bratevex.fcdnet.model.data.ProducaoArtistica;
import pt.bratevex.fcdnet.model.data.ProducaoCientifica;
import pt.bratevex.fcdnet.model.data.ProducaoTecnica;
import pt.bratevex.fcdnet.model.data.TableCategAtividade;
import pt.bratevex.fcdnet.model.data.TableItemAtividade;
import pt.bratevex.log.LogLevel;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;

/**
 * Holds no fields, so instances carry no state between calls and each method works only from its
 * arguments and the registry services.
 */
public class InexistantTeacherInformationSystemIntegration implements ITeacherInformationSystem {

	public InexistantTeacherInformationSystemIntegration() {
	}

	@Override
	public boolean allowActivityEdit() {
		return true;
	}

	@Override
	public boolean allowActivityImport() {
		return true;
	}

	@Override
	public boolean allowTeacherSynchonization() {
		// Matches syncRemoteTeachers, which only logs an error instead of synchronising anything.
		return false;
	}

	@Override
	public String getActivitiesEditStage() {
		return "producoesdocente";
	}

	/**
	 * Outer keys are the translated group type, inner keys are the group description, optionally
	 * extended with the item description, and values count the teacher's Producao records for that
	 * item. LinkedHashMap keeps insertion order, so seeded catalogue items come first, then any
	 * new keys in the sorted order of the record query. A null categoryID means every category
	 * linked to the process's criteria is used.
	 */
	private Map<String, Map<String, Long>> getActivityTable(TeacherProcess teacherProcess, Long categoryID, String language, boolean onlyExistingTeacherActivities) throws DataSetException {
		Map<String, Map<String, Long>>	map		= new LinkedHashMap<String, Map<String, Long>>();
		IFCDnetService					fcdService = (IFCDnetService) DIFIoCRegistry.getRegistry().getImplementation(IFCDnetService.class);
		IADOCService					adocService = (IADOCService) DIFIoCRegistry.getRegistry().getImplementation(IADOCService.class);
		IMessageManager 				messageManager = (IMessageManager) DIFIoCRegistry.getRegistry().getImplementation(IMessageManager.class);
		IDEMManager							demManager = (IDEMManager) DIFIoCRegistry.getRegistry().getImplementation(IDEMManager.class);
		// The fcdnet application's messages in the requested language turn group type codes into
		// the outer keys; a type with no message gives a null outer key.
		Map<String, String>				fcdNetMessages = messageManager.getMessages(demManager.getApplication("fcdnet"), language);
		String							teacherID = teacherProcess.getTeacher().getBusinessKey();
		List<String>					criterionCategories = new ArrayList<String>();
		
		// Collects the INTEGRATORID of the activity category of each criterion in this process;
		// setDistinct keeps a category shared by several criteria from appearing twice.
		if (categoryID == null) {
			Query<TeacherProcessCriterion>		queryCriterionCategories = adocService.getTeacherProcessCriterionDataSet().query().
				equals(TeacherProcessCriterion.FK().teacherProcess().ID(), teacherProcess.getId().toString());
	
			queryCriterionCategories.addField(TeacherProcessCriterion.FK().evaluationProcessGroupCrit().activityCategory().INTEGRATORID());
			queryCriterionCategories.setDistinct(true);
	
			for (Object result : queryCriterionCategories.asSelectedColumnsList()) {
				criterionCategories.add(StringUtils.toStringOrNull(result));
			}
		} else {
			criterionCategories.add(categoryID.toString());
		}
		
		
		// With no categories there is nothing to filter on, so an empty map is returned before any
		// FCDnet query runs.
		if (criterionCategories.isEmpty())
			return map;
				
		
		String criterionCategoriesAsString = CollectionUtils.listToCommaSeparatedString(criterionCategories);
		
		// The list is joined into one comma-separated string because the in() conditions below
		// take their values in that form.
		if (StringUtils.isBlank(criterionCategoriesAsString))
			return map;
		
		// When all activities are wanted, every catalogue item in the categories is seeded with 0
		// so items the teacher never filled still appear.
		if (!onlyExistingTeacherActivities) {
			//get all possible activities
			Query<TableItemAtividade>		query = fcdService.getTableItemAtividadeDataSet().query().
				addJoin(TableItemAtividade.FK().tableGrupoAtividade(), JoinType.NORMAL).
				addJoin(TableItemAtividade.FK().tableCategAtividade(), JoinType.LEFT_OUTER_JOIN).
				addJoin(TableItemAtividade.FK().tableGrupoAtividade().tableCategAtividade(), JoinType.LEFT_OUTER_JOIN);
	
			// An item matches if either its own category or its group's category is in the list;
			// the left outer joins let either of those links be empty.
			query.filterSet(ConditionOperator.OR).
				in(TableItemAtividade.FK().tableCategAtividade().ID(), criterionCategoriesAsString).
				in(TableItemAtividade.FK().tableGrupoAtividade().tableCategAtividade().ID(), criterionCategoriesAsString);
				
			for (TableItemAtividade atividade : query.asList()) {
				String primaryKey = fcdNetMessages.get(atividade.getTableGrupoAtividade().getTipo());
				String secondaryKey = atividade.getTableGrupoAtividade().getDescricao();
				
				// Example: group "Books" with item "Books" gives the key "Books", while item
				// "Chapters" in the same group gives "Books » Chapters".
				if (!atividade.getTableGrupoAtividade().getDescricao().equals(atividade.getDescricao())) {
					secondaryKey += " » " + atividade.getDescricao();
				}
				
				Map<String, Long>		keyEntry = map.get(primaryKey);
				
				if (keyEntry == null) {
					keyEntry = new LinkedHashMap<String, Long>();
					map.put(primaryKey, keyEntry);
				}
				
				// Two catalogue items that yield the same inner key collapse into one entry, still
				// 0.
				keyEntry.put(secondaryKey, 0L);
			}
		}
		
		//Include the ones already filled by the teacher
		Query<Producao>					query = fcdService.getProducaoDataSet().query().
			addJoin(Producao.FK().tableItemAtividade(), JoinType.NORMAL).
			addJoin(Producao.FK().tableItemAtividade().tableGrupoAtividade(), JoinType.NORMAL).
			addJoin(Producao.FK().tableItemAtividade().tableCategAtividade(), JoinType.LEFT_OUTER_JOIN).
			addJoin(Producao.FK().tableItemAtividade().tableGrupoAtividade().tableCategAtividade(), JoinType.LEFT_OUTER_JOIN).
			equals(Producao.FK().IDDOCENTE(), teacherID).
			sortBy(Producao.FK().tableItemAtividade().tableGrupoAtividade().TIPO()).
			sortBy(Producao.FK().tableItemAtividade().tableGrupoAtividade().ID()).
			sortBy(Producao.FK().tableItemAtividade().ID());
		
		// Uses the same category filter as the catalogue query, so counted records fall in the
		// same categories that were seeded.
		query.filterSet(ConditionOperator.OR).
			in(Producao.FK().tableItemAtividade().tableCategAtividade().ID(), criterionCategoriesAsString).
			in(Producao.FK().tableItemAtividade().tableGrupoAtividade().tableCategAtividade().ID(), criterionCategoriesAsString);
			
		// Sorting by group type, group ID and item ID decides the order in which keys that were
		// not seeded are added.
		for (Producao producao : query.asList()) {
			String primaryKey = fcdNetMessages.get(producao.getTableItemAtividade().getTableGrupoAtividade().getTipo());
			String secondaryKey = producao.getTableItemAtividade().getTableGrupoAtividade().getDescricao();
			
			if (!producao.getTableItemAtividade().getTableGrupoAtividade().getDescricao().equals(producao.getTableItemAtividade().getDescricao())) {
				secondaryKey += " » " + producao.getTableItemAtividade().getDescricao();
			}
			
			Map<String, Long>		keyEntry = map.get(primaryKey);
			
			// A new outer key starts with its inner key at 0 so the increment below brings it to
			// 1.
			if (keyEntry == null) {
				keyEntry = new LinkedHashMap<String, Long>();
				keyEntry.put(secondaryKey, 0L);
				map.put(primaryKey, keyEntry);
			}
			
			// Trace: a seeded entry at 0 becomes 1 after the first record and 2 after the second;
			// an inner key missing from an existing outer map is created at 1.
			Long total = keyEntry.get(secondaryKey); 
			
			if (total == null) {
				keyEntry.put(secondaryKey, 1L);
			} else {
				keyEntry.put(secondaryKey, total + 1);
			}
		}		
		
		return map;		
	}
	
	@Override
	public Map<String, Map<String, Long>> getActivityTable(TeacherProcess teacherProcess, String language, boolean onlyExistingTeacherActivities) throws DataSetException {
		// Passes no category, so the table spans all categories of the process's criteria.
		return getActivityTable(teacherProcess, null, language, onlyExistingTeacherActivities);
	}

	/**
	 * Walks from the criterion's group criterion up through its parents until one has an activity
	 * category. Example: a criterion with no category whose parent has category 7 yields 7. If
	 * none is found, categoryID stays null and the table falls back to every category of the
	 * process.
	 */
	@Override
	public Map<String, Map<String, Long>> getActivityTable(TeacherProcessCriterion teacherProcessCriterion, String language, boolean onlyExistingTeacherActivities) throws DataSetException {
		
		//Search on the criterion and on parent criterion, for an associated activity category
		Long categoryID = null;
		
		if (teacherProcessCriterion != null) {
			EvaluationProcessGroupCrit crit = teacherProcessCriterion.getEvaluationProcessGroupCrit();
			
			while (categoryID == null && crit != null) {
				if (crit.getActivityCategory() != null) {
					categoryID = crit.getActivityCategory().getId();
				} else {
					crit = crit.getEvaluationProcessGroupCrit();
				}
			}
		}
		return getActivityTable(teacherProcessCriterion.getTeacherProcess(), categoryID, language, onlyExistingTeacherActivities);
	}

	/**
	 * Keys are FCDnet category IDs as strings and values their descriptions; a HashMap gives no
	 * ordering.
	 */
	@Override
	public Map<String, String> getCategoryList() {
		HashMap<String, String>	results	=	new HashMap<String, String>();
		IFCDnetService			fcdService = (IFCDnetService) DIFIoCRegistry.getRegistry().getImplementation(IFCDnetService.class);
		
		try {
			for (TableCategAtividade category : fcdService.getTableCategAtividadeDataSet().query().asList()) {
				results.put(category.getId().toString(), category.getDescricao());
			}
		} catch (DataSetException			e) {
			// The error is only logged, so callers get whatever categories were read before the
			// failure, possibly none.
			new BusinessException("Error reading categories from the FCD table", e).log(LogLevel.ERROR);
		}
		
		return results;
	}

	/**
	 * Retrieves the {@link EvaluationProcessGroupCrit} of the teacher process' evaluation group to which the given
	 * {@link Producao} is associated, using the activity's category or, if it has none, the category of its activity
	 * group (see TableGrupoAtividade.tableCategAtividade)
	 * @param teacherProcess
	 * @param producao
	 * @return the matching group criterion, or null if none
	 * @throws DataSetException 
	 */
	private EvaluationProcessGroupCrit getGroupCritForActivity(TeacherProcess teacherProcess, Producao producao) throws DataSetException {
		// The item's own category is preferred; the group's category is only a fallback.
		TableCategAtividade		remoteCategory = producao.getTableItemAtividade().getTableCategAtividade();
		
		//If the association between the category and the activity is not direct, when it is further
		//up the hierarchy between category and activity
		if (remoteCategory == null) {
			remoteCategory = producao.getTableItemAtividade().getTableGrupoAtividade().getTableCategAtividade();
		}
				
		// Looks for the criterion of this process's evaluation group whose activity category has
		// an INTEGRATORID equal to the FCDnet category ID, sorted by id before taking a single
		// value.
		if (remoteCategory != null) {
			return ((IADOCService) DIFIoCRegistry.getRegistry().getImplementation(IADOCService.class)).
				getEvaluationProcessGroupCritDataSet().query().
					equals(EvaluationProcessGroupCrit.FK().activityCategory().INTEGRATORID(), remoteCategory.getId().toString()).
					equals(EvaluationProcessGroupCrit.FK().evaluationProcessGroup().ID(), teacherProcess.getEvaluationProcessGroup().getId().toString()).
					sortBy("id").
					singleValue();
		}
		
		return null;
	}

	@Override
	public boolean hasActivities(TeacherProcess teacherProcess) throws DataSetException {
		IFCDnetService			fcdService = (IFCDnetService) DIFIoCRegistry.getRegistry().getImplementation(IFCDnetService.class);
		// Counts every record of the teacher regardless of category, so this can be true even when
		// the import would insert nothing.
		Query<Producao>			queryProducoes = fcdService.getProducaoDataSet().query().
			equals("idDocente", teacherProcess.getTeacher().getBusinessKey()); 
				
		return queryProducoes.count() > 0;
	}

	@Override
	public boolean hasChangedActivities(TeacherProcess teacherProcess) throws DataSetException {
		// Reports no changes whatever the remote data holds.
		return false;		
	}

	/**
	 * Returns the total rows inserted across the three subtypes. The delete and the inserts run in
	 * the same transaction, so the rebuild is committed together when this method owns the
	 * transaction.
	 */
	@Override
	public Long importTeacherActivities(TeacherProcess teacherProcess, GenericServerProcessWorker worker) throws DataSetException {
		//open a transaction for all inserts/updates; it is only committed here if it was not already open
		boolean wasOpened = ADOCFactory.openTransaction();

		//delete all the records associated with this teacher process and import them again
		ADOCFactory.getSession().createQuery("delete from " + TeacherProcessActivity.class.getSimpleName() + " where " + TeacherProcessActivity.FK().teacherProcess().ID() + "=" + teacherProcess.getId()).executeUpdate();
		
		// Looked up after the delete, inside the already open transaction.
		IFCDnetService fcdService = (IFCDnetService) DIFIoCRegistry.getRegistry().getImplementation(IFCDnetService.class);
		IADOCService adocService = (IADOCService) DIFIoCRegistry.getRegistry().getImplementation(IADOCService.class);
		
		long insertedCount = 0;
		
		//Obtain the list of activities and import them to a Teacher Process Activity
		//Only import activities with an associated category
		
		// ProducaoCientifica
		Query<ProducaoCientifica> queryCientifica = fcdService.getProducaoCientificaDataSet().query().
			addJoin( ProducaoCientifica.FK().producao().tableItemAtividade().tableCategAtividade(), JoinType.LEFT_OUTER_JOIN ).
			addJoin( ProducaoCientifica.FK().producao().tableItemAtividade().tableGrupoAtividade(), JoinType.NORMAL ).
			addJoin( ProducaoCientifica.FK().producao().tableItemAtividade().tableGrupoAtividade().tableCategAtividade(), JoinType.LEFT_OUTER_JOIN ).
			equals( ProducaoCientifica.FK().producao().IDDOCENTE(), teacherProcess.getTeacher().getBusinessKey()).
			sortBy(ProducaoCientifica.FK().producao().ANO(), SortMode.DESCENDING).
			sortBy(ProducaoCientifica.FK().producao().ID(), SortMode.DESCENDING);
		// Keeps only records with a direct or group-level category, the same two places
		// getGroupCritForActivity checks, so records with neither are never read.
		queryCientifica.filterSet( ConditionOperator.OR )
			.isNotNull( ProducaoCientifica.FK().producao().tableItemAtividade().tableCategAtividade().ID())
			.isNotNull( ProducaoCientifica.FK().producao().tableItemAtividade().tableGrupoAtividade().tableCategAtividade().ID());

		// iterate and import
		insertedCount += this.importTeacherActivities( teacherProcess, queryCientifica.asList(), adocService.getTeacherProcessActivityDataSet(), ProducaoCientifica.FK().producao().path() );

		// ProducaoArtistica
		Query<ProducaoArtistica> queryArtistica = fcdService.getProducaoArtisticaDataSet().query().
			addJoin( ProducaoArtistica.FK().producao().tableItemAtividade().tableCategAtividade(), JoinType.LEFT_OUTER_JOIN ).
			addJoin( ProducaoArtistica.FK().producao().tableItemAtividade().tableGrupoAtividade(), JoinType.NORMAL ).
			addJoin( ProducaoArtistica.FK().producao().tableItemAtividade().tableGrupoAtividade().tableCategAtividade(), JoinType.LEFT_OUTER_JOIN ).
			equals( ProducaoArtistica.FK().producao().IDDOCENTE(), teacherProcess.getTeacher().getBusinessKey()).
			sortBy(ProducaoArtistica.FK().producao().ANO(), SortMode.DESCENDING).
			sortBy(ProducaoArtistica.FK().producao().ID(), SortMode.DESCENDING);
		// Same category filter as the scientific query, applied to artistic records.
		queryArtistica.filterSet( ConditionOperator.OR )
			.isNotNull( ProducaoArtistica.FK().producao().tableItemAtividade().tableCategAtividade().ID())
			.isNotNull( ProducaoArtistica.FK().producao().tableItemAtividade().tableGrupoAtividade().tableCategAtividade().ID());

		// iterate and import
		insertedCount += this.importTeacherActivities( teacherProcess, queryArtistica.asList(), adocService.getTeacherProcessActivityDataSet(), ProducaoArtistica.FK().producao().path() );

		// ProducaoTecnica
		Query<ProducaoTecnica> queryTecnica = fcdService.getProducaoTecnicaDataSet().query().
			addJoin( ProducaoTecnica.FK().producao().tableItemAtividade().tableCategAtividade(), JoinType.LEFT_OUTER_JOIN ).
			addJoin( ProducaoTecnica.FK().producao().tableItemAtividade().tableGrupoAtividade(), JoinType.NORMAL ).
			addJoin( ProducaoTecnica.FK().producao().tableItemAtividade().tableGrupoAtividade().tableCategAtividade(), JoinType.LEFT_OUTER_JOIN ).
			equals( ProducaoTecnica.FK().producao().IDDOCENTE(), teacherProcess.getTeacher().getBusinessKey()).
			sortBy(ProducaoTecnica.FK().producao().ANO(), SortMode.DESCENDING).
			sortBy(ProducaoTecnica.FK().producao().ID(), SortMode.DESCENDING);
		// Same category filter again, applied to technical records.
		queryTecnica.filterSet( ConditionOperator.OR )
			.isNotNull( ProducaoTecnica.FK().producao().tableItemAtividade().tableCategAtividade().ID())
			.isNotNull( ProducaoTecnica.FK().producao().tableItemAtividade().tableGrupoAtividade().tableCategAtividade().ID());

		// iterate and import
		insertedCount += this.importTeacherActivities( teacherProcess, queryTecnica.asList(), adocService.getTeacherProcessActivityDataSet(), ProducaoTecnica.FK().producao().path() );

		//commit hibernate transaction
		if (!wasOpened) {
			// When the transaction was already open before this call, committing is left to the
			// code that opened it.
			ADOCFactory.getSession().getTransaction().commit();
		}

		// Example: 3 scientific, 0 artistic and 2 technical matches give 5.
		return Long.valueOf(insertedCount);
	}
	
	/**
	 * producaoPath names the attribute that leads from the subtype bean to its Producao, which
	 * lets one loop serve all three subtypes. Records with no matching criterion are skipped and
	 * only logged at debug level. The import date is set and the process updated on every call, so
	 * a full import writes it three times.
	 */
	private long importTeacherActivities( TeacherProcess teacherProcess, List<? extends IBeanAttributes> producoes, IDataSet<TeacherProcessActivity> teacherProcessActivityDataSet, String producaoPath ) throws DataSetException {
		long insertedCount = 0;

		for ( IBeanAttributes producaoEspecifica : producoes ) {
			// The cast relies on producaoPath resolving to a Producao for every element of the
			// list.
			Producao producao = ( Producao ) producaoEspecifica.getAttribute( producaoPath );
			EvaluationProcessGroupCrit groupCrit = getGroupCritForActivity( teacherProcess, producao );

			if ( groupCrit != null ) {
				TeacherProcessActivity activity = new TeacherProcessActivity();
				activity.setTeacherProcess( teacherProcess );
				activity.setEvaluationProcessGroupCrit( groupCrit );

				// The item's own template, when set, decides how the description is built.
				String activityTypeTemplate = producao.getTableItemAtividade().getTemplate();

				if ( StringUtils.isBlank( activityTypeTemplate ) ) {
					// Default description: production year followed by title, resolved against the
					// subtype bean through its producao attribute.
					activityTypeTemplate = "${producao.anoProducao} ${producao.titulo}";
				}

				// The template is evaluated against the subtype bean, so placeholders can reach
				// both subtype fields and the shared producao fields.
				activity.setDescription( TemplateUtils.parseTemplateLine( activityTypeTemplate, producaoEspecifica ) );
				// Inserted through the dataset in the caller's open transaction.
				teacherProcessActivityDataSet.insert( activity );
				insertedCount += 1;
			}
			else {
				//No criterion with a matching activity category
				
				TableCategAtividade		remoteCategory = producao.getTableItemAtividade().getTableCategAtividade();
				
				//If the association between the category and the activity is not direct, when it is further
				//up the hierarchy between category and activity
				if (remoteCategory == null)
					remoteCategory = producao.getTableItemAtividade().getTableGrupoAtividade().getTableCategAtividade();
				
				// Message text built for the debug log only; it does not change the count or stop
				// the loop.
				StringBuffer	buffer = new StringBuffer();
				
				// The message starts with the record ID; title and category details are added only
				// when a category was found.
				buffer.append("Could not import activity \"[" + producao.getId().toString() + "]");
				
				if (remoteCategory != null) {
					buffer.append("] " + producao.getTitulo() + "\" since no Criterion was associated with the remote category \"[" +
							remoteCategory.getId() + "] " + remoteCategory.getDescricao() + "\"");
					
				}
				
				// Skipped records show up only when debug logging is on for this logger.
				DIFLogger.getLogger().debug(buffer.toString());
			}
		}
		
		IADOCService adocService = (IADOCService) DIFIoCRegistry.getRegistry().getImplementation(IADOCService.class);
		
		// Records when the last import finished, using the current time.
		teacherProcess.setLastActivityImportDate(new Timestamp(new Date().getTime()));
		// Persists the new import date in the same transaction as the inserted rows.
		adocService.getTeacherProcessDataSet().update(teacherProcess);
		return insertedCount;
	}

	/**
	 * Logs an error and returns normally; no exception reaches the caller or the worker.
	 */
	@Override
	public void syncRemoteTeachers(GenericServerProcessWorker worker) {
		// Not supported by this integrator
		DIFLogger.getLogger().error("A call to syncRemoteTeachers was made when this feature is not supported by this integrator");
	}
	

}
