package pt.bratevex.dif.dem.annotations.adoc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import pt.bratevex.dif.dem.annotations.metaannotations.AnnotationLogicClass;
import pt.bratevex.dif.dem.annotations.metaannotations.Primary;

/**
 * Use this annotation to inject the TeacherUser into the annotated field.
 */

@Target( { ElementType.FIELD } )
@Retention(RetentionPolicy.RUNTIME)
@Primary
@AnnotationLogicClass(value = "pt.bratevex.dif.dem.annotations.adoc.ADOCAnnotationLogic")
public @interface InjectTeacherUser  {
}
