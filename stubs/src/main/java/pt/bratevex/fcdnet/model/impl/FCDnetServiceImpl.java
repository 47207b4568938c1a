package pt.bratevex.fcdnet.model.impl;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.fcdnet.model.IFCDnetService;
import pt.bratevex.fcdnet.model.data.Producao;
import pt.bratevex.fcdnet.model.data.ProducaoArtistica;
import pt.bratevex.fcdnet.model.data.ProducaoCientifica;
import pt.bratevex.fcdnet.model.data.ProducaoTecnica;
import pt.bratevex.fcdnet.model.data.TableCategAtividade;
import pt.bratevex.fcdnet.model.data.TableItemAtividade;

/*
 * Part of the stand-in for the teacher information system's model: the IFCDnetService that IoC hands
 * out, with the data sets of its beans.
 */
public class FCDnetServiceImpl implements IFCDnetService {
    public IDataSet<Producao> getProducaoDataSet() { return Producao.getDataSetInstance(); }
    public IDataSet<ProducaoCientifica> getProducaoCientificaDataSet() { return ProducaoCientifica.getDataSetInstance(); }
    public IDataSet<ProducaoArtistica> getProducaoArtisticaDataSet() { return ProducaoArtistica.getDataSetInstance(); }
    public IDataSet<ProducaoTecnica> getProducaoTecnicaDataSet() { return ProducaoTecnica.getDataSetInstance(); }
    public IDataSet<TableCategAtividade> getTableCategAtividadeDataSet() { return TableCategAtividade.getDataSetInstance(); }
    public IDataSet<TableItemAtividade> getTableItemAtividadeDataSet() { return TableItemAtividade.getDataSetInstance(); }
}
