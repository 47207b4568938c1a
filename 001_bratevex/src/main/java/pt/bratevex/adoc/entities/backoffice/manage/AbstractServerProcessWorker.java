/*
 * Holds the progress state of a single-run background job and turns it into a ServerProcessResult
 * snapshot that clients can poll. Subclasses set the total and the action description, advance the
 * counter through incrementCurrent or setCurrent, and finish with setProcessEnded or
 * setProcessFailed. Both of those also stamp the conclusion date.
 */
package pt.bratevex.adoc.entities.backoffice.manage;

import java.util.Date;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.utils.jobs.SingleRunJob;
import pt.bratevex.utils.common.IBeanAttributes;

/**
 * Abstract server process worker class that keeps track of the progress of a
 * server process and reports it as a {@link ServerProcessResult}
 */
public abstract class AbstractServerProcessWorker extends SingleRunJob {
	
	private String actionDescription					= null;
	private Date conclusionDate						= null;
	/**
	 * Total starts at 1 and current at 0, so an untouched worker reports 0 of 1.
	 */
	private Integer current							= 0;
	private boolean ended 							= false;
	private boolean failed 							= false;
	private IBeanAttributes previousBusinessInstance = null;
	private Date startDate		 					= new Date();
	private boolean started 						= true;
	private Integer total 							= 1;
	
	public AbstractServerProcessWorker(IDIFSession session, boolean mustHavaEncriptedDataAccess) {
		super(session, mustHavaEncriptedDataAccess);
	}

	public ServerProcessResult getResult() {
		
		ServerProcessResult result	= new ServerProcessResult();
		
		// Only one status flag is set on the result: ended wins over failed, and because started
		// is initialised to true, a worker that is neither ended nor failed reports started.
		if (ended) {
			result.setHasEnded(true);
		}
		else if (failed) {
			result.setHasFailed(true);
		}
		else if (started) {
			result.setHasStarted(true);
		}
		
		result.setStartDate(startDate);
		result.setFinishDate(conclusionDate);
		result.setTotalCount(total);
		result.setCurrentCount(current);
		result.setCurrentActionDescription(actionDescription);
		
		return result;
	}
	
	public void incrementCurrent(IBeanAttributes businessInstance) {
		
		// Instances are compared by reference, so consecutive calls with the same object count
		// once; calls with A, A, B advance current by 2.
		if (businessInstance != previousBusinessInstance) {
			current++;
		}
		
		previousBusinessInstance = businessInstance;
	}

	public void setActionDescription(String actionDescription) {
		this.actionDescription = actionDescription;
	}
	
	public void setCurrent(Integer current) {
		this.current = current;
	}
		
	protected void setProcessEnded() {
		
		this.ended = true;
		
		conclusionDate = new Date();
	}
	
	protected void setProcessFailed() {
	
		this.failed = true;
		
		conclusionDate = new Date();
	}

	public void setTotal(Integer total) {
		this.total = total;
	}
}
