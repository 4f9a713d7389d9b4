package br.com.pelnelia.sacs.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.pelnelia.sacs.DTO.PedidoDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe de acesso a dados da tabela de pedidos.
 */
public class pedidosDAO {
    /**
     * Nome da tabela de banco de dados que esta classe irá acessar.
     */
    private String table_name = "TAB_PEDIDO";
    private SQLiteDatabase db;
    private Context ctx;

    /**
     * Construtor da classe de acesso a dados.
     *
     * @param ctx contexto atual onde esta classe esta sendo inicializada
     */
    public pedidosDAO(Context ctx) {
        this.ctx = ctx;
        db banco = new db(ctx);
        db = banco.getWritableDatabase();
    }

    /**
     * Closes the current handle and opens a new one. Any Cursor taken from the old handle must be
     * finished before this runs.
     */
    public void reopen() {
        db.close();
        db banco = new db(ctx);
        db = banco.getWritableDatabase();
    }

    /**
     * Insere uma novo pedido no banco de dados.
     *
     * @param p PedidoDTO a ser inserido
     * @return True se o pedido foi inserido no banco de dados, False caso contrario
     */
    public boolean insert(PedidoDTO p) {
        // Every method starts here, so each call works on a handle opened for it rather than one
        // left over from an earlier call.
        reopen();

        ContentValues dados = new ContentValues();

        // _ID is written explicitly, so the caller chooses the key instead of letting SQLite
        // assign one.
        dados.put("_ID", p.get_ID());
        dados.put("PED_VENDEDOR", p.getPED_VENDEDOR());
        dados.put("PED_TOTAL", p.getPED_TOTAL());
        dados.put("PGT_CODIGO", p.getPGT_CODIGO());
        dados.put("PED_STATUS", p.getPED_STATUS());
        dados.put("CLN_CODIGO", p.getCLN_CODIGO());
        dados.put("PED_DATA", p.getPED_DATA());
        dados.put("PED_OBS", p.getPED_OBS());
        dados.put("PED_HORA", p.getPED_HORA());
        dados.put("PED_LAT", p.getPED_LAT());
        dados.put("PED_LONG", p.getPED_LONG());
        dados.put("PED_GORDURA", p.getPED_GORDURA());
        dados.put("TPDESC", p.getTPDESC());

        // The "_ID" null-column argument only matters for an empty ContentValues, and that never
        // happens here. insert returns -1 on failure, otherwise the row id. Only a positive id
        // counts as success.
        long resultado = db.insert(table_name, "_ID", dados);
        return (resultado > 0);
    }

    /**
     * Atualiza um pedido.
     *
     * @param p PedidoDTO a ser atualizado
     * @return True se o pedido foi atualizado, False caso contrario
     */
    public boolean update(PedidoDTO p) {
        reopen();
        ContentValues dados = new ContentValues();

        dados.put("PED_VENDEDOR", p.getPED_VENDEDOR());
        dados.put("PED_TOTAL", p.getPED_TOTAL());
        dados.put("PGT_CODIGO", p.getPGT_CODIGO());
        dados.put("PED_STATUS", p.getPED_STATUS());
        dados.put("CLN_CODIGO", p.getCLN_CODIGO());
        dados.put("PED_DATA", p.getPED_DATA());
        dados.put("PED_OBS", p.getPED_OBS());
        dados.put("PED_HORA", p.getPED_HORA());
        dados.put("PED_LAT", p.getPED_LAT());
        dados.put("PED_LONG", p.getPED_LONG());
        dados.put("PED_GORDURA", p.getPED_GORDURA());
        dados.put("TPDESC", p.getTPDESC());

        // _ID is left out of dados, so the key never changes. False means no row had that _ID.
        int resultado = db.update(table_name, dados, "_ID=?", new String[]{String.valueOf(p.get_ID())});
        return (resultado > 0);
    }

    /**
     * Atualiza o total de um pedido.
     *
     * @param p PedidoDTO a ser atualizado
     * @return True se o pedido foi atualizado, False caso contrario
     */
    public boolean updatetot(PedidoDTO p) {
        reopen();
        ContentValues dados = new ContentValues();
        dados.put("PED_TOTAL", p.getPED_TOTAL());
        int resultado = db.update(table_name, dados, "_ID=?", new String[]{String.valueOf(p.get_ID())});
        return (resultado > 0);
    }

    /**
     * Atualiza o status de um pedido e registra o numero do pedido no servidor na observacao.
     *
     * @param p   PedidoDTO a ser atualizado
     * @param ped numero do pedido no servidor
     * @return True se o pedido foi atualizado, False caso contrario
     */
    public boolean updateENV(PedidoDTO p, int ped) {
        reopen();
        ContentValues dados = new ContentValues();

        dados.put("PED_STATUS", p.getPED_STATUS());
        // Prefixes the server number to the trimmed old note. For example, ped 1520 and note "
        // entregar cedo " give "PedServ:1520 - entregar cedo". Calling this twice adds a second
        // prefix. If getPED_OBS() returns null, trim() throws before any update.
        dados.put("PED_OBS", "PedServ:" + String.valueOf(ped) + " - " + p.getPED_OBS().trim());

        int resultado = db.update(table_name, dados, "_ID=?", new String[]{String.valueOf(p.get_ID())});
        return (resultado > 0);
    }

    /**
     * Troca o cliente dos pedidos.
     *
     * @param oldCLI - id do cliente antigo
     * @param cli    - id do cliente novo
     * @return True se foi atualizado, False caso contrario
     */
    public boolean updateCLIP(int oldCLI, int cli) {
        reopen();
        ContentValues dados = new ContentValues();
        dados.put("CLN_CODIGO", cli);
        // Moves every order of oldCLI to cli. It returns false only when oldCLI had no orders.
        int resultado = db.update(table_name, dados, "CLN_CODIGO=?", new String[]{String.valueOf(oldCLI)});
        return (resultado > 0);
    }

    /**
     * Exclui um pedido.
     *
     * @param ped ID do pedido
     * @return True se o pedido foi excluido, False caso contrario
     */
    public boolean delete(int ped) {
        reopen();
        int resultado = db.delete(table_name, "_ID=?", new String[]{String.valueOf(ped)});
        return (resultado > 0);
    }

    /**
     * Retorna o total e a soma de gordura dos pedidos do dia do vendedor, exceto os de status B e F
     *
     * @return TOTAL em um PedidoDTO
     */
    public PedidoDTO getTot(int idv) {
        reopen();
        // An aggregate without GROUP BY always yields one row, so p is created even with no
        // matching orders. In that case both sums are NULL. current_date is the UTC date as
        // YYYY-MM-DD, so only PED_DATA stored in that exact text matches, and the UTC day can
        // differ from the local one. A NULL PED_STATUS also fails the <> tests, so such orders are
        // left out.
        String rawSQL = "SELECT sum(PED_TOTAL), sum(PED_GORDURA) FROM " + table_name + " WHERE PED_VENDEDOR = ? and PED_DATA=current_date and (PED_STATUS <> 'B' and PED_STATUS <> 'F' )  ";
        Cursor c = db.rawQuery(rawSQL, new String[]{String.valueOf(idv)});

        PedidoDTO p = null;

        if (c.moveToFirst()) {
            p = new PedidoDTO();
            p.setPED_TOTAL(c.getFloat(0));
            p.setPED_GORDURA(c.getFloat(1));
        }

        c.close();
        return p;
    }

    /**
     * Retorna o total dos pedidos do dia do vendedor descontada a gordura percentual, exceto os de status B e F
     *
     * @return TOTAL em um PedidoDTO
     */
    public PedidoDTO getTotPerc(int idv) {
        reopen();
        // Each order counts as its total minus PED_GORDURA percent of it. For example, 200 with 5
        // gives 200 - 10 = 190. If both columns hold integers, SQLite divides as integers, so 150
        // with 5 gives 150 - 7 = 143.
        String rawSQL = "SELECT sum(PED_TOTAL - (PED_TOTAL*PED_GORDURA/100 ))  FROM " + table_name + " WHERE PED_VENDEDOR = ? and PED_DATA=current_date and (PED_STATUS <> 'B' and PED_STATUS <> 'F' ) ";
        Cursor c = db.rawQuery(rawSQL, new String[]{String.valueOf(idv)});

        PedidoDTO p = null;

        if (c.moveToFirst()) {
            p = new PedidoDTO();
            p.setPED_TOTAL(c.getFloat(0));
        }

        c.close();
        return p;
    }

    /**
     * Retorna o total dos pedidos do dia do vendedor descontado o valor da gordura, exceto os de status B e F
     *
     * @return TOTAL em um PedidoDTO
     */
    public PedidoDTO getTotVal(int idv) {
        reopen();
        // Here PED_GORDURA is subtracted as an amount. For example, 200 with 15 gives 185 per
        // order before summing.
        String rawSQL = "SELECT sum(PED_TOTAL-PED_GORDURA)  FROM " + table_name + " WHERE PED_VENDEDOR = ? and PED_DATA=current_date and (PED_STATUS <> 'B' and PED_STATUS <> 'F' ) ";
        Cursor c = db.rawQuery(rawSQL, new String[]{String.valueOf(idv)});

        PedidoDTO p = null;

        if (c.moveToFirst()) {
            p = new PedidoDTO();
            p.setPED_TOTAL(c.getFloat(0));
        }

        c.close();
        return p;
    }

    /**
     * Retorna o total dos pedidos do dia do vendedor com status B ou F
     *
     * @return TOTAL em um PedidoDTO
     */
    public PedidoDTO getTotBonif(int idv) {
        reopen();
        // This is the complement of getTot's status filter: only orders with status B or F.
        String rawSQL = "SELECT sum(PED_TOTAL)  FROM " + table_name + " WHERE PED_VENDEDOR = ? and PED_DATA=current_date and (PED_STATUS = 'B' or PED_STATUS = 'F' ) ";
        Cursor c = db.rawQuery(rawSQL, new String[]{String.valueOf(idv)});

        PedidoDTO p = null;

        if (c.moveToFirst()) {
            p = new PedidoDTO();
            p.setPED_TOTAL(c.getFloat(0));
        }

        c.close();
        return p;
    }

    /**
     * Exclui todos os pedidos do banco
     *
     * @return True se todos os pedidos tenham sido excluidos, False caso contrario
     */
    public boolean deleteALL() {
        reopen();
        // Only rows with a positive _ID are removed. It returns false when nothing was deleted,
        // including on an empty table.
        int resultado = db.delete(table_name, "_ID > 0", null);
        return (resultado > 0);
    }

    /**
     * Recupera um pedido via ID.
     *
     * @param ID identificador do pedido
     * @return PedidoDTO preenchido
     */
    public PedidoDTO getById(int ID) {
        reopen();
        String rawSQL = "SELECT * FROM " + table_name + " WHERE _ID = ?";
        Cursor c = db.rawQuery(rawSQL, new String[]{String.valueOf(ID)});

        PedidoDTO p = null;

        if (c.moveToFirst()) {
            p = new PedidoDTO();

            // Columns are read by position from SELECT *, so this order must match the table's
            // column order. Adding or reordering columns shifts every setter.
            p.set_ID(c.getInt(0));
            p.setPED_VENDEDOR(c.getInt(1));
            p.setPED_TOTAL(c.getFloat(2));
            p.setPGT_CODIGO(c.getInt(3));
            p.setPED_STATUS(c.getString(4));
            p.setCLN_CODIGO(c.getInt(5));
            p.setPED_DATA(c.getString(6));
            p.setPED_OBS(c.getString(7));
            p.setPED_HORA(c.getString(8));
            p.setPED_LAT(c.getFloat(9));
            p.setPED_LONG(c.getFloat(10));
            p.setPED_GORDURA(c.getFloat(11));
            p.setTPDESC(c.getString(12));
        }

        c.close();
        return p;
    }

    /**
     * Resume os itens agrupados por cliente e pedido, filtrando pelo cliente e pelo pedido quando informados
     *
     * @return Lista de pedidos
     */
    public List<PedidoDTO> getAll(int cli, int ped) {
        reopen();

        Cursor c = null;

        // The four conditions cover every combination, so c is always set. A negative cli drops
        // the client filter, and ped <= 0 drops the order filter.
        if (ped > 0 && cli >= 0) {
            c = db.rawQuery("SELECT SUM(ITP_VLRUNIT*ITP_QTDE) TOTG, SUM(ITP_VLRUNIT*ITP_QTDETOT) TOTD, cln_codigo, ped_codigo, cln_nome,  SUM(ITP_QTDE) QTDG, SUM(ITP_QTDETOT) QTDD, ITP_OBS   FROM TAB_ITEM where  PED_CODIGO=" + String.valueOf(ped) + " and CLN_CODIGO=" + String.valueOf(cli) + " group by cln_codigo, ped_codigo, cln_nome  order by ped_codigo, cln_nome, ITP_OBS ", null);
        }
        if (ped > 0 && cli < 0) {
            c = db.rawQuery("SELECT SUM(ITP_VLRUNIT*ITP_QTDE) TOTG, SUM(ITP_VLRUNIT*ITP_QTDETOT) TOTD, cln_codigo, ped_codigo, cln_nome, SUM(ITP_QTDE) QTDG, SUM(ITP_QTDETOT) QTDD, ITP_OBS   FROM TAB_ITEM where   PED_CODIGO=" + String.valueOf(ped) + " group by cln_codigo, ped_codigo, cln_nome  order by ped_codigo, cln_nome, ITP_OBS  ", null);
        }
        if (ped <= 0 && cli >= 0) {
            c = db.rawQuery("SELECT SUM(ITP_VLRUNIT*ITP_QTDE) TOTG, SUM(ITP_VLRUNIT*ITP_QTDETOT) TOTD, cln_codigo, ped_codigo, cln_nome,  SUM(ITP_QTDE) QTDG, SUM(ITP_QTDETOT) QTDD, ITP_OBS  FROM TAB_ITEM where CLN_CODIGO=" + String.valueOf(cli) + " group by cln_codigo, ped_codigo, cln_nome  order by ped_codigo, cln_nome , ITP_OBS", null);
        }
        if (ped <= 0 && cli < 0) {
            c = db.rawQuery("SELECT SUM(ITP_VLRUNIT*ITP_QTDE) TOTG, SUM(ITP_VLRUNIT*ITP_QTDETOT) TOTD, cln_codigo, ped_codigo, cln_nome, SUM(ITP_QTDE) QTDG, SUM(ITP_QTDETOT) QTDD, ITP_OBS  FROM TAB_ITEM  group by cln_codigo, ped_codigo, cln_nome order by ped_codigo, cln_nome, ITP_OBS ", null);
        }

        List<PedidoDTO> lista = new ArrayList<>();

        while (c.moveToNext()) {
            PedidoDTO p = new PedidoDTO();

            // Fields are reused to carry the summary. _ID receives ped_codigo, PED_LAT and
            // PED_LONG receive TOTG and TOTD, and QTDG and QTDD receive the quantities. For
            // example, an item with VLRUNIT 2.5, QTDE 4 and QTDETOT 3 adds 10 to TOTG and 7.5 to
            // TOTD.
            p.set_ID(c.getInt(3));
            p.setPED_VENDEDOR(c.getInt(2));
            p.setCLN_CODIGO(c.getInt(2));
            p.setPED_OBS(c.getString(4));
            p.setPED_LAT(c.getFloat(0));
            p.setPED_LONG(c.getFloat(1));
            p.setQTDG(c.getFloat(5));
            p.setQTDD(c.getFloat(6));
            p.setCLN_NOME(c.getString(4));

            // buscar total e data do pedido (no mesmo handle: o cursor c ainda esta em uso)
            // Each ped_codigo must have a TAB_PEDIDO row. The result of moveToFirst is not checked
            // before reading.
            Cursor cli1 = db.rawQuery("SELECT PED_TOTAL, PED_DATA  FROM TAB_PEDIDO where _ID=" + c.getString(3), null);
            cli1.moveToFirst();
            p.setPED_TOTAL(cli1.getFloat(0));
            p.setPED_DATA(cli1.getString(1));
            cli1.close();

            // ITP_OBS is not grouped, so SQLite takes it from one row of the group. A null value
            // maps to "A", and F, E and A are copied as is. Any other value leaves PED_STATUS
            // unset.
            if (c.getString(7) == null) {
                p.setPED_STATUS("A");
            }else{
                if (c.getString(7).equals("F")) {
                    p.setPED_STATUS("F");
                }
                if (c.getString(7).equals("E")) {
                    p.setPED_STATUS("E");
                }
                if (c.getString(7).equals("A")) {
                    p.setPED_STATUS("A");
                }
            }
            lista.add(p);
        }

        c.close();
        return lista;
    }

    /**
     * Recupera os itens com ITP_OBS 'F' de um pedido
     *
     * @return Lista de pedidos
     */
    public List<PedidoDTO> getAllATVPP(int ped) {
        reopen();
        String rawSQL = "SELECT PED_CODIGO, CLN_CODIGO, PRD_CODIGO, ITP_QTDE, ITP_QTDETOT, ITP_VLRUNIT, _ID FROM TAB_ITEM where   ITP_OBS='F'  and PED_CODIGO = ?";
        Cursor c = db.rawQuery(rawSQL, new String[]{String.valueOf(ped)});

        List<PedidoDTO> lista = new ArrayList<>();

        while (c.moveToNext()) {
            // Item columns are carried in order fields. PGT_CODIGO holds PRD_CODIGO, PED_LAT holds
            // ITP_QTDE, PED_LONG holds ITP_QTDETOT, PED_GORDURA holds ITP_VLRUNIT, and
            // PED_VENDEDOR holds the item _ID.
            PedidoDTO p = new PedidoDTO();

            // PED_CODIGO,CLN_CODIGO, PRD_CODIGO, ITP_QTDE, ITP_QTDETOT, ITP_VLRUNIT

            p.set_ID(c.getInt(0));
            p.setCLN_CODIGO(c.getInt(1));
            p.setPGT_CODIGO(c.getInt(2));
            p.setPED_LAT(c.getFloat(3));
            p.setPED_LONG(c.getFloat(4));
            p.setPED_GORDURA(c.getFloat(5));
            p.setPED_VENDEDOR(c.getInt(6));

            lista.add(p);
        }

        c.close();
        return lista;
    }

    /**
     * Recupera todos os itens com ITP_OBS 'F'
     *
     * @return Lista de pedidos
     */
    public List<PedidoDTO> getAllATV() {
        reopen();
        // This uses the same field mapping as getAllATVPP, across all orders, sorted by client and
        // then order.
        String rawSQL = "SELECT PED_CODIGO, CLN_CODIGO, PRD_CODIGO, ITP_QTDE, ITP_QTDETOT, ITP_VLRUNIT, _ID FROM TAB_ITEM where   ITP_OBS='F'   order by cln_codigo, ped_codigo";

        Cursor c = db.rawQuery(rawSQL, null);


        List<PedidoDTO> lista = new ArrayList<>();

        while (c.moveToNext()) {
            PedidoDTO p = new PedidoDTO();

            // PED_CODIGO,CLN_CODIGO, PRD_CODIGO, ITP_QTDE, ITP_QTDETOT, ITP_VLRUNIT

            p.set_ID(c.getInt(0));
            p.setCLN_CODIGO(c.getInt(1));
            p.setPGT_CODIGO(c.getInt(2));
            p.setPED_LAT(c.getFloat(3));
            p.setPED_LONG(c.getFloat(4));
            p.setPED_GORDURA(c.getFloat(5));
            p.setPED_VENDEDOR(c.getInt(6));

            lista.add(p);
        }

        c.close();
        return lista;
    }

    /**
     * Recupera os codigos dos pedidos que possuem itens com ITP_OBS 'F'
     *
     * @return Lista de pedidos
     */
    public List<PedidoDTO> getAllATVP() {
        reopen();
        // GROUP BY makes each order appear once, however many F items it has.
        String rawSQL = "SELECT PED_CODIGO FROM TAB_ITEM  where   ITP_OBS='F'   group by Ped_codigo";
        Cursor c = db.rawQuery(rawSQL, null);
        List<PedidoDTO> lista = new ArrayList<>();

        while (c.moveToNext()) {
            PedidoDTO p = new PedidoDTO();
            p.set_ID(c.getInt(0));

            lista.add(p);
        }

        c.close();
        return lista;
    }
}
