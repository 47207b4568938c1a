package pt.bratevex.fcdnet.model;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.fcdnet.model.data.Producao;
import pt.bratevex.fcdnet.model.data.ProducaoArtistica;
import pt.bratevex.fcdnet.model.data.ProducaoCientifica;
import pt.bratevex.fcdnet.model.data.ProducaoTecnica;
import pt.bratevex.fcdnet.model.data.TableCategAtividade;
import pt.bratevex.fcdnet.model.data.TableItemAtividade;
import java.util.*;

/*
 * Stand-in for pt.bratevex.fcdnet.model.IFCDnetService, a class of the framework or of another product of the same maker, which is not to be had.
 * It holds only the members that the project calls.
 */
public interface IFCDnetService {
    IDataSet<Producao> getProducaoDataSet();
    IDataSet<ProducaoCientifica> getProducaoCientificaDataSet();
    IDataSet<ProducaoArtistica> getProducaoArtisticaDataSet();
    IDataSet<ProducaoTecnica> getProducaoTecnicaDataSet();
    IDataSet<TableCategAtividade> getTableCategAtividadeDataSet();
    IDataSet<TableItemAtividade> getTableItemAtividadeDataSet();
}
