package br.com.pelnelia.sacs.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.pelnelia.sacs.DTO.ProdutoDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe de acesso a dados da tabela de produtos.
 */
public class produtosDAO {
    /**
     * Nome da tabela de banco de dados que esta classe irá acessar.
     */
    private String table_name = "TAB_PRODUTO";
    private SQLiteDatabase db;
    private Context ctx;

    /**
     * Construtor da classe de acesso a dados.
     *
     * @param ctx contexto atual onde esta classe esta sendo inicializada
     */
    public produtosDAO(Context ctx) {
        this.ctx = ctx;
        db banco = new db(ctx);
        db = banco.getWritableDatabase();
    }

    /**
     * Closes the current handle and opens a new one. A Cursor from the old handle cannot be used
     * after this.
     */
    public void reopen() {
        db.close();
        db banco = new db(ctx);
        db = banco.getWritableDatabase();
    }

    /**
     * Insere uma novo produto no banco de dados.
     *
     * @param p ProdutoDTO a ser inserido
     * @return True se o produto foi inserido no banco de dados, False caso contrario
     */
    public boolean insert(ProdutoDTO p) {
        reopen();
        ContentValues dados = new ContentValues();

        dados.put("_ID", p.get_ID());
        dados.put("PRD_EAN13", p.getPRD_EAN13());
        dados.put("PRD_REFERENCIA", p.getPRD_REFERENCIA());
        dados.put("PRD_NOME", p.getPRD_NOME());
        dados.put("PRD_ESTOQUE", p.getPRD_ESTOQUE());
        dados.put("PRD_PRECO", p.getPRD_PRECO());
        dados.put("PRD_DESC", p.getPRD_DESC());
        dados.put("PRD_RESERVA", p.getPRD_RESERVA());

        // insert returns -1 on failure, otherwise the row id. Only a positive id is reported as
        // success.
        long resultado = db.insert(table_name, "_ID", dados);
        return (resultado > 0);
    }

    /**
     * Atualiza um produto.
     *
     * @param p ProdutoDTO a ser atualizado
     * @return True se o produto foi atualizado, False caso contrario
     */
    public boolean update(ProdutoDTO p) {
        reopen();
        ContentValues dados = new ContentValues();


        dados.put("PRD_EAN13", p.getPRD_EAN13());
        dados.put("PRD_REFERENCIA", p.getPRD_REFERENCIA());
        dados.put("PRD_NOME", p.getPRD_NOME());
        dados.put("PRD_ESTOQUE", p.getPRD_ESTOQUE());
        dados.put("PRD_PRECO", p.getPRD_PRECO());
        dados.put("PRD_DESC", p.getPRD_DESC());
        dados.put("PRD_RESERVA", p.getPRD_RESERVA());

        // _ID is not among the updated columns, so it only selects the row.
        int resultado = db.update(table_name, dados, "_ID=?", new String[]{String.valueOf(p.get_ID())});
        return (resultado > 0);
    }

    /**
     * Exclui uma produto.
     *
     * @param p ProdutoDTO a ser excluido
     * @return True se o produto foi excluido, False caso contrario
     */
    public boolean delete(ProdutoDTO p) {
        reopen();
        int resultado = db.delete(table_name, "_ID=?", new String[]{String.valueOf(p.get_ID())});
        return (resultado > 0);
    }

    /**
     * Recupera um produto via referencia.
     *
     * @param Ref identificador do produto
     * @return ProdutoDTO preenchido
     */
    public ProdutoDTO getByRef(String Ref) {
        reopen();
        String rawSQL = "SELECT * FROM " + table_name + " WHERE PRD_REFERENCIA = ?";
        // String.valueOf on a null Ref yields the text "null", which is then searched for. With
        // several matches, only the first row is returned. With none, the result is null.
        Cursor c = db.rawQuery(rawSQL, new String[]{String.valueOf(Ref)});

        ProdutoDTO p = null;

        if (c.moveToFirst()) {
            p = new ProdutoDTO();

            // Columns are read by position from SELECT *, so they follow the table's column order.
            p.set_ID(c.getInt(0));
            p.setPRD_EAN13(c.getString(1));
            p.setPRD_REFERENCIA(c.getString(2));
            p.setPRD_NOME(c.getString(3));
            p.setPRD_ESTOQUE(c.getInt(4));
            p.setPRD_PRECO(c.getFloat(5));
            p.setPRD_DESC(c.getFloat(6));
            p.setPRD_RESERVA(c.getInt(7));
        }

        c.close();
        return p;
    }

    /**
     * Recupera o item de um pedido via codigo do produto.
     *
     * @param ID identificador do produto
     * @return ProdutoDTO preenchido
     */
    public ProdutoDTO getById(int ID, int ped, int vendedora) {
        reopen();
        // This reads TAB_ITEM, not this class's table, and vendedora is matched against
        // CLN_CODIGO. The result reuses fields: PRD_PRECO holds ITP_VLRUNIT, PRD_ESTOQUE holds
        // ITP_QTDETOT, and PRD_DESC holds ITP_QTDE.
        String rawSQL = "SELECT _ID, PRD_EAN13, PRD_NOME, ITP_VLRUNIT, ITP_QTDETOT, ITP_QTDE  FROM TAB_ITEM  WHERE PED_CODIGO=" + String.valueOf(ped) + " and CLN_CODIGO=" + String.valueOf(vendedora) + " and PRD_CODIGO=" + ID;
        Cursor c = db.rawQuery(rawSQL, null);
        ProdutoDTO p = null;

        if (c.moveToFirst()) {
            p = new ProdutoDTO();

            p.set_ID(c.getInt(0));
            p.setPRD_EAN13(c.getString(1));
            p.setPRD_PRECO(c.getFloat(3));
            p.setPRD_NOME(c.getString(2));
            p.setPRD_ESTOQUE(c.getInt(4));
            p.setPRD_DESC(c.getFloat(5));
        }

        c.close();
        return p;
    }

    /**
     * Recupera o item de um pedido via EAN13.
     *
     * @param EAN identificador do produto
     * @return ProdutoDTO preenchido
     */
    public ProdutoDTO getByEAN(String EAN, int ped, int vendedora) {
        reopen();
        // Trimming both sides lets a code stored or typed with surrounding spaces still match.
        // Only the first matching item is returned.
        String rawSQL = "SELECT _ID, PRD_EAN13, PRD_NOME, ITP_VLRUNIT, ITP_QTDETOT, ITP_QTDE  FROM TAB_ITEM  WHERE PED_CODIGO=" + String.valueOf(ped) + " and CLN_CODIGO=" + String.valueOf(vendedora) + " and trim(PRD_EAN13)=trim(?) ";
        Cursor c = db.rawQuery(rawSQL, new String[]{String.valueOf(EAN)});

        ProdutoDTO p = null;

        if (c.moveToFirst()) {
            p = new ProdutoDTO();

            p.set_ID(c.getInt(0));
            p.setPRD_EAN13(c.getString(1));
            p.setPRD_PRECO(c.getFloat(3));
            p.setPRD_NOME(c.getString(2));
            p.setPRD_ESTOQUE(c.getInt(4));
            p.setPRD_DESC(c.getFloat(5));
        }

        c.close();
        return p;
    }

    /**
     * Exclui todos os produtos do banco
     *
     * @return True se todos as produtos tenham sido excluidos, False caso contrario
     */
    public boolean deleteALL() {
        reopen();
        // Only rows with a positive _ID are removed. It returns false on an empty table.
        int resultado = db.delete(table_name, "_ID>?", new String[]{"0"});
        return (resultado > 0);
    }

    /**
     * Recupera os itens do pedido cujo nome contem o texto buscado
     *
     * @return Lista de produtos
     */
    public List<ProdutoDTO> getAll(String busca, int ped, int vendedora) {
        reopen();
        String rawSQL = "SELECT _ID, PRD_EAN13, PRD_NOME, ITP_VLRUNIT, ITP_QTDETOT, ITP_QTDE  FROM TAB_ITEM  WHERE PED_CODIGO=" + String.valueOf(ped) + " and CLN_CODIGO=" + String.valueOf(vendedora) + " and PRD_NOME like ? ";
        // busca is wrapped in % to match anywhere in the name. An empty busca matches every
        // non-null name, and a null one searches for "null". A % or _ typed by the user acts as a
        // wildcard.
        Cursor c = db.rawQuery(rawSQL, new String[]{"%" + busca + "%"});

        List<ProdutoDTO> lista = new ArrayList<>();

        while (c.moveToNext()) {
            ProdutoDTO p = new ProdutoDTO();

            p.set_ID(c.getInt(0));
            p.setPRD_EAN13(c.getString(1));
            p.setPRD_PRECO(c.getFloat(3));
            p.setPRD_NOME(c.getString(2));
            p.setPRD_ESTOQUE(c.getInt(4));
            p.setPRD_DESC(c.getFloat(5));

            lista.add(p);
        }

        c.close();
        return lista;
    }
}
