package br.com.pelnelia.sacs.DAO;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import br.com.pelnelia.sacs.DTO.vendedorDTO;

import java.util.ArrayList;
import java.util.List;

public class vendedorDAO {
	private SQLiteDatabase db;
	private String table_name = "TAB_VENDEDOR";
	private Context ctx;

	public vendedorDAO(Context ctx) {
		this.ctx = ctx;
		db bd = new db(this.ctx);
		this.db = bd.getWritableDatabase();
	}

	/**
	 * Closes the current handle and replaces it with a new writable one. The constructor opens the
	 * first handle, so db is never null here.
	 */
	public void reopen() {
		this.db.close();
		db bd = new db(this.ctx);
		this.db = bd.getWritableDatabase();
	}

	/**
	 * _ID is written explicitly, so the caller supplies the key. SQLiteDatabase.insert returns the
	 * new row id, or -1 on failure, so any failure gives false.
	 */
	public boolean insert(vendedorDTO dto) {
		reopen();
		ContentValues ctv = new ContentValues();
		ctv.put("_ID", dto.get_ID());
		ctv.put("VND_NOME", dto.getVND_NOME());
		ctv.put("GORDURA", dto.getGORDURA());
		ctv.put("DT_GORDURA", dto.getDT_GORDURA());

		// inserindo na tabela
		return db.insert(this.table_name, null, ctv) > 0;
	}

	/**
	 * Matches the row by _ID and rewrites only the other three columns. Returns false when no row
	 * has that id.
	 */
	public boolean update(vendedorDTO dto) {
		reopen();
		ContentValues ctv = new ContentValues();
		ctv.put("VND_NOME", dto.getVND_NOME());
		ctv.put("GORDURA", dto.getGORDURA());
		ctv.put("DT_GORDURA", dto.getDT_GORDURA());

		return this.db.update(this.table_name, ctv, "_ID=?",
				new String[] { String.valueOf(dto.get_ID()) }) > 0;

	}

	public boolean delete(vendedorDTO dto) {
		reopen();
		return db.delete(this.table_name, "_ID=?",
				new String[] { String.valueOf(dto.get_ID()) }) > 0;
	}

	/**
	 * The condition _ID>0 deletes only rows with positive ids. Returns false when no such row
	 * existed.
	 */
	public boolean deleteALL() {
		reopen();
		return db.delete(this.table_name, "_ID>?", new String[] { String
				.valueOf(0) }) > 0;
	}

	/**
	 * Reads the columns by position 0 to 3, so it relies on SELECT * returning _ID, VND_NOME,
	 * GORDURA, DT_GORDURA in that order. Returns null when no row matches.
	 */
	public vendedorDTO getById(int ID) {
		reopen();
		// consulta SQL
		Cursor cursor = db.rawQuery("SELECT * FROM " + this.table_name
				+ " WHERE _ID = ? ", new String[] { String.valueOf(ID) });

		vendedorDTO dto = null;
		// movendo o cursor para o primeiro item
		if (cursor.moveToFirst()) {
			dto = new vendedorDTO();
			dto.set_ID(cursor.getInt(0));
			dto.setVND_NOME(cursor.getString(1));
			dto.setGORDURA(cursor.getFloat(2));
			dto.setDT_GORDURA(cursor.getString(3));
		}
		cursor.close();
		return dto;
	}

	public List<vendedorDTO> getAll(int vendedor) {
		reopen();
		vendedorDTO dto = new vendedorDTO();
		// consulta SQL
		Cursor cursor = db.rawQuery("SELECT _ID, VND_NOME, GORDURA, DT_GORDURA FROM "
				+ table_name + " order by VND_NOME ", null);
		// The placeholder takes index 0 with _ID -2. The rows that follow fill only _ID and
		// VND_NOME.
		dto.set_ID(-2);
		dto.setVND_NOME("TODOS");
		// percorrendo o cursor e armazenando em uma lista
		List<vendedorDTO> lista = new ArrayList<vendedorDTO>();
		lista.add(dto);
		while (cursor.moveToNext()) {
			dto = new vendedorDTO();
			dto.set_ID(cursor.getInt(cursor.getColumnIndex("_ID")));
			dto.setVND_NOME(cursor.getString(cursor
					.getColumnIndex("VND_NOME")));
			lista.add(dto);

		}

		cursor.close();
		return lista;
	}

	public int getAllposition(int vendedor) {
		reopen();
		int i = 1;
		int x = 0;
		// consulta SQL
		Cursor cursor = db.rawQuery("SELECT _ID, VND_NOME, GORDURA, DT_GORDURA FROM "
				+ table_name + " order by VND_NOME ", null);
		// posicao do vendedor na lista de getAll (0 = "TODOS")
		while (cursor.moveToNext()) {
			if (cursor.getInt(cursor.getColumnIndex("_ID")) == vendedor) {
				x = i;
			}
			i++;
		}

		cursor.close();
		return x;
	}

}
