/*
 * Base class for the teacher stages. The framework injects four fields into it: the request
 * context, the data service, the stage's message map and the current teacher user, which
 * subclasses read.
 */
package pt.bratevex.adoc.entities.teachers;

import com.google.inject.Inject;

import java.util.Map;

import pt.bratevex.adoc.model.IADOCService;
import pt.bratevex.adoc.rules.objects.TeacherUser;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.adoc.InjectTeacherUser;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;

public abstract class AbstractTeacherStage {

	@Context
	protected IDIFContext context;
	
	@Inject
    protected IADOCService dbService;
	
	@InjectMessages
	protected Map<String, String> stageMessages;
	
	/**
	 * The logged-in teacher. Subclasses use it to limit data to that teacher's own records.
	 */
	@InjectTeacherUser
	protected TeacherUser user;	
	
}
