/*
 * Keeps client records in the TAB_CLIENTE SQLite table, converting between clienteDTO objects and
 * its sixteen columns. Every public method except reopen calls reopen first, which closes the
 * current handle and opens a new writable one, so each operation runs on a fresh handle. Inserts
 * carry the caller's _ID, and updateCLIPC can later move a row to another _ID while setting
 * CLN_STATUS to A. Reads select the columns by name in a fixed order and map them back by
 * position. A missing single row gives null, and a search with no matches gives an empty list.
 */
package br.com.pelnelia.sacs.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.pelnelia.sacs.DTO.clienteDTO;

import java.util.ArrayList;
import java.util.List;

public class clientesDAO {
    private SQLiteDatabase db;
    /**
     * Kept so reopen can build a new db instance after construction.
     */
    private Context ctx;
    private String table_name = "TAB_CLIENTE";
    public clientesDAO(Context ctx) {
        this.ctx = ctx;
        db  db = new db(ctx);
        this.db = db.getWritableDatabase();
    }
    /**
     * Closes the handle and then obtains a new writable one from a new db instance.
     */
    public void reopen(){
        db.close();
        db db = new db(ctx);
        this.db = db.getWritableDatabase();
    }
    public boolean insert(clienteDTO dto) {
        reopen();
        ContentValues ctv = new ContentValues();
        // _ID is taken from the DTO, not assigned by the database, so the caller decides the row's
        // id.
        ctv.put("_ID",dto.get_ID());
        ctv.put("CLN_NOME",dto.getCLN_NOME() );
        ctv.put("CLN_CNPJ",dto.getCLN_CNPJ() );
        ctv.put("CLN_FONE",dto.getCLN_FONE() );
        ctv.put("CLN_FANTASIA",dto.getCLN_FANTASIA() );
        ctv.put("CLN_CIDADE",dto.getCLN_CIDADE() );
        ctv.put("CLN_ENDERECO",dto.getCLN_ENDERECO() );
        ctv.put("CLN_UF",dto.getCLN_UF() );
        ctv.put("CLN_STATUS",dto.getCLN_STATUS() );
        ctv.put("CLN_TPPAG",dto.getCLN_TPPAG() );
        ctv.put("CLN_CEP",dto.getCLN_CEP() );
        ctv.put("CLN_BAIRRO",dto.getCLN_BAIRRO() );
        ctv.put("CLN_EMAIL",dto.getCLN_EMAIL() );
        ctv.put("CLN_IE",dto.getCLN_IE() );
        ctv.put("CLN_OBS",dto.getCLN_OBS() );
        ctv.put("CLN_DESCONTO",dto.getCLN_DESCONTO() );
        // SQLiteDatabase.insert returns -1 on failure and the row id otherwise, so >= 0 counts any
        // stored row as success, including one whose row id is 0.
        return (db.insert(table_name, "_ID", ctv ) >= 0);
    }
    /**
     * Every column except _ID is overwritten; ok turns false only when no row with the DTO's _ID
     * was changed.
     */
    public boolean update(clienteDTO dto) {
        reopen();
        boolean ok=true;
        ContentValues ctv = new ContentValues();
        ctv.put("CLN_NOME",dto.getCLN_NOME() );
        ctv.put("CLN_CNPJ",dto.getCLN_CNPJ() );
        ctv.put("CLN_FONE",dto.getCLN_FONE() );
        ctv.put("CLN_FANTASIA",dto.getCLN_FANTASIA() );
        ctv.put("CLN_CIDADE",dto.getCLN_CIDADE() );
        ctv.put("CLN_ENDERECO",dto.getCLN_ENDERECO() );
        ctv.put("CLN_UF",dto.getCLN_UF() );
        ctv.put("CLN_STATUS",dto.getCLN_STATUS() );
        ctv.put("CLN_TPPAG",dto.getCLN_TPPAG() );
        ctv.put("CLN_CEP",dto.getCLN_CEP() );
        ctv.put("CLN_BAIRRO",dto.getCLN_BAIRRO() );
        ctv.put("CLN_EMAIL",dto.getCLN_EMAIL() );
        ctv.put("CLN_IE",dto.getCLN_IE() );
        ctv.put("CLN_OBS",dto.getCLN_OBS() );
        ctv.put("CLN_DESCONTO",dto.getCLN_DESCONTO() );
        if (db.update(table_name, ctv,  "_ID=?", new String[] { String.valueOf( dto.get_ID() ) }) <=0){
            ok=false;
        }
        return ok;
    }
    public boolean delete(clienteDTO dto) {
        reopen();
        return (db.delete( table_name, "_ID=?", new String[] { String.valueOf( dto.get_ID() ) } ) > 0);
    }
     public boolean deleteALL() {
        reopen();
        // The condition _ID > 0 leaves any row with a zero or negative id in place; the result is
        // false when no row matched.
        return (db.delete( table_name, "_ID>?", new String[] { String.valueOf( 0 ) } ) > 0);
    }
    public clienteDTO getById(int ID) {
        reopen();
        // Indexes 0 to 15 below follow this SELECT list, with CLN_DESCONTO read as a float; null
        // is returned when no row has the id.
        final Cursor cursor = db.rawQuery( "SELECT _ID, CLN_NOME, CLN_CNPJ, CLN_FONE, CLN_FANTASIA, CLN_CIDADE, CLN_ENDERECO, CLN_UF, CLN_STATUS , CLN_TPPAG, CLN_CEP, CLN_BAIRRO, CLN_EMAIL, CLN_IE, CLN_OBS, CLN_DESCONTO FROM "+ table_name +" WHERE _ID = ? order by cln_nome", new String[] { String.valueOf( ID ) });
        clienteDTO dto = null;
        if ( cursor.moveToFirst() ) {
            dto = new clienteDTO();
            dto.set_ID( cursor.getInt ( 0 ) );
            dto.setCLN_NOME(cursor.getString( 1 ) );
            dto.setCLN_CNPJ(cursor.getString( 2 ) );
            dto.setCLN_FONE(cursor.getString( 3 ) );
            dto.setCLN_FANTASIA(cursor.getString( 4 ) );
            dto.setCLN_CIDADE(cursor.getString( 5 ) );
            dto.setCLN_ENDERECO(cursor.getString( 6 ) );
            dto.setCLN_UF(cursor.getString( 7 ) );
            dto.setCLN_STATUS(cursor.getString( 8 ) );
            dto.setCLN_TPPAG(cursor.getString( 9 ) );
            dto.setCLN_CEP(cursor.getString( 10 ) );
            dto.setCLN_BAIRRO(cursor.getString( 11 ) );
            dto.setCLN_EMAIL(cursor.getString( 12 ) );
            dto.setCLN_IE(cursor.getString( 13 ) );
            dto.setCLN_OBS(cursor.getString( 14 ) );
            dto.setCLN_DESCONTO(cursor.getFloat(15));
        }
        cursor.close();
        return dto;
    }

    /**
     * Moves client old to id cli and sets CLN_STATUS to A in one update. Example: old 5 and cli
     * 120 turn row 5 into row 120 with status A. The result is false when no row had id old.
     */
    public boolean updateCLIPC(int old,int cli){
        reopen();
        ContentValues ctv = new ContentValues();
        ctv.put("_ID",cli );
        ctv.put("CLN_STATUS","A");
        return (db.update(table_name, ctv,  "_ID=?", new String[] { String.valueOf( old ) })>0);

    }
    public clienteDTO getmaxId() {
        reopen();
        // max is an aggregate, so the query yields one row even on an empty table and a DTO is
        // always returned, with only _ID set.
        final Cursor cursor = db.rawQuery( "SELECT max(_ID) FROM "+ table_name, null);
        clienteDTO dto = null;
        if ( cursor.moveToFirst() ) {
            dto = new clienteDTO();
            dto.set_ID( cursor.getInt ( 0 ) );
        }
        cursor.close();
        return dto;
    }
    public List<clienteDTO> getAll(String nome) {
        reopen();
        // The same pattern fills both placeholders, so nome matches as a substring of either
        // CLN_NOME or CLN_FANTASIA, and the results are sorted by CLN_NOME. Example: nome ana
        // becomes %ana%. An empty nome gives %%, which matches every row where either column is
        // not null. In SQLite, LIKE ignores case for ASCII letters.
        final Cursor cursor = db.rawQuery( "SELECT _ID, CLN_NOME, CLN_CNPJ, CLN_FONE, CLN_FANTASIA, CLN_CIDADE, CLN_ENDERECO, CLN_UF, CLN_STATUS , CLN_TPPAG, CLN_CEP, CLN_BAIRRO, CLN_EMAIL, CLN_IE, CLN_OBS, CLN_DESCONTO FROM "+ table_name +" where "+" (CLN_NOME like ?  or CLN_FANTASIA like ? ) order by cln_nome",new String[]{"%"+nome+"%","%"+nome+"%"});
        final List<clienteDTO> lista = new ArrayList<clienteDTO>();
        // moveToNext from before the first row visits each match once, so no matches give an empty
        // list.
        while ( cursor.moveToNext() ) {
            final clienteDTO dto = new clienteDTO();
            dto.set_ID( cursor.getInt ( 0 ) );
            dto.setCLN_NOME(cursor.getString( 1 ) );
            dto.setCLN_CNPJ(cursor.getString( 2 ) );
            dto.setCLN_FONE(cursor.getString( 3 ) );
            dto.setCLN_FANTASIA(cursor.getString( 4 ) );
            dto.setCLN_CIDADE(cursor.getString( 5 ) );
            dto.setCLN_ENDERECO(cursor.getString( 6 ) );
            dto.setCLN_UF(cursor.getString( 7 ) );
            dto.setCLN_STATUS(cursor.getString( 8 ) );
            dto.setCLN_TPPAG(cursor.getString( 9 ) );
            dto.setCLN_CEP(cursor.getString( 10 ) );
            dto.setCLN_BAIRRO(cursor.getString( 11 ) );
            dto.setCLN_EMAIL(cursor.getString( 12 ) );
            dto.setCLN_IE(cursor.getString( 13 ) );
            dto.setCLN_OBS(cursor.getString( 14 ) );
            dto.setCLN_DESCONTO(cursor.getFloat(15));


            lista.add( dto );
        }
        cursor.close();
        return lista;
    }
    public List<clienteDTO> getAllNovo(String situ) {
        reopen();
        // Only rows whose CLN_STATUS is N are returned, and with no ORDER BY their order is left
        // to SQLite.
        final Cursor cursor = db.rawQuery( "SELECT _ID, CLN_NOME, CLN_CNPJ, CLN_FONE, CLN_FANTASIA, CLN_CIDADE, CLN_ENDERECO, CLN_UF, CLN_STATUS , CLN_TPPAG, CLN_CEP, CLN_BAIRRO, CLN_EMAIL, CLN_IE, CLN_OBS, CLN_DESCONTO FROM "+ table_name +" where "+" (CLN_STATUS='N' ) ",null);
        final List<clienteDTO> lista = new ArrayList<clienteDTO>();
        while ( cursor.moveToNext() ) {
            final clienteDTO dto = new clienteDTO();
            dto.set_ID( cursor.getInt ( 0 ) );
            dto.setCLN_NOME(cursor.getString( 1 ) );
            dto.setCLN_CNPJ(cursor.getString( 2 ) );
            dto.setCLN_FONE(cursor.getString( 3 ) );
            dto.setCLN_FANTASIA(cursor.getString( 4 ) );
            dto.setCLN_CIDADE(cursor.getString( 5 ) );
            dto.setCLN_ENDERECO(cursor.getString( 6 ) );
            dto.setCLN_UF(cursor.getString( 7 ) );
            dto.setCLN_STATUS(cursor.getString( 8 ) );
            dto.setCLN_TPPAG(cursor.getString( 9 ) );
            dto.setCLN_CEP(cursor.getString( 10 ) );
            dto.setCLN_BAIRRO(cursor.getString( 11 ) );
            dto.setCLN_EMAIL(cursor.getString( 12 ) );
            dto.setCLN_IE(cursor.getString( 13 ) );
            dto.setCLN_OBS(cursor.getString( 14 ) );
            dto.setCLN_DESCONTO(cursor.getFloat(15));


            lista.add( dto );
        }
        cursor.close();
        return lista;
    }
}
