/*
 * Gives named access to the process states held in the database and caches every state by id. The
 * static initializer loads the cache through the IoC-registered IADOCService and binds the public
 * constants to fixed ids, so class loading needs the service and its data. Lookups by id, by
 * keyword and for translated descriptions all read the same cached map.
 */
package pt.bratevex.adoc.rules.objects;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.adoc.model.IADOCService;
import pt.bratevex.adoc.model.data.ProcessState;
import pt.bratevex.adoc.rules.ADOCUtils;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;

public class ProcessStates {

	public static ProcessState	COMPLETED					= null, CREATED = null, EVALUATED = null,
								EVALUATED_PENDING_COMPLAINT = null, EVALUATED_PENDING_REVISION	= null,
								FILLED						= null, INVALID							= null,
								REVIEWED					= null, VALIDATED						= null;

	/**
	 * Filled once on first access and never reloaded, so state changes in the database are not
	 * seen until the class is reloaded.
	 */
	private static Map<Long, ProcessState> processStateMap = null;

	static {
		try {
			// The constants are bound by numeric id; an id missing from the table leaves its
			// constant null without raising an error.
			CREATED	= getProcessState(Long.valueOf(1l));
			INVALID				  					= getProcessState(Long.valueOf(2l));;
			FILLED				  					= getProcessState(Long.valueOf(3l));;
			VALIDATED			  					= getProcessState(Long.valueOf(4l));;
			EVALUATED			  					= getProcessState(Long.valueOf(5l));;
			EVALUATED_PENDING_REVISION				= getProcessState(Long.valueOf(8l));
			REVIEWED			  					= getProcessState(Long.valueOf(6l));;
			EVALUATED_PENDING_COMPLAINT				= getProcessState(Long.valueOf(9l));
			COMPLETED									= getProcessState(Long.valueOf(7l));;
		} catch ( DataSetException e ) {
			// A data failure here makes class initialization fail, so later uses of ProcessStates
			// raise NoClassDefFoundError.
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * States are compared by id rather than by reference, so two separately loaded objects for the
	 * same row count as equal.
	 */
	public static boolean equals(ProcessState state1, ProcessState state2) {
		return state1.getId().equals(state2.getId());
	}

	public static Map<Long, ProcessState> getAllProcessStates() throws DataSetException {

		if ( processStateMap == null ) {
			processStateMap = new HashMap<Long, ProcessState>();

			for ( ProcessState processState : ((IADOCService) DIFIoCRegistry.getRegistry().getImplementation(IADOCService.class)).getProcessStateDataSet().query().asList() )
				processStateMap.put(processState.getId(), processState);
		}

		return processStateMap;
	}

	public static ProcessState getProcessState(Long processStateID) throws DataSetException {
		return getAllProcessStates().get(processStateID);
	}

	public static ProcessState getProcessState(String keyword) throws DataSetException {

		for ( ProcessState state : getAllProcessStates().values() ) {
			// Keyword match ignores case, so "Filled" and "FILLED" find the same state; no match
			// returns null.
			if ( state.getKeyword().equalsIgnoreCase(keyword) ) return state;
		}

		return null;
	}

	public static Map<Long, String> getProcessTranslations(String language) throws DataSetException {
		Map<Long, String> translations = new HashMap<Long, String>();

		for ( ProcessState state : getAllProcessStates().values() ) {
			// Looks up the message key "state.<keyword>.desc" in the given language; a missing key
			// leaves whatever the message map returns for it.
			translations.put(state.getId(), ADOCUtils.getADOCAppMessages(language).get("state." + state.getKeyword() + ".desc"));
		}

		return translations;
	}

}
