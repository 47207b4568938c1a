/*
 * Keeps ImportCriterionLevelInfo entries sorted by level number so a criterion's position and
 * parent can be found from its level. When a level has no entry, lookups fall back to the closest
 * registered level below it, or the lowest one if none is below.
 */
package pt.bratevex.adoc.entities.backoffice.manage.workers;

import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import pt.bratevex.adoc.model.data.EvaluationProcessGroupCrit;

public class ImportCriterionLevels {

	private SortedMap<Long, ImportCriterionLevelInfo> levels;
	
	public ImportCriterionLevels() {
		
		levels = new TreeMap<Long, ImportCriterionLevelInfo>();
	}
	
	/**
	 * Returns the exact level if registered. Otherwise it walks the levels in ascending order
	 * until one is not below the requested level, and takes the previous entry if it overshot.
	 * With levels {1,3}: a request for 2 returns level 1, 5 returns 3, and 0 returns 1 because
	 * nothing precedes it. An empty map gives null.
	 */
	public ImportCriterionLevelInfo getInfoForLevelOrPrevious(Long level) {
		
		if (levels.isEmpty())
			return null;
		
		ImportCriterionLevelInfo levelInfo = levels.get(level);
		
		if (levelInfo != null)
			return levelInfo;
		
		Iterator<Map.Entry<Long, ImportCriterionLevelInfo>> iterator = levels.entrySet().iterator();
		ImportCriterionLevelInfo previousLevelInfo = null;
		
		do {
			previousLevelInfo = levelInfo;
			levelInfo = iterator.next().getValue();
			
		} while (levelInfo.getLevel() < level && iterator.hasNext());
		
		if (levelInfo.getLevel() > level && previousLevelInfo != null)
			return previousLevelInfo;
		else
			return levelInfo;
	}
	
	/**
	 * Advances the counter of the resolved level, which may be a lower level when the requested
	 * one is not registered.
	 */
	public Long getNextPosition(Long level) {
		
		ImportCriterionLevelInfo levelInfo = getInfoForLevelOrPrevious(level);
		
		if (levelInfo == null)
			return null;
		
		return levelInfo.getNextPosition();
	}
	
	public EvaluationProcessGroupCrit getParent(Long level) {
		
		// The parent of a level-n criterion is the last criterion recorded at level n-1, or at the
		// nearest registered level the fallback picks.
		ImportCriterionLevelInfo levelInfo = getInfoForLevelOrPrevious(level - 1);
		
		return levelInfo == null ? null : levelInfo.getLastCriterion();
	}
	
	public boolean hasLevel(Long level) {
		
		return levels.get(level) != null;
	}
	
	public boolean isEmpty() {
		
		return levels.isEmpty();
	}
	
	/**
	 * Replaces any existing entry for the level, which resets its counter and forgets its last
	 * criterion.
	 */
	public void registerLevel(Long level, Long currentMaxPosition) {
		
		levels.put(level, new ImportCriterionLevelInfo(level, currentMaxPosition));
	}
	
	public void updateLastLevelCriterionEntry(Long level, EvaluationProcessGroupCrit criterion) {
		
		// If the level is not registered, the fallback entry of another level is the one updated.
		ImportCriterionLevelInfo levelInfo = getInfoForLevelOrPrevious(level);
		
		if (levelInfo != null)
			levelInfo.setLastCriterion(criterion);
	}
}
