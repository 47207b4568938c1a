package pt.bratevex.adoc.presentation.taglibs;

/**
 * Types of messages that a ADOCManager can send to a Teacher
 */
public enum MessageTypes {
	/**
	 * De outra prioridade de acordo com a configuração da mensagem
	 */
	OTHERS,
	/**
	 * Reclamação por parte do docente. Apresentada ao gestor
	 */
	COMPLAINT,
	/**
	 * Comentários do ADOCManager a uma reclamação do docente.
	 */
	REVIEW;
}
