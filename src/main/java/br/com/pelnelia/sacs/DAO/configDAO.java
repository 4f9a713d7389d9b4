/*
 * Stores app settings such as VND_CODIGO, IP, SENHA and NOME_REPRE as configDTO rows in the
 * TAB_CONFIG SQLite table. As in clientesDAO, every public method except reopen first calls
 * reopen, which closes the old writable handle and opens a new one. Writes go through
 * ContentValues keyed by column name. Reads map the nine selected columns back by position.
 * updatesenha always targets the row with _ID 1, and getAll returns at most one row.
 */
package br.com.pelnelia.sacs.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.pelnelia.sacs.DTO.configDTO;

import java.util.ArrayList;
import java.util.List;

public class configDAO {
    private SQLiteDatabase db;
    private Context ctx;
    private String table_name = "TAB_CONFIG";
    public configDAO(Context ctx) {
        this.ctx = ctx;
        db  db = new db(ctx);
        this.db = db.getWritableDatabase();
    }
    /**
     * Closes the current handle and then gets a new writable one from a new db instance.
     */
    public void reopen(){
        db.close();
        db db = new db(ctx);
        this.db = db.getWritableDatabase();
    }
    public boolean insert(configDTO dto) {
        reopen();
        ContentValues ctv = new ContentValues();
        ctv.put("VND_CODIGO",dto.getVND_CODIGO());
        ctv.put("IP",dto.getIP());
        ctv.put("CONC",dto.get_CONC());
        ctv.put("VISITA",dto.get_VISITA());
        ctv.put("SENHA",dto.get_SENHA());
        ctv.put("PESQUISA",dto.get_PESQUISA());
        ctv.put("TPDESC",dto.get_TPDESC());
        ctv.put("NOME_REPRE",dto.get_NOME_REPRE());
        // _ID is not put, so the database assigns it; true when a positive row id comes back, -1
        // meaning failure.
        return (db.insert(table_name, "_ID", ctv ) > 0);
    }
    public boolean update(configDTO dto) {
        reopen();
        ContentValues ctv = new ContentValues();
        ctv.put("VND_CODIGO",dto.getVND_CODIGO());
        ctv.put("IP",dto.getIP());
        ctv.put("CONC",dto.get_CONC());
        ctv.put("VISITA",dto.get_VISITA());
        ctv.put("SENHA",dto.get_SENHA());
        ctv.put("PESQUISA",dto.get_PESQUISA());
        ctv.put("TPDESC",dto.get_TPDESC());
        ctv.put("NOME_REPRE",dto.get_NOME_REPRE());
        // Rewrites all eight settings columns of the row with the DTO's _ID; false when no such
        // row exists.
        return (db.update(table_name, ctv,  "_ID=?", new String[] { String.valueOf( dto.get_ID() ) })>0);
    }
    public boolean updatesenha(configDTO dto) {
        reopen();
        ContentValues ctv = new ContentValues();
        ctv.put("SENHA",dto.get_SENHA());
        // Only SENHA changes, and always in row _ID 1 whatever the DTO's own _ID is; false when
        // row 1 does not exist.
        return (db.update(table_name, ctv,  "_ID=?", new String[] { String.valueOf( 1 ) })>0);
    }
    public boolean delete(configDTO dto) {
        reopen();
        return (db.delete( table_name, "_ID=?", new String[] { String.valueOf( dto.get_ID() ) } ) > 0);
    }

    public configDTO getById(int ID) {
        reopen();
       // Indexes 0 to 8 below follow this SELECT list, with VND_CODIGO, CONC and VISITA read as
       // ints; null is returned when no row has the id.
       final Cursor cursor = db.rawQuery( "SELECT _ID,VND_CODIGO, IP , CONC, VISITA, SENHA, PESQUISA, TPDESC, NOME_REPRE FROM "+ table_name +" WHERE _ID = ? ", new String[] { String.valueOf( ID ) });
        configDTO dto = null;
        if ( cursor.moveToFirst() ) {
            dto = new configDTO();
            dto.set_ID( cursor.getInt ( 0 ) );
            dto.setVND_CODIGO(cursor.getInt( 1 ) );
            dto.setIP(cursor.getString(2));
            dto.set_CONC(cursor.getInt(3));
            dto.set_VISITA(cursor.getInt(4));
            dto.set_SENHA(cursor.getString(5));
            dto.set_PESQUISA(cursor.getString(6));
            dto.set_TPDESC(cursor.getString(7));
            dto.set_NOME_REPRE(cursor.getString(8));
        }
        cursor.close();
        return dto;
    }

    public List<configDTO> getAll() {
        reopen();
        final Cursor cursor = db.rawQuery( "SELECT _ID,VND_CODIGO, IP , CONC, VISITA, SENHA, PESQUISA, TPDESC, NOME_REPRE FROM "+ table_name, null);
        final List<configDTO> lista = new ArrayList<configDTO>();
            // moveToFirst is checked once rather than looped over, so the list holds one
            // configDTO, or none for an empty table. With no ORDER BY, which row comes first is up
            // to SQLite.
            if ( cursor.moveToFirst() ) {
            final configDTO dto = new configDTO();
                dto.set_ID( cursor.getInt ( 0 ) );
                dto.setVND_CODIGO(cursor.getInt( 1 ) );
                dto.setIP(cursor.getString(2));
                dto.set_CONC(cursor.getInt(3));
                dto.set_VISITA(cursor.getInt(4));
                dto.set_SENHA(cursor.getString(5));
                dto.set_PESQUISA(cursor.getString(6));
                dto.set_TPDESC(cursor.getString(7));
                dto.set_NOME_REPRE(cursor.getString(8));
             lista.add( dto );
        }
        cursor.close();
        return lista;
    }
}
