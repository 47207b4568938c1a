/*
 * Holds the ADOC module's settings and hands out one shared copy. getInstance looks up the
 * IConfigurations implementation in DIFIoCRegistry and asks it to read this class. The instance is
 * cached in a static field, so later calls reuse it. Each setting is a private field exposed by a
 * getter and setter. Annotations on the getters give display names, descriptions, textual defaults
 * and allowed values. Some fields also carry Java initializers, which need not agree with those
 * annotations.
 */
package pt.bratevex.adoc;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.config.annotations.ConfigAlias;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigLOVValues;
import pt.bratevex.utils.config.annotations.ConfigSectionID;
import pt.bratevex.utils.config.annotations.ConfigVirtualPathForNode;

/**
 * The three annotations give the configuration ID, the section and the virtual node path that tie
 * these settings to the configuration reader.
 */
@ConfigID("ADOC")
@ConfigSectionID("Config/General")
@ConfigVirtualPathForNode("ADOC/General")
public class ADOCConfigurations {
	/**
	 * The report DIF ID
	 */
	public static final String ADOC_REPORT_ID = "ADOCReport";


	/**
	 * Stays null until a read succeeds, and is set back to null when a read throws, so it only
	 * ever holds a fully read instance.
	 */
	private static ADOCConfigurations configuration = null;


	public static @ConfigIgnore
	ADOCConfigurations getInstance() {
		if (configuration == null) {
			try {
				// The registry lookup and the read both happen only on this path, and the result
				// is cast to ADOCConfigurations before caching.
				configuration = (ADOCConfigurations) ((IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class)).readConfiguration(ADOCConfigurations.class);
			} catch (ConfigurationException e) {
				// Keeping null rather than caching the failure means the next call tries the read
				// again, while this call hands null to its caller.
				configuration = null;
			}
		}

		return configuration;
	}

	public String teacherBusinessKeyAttributeFromIdentityManager;
	private Boolean boPodeFinalizarRevisoes = true;
	private Boolean boPodeHomologar = true;
	/**
	 * Has no initializer, so an instance whose field was never set returns null here, even though
	 * the getter declares a default of false.
	 */
	private Boolean canEvaluatorSeeTeacherComplaint;
	private Boolean canTeacherAddComment;
	private Long comQuestAccountID;
	private Long comQuestSurveysAccountID;
	private String comQuestTeachersEvaluationSurveyAutoBindBusinessUID;
	private Long evaluationMatrixFullExpandedMaxItems;
	private Long evaluationMatrixMaxLevelToCollapse;
	private Long integradoresReportTemplateID;
	private String remoteTeacherSystemIntegrator;
	/**
	 * Initializers false, false and true match the defaults declared on the three matrix display
	 * getters.
	 */
	private Boolean showBonusOfMaxOnEvaluationMatrix = false;
	private Boolean showGradeBonusOnEvaluationMatrix = false;
	private Boolean showWeightsOnEvaluationMatrix = true;

	private Long syncTeachersJobRunInterval = 86400000L;

	private Boolean teacherCanAccessRelatorioSinteseAvaliador = false;
	/**
	 * The three template paths start null; their getters declare .jrxml defaults under templates/.
	 */
	private String templateRelatorioAlteracoesProcessoAvaliacao;
	private String templateRelatorioSinteseProcessoAvaliacaoAvaliado;
	private String templateRelatorioSinteseProcessoAvaliacaoAvaliador;

	@ConfigDefault("true")
	@ConfigAlias(name = "Can BO users complete revisions of evaluation processes", description = "Quando ativada, os utilizadores com permissões de BO podem terminar as revisões dos processos de avaliação")
	public Boolean getBoPodeFinalizarRevisoes() {
		return boPodeFinalizarRevisoes;
	}

	public void setBoPodeFinalizarRevisoes(Boolean boPodeFinalizarRevisoes) {
		this.boPodeFinalizarRevisoes = boPodeFinalizarRevisoes;
	}

	@ConfigDefault("true")
	@ConfigAlias(name = "Can BO users homologate evaluation processes", description = "Quando ativada, os utilizadores com permissões de BO podem homologar os processos de avaliação")
	public Boolean getBoPodeHomologar() {
		return boPodeHomologar;
	}

	public void setBoPodeHomologar(Boolean boPodeHomologar) {
		this.boPodeHomologar = boPodeHomologar;
	}

	/**
	 * Declared default is false, while the field itself starts null.
	 */
	@ConfigDefault("false")
	@ConfigAlias(name = "Can evaluator see teacher complaint", description = "Se ativar esta opção, o avaliador pode consultar as reclamações feitas pelos docentes avaliados")
	public Boolean getCanEvaluatorSeeTeacherComplaint() {
		return canEvaluatorSeeTeacherComplaint;
	}

	public void setCanEvaluatorSeeTeacherComplaint(
			Boolean canEvaluatorSeeTeacherComplaint) {
		this.canEvaluatorSeeTeacherComplaint = canEvaluatorSeeTeacherComplaint;
	}

	@ConfigDefault("false")
	@ConfigAlias(name = "Can Teacher Add Message", description = "Se ativar esta opção, o docente avaliado passa a visualizar todas as mensagens trocadas entre os vários participantes do processo de avaliação")
	public Boolean getCanTeacherAddComment() {
		return canTeacherAddComment;
	}

	public void setCanTeacherAddComment(Boolean canTeacherAddComment) {
		this.canTeacherAddComment = canTeacherAddComment;
	}

	@ConfigAlias(name = "ComQuest Account ID", description = "Para todas as entidades criadas pelo ADOC, nomeadamente os seus públicos alvo.")
	public Long getComQuestAccountID() {
		return comQuestAccountID;
	}

	public void setComQuestAccountID(Long comQuestAccountID) {
		this.comQuestAccountID = comQuestAccountID;
	}

	/**
	 * A null value is the case the description calls empty, meaning surveys from every account are
	 * considered.
	 */
	@ConfigAlias(name = "ComQuest Account ID (para Inquéritos)", description = "Para filtrar inquéritos. Se vazio irá filtrar inquéritos de todas as accounts do ComQuest.")
	public Long getComQuestSurveysAccountID() {
		return comQuestSurveysAccountID;
	}

	public void setComQuestSurveysAccountID(Long comQuestSurveysAccountID) {
		this.comQuestSurveysAccountID = comQuestSurveysAccountID;
	}

	/**
	 * Only a display name and description are declared, with no default, so null means no UID is
	 * set.
	 */
	@ConfigAlias(name = "ComQuest Business UID auto mapeamento de inquéritos", description = "Business UID de inquéritos de ComQuest que serão auto-associados (via pedido na sua criação) aos processos de avaliação de docentes.")
	public String getComQuestTeachersEvaluationSurveyAutoBindBusinessUID() {
		return comQuestTeachersEvaluationSurveyAutoBindBusinessUID;
	}

	public void setComQuestTeachersEvaluationSurveyAutoBindBusinessUID(
			String comQuestTeachersEvaluationSurveyAutoBindBusinessUID) {
		this.comQuestTeachersEvaluationSurveyAutoBindBusinessUID = comQuestTeachersEvaluationSurveyAutoBindBusinessUID;
	}

	/**
	 * The default is written as the text "20", although the property type is Long.
	 */
	@ConfigDefault("20")
	public Long getEvaluationMatrixFullExpandedMaxItems() {
		return evaluationMatrixFullExpandedMaxItems;
	}

	public void setEvaluationMatrixFullExpandedMaxItems(
			Long evaluationMatrixFullExpandedMaxItems) {
		this.evaluationMatrixFullExpandedMaxItems = evaluationMatrixFullExpandedMaxItems;
	}

	@ConfigDefault("2")
	public Long getEvaluationMatrixMaxLevelToCollapse() {
		return evaluationMatrixMaxLevelToCollapse;
	}

	public void setEvaluationMatrixMaxLevelToCollapse(
			Long evaluationMatrixMaxLevelToCollapse) {
		this.evaluationMatrixMaxLevelToCollapse = evaluationMatrixMaxLevelToCollapse;
	}

	/**
	 * Carries no annotations at all: no alias, no default and no initializer, so it is null unless
	 * set.
	 */
	public Long getIntegradoresReportTemplateID() {
		return integradoresReportTemplateID;
	}

	public void setIntegradoresReportTemplateID(Long integradoresReportTemplateID) {
		this.integradoresReportTemplateID = integradoresReportTemplateID;
	}

	/**
	 * The allowed values are "CSDnet" and "none", each written as value=label and separated by
	 * commas; the default picks "CSDnet".
	 */
	@ConfigDefault("CSDnet")
	@ConfigLOVValues("CSDnet=CSDnet integration,none=Stand alone: No integration")
	public String getRemoteTeacherSystemIntegrator() {
		return remoteTeacherSystemIntegrator;
	}

	public void setRemoteTeacherSystemIntegrator(
			String remoteTeacherSystemIntegrator) {
		this.remoteTeacherSystemIntegrator = remoteTeacherSystemIntegrator;
	}

	@ConfigAlias(name = "Mostra bonificação de máximo na matriz de avaliação", description = "Flag que indica se na matriz de avaliação deve ser apresentada a coluna da bonificação de máximo do critério em questão")
	@ConfigDefault("false")
	public Boolean getShowBonusOfMaxOnEvaluationMatrix() {
		return showBonusOfMaxOnEvaluationMatrix;
	}

	public void setShowBonusOfMaxOnEvaluationMatrix(
			Boolean showBonusOfMaxOnEvaluationMatrix) {
		this.showBonusOfMaxOnEvaluationMatrix = showBonusOfMaxOnEvaluationMatrix;
	}

	@ConfigAlias(name = "Mostra bonificação de nota na matriz de avaliação", description = "Flag que indica se na matriz de avaliação deve ser apresentada a coluna da bonificação de nota do critério em questão")
	@ConfigDefault("false")
	public Boolean getShowGradeBonusOnEvaluationMatrix() {
		return showGradeBonusOnEvaluationMatrix;
	}

	public void setShowGradeBonusOnEvaluationMatrix(
			Boolean showGradeBonusOnEvaluationMatrix) {
		this.showGradeBonusOnEvaluationMatrix = showGradeBonusOnEvaluationMatrix;
	}
	@ConfigDefault("true")
	public Boolean getShowWeightsOnEvaluationMatrix() {
		return showWeightsOnEvaluationMatrix;
	}

	public void setShowWeightsOnEvaluationMatrix(Boolean showWeightsOnEvaluationMatrix) {
		this.showWeightsOnEvaluationMatrix = showWeightsOnEvaluationMatrix;
	}

	/**
	 * Unannotated, so the field's 86400000 initializer is the value seen when nothing sets it.
	 */
	public Long getSyncTeachersJobRunInterval() {
		return syncTeachersJobRunInterval;
	}

	public void setSyncTeachersJobRunInterval(Long syncTeachersJobRunInterval) {
		this.syncTeachersJobRunInterval = syncTeachersJobRunInterval;
	}

	/**
	 * The declared default is "cd_funcionario", but the public field behind it has no initializer.
	 */
	@ConfigDefault("cd_funcionario")
	public String getTeacherBusinessKeyAttributeFromIdentityManager() {
		return teacherBusinessKeyAttributeFromIdentityManager;
	}

	public void setTeacherBusinessKeyAttributeFromIdentityManager(String teacherBusinessKeyAttributeFromIdentityManager) {
		this.teacherBusinessKeyAttributeFromIdentityManager = teacherBusinessKeyAttributeFromIdentityManager;
	}
	/**
	 * Both the initializer and the declared default are false.
	 */
	@ConfigDefault("false")
	@ConfigAlias(name = "Teacher can access \"Relatório síntese (avaliador)\"", description = "Avaliados podem aceder ao Relatório Síntese do Avaliador quando o seu processo de avaliação for concluído.")
	public Boolean getTeacherCanAccessRelatorioSinteseAvaliador() {
		return teacherCanAccessRelatorioSinteseAvaliador;
	}

	public void setTeacherCanAccessRelatorioSinteseAvaliador(Boolean teacherCanAccessRelatorioSinteseAvaliador) {
		this.teacherCanAccessRelatorioSinteseAvaliador = teacherCanAccessRelatorioSinteseAvaliador;
	}


	/**
	 * The default paths are relative, starting at templates/, and each ends in .jrxml.
	 */
	@ConfigDefault("templates/relatorio_alteracoes_processo_avaliacao.jrxml")
	public String getTemplateRelatorioAlteracoesProcessoAvaliacao() {
		return templateRelatorioAlteracoesProcessoAvaliacao;
	}

	public void setTemplateRelatorioAlteracoesProcessoAvaliacao(
			String templateRelatorioAlteracoesProcessoAvaliacao) {
		this.templateRelatorioAlteracoesProcessoAvaliacao = templateRelatorioAlteracoesProcessoAvaliacao;
	}

	@ConfigDefault("templates/relatorio_sintese_processo_avaliacao_avaliado.jrxml")
	public String getTemplateRelatorioSinteseProcessoAvaliacaoAvaliado() {
		return templateRelatorioSinteseProcessoAvaliacaoAvaliado;
	}

	public void setTemplateRelatorioSinteseProcessoAvaliacaoAvaliado(String templateRelatorioSinteseProcessoAvaliacaoAvaliado) {
		this.templateRelatorioSinteseProcessoAvaliacaoAvaliado = templateRelatorioSinteseProcessoAvaliacaoAvaliado;
	}

	@ConfigDefault("templates/relatorio_sintese_processo_avaliacao_avaliador.jrxml")
	public String getTemplateRelatorioSinteseProcessoAvaliacaoAvaliador() {
		return templateRelatorioSinteseProcessoAvaliacaoAvaliador;
	}

	public void setTemplateRelatorioSinteseProcessoAvaliacaoAvaliador(String templateRelatorioSinteseProcessoAvaliacaoAvaliador) {
		this.templateRelatorioSinteseProcessoAvaliacaoAvaliador = templateRelatorioSinteseProcessoAvaliacaoAvaliador;
	}

}
