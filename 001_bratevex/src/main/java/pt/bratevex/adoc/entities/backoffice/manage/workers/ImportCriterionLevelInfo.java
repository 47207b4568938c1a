/*
 * Per-level bookkeeping for a criteria import: the level number, the last criterion placed at that
 * level and a running position counter. ImportCriterionLevels keeps one instance per level.
 */
package pt.bratevex.adoc.entities.backoffice.manage.workers;

import pt.bratevex.adoc.model.data.EvaluationProcessGroupCrit;

public class ImportCriterionLevelInfo {

	private EvaluationProcessGroupCrit lastCriterion;
	private Long level;
	private Long position;
	
	/**
	 * A null level or position starts at 0.
	 */
	public ImportCriterionLevelInfo(Long level, Long currentMaxPosition) {
		
		this.level = level == null ? 0l : level;
		this.position = currentMaxPosition == null ? 0l : currentMaxPosition;
	}

	public EvaluationProcessGroupCrit getLastCriterion() {
		return lastCriterion;
	}

	public void setLastCriterion(EvaluationProcessGroupCrit lastCriterion) {
		this.lastCriterion = lastCriterion;
	}

	public Long getLevel() {
		return level;
	}

	public void setLevel(Long level) {
		this.level = level;
	}

	/**
	 * Pre-increments, so a counter created with 3 returns 4, then 5.
	 */
	public Long getNextPosition() {
		return ++position;
	}
	
	public Long getPosition() {
		return position;
	}

	public void setPosition(Long position) {
		this.position = position;
	}
	
	
}
