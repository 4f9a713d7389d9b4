/*
 * Refreshes one order's items from the server into local tables and lists them. onCreate reads the
 * server address from configuration row 1, then deletes the order's local items. It downloads
 * getItens.php for that order and stores each JSON row twice: as an item10DTO through Items10DAO,
 * and as a ProdutoDTO so Items10DAO.getAll can show product names. The list is then built from the
 * local table, not from the downloaded JSON.
 */
package br.com.pelnelia.sacs;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import br.com.pelnelia.sacs.Adapter.vendasitensAdapter;
import br.com.pelnelia.sacs.DAO.Items10DAO;
import br.com.pelnelia.sacs.DAO.configDAO;
import br.com.pelnelia.sacs.DAO.produtosDAO;
import br.com.pelnelia.sacs.DTO.ProdutoDTO;
import br.com.pelnelia.sacs.DTO.configDTO;
import br.com.pelnelia.sacs.DTO.item10DTO;

import org.json.JSONArray;
import org.json.JSONObject;

public class Lista_vendasitens extends ListActivity {

	private String pedido = "";

	private ListView lstpedido;

	private String str = "";
	private String sErro = "";

	JSONObject ob = null;
	private JSONArray jsonArray;
	private String ipServidor = "";

	private int conectado = 0;;
	private int vnd = 0;
	private String key = "";
	private String nome = "";

	private int bt = 0;
	private int codigo;
	private int vendedor = 0;
	private String novo = "";

	private double alteratot = 0;
	private int altera = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		configDTO c = new configDTO();
		configDAO cd = new configDAO(getBaseContext());

		c = cd.getById(1);
		ipServidor = c.getIP();
		key = "YOUR_API_KEY";

		vnd = 0;
		conectado = 1;

		nome = getIntent().getStringExtra("NOMECLIENTE");
		pedido = getIntent().getStringExtra("PEDIDO");

		setTitle(pedido + " - " + nome);

		ListView lsw = getListView();
		registerForContextMenu(lsw);

		Items10DAO dao = new Items10DAO(getBaseContext());

		// conectado is set to 1 just above, so the else branch is the one that runs.
		if (conectado == 0) {
			Toast.makeText(getBaseContext(),
					"Para Relat\u0443rio de Venda deve estar Conectado!",
					Toast.LENGTH_LONG).show();
		} else {

			Items10DAO PED10 = new Items10DAO(getBaseContext());
			Util u = new Util();

			// A single item10DTO is reused for every row. Its fields are overwritten before each
			// insert.
			item10DTO prd = new item10DTO();
			// Deleting first keeps reopened orders from duplicating rows. If the download fails
			// midway, only rows inserted before the error remain.
			PED10.deleteitALL(Integer.valueOf(pedido));

			str = "http://" + ipServidor + "/getItens.php?key=" + key + "&cod="
					+ pedido.trim();
			String strJSON = u.readHttp(str);
			Items10DAO dao1 = new Items10DAO(getBaseContext());
			produtosDAO produtos = new produtosDAO(getBaseContext());
			try {
				// A failed read, malformed JSON or a missing field all end in the catch below,
				// which shows the message in a toast.
				jsonArray = new JSONArray(strJSON);
				for (int index = 0; index < jsonArray.length(); index++) {
					ob = jsonArray.getJSONObject(index);
					prd.setPED_CODIGO(Integer.valueOf(pedido));
					prd.setPRD_CODIGO(Integer.valueOf(ob
							.getString("PRD_CODIGO")));
					prd.setPRD_NOME(ob.getString("PRD_NOME"));
					// Quantities and prices arrive as strings and are parsed. For example, "2.5"
					// becomes 2.5, while "2,5" throws and stops the loop.
					prd.setITP_QTDE(Double.parseDouble(ob.getString("IOS_QTDE")));
					prd.setITP_VLRUNIT(Double.parseDouble(ob.getString("IOS_VLR_UNITARIO")));
					dao1.insert(prd);
					// guarda o produto para o nome da lista (Items10DAO.getAll)
					ProdutoDTO produto = new ProdutoDTO();
					produto.set_ID(prd.getPRD_CODIGO());
					produto.setPRD_NOME(prd.getPRD_NOME());
					produtos.insert(produto);

				}

			} catch (Exception e) {
				sErro = e.getMessage();
				e.printStackTrace();
				Toast.makeText(getBaseContext(), "ERRO NA CONSULTA! " + sErro, Toast.LENGTH_LONG).show();
			}

		}

		// The list reflects what is stored locally for this order after the refresh attempt.
		setListAdapter(new vendasitensAdapter(getBaseContext(), dao
				.getAll(Integer.valueOf(pedido))));

	}
}
