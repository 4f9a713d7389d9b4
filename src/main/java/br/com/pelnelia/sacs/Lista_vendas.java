/*
 * Lists stored orders with vendasAdapter, titled with the client name from the intent, and opens a
 * tapped order's items in Lista_vendasitens. onCreate first reads configuration row 1 for the
 * server address, then sets the key and the connection flags. Only then does it build the list
 * from pedido10DAO.getAll, which applies no client filter. The click path matches Lista_pedido10:
 * the tapped order's client and number go to Lista_vendasitens under request code 1.
 */
package br.com.pelnelia.sacs;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import br.com.pelnelia.sacs.Adapter.vendasAdapter;
import br.com.pelnelia.sacs.DAO.configDAO;
import br.com.pelnelia.sacs.DAO.pedido10DAO;
import br.com.pelnelia.sacs.DTO.Pedido10DTO;
import br.com.pelnelia.sacs.DTO.configDTO;

import org.json.JSONArray;
import org.json.JSONObject;

public class Lista_vendas extends ListActivity {

	private String nome = "";

	private ListView lstpedido;

	private String str = "";
	private String sErro = "";

	JSONObject ob = null;
	private JSONArray jsonArray;
	private String ipServidor = "";

	private int conectado = 0;;
	private int vnd = 0;
	private String key = "";

	private int bt = 0;
	private int codigo;
	private int vendedor = 0;
	private String novo = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		nome = getIntent().getStringExtra("NOMECLIENTE");

		setTitle(nome);

		configDTO c = new configDTO();
		configDAO cd = new configDAO(getBaseContext());

		// Configuration lives in the row with id 1. If getById returns null, the getIP call throws
		// and the screen fails to open.
		c = cd.getById(1);
		ipServidor = c.getIP();
		key = "YOUR_API_KEY";

		vnd = 0;
		// The connection flag is set to 1 unconditionally here rather than derived from any check.
		conectado = 1;

		ListView lsw = getListView();
		registerForContextMenu(lsw);

		pedido10DAO dao = new pedido10DAO(getBaseContext());
		setListAdapter(new vendasAdapter(getBaseContext(), dao.getAll()));

		lstpedido = getListView();
		lstpedido.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				lstpedido = getListView();

				// Items come from the adapter bound in onCreate, so position maps directly to an
				// order row.
				Pedido10DTO it = (Pedido10DTO) lstpedido.getAdapter().getItem(
						position);
				String xped = it.getPEDIDO();
				Intent intent = new Intent(Lista_vendas.this.getBaseContext(),
						Lista_vendasitens.class);
				intent.putExtra("NOMECLIENTE", it.getCLIENTE());
				intent.putExtra("PEDIDO", xped);
				startActivityForResult(intent, 1);

			}
		});
	}

}
