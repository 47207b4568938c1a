/*
 * Code-generation logic for the InjectTeacherUser field annotation. For a field carrying it, adds
 * a Java statement to the generated stage class's injected-attributes init method. That statement
 * assigns the field the TeacherUser that the template resources return for the current context,
 * cast to TeacherUser. Any other annotation name adds nothing.
 */
package pt.bratevex.dif.dem.annotations.adoc;

import pt.bratevex.adoc.rules.objects.TeacherUser;
import pt.bratevex.dif.codegen.util.ClassEnhancementContext;
import pt.bratevex.dif.codegen.util.IClassEnhancer;
import pt.bratevex.dif.dem.DEMAnnotationLogic;
import pt.bratevex.dif.exception.codegen.DIFCodeGenerationException;
import pt.bratevex.utils.bytecode.holders.AnnotationHolder;
import pt.bratevex.utils.bytecode.holders.AttributeHolder;
import pt.bratevex.utils.inspection.exception.ResourceNotFoundException;

public class ADOCAnnotationLogic
extends DEMAnnotationLogic {

	/**
	 * Passes the annotation names and primary flag straight to DEMAnnotationLogic.
	 */
	public ADOCAnnotationLogic(String annotationFQName, String annotationName, boolean isPrimary) {
		super(annotationFQName, annotationName, isPrimary);
	}

	public void addSourceCodeForAnnotation(IClassEnhancer classEnhancer, ClassEnhancementContext classEnhancementContext, AnnotationHolder annotation, AttributeHolder attribute) throws ResourceNotFoundException, DIFCodeGenerationException {
		String attributeName = attribute.getName();

		String annotationName = annotation.getName();
		// The match is on the full canonical name of the annotation. For a field named teacher,
		// the added code reads
		// this.teacher=(pt.bratevex.adoc.rules.objects.TeacherUser)getTemplateResources().getInjectedUser("TeacherUser",getContext());
		if(annotationName.equals(InjectTeacherUser.class.getCanonicalName())) {
			classEnhancementContext.addEnhancement("CGStageInstance",
					"__Stage__InjectedAttributesInitMethod__",
					"this." + attributeName + "=("
							+ TeacherUser.class.getCanonicalName()
							+ ")getTemplateResources().getInjectedUser(\""
							+ TeacherUser.class.getSimpleName() + "\",getContext());");
		}

		if(annotationName.equals(InjectTeacherUser.class.getCanonicalName())) {
			classEnhancementContext.addEnhancement("CGStageInstance",
					"__Stage__InjectedAttributesInitMethod__",
					"this." + attributeName + "=("
							+ TeacherUser.class.getCanonicalName()
							+ ")getTemplateResources().getInjectedUser(\""
							+ TeacherUser.class.getSimpleName() + "\",getContext());");
		}
	}
}
