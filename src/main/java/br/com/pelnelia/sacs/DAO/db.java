/*
 * Defines the app's local SQLite schema through SQLiteOpenHelper. When the database file is first
 * created, onCreate builds the client, order, order-item, discount, product, salesperson and
 * configuration tables, and inserts one starting configuration row. DAO classes such as
 * descontosDAO construct this helper, take a writable database from it, and then read and write
 * the tables by the column names and column order fixed here. isTableExists lets callers check
 * sqlite_master for a table by name, optionally opening a readable handle first.
 */
package br.com.pelnelia.sacs.DAO;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class db extends SQLiteOpenHelper {

    /**
     * The file name and schema version handed to SQLiteOpenHelper; raising versionDB makes the
     * helper call onUpgrade on existing installs instead of onCreate.
     */
    private static String dbName = "sacs.db";
    private static int versionDB = 1;
    private Context ctx;

    /**
     * Constructing the helper does not open the file; the database is created or opened on the
     * first getReadableDatabase or getWritableDatabase call.
     */
    public db(Context ctx) {
        super(ctx, dbName, null, versionDB);
        this.ctx = ctx;

    }

    /**
     * Runs once, when the helper opens a database file that does not exist yet; each table is
     * built in its own StringBuilder and sent through its own execSQL call. Column order matters
     * because DAOs read cursors by index, e.g. descontosDAO reads DESC_PERC at index 2.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder strSQLClientes = new StringBuilder();
        // _ID is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases the rowid and a client
        // keeps whatever id the inserting code supplies.
        strSQLClientes.append("CREATE  TABLE TAB_CLIENTE( ");
        strSQLClientes.append("_ID INTEGER PRIMARY KEY , ");
        strSQLClientes.append("CLN_NOME CHAR(60), ");
        strSQLClientes.append("CLN_CNPJ CHAR(20), ");
        strSQLClientes.append("CLN_FONE CHAR(20) , ");
        strSQLClientes.append("CLN_FANTASIA CHAR(60) , ");
        strSQLClientes.append("CLN_CIDADE CHAR(30) , ");
        strSQLClientes.append("CLN_ENDERECO CHAR(60) , ");
        strSQLClientes.append("CLN_UF CHAR(5), ");
        strSQLClientes.append("CLN_STATUS CHAR(5), ");
        strSQLClientes.append("CLN_TPPAG char(20),  ");
        strSQLClientes.append("CLN_CEP char(20), ");
        strSQLClientes.append("CLN_BAIRRO char(50), ");
        strSQLClientes.append("CLN_EMAIL char(100),  ");
        strSQLClientes.append("CLN_IE char(20), ");
        strSQLClientes.append("CLN_OBS char(200) , ");
        strSQLClientes.append("CLN_DESCONTO FLOAT ); ");
        strSQLClientes.append("CREATE INDEX _CLN_CNPJ ON TAB_CLIENTE (CLN_CNPJ); ");
        strSQLClientes.append("CREATE INDEX _CLN_NOME ON TAB_CLIENTE (CLN_NOME); ");
        db.execSQL(strSQLClientes.toString());

        StringBuilder strSQLItems = new StringBuilder();
        strSQLItems.append("CREATE TABLE TAB_ITEM(");
        // AUTOINCREMENT means SQLite assigns item ids itself and does not reuse the id of a
        // deleted row.
        strSQLItems.append("_ID INTEGER PRIMARY KEY AUTOINCREMENT,");
        strSQLItems.append("PED_CODIGO INT, ");
        strSQLItems.append("PRD_CODIGO INT, ");
        strSQLItems.append("ITP_QTDETOT FLOAT, ");
        strSQLItems.append("ITP_QTDE FLOAT, ");
        strSQLItems.append("ITP_VLRUNIT FLOAT ,");
        strSQLItems.append("ITP_ULTDATA DATE ,");
        strSQLItems.append("CLN_CODIGO FLOAT, ");
        strSQLItems.append("PRD_NOME CHAR(200), ");
        strSQLItems.append("PRD_EAN13 CHAR(20), ");
        strSQLItems.append("ITP_OBS CHAR(200),  ");
        strSQLItems.append("ITP_PERCCOMISSAO FLOAT, ");
        strSQLItems.append("CLN_NOME CHAR(200) );");
        strSQLItems.append("CREATE INDEX [_PED_CODIGO] ON [TAB_ITEM] ([PED_CODIGO]); ");
        db.execSQL(strSQLItems.toString());

        StringBuilder strSQLItems10 = new StringBuilder();
        // A reduced item table holding only order, product, quantity, unit price and note columns.
        strSQLItems10.append("CREATE TABLE TAB_ITEM10(");
        strSQLItems10.append("_ID INTEGER PRIMARY KEY AUTOINCREMENT,");
        strSQLItems10.append("PED_CODIGO INT, ");
        strSQLItems10.append("PRD_CODIGO INT, ");
        strSQLItems10.append("ITP_QTDE FLOAT, ");
        strSQLItems10.append("ITP_VLRUNIT FLOAT, ");
        strSQLItems10.append("ITP_OBS CHAR(200) );");
        db.execSQL(strSQLItems10.toString());

        StringBuilder strSQLPedidos = new StringBuilder();
        strSQLPedidos.append("CREATE TABLE TAB_PEDIDO(");
        strSQLPedidos.append("_ID INTEGER PRIMARY KEY ,");
        strSQLPedidos.append("PED_VENDEDOR INT, ");
        strSQLPedidos.append("PED_TOTAL FLOAT, ");
        strSQLPedidos.append("PGT_CODIGO INT, ");
        strSQLPedidos.append("PED_STATUS CHAR(10),");
        strSQLPedidos.append("CLN_CODIGO INT,");
        strSQLPedidos.append("PED_DATA DATE ,");
        strSQLPedidos.append("PED_OBS CHAR(200) ,");
        strSQLPedidos.append("PED_HORA CHAR(5) ,");
        strSQLPedidos.append("PED_LAT FLOAT ,");
        strSQLPedidos.append("PED_LONG FLOAT,");
        strSQLPedidos.append("PED_GORDURA FLOAT, ");
        strSQLPedidos.append("TPDESC CHAR(1) ); ");
        strSQLPedidos.append("CREATE INDEX [_PED_VENDEDOR] ON [TAB_PEDIDO] ([PED_VENDEDOR]); ");
        db.execSQL(strSQLPedidos.toString());

        StringBuilder strSQLDescontos = new StringBuilder();
        // Rows are read back by position as _ID, DESC_PRD_CODIGO, DESC_PERC, DESC_QTDE, so any new
        // column belongs at the end.
        strSQLDescontos.append("CREATE TABLE TAB_DESCONTOS(");
        strSQLDescontos.append("_ID INTEGER PRIMARY KEY,");
        strSQLDescontos.append("DESC_PRD_CODIGO INT, ");
        strSQLDescontos.append("DESC_PERC FLOAT, ");
        strSQLDescontos.append("DESC_QTDE FLOAT ) ; ");
        strSQLDescontos.append("CREATE INDEX [_PRD_CODIGODESC] ON [TAB_DESCONTOS] ([PRD_CODIGO]); ");
        db.execSQL(strSQLDescontos.toString());

        StringBuilder strSQLProdutos = new StringBuilder();
        strSQLProdutos.append("CREATE TABLE TAB_PRODUTO(");
        strSQLProdutos.append("_ID INTEGER PRIMARY KEY,");
        strSQLProdutos.append("PRD_EAN13 CHAR(13), ");
        strSQLProdutos.append("PRD_REFERENCIA CHAR(15), ");
        strSQLProdutos.append("PRD_NOME CHAR(60), ");
        strSQLProdutos.append("PRD_ESTOQUE INT, ");
        strSQLProdutos.append("PRD_PRECO FLOAT, ");
        strSQLProdutos.append("PRD_DESC FLOAT , ");
        strSQLProdutos.append("PRD_RESERVA INT );");
        strSQLProdutos.append("CREATE INDEX [_VND_NOME] ON [TAB_VENDEDOR] ([VND_NOME]); ");
        db.execSQL(strSQLProdutos.toString());

        StringBuilder strSQLVendedor = new StringBuilder();
        strSQLVendedor.append("CREATE TABLE TAB_VENDEDOR(");
        strSQLVendedor.append("_ID INTEGER PRIMARY KEY ,");
        strSQLVendedor.append("VND_NOME CHAR(50) ,");
        strSQLVendedor.append("GORDURA FLOAT, ");
        strSQLVendedor.append("DT_GORDURA DATE )  ;");
        strSQLVendedor.append("CREATE INDEX [_VND_NOME] ON [TAB_VENDEDOR] ([VND_NOME]); ");
        db.execSQL(strSQLVendedor.toString());

        StringBuilder strSQLConfig = new StringBuilder();
        // The AUTOINCREMENT id gives the row seeded below id 1 on a new database.
        strSQLConfig.append("CREATE TABLE TAB_CONFIG( ");
        strSQLConfig.append("_ID INTEGER PRIMARY KEY AUTOINCREMENT, ");
        strSQLConfig.append("VND_CODIGO INTEGER , ");
        strSQLConfig.append("IP CHAR(100), ");
        strSQLConfig.append("CONC integer , ");
        strSQLConfig.append(" VISITA integer ,");
        strSQLConfig.append(" SENHA char(20)  , ");
        strSQLConfig.append(" PESQUISA char(1) , ");
        strSQLConfig.append(" TPDESC char(1),  ");
        strSQLConfig.append(" NOME_REPRE char(100) ) ; ");
        db.execSQL(strSQLConfig.toString());

        // Seeds one configuration row so a freshly created database already has a value in every
        // TAB_CONFIG column except _ID.
        String insert = "INSERT INTO TAB_config(VND_CODIGO, IP, CONC, VISITA, SENHA, PESQUISA, TPDESC, NOME_REPRE) VALUES" +
                "(4, 'sales-server.example:8080/sacs', 1, 0, 'PASSWORD_HERE', 'C', 'G', '' );";
        db.execSQL(insert);

        StringBuilder strSQLPedido10 = new StringBuilder();
        // Unlike the other tables, TAB_PEDIDO10 has no _ID column; each row carries the order as
        // PEDIDO text and the salesperson and client as text rather than as codes.
        strSQLPedido10.append("CREATE TABLE TAB_PEDIDO10(");
        strSQLPedido10.append("PEDIDO CHAR(20) ,");
        strSQLPedido10.append("PED_VENDEDOR char(200), ");
        strSQLPedido10.append("PED_TOTAL FLOAT, ");
        strSQLPedido10.append("PED_STATUS CHAR(10),");
        strSQLPedido10.append("CLIENTE char(200),");
        strSQLPedido10.append("PED_DATA DATE ,");
        strSQLPedido10.append("PED_OBS CHAR(200), ");
        strSQLPedido10.append("PED_GORDURA FLOAT, ");
        strSQLPedido10.append("TPDESC CHAR(1) ); ");
        db.execSQL(strSQLPedido10.toString());

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


    }

    /**
     * Returns whether sqlite_master lists a table named exactly tableName. With openDb false, the
     * caller's db is used as is and must already be open. With openDb true, a null or closed db is
     * replaced by getReadableDatabase(), and one that is not read-only is closed and fetched again
     * through getReadableDatabase().
     */
    public boolean isTableExists(SQLiteDatabase db, String tableName, boolean openDb) {
        if (openDb) {
            if (db == null || !db.isOpen()) {
                db = getReadableDatabase();
            }

            if (!db.isReadOnly()) {
                db.close();
                db = getReadableDatabase();
            }
        }

        // DISTINCT on tbl_name means any match yields at least one row, so a count above zero is
        // enough; the name is bound as a parameter rather than concatenated into the SQL, and the
        // cursor is closed on both paths before returning.
        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?",
                new String[]{String.valueOf(tableName)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.close();
                return true;
            }
            cursor.close();
        }
        return false;
    }

}
