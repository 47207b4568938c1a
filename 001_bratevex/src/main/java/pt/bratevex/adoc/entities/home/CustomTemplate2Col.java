/*
 * Works like CustomTemplate but replaces the two-column default template with its own view, again
 * with the header shown.
 */
package pt.bratevex.adoc.entities.home;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;

@StageDefinition(name = "CustomTemplate", service = "HomeService", overrideDefault = "diftemplate2col")
@DispatcherMode(authorize = false, authenticate = false)
@View(target = "internal/difTemplate2col.jsp")

public class CustomTemplate2Col extends AbstractCustomTemplate {
	
	@Override
	public Boolean getShowHeader() {
		return true;
	}
		
}
