/*
 * Builds the default layout of a report template and supplies the SQL and variables the report
 * engine uses to fill it. A static initializer writes six named Oracle queries into one shared
 * map, and each query filters on the same :businessKey parameter. addDefaultAreasToTemplate
 * inserts three areas at positions 1 to 3: two FreeMarker areas whose body is read from a
 * classpath template and whose SQL rows are named after map keys, and one empty, customizable HTML
 * area. At render time getContextVarsForBusinessObject binds businessKey to a TeacherProcess id,
 * and getReportInstanceAssociatedBusinessObjectByID loads that process back from the key.
 */
package pt.bratevex.adoc.integration;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;

import pt.bratevex.adoc.model.data.TeacherProcess;
import pt.bratevex.adoc.model.impl.ADOCServiceImpl;
import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportInstance;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplate;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplateArea;
import pt.bratevex.dif.dem.managers.impl.model.data.ReportTemplateAreaSql;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.reporting.engine.AbstractFreeMarkerReportTemplateContext;
import pt.bratevex.dif.reporting.engine.AbstractReportSurveyHelper;
import pt.bratevex.dif.reporting.engine.types.AreaType;
import pt.bratevex.dif.reporting.engine.types.ReportTemplateContextID;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

@ReportTemplateContextID("SIGESTemplates")
public class SIGESReportTemplateContextImpl extends AbstractFreeMarkerReportTemplateContext {
	
	/**
	 * Holds the same string as the ReportTemplateContextID annotation on this class.
	 */
	public final static String REPORT_ID = "SIGESTemplates";
	
	/**
	 * Classpath folder for the FreeMarker templates; getTemplateContent joins it with "/" and a
	 * file name, e.g. "templates/siges/modeloRUCDocentes.ftl".
	 */
	private static String TEMPLATE_PATH = "templates/siges";
	/**
	 * Static, so every instance shares one map, filled once when the class loads. The keys are the
	 * names the area SQL rows are saved under, and getSQLTemplates hands this same map to callers.
	 */
	private static Map<String,String> sqlTemplates = new HashMap<String,String>();
	
	static {
		// One buffer variable is reassigned to a fresh StringBuffer before each query, so no query
		// text carries over into the next.
		StringBuffer areaSQL;
		
		areaSQL = new StringBuffer();
		// Counts every row whose status is not 5; the next line counts the rows with status 5.
		areaSQL.append("SELECT COUNT(DECODE(I.CD_STATUS, 5, null,1)) INSCRITOS,\n");
		areaSQL.append("       COUNT(DECODE(I.CD_STATUS, 5, 1,null)) ANULADOS,\n");
		// Status 2 always counts; status 3 counts only when NR_NOT_FIN is neither NULL nor 0. The
		// next column is the complement: status 3 with a NULL or 0 grade, or any status other than
		// 2, 3 and 5. So AVALIADOS + NAOAVALIADOS + ANULADOS equals the total row count.
		areaSQL.append("       COUNT(DECODE(I.CD_STATUS, 2, 1, 3, DECODE(I.NR_NOT_FIN,NULL,NULL,0,NULL,1), NULL)) AVALIADOS,\n");
		areaSQL.append("       COUNT(DECODE(I.CD_STATUS, 2, NULL, 3, DECODE(I.NR_NOT_FIN,NULL,1,0,1,NULL),5, NULL, 1)) NAOAVALIADOS,\n");
		areaSQL.append("       COUNT(DECODE(I.CD_STATUS, 2, 1)) APROVADOS,\n");
		// Status 3 counts only with a non-NULL, non-zero grade, which matches the status 3 part of
		// AVALIADOS.
		areaSQL.append("       COUNT(DECODE(I.CD_STATUS, 3,DECODE(I.NR_NOT_FIN,NULL,NULL,0,NULL,1))) REPROVADOS,\n");
		areaSQL.append("       COUNT(DECODE(I.CD_STATUS, 1, 1)) STATUS_INSCRITOS,\n");
		// A row counts in column N only when TRUNC(grade)/N is exactly 1. For example, 14.7
		// truncates to 14, so 14/14 = 1 counts in CLASSIFICACAO14, while 14/10 = 1.4 does not
		// count in CLASSIFICACAO10. A NULL grade never counts.
		areaSQL.append("       COUNT(DECODE(TRUNC(I.NR_NOT_FIN) / 10, 1, 1, NULL)) CLASSIFICACAO10,\n");
		areaSQL.append("       COUNT(DECODE(TRUNC(I.NR_NOT_FIN) / 11, 1, 1, NULL)) CLASSIFICACAO11,\n");
		areaSQL.append("       COUNT(DECODE(TRUNC(I.NR_NOT_FIN) / 12, 1, 1, NULL)) CLASSIFICACAO12,\n");
		areaSQL.append("       COUNT(DECODE(TRUNC(I.NR_NOT_FIN) / 13, 1, 1, NULL)) CLASSIFICACAO13,\n");
		areaSQL.append("       COUNT(DECODE(TRUNC(I.NR_NOT_FIN) / 14, 1, 1, NULL)) CLASSIFICACAO14,\n");
		areaSQL.append("       COUNT(DECODE(TRUNC(I.NR_NOT_FIN) / 15, 1, 1, NULL)) CLASSIFICACAO15,\n");
		areaSQL.append("       COUNT(DECODE(TRUNC(I.NR_NOT_FIN) / 16, 1, 1, NULL)) CLASSIFICACAO16,\n");
		areaSQL.append("       COUNT(DECODE(TRUNC(I.NR_NOT_FIN) / 17, 1, 1, NULL)) CLASSIFICACAO17,\n");
		areaSQL.append("       COUNT(DECODE(TRUNC(I.NR_NOT_FIN) / 18, 1, 1, NULL)) CLASSIFICACAO18,\n");
		areaSQL.append("       COUNT(DECODE(TRUNC(I.NR_NOT_FIN) / 19, 1, 1, NULL)) CLASSIFICACAO19,\n");
		areaSQL.append("       COUNT(DECODE(TRUNC(I.NR_NOT_FIN) / 20, 1, 1, NULL)) CLASSIFICACAO20\n");
		areaSQL.append("  FROM RUC.T_RUC R, INSCRI I\n");
		areaSQL.append(" WHERE R.CD_LECTIVO = I.CD_LECTIVO\n");
		areaSQL.append("   AND R.CD_PERIODO = I.CD_DURACAO\n");
		areaSQL.append("   AND R.CD_DISCIP = I.CD_DISCIP\n");
		// When R.CD_CURSO is NULL, the enrolment's course is compared with itself, so enrolments
		// in any course pass; otherwise only R's course passes.
		areaSQL.append("   AND NVL(R.CD_CURSO,I.CD_CUR_DIS) = I.CD_CUR_DIS \n");
		areaSQL.append("   AND I.CD_TIPDIS IN ( 1,2,3) /* Normal, Não conta para Média, Qualitativa */ \n");
		areaSQL.append("   AND I.CD_TIP_INS = 1 /* Normal */ \n");
		areaSQL.append("   AND R.ID = :businessKey\n");
		
		sqlTemplates.put("AvaliacaoUC",areaSQL.toString());
		
		areaSQL = new StringBuffer();
		areaSQL.append("SELECT I.CD_STATUS codigoStatus, S.DS_STATUS descricaoStatus, COUNT(*) total\n");
		areaSQL.append("  FROM RUC.T_RUC R, INSCRI I, TBSTATUS S\n");
		areaSQL.append(" WHERE R.CD_LECTIVO = I.CD_LECTIVO \n");
		areaSQL.append("   AND R.CD_PERIODO = I.CD_DURACAO\n");
		areaSQL.append("   AND R.CD_DISCIP = I.CD_DISCIP\n");
		areaSQL.append("   AND NVL(R.CD_CURSO,I.CD_CUR_DIS) = I.CD_CUR_DIS \n");
		areaSQL.append("   AND I.CD_STATUS = S.CD_STATUS \n");
		// Leaves out statuses 2, 3 and 5, which the AvaliacaoUC columns already count, and groups
		// what remains by status with its description.
		areaSQL.append("   AND I.CD_STATUS NOT IN (2, 3, 5) \n");
		areaSQL.append("   AND R.ID = :businessKey\n");
		areaSQL.append(" GROUP BY I.CD_STATUS, S.DS_STATUS \n");
		
		sqlTemplates.put("StatusNaoAvaliadosUC", areaSQL.toString());
		
		areaSQL = new StringBuffer();
		areaSQL.append("SELECT DISTINCT C.CD_CURSO AS codigoCurso ,\n");
		areaSQL.append("       C.NM_CURSO ||\n");
		// Appends " (abbr)" to the course name, except when the abbreviation is NULL or equals the
		// course code as text. For example, abbreviation 'ABC' gives "Name (ABC)".
		areaSQL.append("       DECODE(C.Nm_Cur_Abr,\n" + 
				"              NULL,\n");
		areaSQL.append("              '',\n");
		areaSQL.append("              DECODE(C.Nm_Cur_Abr,\n");
		areaSQL.append("                     TO_CHAR(C.CD_CURSO),\n");
		areaSQL.append("                     '',\n");
		areaSQL.append("                     ' (' || C.Nm_Cur_Abr || ')')) AS nomeCurso \n");
		areaSQL.append(" FROM RUC.T_RUC R, PLANDISC PD, DISOPCAO OPC, CURSOS C , PLANOS P \n");
		// The outer join keeps plan rows that have no option group; for those rows NVL falls back
		// to PD.CD_DISCIP when matching R's discipline.
		areaSQL.append(" WHERE PD.CD_GRUPO = OPC.CD_GRUPO(+)\n");
		areaSQL.append("   AND PD.Cd_Curso = C.Cd_Curso \n");
		areaSQL.append("   AND PD.CD_CURSO = P.CD_CURSO\n");
		areaSQL.append("   AND PD.Cd_Plano = P.CD_PLANO ");
		areaSQL.append("   AND NVL(OPC.CD_DISCIP, PD.CD_DISCIP) = R.CD_DISCIP \n");
		areaSQL.append("   AND NVL(R.CD_CURSO,C.CD_CURSO) = C.CD_CURSO \n");
		areaSQL.append("   AND PD.Cd_Activa = 'S' \n ");
		areaSQL.append("   AND C.CD_PUBLICO = 'S'\n");
		areaSQL.append("   AND C.CD_ACTIVO = 'S'\n");
		areaSQL.append("   AND P.CD_PUBLICO = 'S'\n");
		areaSQL.append("   AND P.CD_ACTIVO = 'S' ");
		areaSQL.append("   AND R.ID = :businessKey ");
		areaSQL.append("  order by c.cd_curso asc");
		
		sqlTemplates.put("CursosUC", areaSQL.toString());
		
		areaSQL = new StringBuffer();
		// Lists the teachers registered against R's year and discipline whose regency type has
		// TIPO 'D'; the filter rule is set out below.
		areaSQL.append("SELECT CD_DOCENTE AS codigoDocente,\n");
		areaSQL.append("       MANU_CSP.DEVOLVE_NM_FUNC_INT(CD_DOCENTE) AS nomeDocente\n");
		areaSQL.append("  FROM RUC.T_RUC R, CSD.T_REG_DOCENTE T, CSD.T_TBTIPO_REGENCIA TR\n");
		areaSQL.append(" WHERE T.CD_LECTIVO = R.CD_LECTIVO\n");
		areaSQL.append("   AND T.CD_DISCIP = R.CD_DISCIP\n");
		areaSQL.append("   AND T.ID_TIPO_REG = TR.ID\n");
		areaSQL.append("   AND TR.TIPO = 'D'\n");
		// A NULL filter on the teacher record matches any course or period on R. When R.CD_CURSO
		// is NULL, both sides fall back to -1, so rows with a null filter still pass.
		areaSQL.append("   AND NVL(R.CD_CURSO,-1) = NVL(T.FILTRO_CURSO,NVL(R.CD_CURSO,-1))\n");
		areaSQL.append("   AND NVL(R.CD_PERIODO,-1) = NVL(T.FILTRO_PERIODO,NVL(R.CD_PERIODO,-1))\n");
		areaSQL.append("   AND R.ID = :businessKey\n");
		
		sqlTemplates.put("ResponsaveisUC",areaSQL.toString());
		
		areaSQL = new StringBuffer();
		// DISTINCT leaves one row per class type among the classes of R's year, period and
		// discipline.
		areaSQL.append("SELECT DISTINCT CALC.DEVOLVE_SIGLA_TIPO_TURMA(T.ID_TIPOLOGIA) codigoTipologia,\n");
		areaSQL.append("                CALC.DEVOLVE_DESC_TIPO_TURMA(T.ID_TIPOLOGIA) nomeTipologia\n");
		areaSQL.append("  FROM RUC.T_RUC R, TURMA T\n");
		areaSQL.append(" WHERE R.CD_LECTIVO = T.CD_LECTIVO\n");
		areaSQL.append("   AND R.CD_PERIODO = T.CD_DURACAO\n");
		areaSQL.append("   AND R.CD_DISCIP = T.CD_DISCIP\n");
		areaSQL.append("   AND R.ID = :businessKey\n");
		
		sqlTemplates.put("TipologiasUC",areaSQL.toString());
		
		areaSQL = new StringBuffer();
		areaSQL.append("SELECT CD_LECTIVO,\n");
		areaSQL.append("       CD_DISCIP,\n");
		areaSQL.append("       CD_DOCENTE CODIGODOCENTE,\n");
		areaSQL.append("       MANU_CSP.DEVOLVE_NM_FUNC_INT(CD_DOCENTE) NOMEDOCENTE,\n");
		areaSQL.append("       TIPOTURMA,\n");
		areaSQL.append("       MANU_CSH.DEVOLVE_TIPO_AULA(TIPOTURMA) DESCRICAOTIPOTURMA,\n");
		areaSQL.append("       SUM(HORASPREVISTAS) AS HORASPREVISTAS,\n");
		areaSQL.append("       SUM(HORASLECIONADAS) AS HORASLECIONADAS\n");
		areaSQL.append("  FROM (SELECT DT.CD_LECTIVO, DT.CD_DURACAO, DT.CD_DISCIP, DT.CD_DOCENTE, DT.CD_TURMA,\n");
		areaSQL.append("               CALC.DEVOLVE_TIPO_TURMA(DT.CD_TURMA, 'N', DT.CD_LECTIVO,\n");
		areaSQL.append("                                       DT.CD_DURACAO, DT.CD_DISCIP) TIPOTURMA,\n");
		areaSQL.append("               DT.NR_HORA_ANUAL HORASPREVISTAS,\n");
		// HORA_FINAL - HORA_INICIAL is summed over summaries with CD_ESTADO 1 and divided by 60.
		// For example, two lessons of 90 give 180 / 60 = 3 hours. NVL turns "no lessons" into 0
		// instead of NULL.
		areaSQL.append("               (SELECT NVL(SUM(HORA_FINAL - HORA_INICIAL), 0) / 60\n");
		areaSQL.append("                  FROM DETALHE_AULA DA, SUMARIOS_AULAS SA\n");
		areaSQL.append("                 WHERE DA.CD_SUMARIO = SA.CD_SUMARIO\n");
		areaSQL.append("                   AND SA.CD_ESTADO = 1\n");
		areaSQL.append("                   AND DA.CD_LECTIVO = DT.CD_LECTIVO\n");
		areaSQL.append("                   AND DA.CD_PERIODO = DT.CD_DURACAO\n");
		areaSQL.append("                   AND DA.CD_DISCIP = DT.CD_DISCIP\n");
		areaSQL.append("                   AND DA.CD_TURMA = DT.CD_TURMA\n");
		areaSQL.append("                   AND DA.CD_DOCENTE = DT.CD_DOCENTE) HORASLECIONADAS\n");
		areaSQL.append("          FROM RUC.T_RUC R, DOC_TURMA DT\n");
		areaSQL.append("         WHERE R.CD_LECTIVO = DT.CD_LECTIVO\n");
		areaSQL.append("           AND R.CD_PERIODO = DT.CD_DURACAO\n");
		areaSQL.append("           AND R.CD_DISCIP = DT.CD_DISCIP\n");
		// With R.CD_CURSO NULL both sides are -1, so every class passes; otherwise the value
		// DEVOLVE_CURSO_TURMA returns for the class must equal R.CD_CURSO.
		areaSQL.append("           AND NVL(R.CD_CURSO,-1) = DECODE(R.CD_CURSO,NULL,-1,MANU_CSD.DEVOLVE_CURSO_TURMA(DT.CD_LECTIVO, DT.CD_DURACAO, DT.CD_DISCIP, DT.CD_TURMA))\n");
		areaSQL.append("           AND R.ID = :businessKey) DT\n");
		// The inner query gives one row per teacher and class; this grouping adds planned and
		// taught hours across all of a teacher's classes of the same type.
		areaSQL.append(" GROUP BY CD_LECTIVO, CD_DISCIP, CD_DOCENTE, TIPOTURMA\n");
		areaSQL.append(" ORDER BY CD_DOCENTE\n");
		
		sqlTemplates.put("DocentesLeccionamUC",areaSQL.toString());
	}
	
	
	/**
	 * Each area takes the current areaPos and then increments it, giving positions 1, 2 and 3 in
	 * call order. Reordering the calls reorders the areas in the report.
	 */
	public void addDefaultAreasToTemplate(ReportTemplate reportTemplate) throws DataSetException {
	
		Long areaPos = 1L;
				
		
		Long docentesPos = areaPos; areaPos ++;
		criarAreaDocentesLecionamUC(reportTemplate, docentesPos);
	
		
		

		Long analisePos = areaPos; areaPos ++;
		criarAreaAnaliseResultadosAlunosUC(reportTemplate, analisePos);

		
		Long comentariosPos = areaPos; areaPos ++;
		criarAreaComentariosSugestoes(reportTemplate, comentariosPos);
		
	}

	
	
	
	
	/**
	 * The area is inserted before its SQL rows because each row points to the area returned by
	 * insert. Both queries run with the businessKey from getContextVarsForBusinessObject.
	 */
	private void criarAreaAnaliseResultadosAlunosUC(ReportTemplate reportTemplate, Long areaPos) throws DataSetException {
	
		
		ReportTemplateArea area = new ReportTemplateArea();
		area.setReportTemplate(reportTemplate);
		area.setTitle("Análise dos resultados dos Alunos da UC");
		area.setShowTitle(true);
		area.setType(AreaType.FREE_MARKER.getDBRepresentation());
		area.setContent(getTemplateContent("modeloRUCAnaliseResultadosAlunos.ftl"));
		area.setCustomizable(false);
		area.setMandatory(false);
		area.setPosition(areaPos);
		area.setPrivate_(false);

		area = getDBService().getReportTemplateAreaDataSet().insert(area);

		ReportTemplateAreaSql areaSql = new ReportTemplateAreaSql();
		// The name must match the map key, because the SQL text is fetched by that name.
		areaSql.setName("AvaliacaoUC");
		areaSql.setSql(sqlTemplates.get("AvaliacaoUC"));
		areaSql.setSqlDataSource(null);
		areaSql.setReportTemplateArea(area);

		getDBService().getReportTemplateAreaSqlDataSet().insert(areaSql);

		areaSql = new ReportTemplateAreaSql();
		areaSql.setName("StatusNaoAvaliadosUC");
		areaSql.setSql(sqlTemplates.get("StatusNaoAvaliadosUC"));
		areaSql.setSqlDataSource(null);
		areaSql.setReportTemplateArea(area);

		getDBService().getReportTemplateAreaSqlDataSet().insert(areaSql);
		
	}
	
	
	/**
	 * No SQL rows and no content; because the area is customizable, users supply the HTML text
	 * themselves.
	 */
	private void criarAreaComentariosSugestoes(ReportTemplate reportTemplate, Long areaPos) throws DataSetException {
	
		
		ReportTemplateArea area = new ReportTemplateArea();
		area.setReportTemplate(reportTemplate);
		area.setTitle("Comentários / Sugestões");
		area.setShowTitle(true);
		area.setType(AreaType.HTML.getDBRepresentation());
		area.setContent(null);
		area.setCustomizable(true);
		area.setMandatory(false);
		area.setPosition(areaPos);
		area.setPrivate_(false);

		area = getDBService().getReportTemplateAreaDataSet().insert(area);
	}


	/**
	 * Builds position 1 in the default layout, with one SQL row feeding modeloRUCDocentes.ftl.
	 */
	private void criarAreaDocentesLecionamUC(ReportTemplate reportTemplate, Long areaPos) throws DataSetException {
	
		
		ReportTemplateArea area = new ReportTemplateArea();
		area.setReportTemplate(reportTemplate);
		area.setTitle("Docentes que Leccionam a UC");
		area.setShowTitle(true);
		area.setType(AreaType.FREE_MARKER.getDBRepresentation());
		area.setContent(getTemplateContent("modeloRUCDocentes.ftl"));
		area.setCustomizable(false);
		area.setMandatory(false);
		area.setPosition(areaPos);
		area.setPrivate_(false);

		area = getDBService().getReportTemplateAreaDataSet().insert(area);

		ReportTemplateAreaSql areaSql = new ReportTemplateAreaSql();
		areaSql.setName("DocentesLeccionamUC");
		areaSql.setSql(sqlTemplates.get("DocentesLeccionamUC"));
		areaSql.setSqlDataSource(null);
		areaSql.setReportTemplateArea(area);

		getDBService().getReportTemplateAreaSqlDataSet().insert(areaSql);
		
	}
	


	/**
	 * The map is case-insensitive, so a lookup of "businessKey" matches in any letter case. The
	 * cast fails for any business object that is not a TeacherProcess, and getId() must be
	 * non-null.
	 */
	public Map<String, Object> getContextVarsForBusinessObject(IBeanAttributes businessObject) {
		Map<String, Object> map = new CaseInsensitiveHashMap();
		TeacherProcess teacherProcess = (TeacherProcess)businessObject;
		map.put("businessKey", teacherProcess.getId().toString());
		return map;
	}

	/**
	 * Builds a new ADOCServiceImpl on each call and filters TeacherProcess on id. A
	 * DataSetException is printed and null is returned, so callers must handle null.
	 */
	public IBeanAttributes getReportInstanceAssociatedBusinessObjectByID(String businessKey) {
		IBeanAttributes result = null;
		try {
			Query<TeacherProcess> query = (new ADOCServiceImpl().getTeacherProcessDataSet().query());
			query.equals("id",businessKey);
			result = (IBeanAttributes)query.singleValue();
		} catch (DataSetException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Returns the static map itself, so a change made through it affects every instance and every
	 * later template that is built.
	 */
	public Map<String,String> getSQLTemplates() {
		return sqlTemplates;
	}

	/**
	 * Returns null for every context and report instance, so this context supplies no survey
	 * helper.
	 */
	public AbstractReportSurveyHelper getSurveyHelperInstance(IDIFContext context, ReportInstance reportInstance) {
		return null;
	}

	
	private String getTemplateContent(String templateName) {
		// Reads the template as a resource of the context class loader, from a folder or from inside
		// a jar; a missing template is a read failure.
		try {
			// The template is read in the platform default encoding.
			return IOUtils.resourceToString(TEMPLATE_PATH + "/" + templateName, Charset.defaultCharset(), Thread.currentThread().getContextClassLoader());
		} catch (IOException e) {
			// An unreadable template is printed and becomes an empty string, so the area is still
			// inserted, just with empty content.
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Returns null; templates here come from the classpath through getTemplateContent, not from a
	 * URL.
	 */
	public String getTemplateURL() {
		return null;
	}

}
